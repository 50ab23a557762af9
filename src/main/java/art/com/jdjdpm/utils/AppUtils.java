package art.com.jdjdpm.utils;

import android.app.*;
import android.content.*;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;

import art.com.jdjdpm.part.user.model.LoginUserModel;

import cn.sharesdk.framework.*;

import java.util.HashMap;

public class AppUtils {
    private static LoginUserModel user;

    public static void onEvent(String event) { Log.i("onEvent", event); }

    public static boolean isLogin(Context context) { return user != null; }

    public static void updateUserInfo(Context context, LoginUserModel userInfo) { user = userInfo; }

    public static String getInvitationCode() { return user == null ? null : user.getInvitationCode(); }

    public static String getNameWeChat() { return user == null ? null : user.getNameWechat(); }

    // 11 位手机号显示为 138****5678，其他原样
    public static String fomatPhoneNunmber(String phone) {
        return phone != null && phone.matches("\\d{11}") ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public static void copyClipboard(Context context, String label, String text) {
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static AlertDialog getAlertDialog(Activity activity, String message, String positive, String negative, boolean cancelable,
                                             DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).create();
    }

    // 第三方登录：成功发 1（nickName、headImg、cla），出错发 2，取消发 3
    public static void login(Platform platform, final Handler handler, final Class cla) {
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("nickName", res.get("nickname"));
                map.put("headImg", res.get("headimgurl"));
                map.put("cla", cla);
                handler.obtainMessage(1, map).sendToTarget();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                handler.obtainMessage(2, throwable).sendToTarget();
            }

            @Override
            public void onCancel(Platform platform, int action) { handler.sendEmptyMessage(3); }
        });
        platform.showUser(null);
    }

    public static void loginout(Context context) {
        user = null;
        CookieManager.getInstance().removeAllCookies(null);
    }
}

/*
 * Static helpers for the logged-in user and common UI tasks. The current user lives only in a
 * static field: updateUserInfo sets it, the getters and isLogin read it, and loginout clears it
 * along with every WebView cookie, so later UserPresenter calls go without a session. login turns
 * a ShareSDK platform's callbacks into Handler messages; the other helpers mask phone numbers,
 * copy text and build dialogs.
 */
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
    /**
     * Held in memory only, so it is null again after the process restarts; isLogin ignores its
     * Context and only checks this for null.
     */
    private static LoginUserModel user;

    public static void onEvent(String event) { Log.i("onEvent", event); }

    public static boolean isLogin(Context context) { return user != null; }

    public static void updateUserInfo(Context context, LoginUserModel userInfo) { user = userInfo; }

    public static String getInvitationCode() { return user == null ? null : user.getInvitationCode(); }

    public static String getNameWeChat() { return user == null ? null : user.getNameWechat(); }

    /**
     * Only an exact 11-digit string is masked: "13800001000" becomes "138" + "****" + "1000"; null
     * or any other input comes back unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        return phone != null && phone.matches("\\d{11}") ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public static void copyClipboard(Context context, String label, String text) {
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static AlertDialog getAlertDialog(Activity activity, String message, String positive, String negative, boolean cancelable,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // The dialog is returned unshown; the caller must call show().
        return new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).create();
    }

    // 结果发给 handler：1 成功，2 出错，3 取消
    public static void login(Platform platform, final Handler handler, final Class cla) {
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Copies the platform's nickname and headimgurl under nickName and headImg, the
                // names UserPresenter.updateWechatInfo sends, and adds cla for the receiver.
                res.put("nickName", res.get("nickname"));
                res.put("headImg", res.get("headimgurl"));
                res.put("cla", cla);
                // The map travels as the message's obj and is handled on the handler's own thread.
                handler.obtainMessage(1, res).sendToTarget();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                handler.obtainMessage(2, throwable).sendToTarget();
            }

            @Override
            public void onCancel(Platform platform, int action) { handler.sendEmptyMessage(3); }
        });
        // The listener has to be set first, since showUser reports its result only through it.
        platform.showUser(null);
    }

    public static void loginout(Context context) {
        user = null;
        // A null callback means the removal is not awaited.
        CookieManager.getInstance().removeAllCookies(null);
    }
}

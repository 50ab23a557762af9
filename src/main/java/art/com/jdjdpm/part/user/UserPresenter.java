/*
 * Runs the user API calls for a screen and hands each reply to the view registered for its model
 * type. Each public method calls request, which POSTs to HOST + "/user/" + name on a background
 * thread with the WebView cookies and lets Gson parse the reply into the given model class;
 * onResult then runs on the main thread and picks the view by that class. The Class argument is
 * never sent: it comes back to the view unchanged. Views are called without a null check, so the
 * matching one must be registered before a request.
 */
package art.com.jdjdpm.part.user;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieManager;

import art.com.jdjdpm.config.AppRes;
import art.com.jdjdpm.part.main.model.UserInfoModel;
import art.com.jdjdpm.part.main.view.*;
import art.com.jdjdpm.part.user.iview.*;
import art.com.jdjdpm.part.user.model.*;
import art.com.jdjdpm.web.WebUtils;

import com.google.gson.Gson;
import com.ken.androidkit.util.ui.ActivityUtil;

import java.io.InputStreamReader;
import java.net.*;

public class UserPresenter {
    private Context context;
    private IUserView userView;
    private ICheckLoginView checkLoginView;
    private ImPosterStatusView posterStatusView;
    private IMakeNewPosterView makeNewPosterView;
    private IUpdateWechatInfoView updateWechatInfoView;

    public UserPresenter(Context context) { this.context = context; }

    public void registUserInfoView(IUserView view) { userView = view; }

    public void registCheckLoginView(ICheckLoginView view) { checkLoginView = view; }

    public void registPosterStatusView(ImPosterStatusView view) { posterStatusView = view; }

    public void registMakeNewPosterView(IMakeNewPosterView view) { makeNewPosterView = view; }

    public void registUpdateWechatInfoView(IUpdateWechatInfoView view) { updateWechatInfoView = view; }

    public void getUserInfo() { request("userInfo", UserInfoModel.class, null); }

    public void checkLogin(String jumpUrl) { request("checkLogin", CheckLoginModel.class, null, "jumpUrl", jumpUrl); }

    public void getPosterStatus() { request("posterStatus", PosterStatusModel.class, null); }

    /**
     * cla is not sent; onResult hands it back to the poster view.
     */
    public void makeNewPoster(Class cla) { request("makeNewPoster", MakeNewPosterModel.class, cla); }

    public void updateWechatInfo(String nickName, String headImg, Class cla) {
        request("updateWechatInfo", UpdateWeChatInfoModel.class, cla, "nickName", nickName, "headImg", headImg);
    }

    /**
     * Like getUserInfo this parses a UserInfoModel, so both replies reach userView in onResult's
     * last branch.
     */
    public void resetPassword(String password) { request("resetPassword", UserInfoModel.class, null, "password", password); }

    private void onResult(BaseModel model, Class cla) {
        // null means the request or parsing failed; only a toast is shown and no view is called.
        if (model == null) {
            ActivityUtil.toast(context, "网络连接失败");
        } else if (model instanceof CheckLoginModel m) {
            // Any result other than 1 opens the login page, and the view still gets the model.
            if (m.result != 1)
                WebUtils.login(context);
            checkLoginView.onCheckLoginResult(m);
        } else if (model instanceof PosterStatusModel m) {
            posterStatusView.onGetPosterStatus(m);
        } else if (model instanceof MakeNewPosterModel m) {
            makeNewPosterView.onMakeNewPoster(m, cla);
        } else if (model instanceof UpdateWeChatInfoModel m) {
            updateWechatInfoView.onUpdateWechatInfoResult(m, cla);
        } else {
            // Only getUserInfo and resetPassword ask for UserInfoModel, the one requested type the
            // branches above leave.
            userView.onGetUserInfo((UserInfoModel) model);
        }
    }

    // 参数名、值交替；带登录网页的 cookie
    private void request(String name, Class<? extends BaseModel> type, Class cla, String... params) {
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... voids) {
                try {
                    URLConnection conn = new URL(AppRes.HOST + "/user/" + name).openConnection();
                    // The cookie is read from the WebView store for HOST, so these calls share the
                    // session of pages logged in inside a WebView.
                    String cookie = CookieManager.getInstance().getCookie(AppRes.HOST);
                    if (cookie != null)
                        conn.setRequestProperty("Cookie", cookie);
                    // With output on, HttpURLConnection sends a POST, with an empty body when
                    // params is empty.
                    conn.setDoOutput(true);
                    // Pairs are read two at a time: ("password", "a b") writes "password=a+b&". An
                    // odd count or a null value throws, which ends as null.
                    for (int i = 0; i < params.length; i += 2) {
                        conn.getOutputStream().write((params[i] + "=" + URLEncoder.encode(params[i + 1], "UTF-8") + "&").getBytes());
                    }
                    // Reading the input stream sends the request; Gson maps the JSON fields onto
                    // type.
                    return new Gson().fromJson(new InputStreamReader(conn.getInputStream(), "UTF-8"), type);
                } catch (Exception e) {
                    // Every exception, network or JSON, becomes null for onResult.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(BaseModel model) { onResult(model, cla); }
        }.execute();
    }
}

/*
 * Robolectric tests of the personal-center screen in MainActivity against a ShopServer on a local
 * port unless shop.server is already set. Each test calls start, which clears the saved user and
 * cookies, optionally registers a fresh mobile and copies its session cookie into CookieManager,
 * then launches MainActivity. AsyncTask work runs inline, but onPostExecute still waits in the
 * paused main looper, so text and click idle the looper before reading views or started intents.
 */
package art.com.jdjdpm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.webkit.CookieManager;
import android.widget.TextView;

import art.com.jdjdpm.config.AppRes;
import art.com.jdjdpm.part.personalCenter.*;
import art.com.jdjdpm.part.user.*;
import art.com.jdjdpm.utils.AppUtils;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /**
     * Shared across tests so each start uses a new number: 13800001000, then 13800001001, and so
     * on.
     */
    private static int users;
    private MainActivity main;

    // MainActivity, logged in as a new user or not
    private String start(boolean login) throws Exception {
        // HOST is fixed when AppRes is first loaded, so the property must be set before that.
        if (System.getProperty("shop.server") == null)
            System.setProperty("shop.server", ShopServer.start());
        // doInBackground runs on the calling thread, so requests finish before the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // loginout does not use its Context; this clears the user and cookies left by an earlier
        // test.
        AppUtils.loginout(null);
        String mobile = "1380000" + (1000 + users++);
        if (login) {
            // Registering also logs in; its Set-Cookie header is stored for HOST so presenter
            // calls and web pages carry that session.
            var page = new URL(AppRes.HOST + "/regist?password=old&mobile=" + mobile).openConnection();
            CookieManager.getInstance().setCookie(AppRes.HOST, page.getHeaderField("Set-Cookie"));
        }
        main = Robolectric.setupActivity(MainActivity.class);
        return mobile;
    }

    private String text(int id) {
        // Runs queued main-thread work, such as onPostExecute of finished requests, before reading
        // the view.
        ShadowLooper.idleMainLooper();
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // The intent of the activity the click started, or null if none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String url(int id) {
        // Expects the click to start an activity and returns the page it was told to load.
        return click(main, id).getStringExtra("url");
    }

    @Test
    public void loggedOutOpensLoginAndGuidePages() throws Exception {
        // Logged out, the label shows the prompt and the clicks open the register, login and guide
        // pages.
        start(false);
        assertEquals("登录更精彩", text(R.id.invitation_code));
        assertEquals(AppRes.HOST + "/regist", url(R.id.tv_regist));
        assertEquals(AppRes.HOST + "/login", url(R.id.myWallet));
        assertEquals("http://pm.shop.example/primary/HMRuleYHZN.do", url(R.id.rule));
    }

    @Test
    public void loggedInShowsUserMenuAndLogsOut() throws Exception {
        String mobile = start(true);
        // The new number shows masked, e.g. 13800001000 as 138****1000.
        assertEquals("138****" + mobile.substring(7), text(R.id.nick_name));
        click(main, R.id.copy_invitation_code);
        // The copied text must match the code shown after the label.
        var code = main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText();
        assertEquals("邀请码：" + code, text(R.id.invitation_code));
        assertEquals("http://pm.shop.example//member/HMFundsDetailed.do", url(R.id.myWallet));
        assertEquals(HMSetAddrActivity.class.getName(), click(main, R.id.myAddr).getComponent().getClassName());
        click(main, R.id.myBoxList);
        assertFalse(main.findViewById(R.id.ll_1).isShown());

        // Clicking the nickname yields the intent that starts the settings screen, used here to
        // log out.
        var setting = Robolectric.buildActivity(SettingActivity.class, click(main, R.id.nick_name)).setup().get();
        click(setting, R.id.loginOut);
        // A fresh MainActivity reads the cleared login state.
        main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("登录更精彩", text(R.id.invitation_code));
    }

    @Test
    public void posterNeedsWechatConsentThenOpens() throws Exception {
        start(true);
        // The platform's showUser reports an error here, so accepting the dialog ends in the error
        // toast.
        click(main, R.id.btn_poster);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请检查微信是否已登录", ShadowToast.getTextOfLatestToast());

        // Sends the consent reply straight to the fragment, with MyPosterActivity as the class to
        // open next.
        var presenter = new UserPresenter(main);
        presenter.registUpdateWechatInfoView((PersonalCenterFragment) main.getFragmentManager().findFragmentById(android.R.id.content));
        presenter.updateWechatInfo("19912345678", "", MyPosterActivity.class);
        assertEquals("19912345678", text(R.id.nick_name));
        // The started poster page carries a link built from the invitation code.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("poster_link").startsWith(AppRes.HOST + "/poster?code="));
        assertEquals(AppRes.URL_HMMYCONTRIBUTE, url(R.id.btn_contribution));
    }

    @Test
    public void resetPasswordReturnsToLogin() throws Exception {
        start(true);
        var setting = Robolectric.setupActivity(SettingActivity.class);
        var intent = click(setting, R.id.resetPass);
        // Starts the reset screen from the intent the settings button produced.
        var reset = Robolectric.buildActivity(ForgetPasswdActivity.class, intent).setup().get();
        click(reset, R.id.submit);
        // An empty password gets the server's message as a toast.
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((TextView) reset.findViewById(R.id.et_password)).setText("new");
        click(reset, R.id.submit);
        assertEquals(4, shadowOf(reset).getResultCode());
        // Feeding code 4 back to settings makes it open the login page.
        shadowOf(setting).receiveResult(intent, 4, null);
        assertEquals(AppRes.HOST + "/login", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
    }
}

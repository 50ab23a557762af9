/*
 * Opens the login or register page in a WebActivity by passing the full URL as the url extra;
 * toEntranceAddV4 uses only its url and never reads type.
 */
package art.com.jdjdpm.web;

import android.content.*;

import art.com.jdjdpm.config.AppRes;

public class WebUtils {
    public static void login(Context context) { toEntranceAddV4(context, 3, AppRes.HOST + "/login"); }

    public static void regist(Context context) { toEntranceAddV4(context, 3, AppRes.HOST + "/regist"); }

    public static void toEntranceAddV4(Context context, int type, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url));
    }
}

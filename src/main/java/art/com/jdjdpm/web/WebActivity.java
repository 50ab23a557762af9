/*
 * Shows one WebView as the whole screen and loads the address from getUrl, which subclasses may
 * override.
 */
package art.com.jdjdpm.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.*;

import art.com.jdjdpm.config.AppRes;

// 无 url 时按类名打开会员页面，如 /member/HMSetAddr.do
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        setContentView(webView);
    }

    protected String getUrl() {
        String url = getIntent().getStringExtra("url");
        // The url extra wins; otherwise every "Activity" in the simple name becomes ".do", so
        // WebActivity itself gives HOST + "/member/Web.do".
        return url != null ? url : AppRes.HOST + "/member/" + getClass().getSimpleName().replace("Activity", ".do");
    }
}

package art.com.jdjdpm.web;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import art.com.jdjdpm.config.AppRes;

/**
 * 网页：打开 url；没有 url 的子类（HMSetAddrActivity 等）打开会员页面 /member/类名.do
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, WebFragment.create(getUrl())).commit();
    }

    protected String getUrl() {
        String url = getIntent().getStringExtra("url");
        return url != null ? url : AppRes.HOST + "/member/" + getClass().getSimpleName().replace("Activity", ".do");
    }

    public static class WebFragment extends Fragment {
        public static WebFragment create(String url) {
            WebFragment fragment = new WebFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(getActivity());
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(getArguments().getString("url"));
            return webView;
        }
    }
}

/*
 * Puts a PersonalCenterFragment in the content area when the activity is created.
 * showOtherFragment hides that fragment and adds a WebViewFragment on the back stack, so Back
 * brings the first fragment back, then loads HOST + "/member/" + name + ".do" in it.
 */
package art.com.jdjdpm;

import android.app.*;
import android.os.Bundle;
import android.webkit.*;

import art.com.jdjdpm.config.AppRes;
import art.com.jdjdpm.part.personalCenter.PersonalCenterFragment;

public class MainActivity extends Activity {
    private Fragment personalCenter = new PersonalCenterFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().add(android.R.id.content, personalCenter).commit();
    }

    public void showOtherFragment(String name) {
        WebViewFragment fragment = new WebViewFragment();
        getFragmentManager().beginTransaction().hide(personalCenter).add(android.R.id.content, fragment).addToBackStack(null).commit();
        // Runs the add at once so the fragment's WebView exists, since getWebView on the next line
        // gives null before that.
        getFragmentManager().executePendingTransactions();
        fragment.getWebView().setWebViewClient(new WebViewClient());
        fragment.getWebView().loadUrl(AppRes.HOST + "/member/" + name + ".do");
    }
}

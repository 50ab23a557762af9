package art.com.jdjdpm.web;

import android.app.Activity;
import android.os.Bundle;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, WebFragment.create(getUrl())).commit();
    }

    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}

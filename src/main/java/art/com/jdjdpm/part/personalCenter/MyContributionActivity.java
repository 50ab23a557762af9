package art.com.jdjdpm.part.personalCenter;

import art.com.jdjdpm.config.AppRes;
import art.com.jdjdpm.web.WebActivity;

public class MyContributionActivity extends WebActivity {
    @Override
    protected String getUrl() {
        return AppRes.URL_HMMYCONTRIBUTE;
    }
}

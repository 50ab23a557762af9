package art.com.jdjdpm.part.user;

import art.com.jdjdpm.config.AppRes;
import art.com.jdjdpm.web.WebActivity;

public class HMMyCouponListActivity extends WebActivity {
    @Override
    protected String getUrl() {
        return AppRes.HOST + "/member/HMMyCouponList.do";
    }
}

/*
 * Opens HOST + "/member/HMMyCouponList.do", taken from this class name.
 */
package art.com.jdjdpm.part.user;

import art.com.jdjdpm.web.WebActivity;

public class HMMyCouponListActivity extends WebActivity {
}

/*
 * With no url extra, WebActivity opens HOST + "/member/MyContribution.do" from this class name.
 */
package art.com.jdjdpm.part.personalCenter;

import art.com.jdjdpm.web.WebActivity;

public class MyContributionActivity extends WebActivity {
}

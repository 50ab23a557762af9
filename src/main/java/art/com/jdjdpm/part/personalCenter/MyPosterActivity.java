/*
 * Loads the address in the poster_link extra instead of the url extra or the class-name page.
 */
package art.com.jdjdpm.part.personalCenter;

import art.com.jdjdpm.web.WebActivity;

public class MyPosterActivity extends WebActivity {
    @Override
    protected String getUrl() { return getIntent().getStringExtra("poster_link"); }
}

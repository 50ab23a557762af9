/*
 * Base activity that fixes the start-up order: onCreate sets the layout from getLayoutId, then
 * calls initView, initData and initEvent, so views exist before data and listeners use them.
 */
package art.com.jdjdpm.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
    }

    public abstract int getLayoutId();

    protected void initView() { }

    protected abstract void initData();

    protected void initEvent() { }

    public void setTitleBarIsVISIBLE(boolean visible) {
        if (visible)
            getActionBar().show();
        else
            getActionBar().hide();
    }
}

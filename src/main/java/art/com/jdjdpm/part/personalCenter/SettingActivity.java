/*
 * Settings screen with a visible title bar offering password reset and logout. resetPass and
 * loginOut take a View, the signature used by handlers named in a layout onClick attribute.
 * Password reset is started for a result. A result code of 4 from any request opens login and
 * closes this screen.
 */
package art.com.jdjdpm.part.personalCenter;

import android.content.Intent;
import android.view.View;

import art.com.jdjdpm.R;
import art.com.jdjdpm.base.BaseActivity;
import art.com.jdjdpm.part.user.ForgetPasswdActivity;
import art.com.jdjdpm.utils.AppUtils;
import art.com.jdjdpm.web.WebUtils;

/**
 * 设置信息界面
 */
public class SettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        setTitleBarIsVISIBLE(true);
        setTitle("设置");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
    }

    public void resetPass(View view) {
        Intent intent = new Intent(this, ForgetPasswdActivity.class);
        startActivityForResult(intent, 6);
    }

    public void loginOut(View view) {
        AppUtils.onEvent("QuiteLogin_Click");
        AppUtils.loginout(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4) {
            WebUtils.login(this);
            finish();
        }
    }
}

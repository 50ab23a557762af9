/*
 * Sets a new password: initData creates a UserPresenter and registers this screen for user-info
 * replies, submit sends the et_password text through resetPassword, and onGetUserInfo handles the
 * reply.
 */
package art.com.jdjdpm.part.user;

import android.view.View;
import android.widget.EditText;

import art.com.jdjdpm.R;
import art.com.jdjdpm.base.BaseActivity;
import art.com.jdjdpm.part.main.model.UserInfoModel;
import art.com.jdjdpm.part.user.iview.IUserView;

import com.ken.androidkit.util.ui.ActivityUtil;

public class ForgetPasswdActivity extends BaseActivity implements IUserView {
    private UserPresenter presenter;

    @Override
    public int getLayoutId() { return R.layout.activity_forget_passwd; }

    @Override
    public void initData() {
        presenter = new UserPresenter(this);
        presenter.registUserInfoView(this);
    }

    public void submit(View view) { presenter.resetPassword(((EditText) findViewById(R.id.et_password)).getText().toString()); }

    @Override
    public void onGetUserInfo(UserInfoModel model) {
        // Result 1 means the reset worked, so code 4 goes back to the caller and the screen
        // closes; otherwise the server's message is shown. A failed request never reaches here, as
        // the presenter toasts instead.
        if (model.result == 1) {
            setResult(4);
            finish();
        } else {
            ActivityUtil.toast(this, model.message);
        }
    }
}

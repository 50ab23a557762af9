package art.com.jdjdpm.part.user;

import android.view.View;
import android.widget.EditText;

import art.com.jdjdpm.R;
import art.com.jdjdpm.base.BaseActivity;
import art.com.jdjdpm.part.user.iview.IResetPasswordView;
import art.com.jdjdpm.part.user.model.BaseModel;

import com.ken.androidkit.util.ui.ActivityUtil;

// 修改密码，成功后返回 4
public class ForgetPasswdActivity extends BaseActivity implements IResetPasswordView {
    private UserPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_passwd;
    }

    @Override
    public void initData() {
        presenter = new UserPresenter(this);
        presenter.registResetPasswordView(this);
    }

    public void submit(View view) {
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        if (password.isEmpty()) {
            ActivityUtil.toast(this, "请输入新密码");
        } else {
            presenter.resetPassword(password);
        }
    }

    @Override
    public void onResetPassword(BaseModel model) {
        if (model.result == 1) {
            setResult(4);
            finish();
        } else {
            ActivityUtil.toast(this, model.message);
        }
    }
}

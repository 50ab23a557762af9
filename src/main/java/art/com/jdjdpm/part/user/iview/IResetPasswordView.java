package art.com.jdjdpm.part.user.iview;

import art.com.jdjdpm.part.user.model.BaseModel;

public interface IResetPasswordView {
    void onResetPassword(BaseModel model);
}

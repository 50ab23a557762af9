package art.com.jdjdpm.part.main.model;

import art.com.jdjdpm.part.user.model.BaseModel;
import art.com.jdjdpm.part.user.model.LoginUserModel;

public class UserInfoModel extends BaseModel {
    public LoginUserModel data;
}

/*
 * Receives replies parsed as UserInfoModel, from user-info and password reset.
 */
package art.com.jdjdpm.part.user.iview;

import art.com.jdjdpm.part.main.model.UserInfoModel;

public interface IUserView {
    void onGetUserInfo(UserInfoModel model);
}

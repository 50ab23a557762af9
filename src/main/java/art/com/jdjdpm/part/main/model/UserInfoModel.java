/*
 * Reply of user-info calls: result and message plus the user's details.
 */
package art.com.jdjdpm.part.main.model;

import art.com.jdjdpm.part.user.model.*;

public class UserInfoModel extends BaseModel {
    public LoginUserModel data;
}

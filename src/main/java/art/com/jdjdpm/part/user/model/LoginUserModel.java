/*
 * Logged-in user's details, filled by Gson straight into the private fields by JSON name and only
 * read through the getters; UserInfoModel carries it and AppUtils keeps the current one.
 */
package art.com.jdjdpm.part.user.model;

public class LoginUserModel {
    private String mobile;
    private String invitationCode;
    private String nameWechat;
    private String photoWechat;
    private int couponCount;

    public String getMobile() { return mobile; }

    public String getInvitationCode() { return invitationCode; }

    public String getNameWechat() { return nameWechat; }

    public String getPhotoWechat() { return photoWechat; }

    public int getCouponCount() { return couponCount; }
}

/*
 * Check-login reply, adding the jumpUrl field.
 */
package art.com.jdjdpm.part.user.model;

public class CheckLoginModel extends BaseModel {
    public String jumpUrl;
}

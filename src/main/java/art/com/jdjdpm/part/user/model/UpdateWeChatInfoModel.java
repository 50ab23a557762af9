/*
 * Reply with only the shared result and message.
 */
package art.com.jdjdpm.part.user.model;

public class UpdateWeChatInfoModel extends BaseModel {
}

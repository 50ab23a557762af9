package art.com.jdjdpm.part.user.model;

public class BaseModel {
    /** 1：成功，否则 message 说明 */
    public int result;
    public String message;
}

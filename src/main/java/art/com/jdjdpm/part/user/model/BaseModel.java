/*
 * Reply fields shared by all models; callers treat result 1 as success.
 */
package art.com.jdjdpm.part.user.model;

public class BaseModel {
    public int result;
    public String message;
}

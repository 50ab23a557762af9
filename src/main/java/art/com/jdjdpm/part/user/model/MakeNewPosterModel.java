/*
 * Poster reply whose data is a single string; getResult returns the inherited result.
 */
package art.com.jdjdpm.part.user.model;

public class MakeNewPosterModel extends BaseModel {
    public String data;

    public int getResult() { return result; }
}

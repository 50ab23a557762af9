package art.com.jdjdpm.part.user.model;

public class MakeNewPosterModel extends BaseModel {
    /** 海报链接 */
    public String data;

    public int getResult() {
        return result;
    }
}

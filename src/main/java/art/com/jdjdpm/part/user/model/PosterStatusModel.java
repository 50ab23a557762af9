/*
 * Poster-status reply; status is an Integer, so it stays null when the JSON omits it.
 */
package art.com.jdjdpm.part.user.model;

public class PosterStatusModel extends BaseModel {
    public PosterStatus data;

    public static class PosterStatus {
        public Integer status;
        public String poster_link;
    }
}

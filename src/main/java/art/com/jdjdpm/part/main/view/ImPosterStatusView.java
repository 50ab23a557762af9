/*
 * Receives the poster-status reply on the main thread.
 */
package art.com.jdjdpm.part.main.view;

import art.com.jdjdpm.part.user.model.PosterStatusModel;

public interface ImPosterStatusView {
    void onGetPosterStatus(PosterStatusModel model);
}

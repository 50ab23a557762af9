/*
 * Receives the make-new-poster reply with the Class given at request time.
 */
package art.com.jdjdpm.part.main.view;

import art.com.jdjdpm.part.user.model.MakeNewPosterModel;

public interface IMakeNewPosterView {
    void onMakeNewPoster(MakeNewPosterModel model, Class cla);
}

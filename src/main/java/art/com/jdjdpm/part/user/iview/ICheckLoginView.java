/*
 * Receives the check-login reply after onResult has opened the login page if needed.
 */
package art.com.jdjdpm.part.user.iview;

import art.com.jdjdpm.part.user.model.CheckLoginModel;

public interface ICheckLoginView {
    void onCheckLoginResult(CheckLoginModel model);
}

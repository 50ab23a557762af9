/*
 * Receives the WeChat-info update reply with the Class given at request time.
 */
package art.com.jdjdpm.part.user.iview;

import art.com.jdjdpm.part.user.model.UpdateWeChatInfoModel;

public interface IUpdateWechatInfoView {
    void onUpdateWechatInfoResult(UpdateWeChatInfoModel model, Class cla);
}

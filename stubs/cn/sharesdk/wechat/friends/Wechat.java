// Stand-in for ShareSDK's WeChat sign-in: there is no WeChat client here, so it always reports an error.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    @Override
    public void showUser(String account) {
        listener.onError(this, 8, new IllegalStateException("WeChat client not installed"));
    }
}

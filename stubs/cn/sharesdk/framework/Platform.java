// Stand-in for ShareSDK's Platform: there is no sign-in client here, so showUser reports an error.
package cn.sharesdk.framework;

public class Platform {
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    public void showUser(String account) { listener.onError(this, 8, new IllegalStateException("no client installed")); }
}

// Stand-in for ShareSDK's Platform (a sign-in service): only what AppUtils.login calls.
package cn.sharesdk.framework;

public abstract class Platform {
    protected PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public abstract void showUser(String account);
}

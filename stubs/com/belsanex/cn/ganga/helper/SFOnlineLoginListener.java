// Stand-in for the Yijie SDK core: told of sign-in and logout.
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLoginSuccess(SFOnlineUser user, Object extra);

    void onLoginFailed(String msg, Object extra);

    void onLogout(Object extra);
}

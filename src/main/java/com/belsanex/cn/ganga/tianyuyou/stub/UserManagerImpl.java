package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;

import com.sdk.tysdk.TYFactory;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class UserManagerImpl implements IUserManager, SFOnlineLoginListener {

    private SFOnlineLoginListener userListener;
    public static boolean loggedIn = false;

    @Override
    public final void login(Activity paramActivity, Object paramObject) {
        TYFactory.getTYApi().Login(paramActivity, new LoginCallback(this, paramActivity, paramObject), new LogoutListener(this, paramActivity));
    }

    @Override
    public void logout(Activity activity, Object extra) {

        if (userListener != null) {
            loggedIn = false;
            userListener.onLogout(extra);
        }
    }

    @Override
    public final void setUserListener(Activity paramActivity,
                                      SFOnlineLoginListener paramuserListener) {
        userListener = paramuserListener;
    }

    @Override
    public void onLogout(Object paramObject) {
        if (userListener != null)
            userListener.onLogout(paramObject);
    }

    @Override
    public void onLoginSuccess(SFOnlineUser paramUser,
                               Object paramObject) {
        if (userListener != null)
            userListener.onLoginSuccess(paramUser, paramObject);
    }

    @Override
    public void onLoginFailed(String paramString, Object paramObject) {
        if (userListener != null)
            userListener.onLoginFailed(paramString, paramObject);
    }
}

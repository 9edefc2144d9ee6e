/*
 * Starts channel SDK login with a LoginCallback for the result and a LogoutListener for logouts
 * the SDK starts. It relays login outcomes to the single listener set through setUserListener, and
 * each relay method does nothing while no listener is set. The static loggedIn flag is shared with
 * LoginCallback, LogoutListener and ActivityStubImpl.
 */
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
    public final void login(Activity activity, Object extra) {
        TYFactory.getTYApi().Login(activity, new LoginCallback(this, activity, extra), new LogoutListener(this, activity));
    }

    @Override
    public void logout(Activity activity, Object extra) {

        if (userListener != null) {
            loggedIn = false;
            userListener.onLogout(extra);
        }
    }

    @Override
    public final void setUserListener(Activity activity,
                                      SFOnlineLoginListener listener) {
        userListener = listener;
    }

    @Override
    public void onLogout(Object extra) {
        if (userListener != null)
            userListener.onLogout(extra);
    }

    @Override
    public void onLoginSuccess(SFOnlineUser user,
                               Object extra) {
        if (userListener != null)
            userListener.onLoginSuccess(user, extra);
    }

    @Override
    public void onLoginFailed(String msg, Object extra) {
        if (userListener != null)
            userListener.onLoginFailed(msg, extra);
    }
}

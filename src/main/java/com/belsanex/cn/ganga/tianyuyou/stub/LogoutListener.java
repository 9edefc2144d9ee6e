/*
 * Handles a logout that the channel SDK requests after login. It clears UserManagerImpl.loggedIn,
 * so onResume stops showing the float view, and calls the SDK's exit with the stored activity.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;

final class LogoutListener implements NeedLogoutCallBack {

    private final Activity activity;

    LogoutListener(UserManagerImpl userManagerImpl,
                   Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginOut() {
        UserManagerImpl.loggedIn = false;
        TYFactory.getTYApi().exit(activity);
    }
}

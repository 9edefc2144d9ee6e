/*
 * Called by the channel SDK when its logout finishes during exit. It tells the exit listener, if
 * one was given, that the SDK exit happened (true), then returns the stored activity to the SDK.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;

import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class LogoutCallback implements UserLoginOutFinishCallBack {

    private final SFOnlineExitListener listener;
    private final Activity activity;

    LogoutCallback(ExiterImpl exiterImpl, SFOnlineExitListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final Activity LoginOut() {
        if (listener != null) {
            listener.onSDKExit(true);
        }
        return activity;//返回Activity对象
    }

}

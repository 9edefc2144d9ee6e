/*
 * Reports channel SDK init success to the game's init listener. It does so only when
 * ActivityStubImpl.isInitListenerLoaded finds the listener class and InitListenerFactory holds a
 * listener; otherwise nothing is reported or logged.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;
import android.util.Log;

import com.sdk.tysdk.interfaces.InitSDKListener;

final class SdkInitListener implements InitSDKListener {

    private final Activity activity;

    SdkInitListener(ActivityStubImpl activityStubImpl,
                    Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        if (ActivityStubImpl.isInitListenerLoaded(activity)
                && InitListenerFactory.getInitListener() != null) {
            InitListenerFactory.getInitListener().onResponse("success", "");
            Log.e("tianyuyou", "init success");
        }
    }

}

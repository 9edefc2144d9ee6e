/*
 * Exits by asking the channel SDK to log out. It hands the SDK a LogoutCallback, which tells the
 * caller's exit listener once the SDK finishes.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;

import com.sdk.tysdk.TYFactory;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {

    @Override
    public final void exit(Activity activity, final SFOnlineExitListener listener) {
        TYFactory.getTYApi().LogOut(activity, new LogoutCallback(this, listener, activity));
    }

}

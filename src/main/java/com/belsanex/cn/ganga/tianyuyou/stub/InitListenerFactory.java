/*
 * Keeps the game's init listener in a static field, so SdkInitListener can reach it through
 * getInitListener without holding this object. It stays null until setInitListener runs, and each
 * later call replaces it.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

public class InitListenerFactory implements IInitListener {

    private static SFOnlineInitListener mInitListener = null;

    @Override
    public void setInitListener(Context context, final SFOnlineInitListener listener) {
        InitListenerFactory.mInitListener = listener;
    }

    public static SFOnlineInitListener getInitListener() {
        return mInitListener;
    }
}

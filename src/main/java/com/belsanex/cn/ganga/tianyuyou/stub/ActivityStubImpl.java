/*
 * Connects the host activity's lifecycle to the channel SDK. onCreate initialises the SDK with the
 * three credentials from GameConfig and a SdkInitListener. onResume shows the SDK float view only
 * while UserManagerImpl.loggedIn is true, and onStop removes it. isInitListenerLoaded is the check
 * SdkInitListener uses before it reports init success. The other lifecycle callbacks do nothing.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.TYParam;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.tianyuyou.config.GameConfig;

import java.util.List;

public final class ActivityStubImpl implements IActivityStub {

    /**
     * Class name held as raw bytes and turned into a String by IUtils.bytesToString before
     * loading.
     */
    static private final byte[] initListenerClassName = {99, 111, 109, 46, 98, 101, 108, 115, 97, 110,
            101, 120, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 98, 97, 115, 101, 46,
            73, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114};

    /**
     * Returns true when the activity's class loader resolves that class. If loading throws, it
     * logs a warning under tag sfwarning and returns false.
     */
    static boolean isInitListenerLoaded(final Activity activity) {
        try {
            if (activity.getClassLoader().loadClass(
                    IUtils.bytesToString(initListenerClassName)) != null) {
                return true;
            }
        } catch (Exception e) {
            Log.w("sfwarning",
                    IUtils.bytesToString(initListenerClassName) + " not found");
        }
        return false;
    }

    @Override
    public final void applicationInit(Activity activity) {
    }

    @Override
    public void applicationDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(final Activity activity) {
        TYParam param = new TYParam();
        // The first GameConfig.getInstance call triggers reading the configuration resource, and
        // the later calls reuse the cached instance. If loading failed, empty strings are passed.
        param.TY_APPID = GameConfig.getInstance().appId;
        param.TY_CLIENTID = GameConfig.getInstance().clientId;
        param.TY_CLIENTKEY = GameConfig.getInstance().clientKey;
        // The third argument is passed as false. The listener forwards success to the game's
        // registered init listener.
        TYFactory.getTYApi().initSDK(
                activity,
                param,
                false,
                new SdkInitListener(this, activity));
    }

    @Override
    public final void onDestroy(Activity activity) {
    }

    @Override
    public final void onNewIntent(Intent intent) {
    }

    @Override
    public final void onPause(Activity activity) {
    }

    @Override
    public final void onRestart(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity) {
        // LoginCallback first shows the float view after login. Here it is only restored when the
        // activity comes back to the foreground with a logged-in user.
        if (UserManagerImpl.loggedIn) {
            TYFactory.getTYApi().showFloatView(activity);
        }
    }

    @Override
    public final void onStop(Activity activity) {
        // Removed on every stop, whatever the login state, pairing with onResume.
        TYFactory.getTYApi().removeFloatView(activity);
        ActivityManager am = (ActivityManager) activity
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        String packageName = activity.getApplicationContext().getPackageName();
        List<RunningAppProcessInfo> runningAppProcesses = am
                .getRunningAppProcesses();
        if (runningAppProcesses != null)
            for (RunningAppProcessInfo info : runningAppProcesses) {
                if (info.processName.equals(packageName)
                        && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    break;
                }
            }
    }
}

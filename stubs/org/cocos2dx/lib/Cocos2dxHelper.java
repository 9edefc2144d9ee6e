// Stand-in for the Cocos2d-x engine's helper: values meant for the game are logged.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    private static final String TAG = "Cocos2dxHelper";

    public static void initNative() {
        Log.d(TAG, "initNative");
    }

    public static void end() {
        Log.d(TAG, "end");
    }

    /**
     * Only logs in this stub, whereas the engine's version kills the app process.
     */
    public static void terminateProcess() {
        Log.d(TAG, "terminateProcess");
    }

    public static Activity getActivity() {
        return (Activity) Cocos2dxActivity.getContext();
    }

    public static void notifyBatteryLevel(int level) {
        Log.d(TAG, "battery " + level);
    }

    public static void notifyNetworkType(int type, int subtype) {
        Log.d(TAG, "network " + type + " " + subtype);
    }
}

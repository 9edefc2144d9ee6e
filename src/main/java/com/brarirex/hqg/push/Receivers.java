/*
 * Forwards device state to the Cocos2d-x engine through Cocos2dxHelper. One receiver reports the
 * battery charge as a percentage. The other reports the active network's type and subtype, or -1
 * when there is no usable Wi-Fi or mobile connection. The two receivers share no state.
 */
package com.brarirex.hqg.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Receivers {
    public static class BatteryLevelReceiver extends BroadcastReceiver {
        public static final String TAG = "BatteryLevelReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Only the battery-changed action is handled, and any other action is ignored.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // A default scale of 100 lets a bare level extra pass through unchanged as a
                // percentage.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

                Log.d(TAG, "Battery level :" + level + "/" + scale);
                // Integer division truncates the result. For example, level 45 with scale 200
                // gives 4500 / 200 = 22.
                Cocos2dxHelper.notifyBatteryLevel(level * 100 / scale);
            }
        }
    }

    public static class ConnectionReceiver extends BroadcastReceiver {
        public static final String TAG = "ConnectionReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing is reported until the engine activity has a context, so early broadcasts are
            // dropped.
            if (context == null || Cocos2dxActivity.getContext() == null || intent == null) {
                return;
            }

            int connectType = 0;
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    connectType = activeNetwork.getType();
                    NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // The active network's type and subtype are reported only if Wi-Fi or mobile
                    // is also available and connected. Any other active connection falls through
                    // to -1.
                    if ((wifiNetInfo != null && wifiNetInfo.isAvailable() && wifiNetInfo.isConnected())
                            || (mobNetInfo != null && mobNetInfo.isAvailable() && mobNetInfo.isConnected())) {
                        Cocos2dxHelper.notifyNetworkType(connectType, activeNetwork.getSubtype());
                        return;
                    }

                }
            }

            // A missing manager, no connected active network, or neither Wi-Fi nor mobile
            // connected all end here as type -1 with subtype 0.
            Cocos2dxHelper.notifyNetworkType(-1, 0);
        }
    }
}

// Stand-in for the Yunva voice chat service, which is not rebuilt.
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {
    private static final String TAG = "YvLoginInit";

    public static void initApplicationOnCreate(Application application, String appId) {
        Log.d(TAG, "init " + appId);
    }

    public static void onDestory() {
        Log.d(TAG, "destroy");
    }
}

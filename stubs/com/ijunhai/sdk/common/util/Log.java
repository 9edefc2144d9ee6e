// Stand-in for Junhai's log helper: hands on to android.util.Log.
package com.ijunhai.sdk.common.util;

public class Log {
    public static final String TAG = "junhai";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}

// Stand-in for the Cocos2d-x Lua bridge: what goes back to Lua is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        // This stub only logs, while Cocos2d-x calls the Lua function with that id.
        Log.d(TAG, luaFunctionId + " " + value);
    }
}

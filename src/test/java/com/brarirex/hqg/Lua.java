package com.brarirex.hqg;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.shadows.ShadowLog;

/** Reads what the game handed back to Lua. */
public final class Lua {
    /** The last string handed to the Lua function, or null. */
    public static String last(int luaFunctionId) {
        // Keeps the last matching line. "11 {x}" gives "{x}", and the trailing space keeps id 1
        // from matching "11 ...".
        String result = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
            if (item.msg.startsWith(luaFunctionId + " ")) {
                result = item.msg.substring(item.msg.indexOf(' ') + 1);
            }
        }
        return result;
    }
}

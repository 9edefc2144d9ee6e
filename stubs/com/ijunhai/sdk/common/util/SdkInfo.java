// Stand-in for Junhai's SDK info: the game id comes from the channel settings.
package com.ijunhai.sdk.common.util;

import prj.chameleon.channelapi.ChannelInterface;

public class SdkInfo {
    private static final SdkInfo instance = new SdkInfo();

    public static SdkInfo getInstance() {
        return instance;
    }

    public String getGameId() {
        return ChannelInterface.getSettings().optString("game_id");
    }
}

// Stand-in for the Yijie SDK core: told how the channel SDK's init went ("success" or "fail").
package com.belsanex.cn.ganga.helper;

public interface SFOnlineInitListener {
    void onResponse(String flag, String msg);
}

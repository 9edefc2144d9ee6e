// Stand-in for the Yijie SDK core: told whether the player confirmed the exit.
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
    void onSDKExit(boolean isConfirmExit);

    void onNoExiterProvide();
}

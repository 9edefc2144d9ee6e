// Stand-in for the Yijie SDK core: stands in for Yijie's order server as well: the order is the game's callBackInfo.
package com.belsanex.cn.ganga.base;

import android.content.Context;

public abstract class Charger implements ICharger {
    protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
        doAfter.afterSuccess(new SFOrder(payInfo.callBackInfo));
    }
}

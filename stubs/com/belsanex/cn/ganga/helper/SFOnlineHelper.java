// Stand-in for the Yijie SDK core: loads the channel adapter by the names in EncodedNames
// and hands each call of the game to it.
package com.belsanex.cn.ganga.helper;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.tianyuyou.config.EncodedNames;

public class SFOnlineHelper {
    private static IAdapterFactory adapter;

    private static Object load(byte[] className) throws ReflectiveOperationException {
        return Class.forName(IUtils.bytesToString(className)).getDeclaredConstructor().newInstance();
    }

    private static synchronized IAdapterFactory adapter() {
        if (adapter == null) {
            try {
                adapter = (IAdapterFactory) load(EncodedNames.adapterFactoryClassName);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no channel adapter", e);
            }
        }
        return adapter;
    }

    public static void onCreate(Activity activity, SFOnlineInitListener listener) {
        try {
            ((IInitListener) load(EncodedNames.initListenerFactoryClassName)).setInitListener(activity, listener);
            adapter().activityStub().onCreate(activity);
        } catch (ReflectiveOperationException | IllegalStateException e) {
            listener.onResponse("fail", e.toString());
        }
    }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        adapter().userManager().setUserListener(activity, listener);
    }

    public static void login(Activity activity, Object extra) {
        adapter().userManager().login(activity, extra);
    }

    public static void logout(Activity activity, Object extra) {
        adapter().userManager().logout(activity, extra);
    }

    private static PayInfo payInfo(int unitPriceFen, String itemName, int count, String callBackInfo,
                                   SFOnlinePayResultListener listener) {
        PayInfo payInfo = new PayInfo();
        payInfo.unitPrice = unitPriceFen;
        payInfo.itemName = itemName;
        payInfo.defaultCount = count;
        payInfo.callBackInfo = callBackInfo;
        payInfo.payCallback = listener;
        return payInfo;
    }

    public static void pay(Activity activity, int unitPriceFen, String itemName, int count, String callBackInfo,
                           String callBackUrl, SFOnlinePayResultListener listener) {
        adapter().charger().pay(activity, payInfo(unitPriceFen, itemName, count, callBackInfo, listener));
    }

    public static void charge(Activity activity, String itemName, int unitPriceFen, int count, String callBackInfo,
                              String callBackUrl, SFOnlinePayResultListener listener) {
        adapter().charger().charge(activity, payInfo(unitPriceFen, itemName, count, callBackInfo, listener));
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        IExiter exiter = adapter().exiter();
        if (exiter == null) {
            listener.onNoExiterProvide();
        } else {
            exiter.exit(activity, listener);
        }
    }

    public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
                                   String zoneId, String zoneName) {
        adapter().extend().setRoleData(activity, roleId, roleName, roleLevel, zoneId, zoneName);
    }

    public static void setData(Activity activity, String key, Object value) {
        adapter().extend().setData(activity, key, value);
    }

    public static void onPause(Activity activity) {
        adapter().activityStub().onPause(activity);
    }

    public static void onResume(Activity activity) {
        adapter().activityStub().onResume(activity);
    }

    public static void onRestart(Activity activity) {
        adapter().activityStub().onRestart(activity);
    }

    public static void onStop(Activity activity) {
        adapter().activityStub().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        adapter().activityStub().onDestroy(activity);
    }
}

// Stand-in for the Tianyuyou sign-in and billing SDK, which is not rebuilt. It signs in only the
// account that a test's own call signed in, and answers unpaid unless a test's own call set it to pay.
package com.sdk.tysdk;

import android.app.Activity;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;

import org.json.JSONObject;

public class TYApi {
    public TYParam param;
    public TYPayParam payParam;
    public JSONObject info;
    public boolean floatViewShown;
    private String memId;
    private String userToken;
    private boolean paying;
    private NeedLogoutCallBack needLogoutCallBack;

    /** The account the player signs in with; null for none. */
    public void signIn(String memId, String userToken) {
        this.memId = memId;
        this.userToken = userToken;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    /** The player logs out from the float view. */
    public void logOutFromFloatView() {
        needLogoutCallBack.onLoginOut();
    }

    public void initSDK(Activity activity, TYParam param, boolean debug, InitSDKListener listener) {
        this.param = param;
        listener.onSuccess();
    }

    public void Login(Activity activity, OnLoginListener listener, NeedLogoutCallBack needLogoutCallBack) {
        this.needLogoutCallBack = needLogoutCallBack;
        if (memId == null) {
            listener.loginError(new ErrorMsg(1, "no account signed in"));
        } else {
            listener.loginSuccess(new LoginSucParam(memId, userToken), new RealNameInfo());
        }
    }

    public void showFloatView(Activity activity) {
        floatViewShown = true;
    }

    public void removeFloatView(Activity activity) {
        floatViewShown = false;
    }

    public void Pay(Activity activity, TYPayParam param, OnPaymentListener listener) {
        payParam = param;
        if (paying) {
            listener.paymentSuccess(new PaymentCallbackInfo("paid " + param.money));
        } else {
            listener.paymentError(new PaymentErrorMsg(1, "unpaid"));
        }
    }

    /** The player confirms the exit. */
    public void LogOut(Activity activity, UserLoginOutFinishCallBack callBack) {
        callBack.LoginOut();
    }

    public void setInfo(Activity activity, JSONObject info) {
        this.info = info;
    }

    public void exit(Activity activity) {
        activity.finish();
    }
}

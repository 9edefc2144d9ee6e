/*
 * Turns the channel SDK's payment result into a call on the payCallback of the charger's current
 * PayInfo: success with message success, failure with pay fail. The SDK's code and message go only
 * to the log, not to the callback.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.util.Log;

import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.interfaces.OnPaymentListener;

final class PaymentListener implements OnPaymentListener {

    private ChargerImpl charger;

    PaymentListener(ChargerImpl charger) {
        this.charger = charger;
    }

    @Override
    public final void paymentSuccess(PaymentCallbackInfo info) {
        charger.payInfo.payCallback.onSuccess("success");
        Log.e("tianyuyou", "pay success" + "msg=" + info.msg);
    }

    @Override
    public final void paymentError(PaymentErrorMsg msg) {
        charger.payInfo.payCallback.onFailed("pay fail");
        Log.e("tianyuyou", "pay fail: #code=" + msg.code + " #msg=" + msg.msg);
    }

}

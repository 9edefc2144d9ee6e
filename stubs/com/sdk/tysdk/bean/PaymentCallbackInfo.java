// Stand-in for the Tianyuyou SDK: a payment made.
package com.sdk.tysdk.bean;

public class PaymentCallbackInfo {
    public final String msg;

    public PaymentCallbackInfo(String msg) {
        this.msg = msg;
    }
}

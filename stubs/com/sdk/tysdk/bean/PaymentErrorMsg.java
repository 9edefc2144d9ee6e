// Stand-in for the Tianyuyou SDK: why a call failed.
package com.sdk.tysdk.bean;

public class PaymentErrorMsg {
    public final int code;
    public final String msg;

    public PaymentErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

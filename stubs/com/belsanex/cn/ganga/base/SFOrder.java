// Stand-in for the Yijie SDK core: an order made for a payment.
package com.belsanex.cn.ganga.base;

public class SFOrder {
    public final String orderId;

    public SFOrder(String orderId) {
        this.orderId = orderId;
    }
}

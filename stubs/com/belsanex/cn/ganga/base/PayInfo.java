// Stand-in for the Yijie SDK core: what a payment is for.
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

public class PayInfo {
    /** unit price in fen */
    public int unitPrice;
    public int defaultCount;
    public String itemName;
    public boolean isCharge;
    public String callBackInfo;
    public SFOnlinePayResultListener payCallback;
}

/*
 * Runs a purchase in two stages. First, pay or charge stores the context and PayInfo, then calls
 * createOrder from the base Charger with this object as the DoAfter. Then afterSuccess turns the
 * order into a TYPayParam and sends it to the channel SDK, whose result arrives in
 * PaymentListener. If order creation fails, afterFailed tells the caller's payCallback instead.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;
import android.content.Context;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.TYPayParam;
import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.tianyuyou.config.GameConfig;

import java.math.BigDecimal;

public final class ChargerImpl extends Charger implements DoAfter {

    private Context context;
    /**
     * Package-visible because PaymentListener reads payCallback through it when the result
     * arrives. Results therefore go to the PayInfo stored by the latest pay or charge call.
     */
    PayInfo payInfo;

    @Override
    public final void pay(Context context, PayInfo payInfo) {
        this.context = context;
        // pay and charge differ only in this flag.
        payInfo.isCharge = false;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
    }

    @Override
    public final void charge(Context context, PayInfo payInfo) {
        this.context = context;
        payInfo.isCharge = true;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
    }

    @Override
    public final void afterFailed(String message, Exception exception) {
        if (payInfo.payCallback != null)
            payInfo.payCallback.onFailed(message);
    }

    @Override
    public final void afterSuccess(SFOrder data) {
        startSdkPay(data);
    }

    private void startSdkPay(final SFOrder data) {
        BigDecimal bigDecimalPrice = new BigDecimal(payInfo.unitPrice);
        BigDecimal bigDecimalNum = new BigDecimal(payInfo.defaultCount);
        // unitPrice is taken as fen, multiplied by defaultCount and converted to yuan. For
        // example, unitPrice 600 with count 2 gives 1200 fen, which is 12.0.
        double price = SFMoney.createFromRMBFen(bigDecimalPrice).multiply(bigDecimalNum).valueOfRMBYuan().doubleValue();

        // Needs role data stored through ExtendImpl first, because getRoleData() is null until
        // then.
        String roleid = GameConfig.getInstance().getRoleData().roleId;
        String serverid = GameConfig.getInstance().getRoleData().zoneId;

        // The context given to pay or charge must be an Activity, or this cast throws
        // ClassCastException.
        Activity activityContext = (Activity) this.context;
        TYPayParam param = new TYPayParam();
        param.roleid = roleid;
        param.money  = price;
        param.serverid = serverid;
        param.productname = payInfo.itemName;
        param.productdesc = payInfo.itemName;
        // The order id from createOrder travels in attach, tying the SDK payment to that order.
        param.attach = data.orderId;
        param.remark = "remark";

        TYFactory.getTYApi().Pay(activityContext, param, new PaymentListener(this));
    }

}

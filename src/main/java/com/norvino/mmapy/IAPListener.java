/*
 * Receives the purchase SDK's callbacks and turns each status code into result text. The init
 * result goes to the IAPHandler as a message. A billing result either reports success through
 * PickEggs.pay_ok or sends "fail" to native code. Query and unsubscribe results are only printed.
 * Billing, query and unsubscribe callbacks each close the activity's progress dialog when they
 * finish, so the constructor's context must really be a PickEggs activity.
 */
package com.norvino.mmapy;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.welnetro.PickEggs.PickEggs;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
    private final String TAG = "IAPListener";
    private PickEggs context;
    private IAPHandler iapHandler;

    public IAPListener(Context context, IAPHandler mIapHandler) {
        // The cast throws ClassCastException if any other Context is passed.
        this.context = (PickEggs) context;
        this.iapHandler = mIapHandler;
    }

    @Override
    public void onAfterApply() {
    }

    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBeforeApply() {
    }

    @Override
    public void onBeforeDownload() {
    }

    @Override
    public void onInitFinish(int code) {
        Log.d(TAG, "Init finish, status code = " + code);

        // The message is bound to iapHandler, so sendToTarget delivers it on that handler's thread
        // with the reason text in obj.
        Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
        String result = "初始化结果：" + Purchase.getReason(code);
        message.obj = result;
        message.sendToTarget();

    }

    @Override
    public void onBillingFinish(int code, HashMap arg1) {
        Log.d(TAG, "billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        // 102、104、1001 视为订购成功
        if (code == 102
                || code == 104
                || code == 1001) {
            // pay_ok reads the static CUR_PAY_ID, so the success is credited to whichever item
            // selectBuyProp stored last.
            PickEggs.pay_ok();
        } else {
        	// Any other code reports "fail" to the native side, and the result text is replaced
        	// with the SDK's reason for that code.
        	PickEggs.nativeJDGameInfo("fail"); 
            result = "订购结果：" + Purchase.getReason(code);
        }
        // Runs after both branches, so the dialog closes whether the order succeeded or failed.
        context.dismissProgressDialog();
        System.out.println(result);
    }

    @Override
    public void onQueryFinish(int code, HashMap arg1) {

        Log.d(TAG, "license finish, status code = " + code);


        iapHandler.obtainMessage(10002);
        String result = "查询成功,该商品已购买";

        // For code 101 each extra field is appended only when present and non-blank, e.g. LeftDay
        // "30" with no OrderId or Paycode adds just the remaining-time part.
        if (code == 101) {
            String leftday = (String) arg1.get("LeftDay");
            if (leftday != null && leftday.trim().length() != 0) {
                result = result + ",剩余时间 ： " + leftday;
            }

            String orderID = (String) arg1.get("OrderId");
            if (orderID != null && orderID.trim().length() != 0) {
                result = result + ",OrderID ： " + orderID;
            }

            String paycode = (String) arg1.get("Paycode");
            if (paycode != null && paycode.trim().length() != 0) {
                result = result + ",Paycode:" + paycode;
            }

        } else {
            result = "查询结果：" + Purchase.getReason(code);
        }
        System.out.println(result);
        context.dismissProgressDialog();
    }

    @Override
    public void onUnsubscribeFinish(int code) {
        String result = "退订结果：" + Purchase.getReason(code);
        System.out.println(result);
        context.dismissProgressDialog();
    }



}

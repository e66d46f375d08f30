/*
 * Calls the purchase listener's query and unsubscribe callbacks directly and checks, through the
 * lines GameTest captures from System.out, what each one prints.
 */
package com.norvino.mmapy;

import static org.junit.Assert.assertTrue;

import com.welnetro.PickEggs.GameTest;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Test;

public class IAPListenerTest extends GameTest {
    @Test
    public void printsWhatTheSdkReports() {
        HashMap<String, String> bought = new HashMap<String, String>();
        bought.put("LeftDay", "30");
        bought.put("OrderId", " ");
        bought.put("Paycode", "YOUR_PAYCODE_03");
        PayMM.instance.mmIAPListener.onQueryFinish(101, bought);
        assertTrue(printed.contains("查询成功,该商品已购买,剩余时间 ： 30,Paycode:YOUR_PAYCODE_03"));

        // An empty map goes with the unpaid code; the expected line joins a fixed prefix with
        // getReason's text for that code.
        PayMM.instance.mmIAPListener.onQueryFinish(Purchase.ORDER_UNPAID, new HashMap());
        assertTrue(printed.contains("查询结果：" + Purchase.getReason(Purchase.ORDER_UNPAID)));

        PayMM.instance.mmIAPListener.onUnsubscribeFinish(Purchase.ORDER_OK);
        assertTrue(printed.contains("退订结果：" + Purchase.getReason(Purchase.ORDER_OK)));
    }
}

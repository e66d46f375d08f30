/*
 * Stand-in for the China Mobile MM billing service, which is not rebuilt here: init always
 * succeeds, and every order is answered unpaid unless a test's own call to answerPaid says otherwise.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int ORDER_OK = 102;
    public static final int ORDER_UNPAID = 401;

    private static final Purchase instance = new Purchase();
    private boolean paid = false;

    public static Purchase getInstance() {
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public void order(Context context, String payCode, int count, String userData, boolean needInput,
            OnPurchaseListener listener) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("Paycode", payCode);
        listener.onBillingFinish(paid ? ORDER_OK : ORDER_UNPAID, result);
    }

    /** For tests only: no start, setting or main code calls it. */
    public void answerPaid(boolean paid) {
        this.paid = paid;
    }

    public static String getReason(int code) {
        switch (code) {
            case INIT_OK:
                return "初始化成功";
            case ORDER_OK:
                return "订购成功";
            case ORDER_UNPAID:
                return "未付费";
            default:
                return "错误码 " + code;
        }
    }
}

/*
 * Stand-in for the China Mobile MM billing SDK's listener, which no registry serves:
 * the callbacks through which the SDK answers the app.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap arg1);

    void onQueryFinish(int code, HashMap arg1);

    void onUnsubscribeFinish(int code);
}

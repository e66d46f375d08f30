/*
 * Wraps the purchase SDK. Construction and every payment request start a short-lived thread whose
 * only job is to post doUpdateGUI to PickEggs.mHandler, so the SDK calls run on that handler's
 * thread. The isPay flag picks the action: while it is false, a run initializes the SDK (app info,
 * IAPHandler, listener, init); once it is true, a run orders the pay code at NOW_ID. paymm uses
 * the static purchase and mmIAPListener set during initialization, and the constructor needs
 * PickEggs.mActivity and mHandler to be set already.
 */
package com.norvino.mmapy;

import android.app.Activity;
import android.content.Context;

import com.welnetro.PickEggs.PickEggs;

import mm.purchasesdk.Purchase;

public class PayMM {
	 private static final String APPID="YOUR_APP_ID";
	    private static final String APPKEY="YOUR_APP_KEY";
	    /**
	     * Set by the constructor; PickEggs.selectBuyProp reaches this object through it.
	     */
	    public static PayMM instance = null;
	    public static Activity currentActivity = null;
	    public static Context context=null;
	    private boolean isPay = false;
	    // 当前可以使用的付费代码
		public static final String[] CM_MM_PAY_CODE=new String[] { "",
				"YOUR_PAYCODE_01", "YOUR_PAYCODE_02", "YOUR_PAYCODE_03", "YOUR_PAYCODE_04",
    		    "YOUR_PAYCODE_05", "YOUR_PAYCODE_06", "YOUR_PAYCODE_07", "YOUR_PAYCODE_08",
    		    "YOUR_PAYCODE_09", "" };
		 public IAPListener mmIAPListener;
		 private static Purchase purchase;
	    /**
	     * Index into CM_MM_PAY_CODE, e.g. payId 3 orders the entry at index 3; indices 0 and 10
	     * hold empty strings.
	     */
	    private static int NOW_ID;
	    
	    private Runnable doBackgroundThreadProcessing = new Runnable(){
	    	public void run(){
	    		backgrondThreadProcessing();
	    	}
	    };
	    // 在主线程中执行支付或初始化
	    private Runnable doUpdateGUI = new Runnable() {
	    	public void run() {
	    		// isPay is never reset, so once sendPayMsg sets it every later run places an order
	    		// instead of initializing.
	    		if(isPay)
	    		{
	    			paymm();
	    		}
	    		else
	    		{
	    			sendInitMsg();
	    		}
	    	}
	    };
	    
	    public PayMM()
	    {
	    	instance = this;
			currentActivity = PickEggs.mActivity;
	    	setHanlerManager();
	    }
	    public boolean setHanlerManager()
		 {
			Thread payThread = new Thread(null,doBackgroundThreadProcessing,"Background");
			payThread.start();
			return false;
		 }   
	    private void backgrondThreadProcessing()
		{
			// Posting moves the SDK call off the background thread onto the thread that created
			// mHandler in onCreate.
			PickEggs.mHandler.post(doUpdateGUI);
		}
	    public void sendInitMsg()
		 {
	    	context = currentActivity;
			IAPHandler iapHandler = new IAPHandler(currentActivity);
			
			mmIAPListener = new IAPListener(currentActivity,iapHandler);
			purchase = Purchase.getInstance();
			try {
				// A failure here is only printed; init is still attempted.
				purchase.setAppInfo(APPID, APPKEY);
			} catch(Exception e) {
				e.printStackTrace();
			}
			try {
				purchase.init(context, mmIAPListener);
			} catch(Exception e) {
				e.printStackTrace();
				return;
			}
			
			//开始初始化
			try {
				purchase.init(context, mmIAPListener);
			} catch(Exception e) {
				e.printStackTrace();
			}
		 }
	    public void sendPayMsg(int payId)
		 {
	    	NOW_ID = payId;
	    	isPay = true;
			setHanlerManager();
		 } 
	    public void paymm()
		 {
			try {
				// Orders quantity 1 of the selected pay code; the outcome arrives later in
				// IAPListener.onBillingFinish.
				purchase.order(currentActivity, CM_MM_PAY_CODE[NOW_ID], 1, "0", true, mmIAPListener);
			} catch(Exception e) {
				e.printStackTrace();
			}
		 }
}

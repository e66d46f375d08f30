/*
 * Game activity that hosts the native "game" library. onCreate stores itself in static fields and
 * creates mHandler, which PayMM then uses to initialize the SDK. It also builds handlers that show
 * dialogs or finish the activity. Static methods send empty or arg-carrying messages to these
 * handlers, so each dialog is built on the activity's thread. Item purchases go through
 * selectBuyProp and PayMM, and their results reach native code as "succ" or "fail" through
 * nativeJDGameInfo. The one-time 5-coin purchase is remembered in shared preferences.
 */
package com.welnetro.PickEggs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.welnetro.PickEggs.hdlrzmm.R;
import com.norvino.mmapy.PayMM;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PickEggs extends Cocos2dxActivity {
    private static Handler exitHandler = null;
    public static PickEggs tester = null;
    public static PickEggs mActivity = null;
    
    //与SDK交互用
    public static Handler mHandler = null;
    
    public static int CUR_PAY_ID = -1;
    
    /**
     * When true, selectBuyProp reports success without paying, the more-games and about calls do
     * nothing, and the back key ends the process.
     */
    public static boolean isFree = false;
    
    //cmgame
    public PayMM mPayMM = null;
    
    private ProgressDialog mProgressDialog;
    
    static{
    	// Loads the native library before any use of the class, so the native methods at the end
    	// can bind.
    	System.loadLibrary("game");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields must be set before new PayMM(): its constructor reads mActivity, and its
        // thread posts to mHandler.
        mActivity = PickEggs.this;
    	mHandler = new Handler();
    	
        mPayMM = new PayMM();
        
        // These two handlers have empty bodies, so messages sent to them have no effect.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
    	//设置更多游戏
        moreGameHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
        
        //关于游戏
        aboutGameHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PickEggs.this);
                builder.setTitle("关于");
            

                //游戏信息
                String _info = PickEggs.mActivity.getResources().getString(R.string.app_name);
                builder.setMessage(_info);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {}
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        };
        
        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mActivity.finish();
            }
        };
        
        messageHandler = new Handler(){
        	public void handleMessage(Message msg){
        		// arg1 carries the coin count from showMessage, e.g. showMessage(60) shows a
        		// dialog saying 60 coins were gained.
        		int cc = msg.arg1;
                AlertDialog.Builder builder = new AlertDialog.Builder(PickEggs.this);
                builder.setTitle("购买成功");
            	builder.setMessage("成功获得"+cc+"个金币！");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {}
                });
                AlertDialog alert = builder.create();
                alert.show();
        	}
        };
        
        showAlertDHandler = new Handler(){
        	public void handleMessage(Message msgs){
                AlertDialog.Builder builder = new AlertDialog.Builder(PickEggs.this);
                builder.setTitle("提示");
            	builder.setMessage("金币不足");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {}
                });
                AlertDialog alert = builder.create();
                alert.show();
        		
        	}
        };
    }
    
    /**
     * These static handlers are only assigned in onCreate, so the static senders must not run
     * before it.
     */
    private static Handler payHandler = null;
    private static Handler moreGameHandler = null;
    private static Handler aboutGameHandler = null;
    private static Handler showAlertDHandler = null;
    private static Handler messageHandler = null;
    
    /***********************   金币  *************************************/
    public static void showGoldBuZu(){
        Message msg = new Message();
        showAlertDHandler.sendMessage(msg);	
    }
    
    /**
     * On the first call, prepares a Looper for the calling thread and creates the instance; later
     * calls return the same object.
     */
    public static Object getInstance(){
    	if(tester == null){
    		Looper.prepare();
    		tester = new PickEggs();
    	}
    	return tester;
    }
    
    public void showMessage(int gold)
    {
    	Message ms = new Message();
    	ms.arg1 = gold;
    	messageHandler.sendMessage(ms);
    }
    
    public static void showMoreGames(){
        if (!isFree) {
            Message msg = new Message();
            moreGameHandler.sendMessage(msg);
        }
    }
    public static void aboutGame(){
        if (!isFree) {
            Message msg = new Message();
            aboutGameHandler.sendMessage(msg);
        }
    }

    //购买道具
    private String[] Pay_Code = {"001","002","003","004","005","006","007","008","009","010","011","012"};
    /**
     * Indexed by position: 0 is game activation and 1 is 5 coins, matching the same index in
     * PayMM's pay-code array.
     */
    private String [] prop_desc = {"激活游戏", "金币5","金币60", "金币150", "金币300", "金币500", "金币750", "金币1000", "金币1400", "金币2000", "", "", "", ""};
    public void selectBuyProp(int position) {
        // Kept static because pay_ok runs later from the SDK callback and needs to know which item
        // was bought.
        CUR_PAY_ID = position;

        if(!isFree)
        {
        	// Position 0 (activation) reports success at once without any payment.
        	if(CUR_PAY_ID ==0)
        	{
        		nativeJDGameInfo("succ");
        		return;
        	}else
        	{
        		// The 5-coin item can be bought only once. If the stored flag is set, the method
        		// returns without notifying native code.
        		if(CUR_PAY_ID ==1)
        		{
        			//金币5只能购买一次
        			if(checkBuyCoin5())
        			{
                		return;   			
                	}
        			 
        		}	
        	}
        	// The payment is asynchronous; success or failure is reported later by
        	// IAPListener.onBillingFinish.
        	PayMM.instance.sendPayMsg(CUR_PAY_ID);
        }else
        {
        	nativeJDGameInfo("succ");
        }
    }
    public static void pay_ok()
    {
    	// Only the 5-coin item records its purchase, so a later selectBuyProp(1) is blocked.
    	if(CUR_PAY_ID ==1)//设置购买状态
		{
    		setBuyCoin5();
		}
        nativeJDGameInfo("succ");
    }
    
    public static boolean checkBuyCoin5()
    {
        // Mode 0 is private mode. A missing key falls back to 0, so before any purchase this
        // returns false.
        SharedPreferences mPreferrence =  PickEggs.mActivity.getSharedPreferences("BUY_COIN_5", 0);
        long temp_coin = 0;
        temp_coin = mPreferrence.getLong("buy_coin5", temp_coin);	
        if(temp_coin ==1)
		{
    	  return true;
		}
        return false;
    }
    
    public static boolean setBuyCoin5()
    {
    	SharedPreferences mPreferrence =  PickEggs.mActivity.getSharedPreferences("BUY_COIN_5", 0);
        android.content.SharedPreferences.Editor  med = mPreferrence.edit();
        med.putLong("buy_coin5", 1);
        // commit writes the flag synchronously before pay_ok goes on to report success.
        med.commit();
    	return true;
    }
   
    
    //重写Activity事件响应
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of the back key acts (repeat count 0); the event is still
        // passed to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0) {
                if (!isFree) {
                	Message msg = new Message();
                    exitHandler.sendMessage(msg);
                } else {
                    System.exit(0);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void showProgressDialog() {

        // The dialog is created once and reused; show is skipped if it is already visible.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("请稍候.....");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // The null check is needed because the dialog exists only after showProgressDialog, while
        // IAPListener calls this after every billing, query or unsubscribe result.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
    public static native void setMusic(String musicurl);
    //SDK返回结果
    public static native void nativeJDGameInfo(String gameinfo);
}

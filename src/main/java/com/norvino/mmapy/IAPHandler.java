/*
 * Receives messages on the activity's main looper and prints the text carried by each init-finish
 * message, ignoring other codes.
 */
package com.norvino.mmapy;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class IAPHandler extends Handler {
    static final int INIT_FINISH = 10000;

    public IAPHandler(Activity activity) {
        super(activity.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == INIT_FINISH) {
            System.out.println((String) msg.obj);
        }
    }
}

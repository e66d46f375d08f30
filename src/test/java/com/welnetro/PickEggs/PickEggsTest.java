/*
 * Calls the activity's purchase and dialog entry points from a separate thread, as the game does,
 * then checks the strings ShadowPickEggs.gameInfo receives, the printed lines and the latest alert
 * dialog. Purchase answers each order unpaid unless a test calls answerPaid(true) first, and
 * GameTest's teardown resets that flag.
 */
package com.welnetro.PickEggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.welnetro.PickEggs.hdlrzmm.R;

import java.util.Arrays;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.ShadowPickEggs;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PickEggsTest extends GameTest {
    @Test
    public void unpaidOrderTellsGameFail() throws InterruptedException {
        game(pickEggs -> pickEggs.selectBuyProp(4));
        assertEquals(Arrays.asList("fail"), ShadowPickEggs.gameInfo);
        assertTrue(printed.contains("订购结果：" + Purchase.getReason(Purchase.ORDER_UNPAID)));
    }

    @Test
    public void paidOrderTellsGameSucc() throws InterruptedException {
        // This must come before the call, since Purchase.order reads the flag when it answers.
        Purchase.getInstance().answerPaid(true);
        game(pickEggs -> pickEggs.selectBuyProp(9));
        assertEquals(Arrays.asList("succ"), ShadowPickEggs.gameInfo);
        assertTrue(printed.contains("订购结果：订购成功"));
    }

    @Test
    public void activationTellsGameSuccWithoutOrdering() throws InterruptedException {
        game(pickEggs -> pickEggs.selectBuyProp(0));
        assertEquals(Arrays.asList("succ"), ShadowPickEggs.gameInfo);
        // Prop 0 must reach succ without any order result line being printed.
        for (String line : printed) {
            assertFalse(line, line.startsWith("订购结果"));
        }
    }

    @Test
    public void fiveCoinPackSellsOnlyOnce() throws InterruptedException {
        game(pickEggs -> pickEggs.selectBuyProp(1));
        // Set between the first and second purchase, so the first fails and the second succeeds;
        // the third adds nothing to gameInfo.
        Purchase.getInstance().answerPaid(true);
        game(pickEggs -> pickEggs.selectBuyProp(1));
        game(pickEggs -> pickEggs.selectBuyProp(1));
        assertEquals(Arrays.asList("fail", "succ"), ShadowPickEggs.gameInfo);
    }

    @Test
    public void showsTheDialogsTheGameAsksFor() throws InterruptedException {
        game(pickEggs -> pickEggs.showMessage(150));
        assertDialog("购买成功", "成功获得150个金币！");
        game(pickEggs -> PickEggs.showGoldBuZu());
        assertDialog("提示", "金币不足");
        game(pickEggs -> PickEggs.aboutGame());
        assertDialog("关于", activity.getString(R.string.app_name));
    }

    private void assertDialog(String title, String message) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(title, dialog.getTitle());
        assertEquals(message, dialog.getMessage());
    }

    @Test
    public void backKeyFinishes() throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key's effect waits on the main looper, so finishing shows only after settle
        // idles it.
        assertFalse(activity.isFinishing());
        settle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks that launching the activity alone prints the billing init result for INIT_OK.
 */
package com.welnetro.PickEggs;

import static org.junit.Assert.assertTrue;

import mm.purchasesdk.Purchase;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void startInitsBilling() {
        assertTrue(printed.contains("初始化结果：" + Purchase.getReason(Purchase.INIT_OK)));
    }
}

package com.welnetro.PickEggs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.ShadowPickEggs;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts PickEggs as Android does and keeps each line it prints. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected final List<String> printed = new CopyOnWriteArrayList<String>();
    protected PickEggs activity;
    private PrintStream out;

    @Before
    public void launch() throws InterruptedException {
        ShadowPickEggs.gameInfo.clear();
        out = System.out;
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                printed.add(line);
                super.println(line);
            }
        });
        activity = Robolectric.buildActivity(PickEggs.class).setup().get();
        settle();
    }

    @After
    public void restore() {
        System.setOut(out);
        Purchase.getInstance().answerPaid(false);
    }

    /** Calls into the activity as the game does: from its own thread, through PickEggs.getInstance(). */
    protected void game(Consumer<PickEggs> call) throws InterruptedException {
        Thread thread = new Thread(() -> call.accept((PickEggs) PickEggs.getInstance()));
        thread.start();
        thread.join();
        settle();
    }

    /** Waits for PayMM's background threads, then runs the main looper until it has nothing left. */
    protected void settle() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Background")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

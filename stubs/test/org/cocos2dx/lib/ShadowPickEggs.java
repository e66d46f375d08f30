/*
 * Stand-in for the game's native side (libgame.so, its cocos2d-x C++ code), which is not built here:
 * under Robolectric it takes PickEggs' native call and keeps and prints each string the game gets.
 */
package org.cocos2dx.lib;

import com.welnetro.PickEggs.PickEggs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(PickEggs.class)
public class ShadowPickEggs extends ShadowActivity {
    public static final List<String> gameInfo = new CopyOnWriteArrayList<String>();

    @Implementation
    protected static void nativeJDGameInfo(String gameinfo) {
        System.out.println("nativeJDGameInfo: " + gameinfo);
        gameInfo.add(gameinfo);
    }
}

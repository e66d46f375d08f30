/*
 * Stand-in for the cocos2d-x engine's Java side, which is not rebuilt here: a plain Activity
 * for PickEggs to extend. It has none of the engine's views, renderer or native calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}

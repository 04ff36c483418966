/*
 * Stand-in for the cocos2d-x engine's GameControllerActivity (the engine is not in the sources):
 * an Activity with connectController only. No game-controller device or driver is here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class GameControllerActivity extends Activity {

    /** driveType 1 asks for the MOGA driver. */
    public void connectController(int driveType) {
        Log.d("GameControllerActivity", "connectController(" + driveType + "): no controller driver here");
    }
}

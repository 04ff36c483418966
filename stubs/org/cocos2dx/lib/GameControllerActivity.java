/*
 * Stand-in for the cocos2d-x engine's GameControllerActivity (the engine is not in the sources):
 * an Activity with connectController only. No game-controller device or driver is here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class GameControllerActivity extends Activity {

    /** Asks the engine to connect game controllers through the given driver type. */
    public void connectController(int driverType) {
        Log.d("GameControllerActivity", "connectController(" + driverType + "): no controller driver here");
    }
}

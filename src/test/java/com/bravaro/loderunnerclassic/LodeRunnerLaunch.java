package com.bravaro.loderunnerclassic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts LodeRunner as the Android launcher would, with the log on standard output:
 * mvn -q test -Dtest=LodeRunnerLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class LodeRunnerLaunch {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(LodeRunner.class).setup();
    }
}

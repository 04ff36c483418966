/*
 * Exercises the NativeInterfaceImpl that LodeRunner's onCreate creates, calling its methods
 * directly as the engine would and reading what it reports back. Before each test, an
 * accelerometer is added to the sensor service so that the GL view can register for it when it
 * receives the bridge, and then the activity is started. What reaches the native side is read from
 * the last log entry under the "game" tag. The other checks use the bridge's getters and flags,
 * the started intents and the dialogs.
 */
package com.bravaro.loderunnerclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.cocos2dx.lib.NativeInterfaceImpl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

/** The native bridge, through the NativeInterfaceImpl that the started LodeRunner created. */
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    private LodeRunner activity;
    private NativeInterfaceImpl bridge;

    @Before
    public void start() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before setup because the view registers its accelerometer listener while onCreate
        // runs, and without a sensor there is nothing to register.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(LodeRunner.class).setup().get();
        // This is the bridge the activity made, not a new one, so calls from the view and from the
        // test share the same state.
        bridge = activity.mNativeInterface;
    }

    /** The last thing that the game's native library reported. */
    private static String engineGot() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("game");
        // Takes the newest entry, so it fails with an index error if the library has logged
        // nothing.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startInitsEngineWithViewSizeAndAsksForController() {
        // A zero width would make the size check below pass trivially.
        assertTrue(activity.mGLView.getWidth() > 0);
        // nativeInit gets this size from the view's onSizeChanged, which forwards it only once the
        // bridge has been set.
        assertEquals("nativeInit(" + activity.mGLView.getWidth() + ", " + activity.mGLView.getHeight() + ")",
                engineGot());
        assertTrue(ShadowLog.getLogsForTag("GameControllerActivity").get(0).msg.startsWith("connectController(1)"));
    }

    @Test
    public void accelerometerEventReachesEngine() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {1.5f, -2f, 9.75f}).build());
        // The three event values arrive in index order 0, 1, 2.
        assertEquals("nativeAccel(1.5, -2, 9.75)", engineGot());
    }

    @Test
    public void userDataIsWrittenThenReadBack() {
        // Before any write, reading returns 0. After a write returns 1, a read returns 1 and hands
        // the stored bytes to the engine as a count and hex.
        assertEquals(0, bridge.IFileRead(0));
        assertEquals(1, bridge.IFileWrite(new byte[] {1, 2, (byte) 0xff}));
        assertEquals(1, bridge.IFileRead(0));
        // Three bytes, 01 02 ff, exactly as written.
        assertEquals("IFileReadResult(3, 0102ff)", engineGot());
    }

    @Test
    public void serverCommandIsParsedByIndex() {
        // False at start; it is true only after the index-8 command at the end.
        assertFalse(bridge.IsMoai());
        // The index chooses how the ampersand-separated fields are read: index 2 takes the single
        // field as the level.
        bridge.IServerCommand("7", 2);
        assertEquals(7, bridge.GetGameLevel());
        // Index 3 reads the best score, then the current time.
        bridge.IServerCommand("500&01:02", 3);
        assertEquals(500, bridge.GetGameBestScore());
        assertEquals("01:02", bridge.GetGameCurrentTime());
        bridge.IServerCommand("3&120&12:00", 4);
        // Index 4 stores one more than its first field as the level, so "3" gives 4. Index 6 does
        // the same, so "9" gives 10.
        assertEquals(4, bridge.GetGameLevel());
        assertEquals(120, bridge.GetGameBestTime());
        assertEquals("12:00", bridge.GetGameCurrentTime());
        // Index 5 reads location, user id, best score and time; fields four and five are not
        // checked here.
        bridge.IServerCommand("JP&u1&900&a&b&00:30", 5);
        assertEquals("JP", bridge.GetGameUserLocation());
        assertEquals("u1", bridge.GetGameUserId());
        assertEquals(900, bridge.GetGameBestScore());
        assertEquals("00:30", bridge.GetGameCurrentTime());
        bridge.IServerCommand("US&u2&75&a&9&00:45", 6);
        assertEquals("US", bridge.GetGameUserLocation());
        assertEquals(75, bridge.GetGameBestTime());
        assertEquals(10, bridge.GetGameLevel());
        assertEquals("00:45", bridge.GetGameCurrentTime());
        // Index 7 keeps the first field as the device id, and from "2&3" both achievement getters
        // return 3.
        bridge.IServerCommand("dev&2&3", 7);
        assertEquals("dev", bridge.GetDeviceId());
        assertEquals(3, bridge.GetAchievementsId());
        assertEquals(3, bridge.GetAchievementsStep());
        // Index 8 keeps the whole string and its index and turns IsMoai on.
        bridge.IServerCommand("dev2&x&y", 8);
        assertEquals("dev2", bridge.GetDeviceId());
        assertEquals(8, bridge.GetMoaiIndex());
        assertEquals("dev2&x&y", bridge.GetMoaiString());
        assertTrue(bridge.IsMoai());
    }

    @Test
    public void moaiDoneRanksFacebookFailureThenMoaiFailureThenFinishedIndex() {
        // With no flag set, the done check is 0. When finished, it returns 2, the index last
        // passed to IServerCommand. Moai failure gives 88 and Facebook failure gives 99, each
        // outranking the flags before it.
        bridge.IServerCommand("7", 2);
        assertEquals(0, bridge.IGetMoaiDone(0));
        bridge.SetMoaiFinish(true);
        assertEquals(2, bridge.IGetMoaiDone(0));
        bridge.SetMoaiFailed(true);
        assertEquals(88, bridge.IGetMoaiDone(0));
        bridge.SetFacebookFailed(true);
        assertEquals(99, bridge.IGetMoaiDone(0));
    }

    @Test
    public void serverResultsReachEngineAndClearFinishedFlag() {
        bridge.IServerCommand("7", 2);
        bridge.SetBScore(3, "1500");
        bridge.SetMoaiFinish(true);
        // Returns the count 4 and hands the stored value's bytes to the engine.
        assertEquals(4, bridge.IGetBestScore(3));
        assertEquals("IFileReadResult(4, 31353030)", engineGot());
        // Fetching a result clears the finished flag, so the next done check is 0 again.
        assertEquals(0, bridge.IGetMoaiDone(0));

        bridge.SetBestTime("90");
        bridge.SetMoaiFinish(true);
        assertEquals(2, bridge.IGetBestTime(0));
        assertEquals("IFileReadResult(2, 3930)", engineGot());
        assertEquals(0, bridge.IGetMoaiDone(0));

        bridge.SetAchievements(0, true);
        bridge.SetAchievements(19, true);
        bridge.SetMoaiFinish(true);
        // Slots 0 and 19 are set, which gives 20 bytes, one per slot, with 01 at both ends and 00
        // between.
        assertEquals(20, bridge.IGetAchievements(0));
        assertEquals("IFileReadResult(20, 0100000000000000000000000000000000000001)", engineGot());
        assertEquals(0, bridge.IGetMoaiDone(0));

        // The user name gives a count of 8 and hands its bytes over in the same way.
        assertEquals(8, bridge.IGetUserName(0));
        assertEquals("IFileReadResult(8, 5465737455736572)", engineGot());
        bridge.SetBestScoreRank(3);
        bridge.SetBestTimeRank(7);
        // Ranks come back exactly as they were set.
        assertEquals(3, bridge.IGetBestScoreRank(0));
        assertEquals(7, bridge.IGetBestTimeRank(0));
    }

    @Test
    public void facebookRequestsAreRecorded() {
        bridge.ILoginFacebook(0);
        assertTrue(bridge.IsFacebook());
        assertEquals(0, bridge.GetFacebookIndex());
        // Posting returns 1 and records both the text and the index passed with it.
        assertEquals(1, bridge.IPostToFacebook("cleared level 4", 3));
        assertEquals(3, bridge.GetFacebookIndex());
        assertEquals("cleared level 4", bridge.GetFacebookString());
    }

    @Test
    public void gameCenterRequestsSetBothFlags() {
        bridge.IShowGameCenterLeaderBoard(0);
        assertTrue(bridge.IsShowGameCenterLeaderBoard() && bridge.IsShowGameCenterAchievements());
        // The flags are public fields, cleared directly so the next call is seen to set both of
        // them again.
        bridge.isShowGameCenterLeaderBoard = bridge.isShowGameCenterAchievements = false;
        bridge.IShowGameCenterAchievements(0);
        assertTrue(bridge.IsShowGameCenterLeaderBoard() && bridge.IsShowGameCenterAchievements());
    }

    @Test
    public void modesFollowPositiveValuesAndExitIsRecorded() {
        // A positive argument turns a mode on; 2 counts as on, while 0 and -1 turn a mode off.
        bridge.ITurnSleepMode(1);
        bridge.ISetMultiTouch(2);
        bridge.ISetOnGameMode(1);
        assertTrue(bridge.IsTurnSleepMode() && bridge.IsMultitouch() && bridge.IsOnGameMode());
        bridge.ITurnSleepMode(0);
        bridge.ISetMultiTouch(-1);
        bridge.ISetOnGameMode(0);
        assertFalse(bridge.IsTurnSleepMode() || bridge.IsMultitouch() || bridge.IsOnGameMode());
        bridge.IExitGame(1);
        // IExitGame records the exit in the flag read by IsGameFinsh.
        assertTrue(bridge.IsGameFinsh());
    }

    @Test
    public void openUrlStartsViewIntent() {
        bridge.IApplicationOpenURL("https://example.com/loderunner");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/loderunner", started.getDataString());
    }

    @Test
    public void downloadPictureHidesDialogAndKeepsThread() {
        // Nothing is retained before a download starts.
        assertNull(bridge.onRetainNonConfigurationInstance());
        bridge.downloadPicture();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        // The progress dialog has been created but is not showing after the call.
        assertFalse(dialog.isShowing());
        // Once a download has started, the retained object is an instance of MyThread.
        assertTrue(bridge.onRetainNonConfigurationInstance() instanceof NativeInterfaceImpl.MyThread);
    }
}

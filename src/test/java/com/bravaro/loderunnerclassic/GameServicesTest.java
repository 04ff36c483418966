/*
 * Checks the Play Games features that LodeRunner offers as static methods: sign-in at start and on
 * demand, sign-out, the achievements and leaderboards screens, score submission with a later rank
 * lookup, and achievement unlocks. Each test sets the device player with Games.setDevicePlayer,
 * which also clears recorded scores and unlocks, and then starts the activity through Robolectric.
 * Rank results arrive through the main looper, so tests idle it before reading
 * LodeRunner.gBestScoreRank.
 */
package com.bravaro.loderunnerclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** Play Games calls, through LodeRunner's static methods as the game makes them. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    @Before
    public void reset() {
        // gBestScoreRank is static and outlives each activity, so it is zeroed to keep one test's
        // rank out of another's checks.
        LodeRunner.gBestScoreRank = 0;
    }

    /** Starts LodeRunner with the given player signed in to Play Games on the device, or none. */
    private static LodeRunner launch(String player) {
        // Set before building, because setup() runs onStart, whose connect succeeds only while a
        // player is on the device.
        Games.setDevicePlayer(player);
        return Robolectric.buildActivity(LodeRunner.class).setup().get();
    }

    private static String lastLodeRunnerLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LodeRunner");
        // Takes the newest entry, so it fails with an index error if LodeRunner has logged nothing
        // yet.
        return logs.get(logs.size() - 1).msg;
    }

    private static void runMainLooper() {
        // Runs the callbacks posted to the main looper, which is where pending leaderboard results
        // are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alertText() {
        // Reads only the newest alert, so a test resets ShadowAlertDialog when it must tell two
        // alerts apart.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void silentSignInAtStartSucceedsOnlyWithPlayerOnDevice() {
        assertFalse(launch(null).isSignedIn());
        assertEquals("onSignInFailed", lastLodeRunnerLog());
        assertTrue(launch("player").isSignedIn());
        assertEquals("onSignInSucceeded", lastLodeRunnerLog());
    }

    @Test
    public void signInToggles() {
        LodeRunner activity = launch(null);
        LodeRunner.gameServicesSignIn();
        assertFalse(activity.isSignedIn());
        // With no player, the failed attempt at start and this failed attempt leave exactly two
        // LodeRunner log entries.
        assertEquals(2, ShadowLog.getLogsForTag("LodeRunner").size());

        Games.setDevicePlayer("player");
        LodeRunner.gameServicesSignIn();
        assertTrue(activity.isSignedIn());
        assertEquals("onSignInSucceeded", lastLodeRunnerLog());
        // A third call while signed in signs out instead, so gameServicesSignIn toggles the state.
        LodeRunner.gameServicesSignIn();
        assertFalse(activity.isSignedIn());
    }

    @Test
    public void signOutSignsOut() {
        LodeRunner activity = launch("player");
        LodeRunner.gameServicesSignOut();
        assertFalse(activity.isSignedIn());
    }

    @Test
    public void achievementsShownWhenSignedInElseAlert() {
        LodeRunner activity = launch("player");
        LodeRunner.showAchievements();
        // The static call and the activity's own request each start one achievements screen, so
        // the loop reads two started intents.
        activity.onShowAchievementsRequested();
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, shown.intent.getAction());
            assertEquals(activity.RC_UNUSED, shown.requestCode);
        }

        activity = launch(null);
        LodeRunner.showAchievements();
        assertEquals("Sign in to Google Play Games to see your achievements.", alertText());
        // Cleared so that the next check sees the alert from onShowAchievementsRequested and not
        // the one from the static call.
        ShadowAlertDialog.reset();
        activity.onShowAchievementsRequested();
        assertEquals("Sign in to Google Play Games to see your achievements.", alertText());
    }

    @Test
    public void leaderboardsShownWhenSignedInElseAlert() {
        LodeRunner activity = launch("player");
        LodeRunner.showLeaderboards();
        ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARDS, shown.intent.getAction());
        assertEquals(activity.RC_UNUSED, shown.requestCode);

        launch(null);
        // The static call must reach this newer, signed-out activity for the alert to appear.
        LodeRunner.showLeaderboards();
        assertEquals("Sign in to Google Play Games to see the leaderboards.", alertText());
    }

    @Test
    public void submittedScoreGivesRankLater() {
        launch("player");
        LodeRunner.updateScoreLeaderboard(1200);
        LodeRunner.getLeaderboardRank();
        // Still 0 here: the rank comes in a pending result posted to the main looper, not during
        // the call.
        assertEquals(0, LodeRunner.gBestScoreRank);
        runMainLooper();
        // The device player is the only player, so a submitted score ranks 1.
        assertEquals(1, LodeRunner.gBestScoreRank);
    }

    @Test
    public void rankCountsScoresFromEarlierDays() {
        launch("player");
        LodeRunner.updateScoreLeaderboard(1200);
        // A day later the daily span no longer counts the score, so a rank of 1 shows that the
        // lookup does not use the daily span.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        LodeRunner.getLeaderboardRank();
        runMainLooper();
        assertEquals(1, LodeRunner.gBestScoreRank);
    }

    @Test
    public void noScoreKeepsPreviousRank() {
        launch("player");
        // With no score submitted, the loaded result holds no score, and the rank set here must
        // survive the lookup.
        LodeRunner.setLeaderboardRank(7);
        LodeRunner.getLeaderboardRank();
        runMainLooper();
        assertEquals(7, LodeRunner.gBestScoreRank);
    }

    @Test
    public void achievementUnlockedByStringName() {
        LodeRunner activity = launch("player");
        LodeRunner.unlockAchievement("achievement_05");
        // The game passes a string resource name, and the unlock is recorded under that resource's
        // value.
        assertTrue(Games.Achievements.isUnlocked(activity.getString(R.string.achievement_05)));
    }

    @Test
    public void signedOutScoreAndAchievementAreDropped() {
        LodeRunner activity = launch("player");
        LodeRunner.gameServicesSignOut();
        LodeRunner.updateScoreLeaderboard(1200);
        LodeRunner.unlockAchievement("achievement_05");
        // Signing back in before the lookup shows that the dropped score and unlock were not
        // queued for later.
        LodeRunner.gameServicesSignIn();
        LodeRunner.getLeaderboardRank();
        runMainLooper();
        assertEquals(0, LodeRunner.gBestScoreRank);
        assertFalse(Games.Achievements.isUnlocked(activity.getString(R.string.achievement_05)));
    }
}

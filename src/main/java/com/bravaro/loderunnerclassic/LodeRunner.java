/*
 * Connects the game activity to Google Play Games and exposes static entry points for sign-in,
 * leaderboards and achievements, all routed through the activity instance saved in onCreate.
 * Screen-opening and sign-in calls are posted to the UI thread, while score submission and
 * achievement unlocks run on the caller's thread. The rank lookup is asynchronous and writes its
 * result into static fields that callers read later.
 */
package com.bravaro.loderunnerclassic;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class LodeRunner extends BaseGameActivity {

    /**
     * Set in onCreate; every static method casts it to LodeRunner, so none may be called before
     * the activity is created.
     */
    static Context mContext;

    /**
     * RC_UNUSED is the request code passed when launching the leaderboard and achievement screens.
     */
    final int RC_RESOLVE = 5000, RC_UNUSED = 5001;
    /**
     * Last rank loaded by getLeaderboardRank; it stays 0 until a load returns a score.
     */
    public static long myRank=0;
    /**
     * Int copy of myRank, written only through setLeaderboardRank.
     */
    public static int gBestScoreRank=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mContext = this;
        connectController(1);
    }

    /**
     * Acts as a toggle: when already signed in it signs out, otherwise it starts sign-in, so two
     * calls return to the starting state.
     */
    public static void gameServicesSignIn() {
        // signin in the UI thread
        ((LodeRunner)mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (((LodeRunner)mContext).isSignedIn()) {
                ((LodeRunner)mContext).signOut();
            } else {
                ((LodeRunner)mContext).beginUserInitiatedSignIn();
            }
          }
        });
    }

    public static void gameServicesSignOut() {
        // signout in the UI thread
        ((LodeRunner)mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ((LodeRunner)mContext).signOut();
          }
        });
    }

    /**
     * Instance counterpart of showAchievements that runs on the caller's thread instead of posting
     * to the UI thread.
     */
    public void onShowAchievementsRequested() {
        if (isSignedIn()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), RC_UNUSED);
        } else {
            showAlert(getString(R.string.achievements_not_available));
        }
    }

    public static void showLeaderboards() {
        // leaderboards must be shown in the UI thread
        ((LodeRunner)mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (((LodeRunner)mContext).isSignedIn()) {
                ((LodeRunner)mContext).startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(((LodeRunner)mContext).getApiClient()), ((LodeRunner)mContext).RC_UNUSED);
            } else {
                ((LodeRunner)mContext).showAlert(((LodeRunner)mContext).getString(R.string.leaderboards_not_available));
            }
          }
        });
    }

    public static void showAchievements() {
        // achievements must be shown in the UI thread
        ((LodeRunner)mContext).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (((LodeRunner)mContext).isSignedIn()) {
                ((LodeRunner)mContext).startActivityForResult(Games.Achievements.getAchievementsIntent(((LodeRunner)mContext).getApiClient()), ((LodeRunner)mContext).RC_UNUSED);
            } else {
                ((LodeRunner)mContext).showAlert(((LodeRunner)mContext).getString(R.string.achievements_not_available));
            }
          }
        });
    }

    /**
     * When signed out, the score is dropped rather than queued for later.
     */
    public static void updateScoreLeaderboard(int intScore) {
        if (((LodeRunner)mContext).isSignedIn()) {
            Games.Leaderboards.submitScore(((LodeRunner)mContext).getApiClient(), ((LodeRunner)mContext).getString(R.string.leaderboard_highscore), intScore);
        }
    }

    /**
     * For example, "achievement_05" resolves to R.string.achievement_05, whose text is the ID sent
     * to Games; the lookup runs even when signed out.
     */
    public static void unlockAchievement(String strAchievementIDName) {
        // look up the achievement id string resource by its name
        int achievementID = ((LodeRunner)mContext).getResources().getIdentifier(strAchievementIDName, "string", "com.bravaro.loderunnerclassic");
        if (((LodeRunner)mContext).isSignedIn()) {
            Games.Achievements.unlock(((LodeRunner)mContext).getApiClient(), ((LodeRunner)mContext).getString(achievementID));
        }
    }

  /**
   * Returns at once; myRank and gBestScoreRank change only later, when the callback fires, and
   * only when signed in.
   */
  public static void getLeaderboardRank() {
      if (((LodeRunner)mContext).isSignedIn()) {
          Games.Leaderboards
                  .loadCurrentPlayerLeaderboardScore(((LodeRunner)mContext).getApiClient(), ((LodeRunner)mContext).getString(R.string.leaderboard_highscore), LeaderboardVariant.TIME_SPAN_ALL_TIME,
                          0)
                  .setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                      @Override
                      public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                          LeaderboardScore score = loadPlayerScoreResult.getScore();
                          // The score is null when the player has no entry on this leaderboard, so
                          // both rank fields keep their previous values.
                          if (score != null) {
                              myRank = score.getRank();
                              // The long rank is narrowed to int here.
                              setLeaderboardRank((int)myRank);
                          }
                      }
                  });
      }
  }

    public static void setLeaderboardRank(int rank) {
        gBestScoreRank = rank;
    }

    /**
     * Only logs; callers learn the sign-in state by calling isSignedIn.
     */
    @Override
    public void onSignInFailed() {
        Log.d("LodeRunner", "onSignInFailed");
    }

    @Override
    public void onSignInSucceeded() {
        Log.d("LodeRunner", "onSignInSucceeded");
    }
}

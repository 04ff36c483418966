/*
 * Stand-in for play-services-games' LeaderboardVariant (not served here): the time spans that a
 * leaderboard score is loaded for.
 */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
    int TIME_SPAN_DAILY = 0;
    int TIME_SPAN_WEEKLY = 1;
    int TIME_SPAN_ALL_TIME = 2;
}

/*
 * Stand-in for play-services-games' LeaderboardScore (not served here).
 */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    long getRank();
}

/*
 * Stand-in for play-services-games' Games entry point (not served here; a sign-in service is not
 * rebuilt). It keeps the device's Play Games state in memory: the signed-in player, and through
 * Achievements and Leaderboards that player's records.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final Object API = new Object();
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();

    private static String sDevicePlayer;

    private Games() {
    }

    /** Nothing to end here: no account is remembered, and the caller disconnects the client. */
    public static void signOut(GoogleApiClient apiClient) {
    }

    public static String getDevicePlayer() {
        return sDevicePlayer;
    }

    /**
     * Signs a player in to Play Games on this device (null: none, the default), with no scores
     * or achievements yet. Only tests call this.
     */
    public static void setDevicePlayer(String player) {
        sDevicePlayer = player;
        Achievements.clear();
        Leaderboards.clear();
    }
}

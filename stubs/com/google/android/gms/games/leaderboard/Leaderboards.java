/*
 * Stand-in for play-services-games' Leaderboards (not served here): when the device player last
 * submitted a score to each leaderboard id, kept in memory. That player is the only one, so a
 * score ranks 1; the daily and weekly spans count only scores submitted in the current UTC day or
 * 7-day period.
 * The leaderboards screen itself belongs to the host.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.Map;

public final class Leaderboards {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    public interface LoadPlayerScoreResult {
        /** Null when the player has no score on the leaderboard. */
        LeaderboardScore getScore();
    }

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Map<String, Long> mLastSubmitted = new HashMap<String, Long>();

    public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }

    public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
        mLastSubmitted.put(leaderboardId, System.currentTimeMillis());
    }

    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient apiClient,
            String leaderboardId, int span, int leaderboardCollection) {
        Long last = mLastSubmitted.get(leaderboardId);
        long period = span == LeaderboardVariant.TIME_SPAN_DAILY ? DAY_MILLIS
                : span == LeaderboardVariant.TIME_SPAN_WEEKLY ? 7 * DAY_MILLIS : 0;
        final boolean scored = last != null
                && (period == 0 || System.currentTimeMillis() / period == last / period);
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
            @Override
            public LeaderboardScore getScore() {
                return scored ? new LeaderboardScore() {
                    @Override
                    public long getRank() {
                        return 1;
                    }
                } : null;
            }
        });
    }

    public void clear() {
        mLastSubmitted.clear();
    }
}

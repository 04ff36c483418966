/*
 * Stand-in for play-services-games' Achievements (not served here): unlocked ids kept in memory;
 * the achievements screen itself belongs to the host.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashSet;
import java.util.Set;

public final class Achievements {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final Set<String> mUnlocked = new HashSet<String>();

    public Intent getAchievementsIntent(GoogleApiClient apiClient) {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }

    public void unlock(GoogleApiClient apiClient, String id) {
        mUnlocked.add(id);
    }

    public boolean isUnlocked(String id) {
        return mUnlocked.contains(id);
    }

    public void clear() {
        mUnlocked.clear();
    }
}

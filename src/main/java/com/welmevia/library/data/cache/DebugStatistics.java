package com.welmevia.library.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * Counts runs of the competitors check. Kept in the default SharedPreferences, the file
 * Authentification_ and WithdrawalSettings_ use, under a key of its own.
 */
public class DebugStatistics {
    private static final String KEY_COMPETITORS_CHECK_COUNT = "competitorsCheckCount";

    private final SharedPreferences sharedPreferences;

    @Inject
    public DebugStatistics(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Counts one more competitors check and returns the new count, 1 for the first check.
     */
    public synchronized int incrementCompetitorsCheckCount() {
        final int count = sharedPreferences.getInt(KEY_COMPETITORS_CHECK_COUNT, 0) + 1;
        sharedPreferences.edit().putInt(KEY_COMPETITORS_CHECK_COUNT, count).apply();
        return count;
    }
}

/*
 * Persists the session token, the tutorial and suspect-device flags, and the install source in the
 * app's default SharedPreferences, each behind a getter and setter pair. Writes use apply(), so a
 * value can be read back at once while the disk write finishes in the background. clear() resets
 * all four keys in a single edit.
 */
package com.welmevia.library.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import javax.inject.Inject;

public class Authentification_ {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TUTORIAL = "tutorialWasShown";
    private static final String KEY_SUSPECT_DEVICE = "isSuspectDevice";
    private static final String KEY_INSTALL_SOURCE = "installSource";

    /**
     * This is the default preferences file, which WithdrawalSettings_ also opens, so key names
     * here must not collide with its keys.
     */
    private SharedPreferences sharedPreferences;

    @Inject
    public Authentification_(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setToken(@Nullable String token) {
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    @Nullable
    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    public void onTutorialShown() {
        sharedPreferences.edit().putBoolean(KEY_TUTORIAL, true).apply();
    }

    public boolean isTutorialShown() {
        return sharedPreferences.getBoolean(KEY_TUTORIAL, false);
    }

    public void onSuspectDevice() {
        sharedPreferences.edit().putBoolean(KEY_SUSPECT_DEVICE, true).apply();
    }

    public boolean isDeviceSuspect() {
        return sharedPreferences.getBoolean(KEY_SUSPECT_DEVICE, false);
    }

    public void saveInstallSource(String source) {
        sharedPreferences.edit().putString(KEY_INSTALL_SOURCE, source).apply();
    }

    public String getInstallSource() {
        return sharedPreferences.getString(KEY_INSTALL_SOURCE, null);
    }

    /**
     * putString with null removes the key, so later reads of the token and install source return
     * their null defaults; the two flags are set back to false rather than removed.
     */
    public void clear() {
        sharedPreferences.edit()
                .putString(KEY_TOKEN, null)
                .putBoolean(KEY_SUSPECT_DEVICE, false)
                .putBoolean(KEY_TUTORIAL, false)
                .putString(KEY_INSTALL_SOURCE, null)
                .apply();
    }
}

package com.welmevia.library.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Static key-value store for values of any type. Each value is kept as JSON together with its
 * class name in a SharedPreferences file of its own, so it can be read back without naming its
 * type. Keys are listed in Config. init must run before any other call.
 */
public final class Storage {

    private static final String PREFERENCES_NAME = "storage";
    /**
     * Separates the class name from the JSON. Class names hold no ':'.
     */
    private static final char TYPE_SEPARATOR = ':';

    private static final Gson gson = new Gson();
    private static SharedPreferences preferences;

    private Storage() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, Object value) {
        preferences.edit().putString(key, value.getClass().getName() + TYPE_SEPARATOR + gson.toJson(value)).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T load(String key) {
        final String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        final int separator = stored.indexOf(TYPE_SEPARATOR);
        try {
            return (T) gson.fromJson(stored.substring(separator + 1), Class.forName(stored.substring(0, separator)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Stored type of " + key + " is unknown", e);
        }
    }

    /**
     * Returns defaultValue when nothing is stored under key.
     */
    public static <T> T load(String key, T defaultValue) {
        final T value = load(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Reads the value as the given type; null when nothing is stored under key.
     */
    public static <T> T load(String key, Class<T> type) {
        final String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        return gson.fromJson(stored.substring(stored.indexOf(TYPE_SEPARATOR) + 1), type);
    }

    public static void delete(String key) {
        preferences.edit().remove(key).apply();
    }
}

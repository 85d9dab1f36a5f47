// Stand-in for Firebase Remote Config: serves the values of remote_config_defaults.properties.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final String FILE = "remote_config_defaults.properties";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Active values; empty until a fetch-and-activate, so every key reads 0 before it. */
    private final Map<String, String> active = new TreeMap<>();
    private volatile ConfigUpdateListener updateListener;

    private FirebaseRemoteConfig() {
    }

    /** The shared instance. */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The config settings. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Log.i(TAG, "setConfigSettings " + settings);
        return Task.forResult(null);
    }

    /** Fetch-and-activate: activates the file's values; the task succeeds with true. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (active) {
            active.clear();
            active.putAll(readFile());
            Log.i(TAG, "fetchAndActivate -> true " + active);
        }
        // Always true here; the real call gives false when the fetched values were already active.
        return Task.forResult(Boolean.TRUE);
    }

    /** Activate: the fetched values are already active; the task succeeds with true. */
    public Task<Boolean> activate() {
        // The real activate() gives false when there is nothing new to activate.
        Log.i(TAG, "activate -> true");
        return Task.forResult(Boolean.TRUE);
    }

    /** The value of a key as a long; a key the active values lack (or a non-number) reads 0. */
    public long getLong(String key) {
        long value = 0L;
        synchronized (active) {
            String text = active.get(key);
            if (text != null) {
                try {
                    value = Long.parseLong(text.trim());
                } catch (NumberFormatException e) {
                    value = 0L;
                }
            }
        }
        Log.i(TAG, "getLong " + key + " -> " + value);
        return value;
    }

    /** Keeps the real-time update listener (see getConfigUpdateListener). */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        Log.i(TAG, "addOnConfigUpdateListener " + (listener == null ? "null" : "set"));
        updateListener = listener;
    }

    /** Test hook: the update listener kept by addOnConfigUpdateListener(), or null; a test may report through it. */
    public ConfigUpdateListener getConfigUpdateListener() {
        return updateListener;
    }

    private static Map<String, String> readFile() {
        Map<String, String> values = new TreeMap<>();
        Properties properties = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(FILE)) {
            if (in == null) {
                Log.w(TAG, "missing " + FILE);
                return values;
            }
            properties.load(in);
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + FILE + ": " + e);
            return values;
        }
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name));
        }
        return values;
    }
}

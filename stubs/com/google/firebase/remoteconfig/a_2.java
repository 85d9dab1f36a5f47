// Stand-in for Firebase Remote Config: serves the values of remote_config_defaults.properties.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import r4.c_2;
import r4.n_2;

public final class a_2 {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final String FILE = "remote_config_defaults.properties";
    private static final a_2 INSTANCE = new a_2();

    /** Active values; empty until a fetch-and-activate, so every key reads 0 before it. */
    private final Map<String, String> active = new TreeMap<>();
    private volatile c_2 updateListener;

    private a_2() {
    }

    /** The shared instance. */
    public static a_2 j() {
        return INSTANCE;
    }

    /** The config settings. */
    public void s(n_2 settings) {
        Log.i(TAG, "setConfigSettings " + settings);
    }

    /** Fetch-and-activate: activates the file's values; the task succeeds with true. */
    public Task<Boolean> i() {
        synchronized (active) {
            active.clear();
            active.putAll(readFile());
            Log.i(TAG, "fetchAndActivate -> true " + active);
        }
        return Task.forResult(Boolean.TRUE);
    }

    /** Activate: the fetched values are already active; the task succeeds with true. */
    public Task<Boolean> f() {
        Log.i(TAG, "activate -> true");
        return Task.forResult(Boolean.TRUE);
    }

    /** The value of a key as a long; a key the active values lack (or a non-number) reads 0. */
    public long l(String key) {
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
    public void g(c_2 listener) {
        Log.i(TAG, "addOnConfigUpdateListener " + (listener == null ? "null" : "set"));
        updateListener = listener;
    }

    /** Test hook: the update listener kept by g(), or null; a test may report through it. */
    public c_2 getConfigUpdateListener() {
        return updateListener;
    }

    private static Map<String, String> readFile() {
        Map<String, String> values = new TreeMap<>();
        Properties properties = new Properties();
        try (InputStream in = a_2.class.getResourceAsStream(FILE)) {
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

// Stand-in for Unity Ads: metadata (e.g. consent flags) that takes effect on commit.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private static final String TAG = "UnityAds";
    /** Every value committed so far, by key; readable (and clearable) by tests. */
    public static final Map<String, Object> committed = new LinkedHashMap<>();

    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
        Log.d(TAG, "MetaData context=" + (context == null ? "null" : context.getClass().getName()));
    }

    public void set(String key, Object value) {
        Log.d(TAG, "MetaData set " + key + "=" + value);
        values.put(key, value);
    }

    /**
     * Only merges into committed; Unity Ads also writes them to storage.
     */
    public void commit() {
        Log.d(TAG, "MetaData commit " + values);
        synchronized (committed) {
            committed.putAll(values);
        }
    }
}

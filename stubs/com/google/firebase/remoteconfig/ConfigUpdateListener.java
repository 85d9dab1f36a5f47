// Stand-in for Firebase Remote Config: the real-time config update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    /** A config update arrived. */
    void onUpdate(ConfigUpdate configUpdate);

    /** The update stream reported an error. */
    void onError(FirebaseRemoteConfigException error);
}

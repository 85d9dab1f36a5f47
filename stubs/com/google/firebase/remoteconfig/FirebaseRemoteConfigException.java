// Stand-in for Firebase Remote Config: the error of the real-time config update stream.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    private static final long serialVersionUID = 1L;

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}

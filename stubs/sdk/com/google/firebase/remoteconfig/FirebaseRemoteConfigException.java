// Stand-in for the unserved Firebase Remote Config SDK (com.google.firebase.remoteconfig): only the
// calls the app makes.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}

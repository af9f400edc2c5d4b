// Stand-in for the unserved Firebase Remote Config SDK (com.google.firebase.remoteconfig): only the
// calls the app makes.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}

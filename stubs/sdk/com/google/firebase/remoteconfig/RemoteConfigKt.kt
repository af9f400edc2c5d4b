// Stand-in for the unserved Firebase Remote Config SDK (com.google.firebase.remoteconfig): only the
// calls the app makes.
package com.google.firebase.remoteconfig

/** Builds settings the Kotlin way: remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 }. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

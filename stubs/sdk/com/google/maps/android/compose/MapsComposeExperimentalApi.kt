// Stand-in for the unserved maps-compose library (com.google.maps.android.compose): only what the app calls.
package com.google.maps.android.compose

/** Marks the maps-compose APIs that are still experimental (clustering among them); callers opt in. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class MapsComposeExperimentalApi

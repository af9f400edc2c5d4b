package com.alleria.uberprocard

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device with Google Play services: the host has none, so GoogleApiAvailability reports it missing; a test of a
 * job that needs it (Google Pay) names this shadow in its @Config(shadows = [...]) and the check answers SUCCESS.
 */
@Implements(GoogleApiAvailability::class)
class HostPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}

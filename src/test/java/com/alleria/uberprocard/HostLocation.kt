package com.alleria.uberprocard

import android.app.Activity
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host has no Play services: the fused location client answers with the device's last fix ([location]: a test's, or the
 * start's -Dlocation), as Play services would for a device that knows where it is.
 */
@Implements(LocationServices::class)
class HostLocation {
    companion object {
        var location: Location? = null

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client()

        private fun client() = java.lang.reflect.Proxy.newProxyInstance(
            FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java),
        ) { _, method, _ ->
            when (method.name) {
                "getLastLocation", "getCurrentLocation" -> Tasks.forResult(location)
                else -> Tasks.forResult(null)
            }
        } as FusedLocationProviderClient
    }
}

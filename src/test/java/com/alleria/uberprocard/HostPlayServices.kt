package com.alleria.uberprocard

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tapandpay.TapAndPayClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device with Google Play services: the host has none, so GoogleApiAvailability reports it missing; the start and a
 * test of a job that needs it (Google Pay) name this shadow in their @Config(shadows = [...]) and the check answers SUCCESS.
 */
@Implements(GoogleApiAvailability::class)
class HostPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}

/**
 * The device's Google Pay wallet, which the host lacks: [install] gives the TapAndPay client its active wallet
 * id and stable hardware id; Google Pay's own push-provisioning screen is another app, answered by [AppDriver.answers].
 */
object HostGooglePay {
    val wallet = arrayOf("wallet-7f3a", "hw-22c1")

    fun install() { TapAndPayClient.hostWallet = wallet }
}

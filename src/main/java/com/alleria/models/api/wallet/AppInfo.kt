/*
 * Holds the device ID, user agent and app ID as a parcelable value.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppInfo(
    val deviceId: String,
    val userAgent: String,
    val appId: String,
) : Parcelable

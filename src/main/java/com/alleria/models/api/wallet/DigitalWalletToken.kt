/*
 * Parcelable record tying a wallet token to its card token, with optional lifecycle state, device
 * id and token reference id.
 */
package com.alleria.models.api.wallet

import account.model.LifecycleStatus
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalWalletToken(
    val token: String,
    val cardToken: String,
    val state: LifecycleStatus?,
    val fulfillmentStatus: String,
    val deviceId: String?,
    val tokenReferenceId: String?
) : Parcelable

/*
 * Parcelable saved state for the PIN sheet, holding the shared input fields next to nullable
 * per-flow identifiers, so one shape can hold balance-check or transfer data.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Parcelable
import androidx.annotation.StringRes
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValsaVexPinEntryBottomSheetStateHolder(
    val sessionToken: String,
    val accountRef: String?,
    val cardId: String?,
    val paymentRef: String?,
    val transferId: String?,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val reason: PinEntryReason,
    val pinSuccessEvent: String
) : StateHolder, Parcelable

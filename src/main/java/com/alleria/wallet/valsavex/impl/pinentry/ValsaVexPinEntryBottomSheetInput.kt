package com.alleria.wallet.valsavex.impl.pinentry

import androidx.annotation.StringRes
import app.coordinator.ScreenInput

sealed class ValsaVexPinEntryBottomSheetInput(
    private val sessionToken: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val reason: PinEntryReason,
    val transferId: String?,
    val pinSuccessEvent: String
) : ScreenInput {
    /**
     * The token is private, so callers read it only through this getter, never as a property.
     */
    fun getSessionToken() = sessionToken
}

/*
 * Holds what the pin entry screen renders: a session token, string resource ids for its title and
 * message, and a loading flag, printed by a hand-written toString.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import androidx.annotation.StringRes
import app.coordinator.ViewState

data class ValsaVexPinEntryViewState(
    val sessionToken: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val isLoading: Boolean,
) : ViewState {
    override fun toString(): String {
        return "ValsaVexPinEntryBottomSheetViewState(" +
            "sessionToken=$sessionToken, " +
            "titleRes=$titleRes, " +
            "messageRes=$messageRes, " +
            "isLoading=$isLoading" +
            ")"
    }
}

package com.alleria.wallet.card.api.reissue

import android.app.Activity
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * How the reissue coordinator finished: [resultCode] is Activity.RESULT_OK (-1) when an order was
 * placed and 0 when the user left; [isFromWallet] repeats the input's flag.
 */
@Parcelize
data class TorteZoCoordinatorOutput(
    val isFromWallet: Boolean,
    val resultCode: Int,
) : ViewStateParcelable {
    val isSuccess: Boolean
        get() = resultCode == Activity.RESULT_OK
}

/*
 * Holds the upsell message for rendering; toString prints only that message.
 */
package wallet.instanttransfer

import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.StringOrResValue

data class InstantTransferUpsellViewState(val message: StringOrResValue.ResValue) : ViewState {
    override fun toString(): String = "InstantTransferUpsellViewState(message=$message)"
}

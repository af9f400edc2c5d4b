package app.tortezo

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput

/**
 * Where TorteZoCoordinator sends the reissue flow next: a screen to show, a dialog, or the end of
 * the flow with its output.
 */
sealed interface TorteZoDestination : ReissueNavigationEvent {
    data object Back : TorteZoDestination

    data class Finish(val output: TorteZoCoordinatorOutput) : TorteZoDestination

    data class ErrorDialog(val dialogContent: DialogContent) : TorteZoDestination {
        /** The content, under the name the activity shows it by. */
        val dialog: DialogContent get() = dialogContent
    }

    /** The reason picker; [showBack] when there is a previous step to go back to. */
    data class ReorderReason(val showBack: Boolean) : TorteZoDestination

    /** The replacement choice (activate the card received or order a new one). */
    data class ReplacementCard(val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange) : TorteZoDestination

    data object UpgradeCardLanding : TorteZoDestination

    data class AddressConfirmation(val input: AddressConfirmationInput) : TorteZoDestination

    /** Address entry, prefilled with [address] when there is one. */
    data class AddressEntry(val address: Address?) : TorteZoDestination

    data class CardOrderConfirmation(
        val estimatedDelivery: StringOrResValue?,
        val address: Address,
        val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
        val recipientName: String,
        val showClose: Boolean,
    ) : TorteZoDestination {
        /** The confirmation screen's input; the estimate text has no String form here, so no disclaimer. */
        val input: CardOrderConfirmationInput
            get() = CardOrderConfirmationInput(recipientName, shippingEstimate, address, null, showClose)
    }

    /** The order confirmation again, after the address was changed. */
    data class UpdatedCardOrderConfirmation(
        val estimatedDelivery: StringOrResValue?,
        val address: Address,
        val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
        val recipientName: String,
        val showClose: Boolean,
    ) : TorteZoDestination {
        /** The confirmation screen's input; the estimate text has no String form here, so no disclaimer. */
        val input: CardOrderConfirmationInput
            get() = CardOrderConfirmationInput(recipientName, shippingEstimate, address, null, showClose)
    }

    data object CardActivation : TorteZoDestination

    data class ConfettiSuccess(val input: ConfettiSuccessInput) : TorteZoDestination
}

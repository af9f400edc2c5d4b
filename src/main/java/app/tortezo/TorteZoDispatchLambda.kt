/*
 * Turns screen results from the card reissue coordinator into view-model actions. One branch,
 * picked by id, instead fills a DestinationState for the upgrade landing screen. Every branch uses
 * the same captured activity, so each child screen's result reaches that activity's view model
 * wrapped in an action type named for the result.
 */
package app.tortezo

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput as AddressResult
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput as CardSelectionResult
import com.alleria.confettisuccess.api.ConfettiSuccessOutput.ContinueClicked
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.reissue.upgradecard.UpgradeCardLandingFragment
import app.navigation.fragments.DestinationState
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput as OrderConfirmationResult
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput as ReissueResult
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput as SetPinResult
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput as UpgradeLandingResult

internal class TorteZoDispatchLambda(
    val torteZoCoordinatorActivity: TorteZoCoordinatorActivity,
    val id: Int
) : Function1<Any?, Any?> {

    /**
     * Ids 1 to 6 each cast the argument to one result type and wrap it in an action, and an
     * argument of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(argument: Any?): Any? {
        when (this.id) {

            0 -> {
                val destinationState: DestinationState = argument as DestinationState
                // The navigator call's result is not used, and the call runs before the
                // destination is changed.
                this.torteZoCoordinatorActivity.requireCardNavigator()
                destinationState.fragmentClass = UpgradeCardLandingFragment::class.java
                // NoInput is applied and the destination is marked cancellable.
                destinationState.applyInput(NoInput)
                destinationState.cancellable = true
                return Unit
            }

            1 -> {
                this.torteZoCoordinatorActivity.viewModel.onAction(AddressResultReceived(argument as AddressResult))
                return Unit
            }

            2 -> {
                this.torteZoCoordinatorActivity.viewModel.onAction(UpgradeLandingResultReceived(argument as UpgradeLandingResult))
                return Unit
            }

            3 -> {
                this.torteZoCoordinatorActivity.viewModel.onAction(OrderConfirmationResultReceived(argument as OrderConfirmationResult))
                return Unit
            }

            4 -> {
                this.torteZoCoordinatorActivity.viewModel.onAction(ConfettiContinueClicked(argument as ContinueClicked))
                return Unit
            }

            5 -> {
                this.torteZoCoordinatorActivity.viewModel.onAction(ReissueResultReceived(argument as ReissueResult))
                return Unit
            }

            6 -> {
                this.torteZoCoordinatorActivity.viewModel.onAction(SetPinResultReceived(argument as SetPinResult))
                return Unit
            }

            else -> {
                // Every id other than 0 to 6, such as 7 or -1, falls here and is handled as a
                // replacement card result.
                this.torteZoCoordinatorActivity.viewModel.onAction(CardSelectionResultReceived(argument as CardSelectionResult))
                return Unit
            }

        }
    }
}

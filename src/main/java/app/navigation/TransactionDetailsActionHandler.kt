/*
 * Forwards each coordinator callback to the activity's view model as a typed effect, except id 2,
 * which fills in the destination for the earned-rewards screen. Every id from 6 up, and any
 * negative one, is sent as a HandleScreenStep.
 */
package app.navigation

import app.detail.DetailInfo
import app.details.TransactionDetailsOutput
import app.dialog.DismissEvent
import app.ewa.ui.ScreenStep
import app.navigation.fragments.DestinationState
import app.ui.state.UiStateMarker
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.rewards.api.earnedrewards.EarnedRewardsInput
import com.alleria.rewards.impl.earnedrewards.EarnedRewardsFragment
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.transactiondetails.impl.details.DetailsViewEvent

// Runs one of the coordinator's callbacks, picked by [id].
internal class TransactionDetailsActionHandler(
    private val activity: TransactionDetailsCoordinatorActivity,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (id) {
            // activity.viewModel is read on each call, not captured when the handler is built.
            0 -> activity.viewModel.send(
                AddCardAction(input as TransactionDetailsOutput)
            )
            1 -> activity.viewModel.send(
                HandleDismissEvent(input as DismissEvent)
            )
            2 -> {
                val destination = input as DestinationState
                // Reading the lateinit navigator fails fast when it was never injected.
                activity.rewardsNavigator
                // Mutates the caller's destination; both EarnedRewardsInput flags are true.
                destination.fragment = EarnedRewardsFragment::class.java
                destination.animation = AnimationType.Push
                destination.input = EarnedRewardsInput(true, true)
            }
            // This is the only nullable cast, so a null event is wrapped and sent as is, while a
            // null input for the other ids throws.
            3 -> activity.viewModel.send(
                HandleTransactionDetailsOutput(input as DetailsViewEvent?)
            )
            4 -> activity.viewModel.send(
                HandleUiStateMarker(input as UiStateMarker)
            )
            5 -> activity.viewModel.send(
                HandleDetailInfo(input as DetailInfo)
            )
            else -> activity.viewModel.send(
                HandleScreenStep(input as ScreenStep)
            )
        }
    }
}

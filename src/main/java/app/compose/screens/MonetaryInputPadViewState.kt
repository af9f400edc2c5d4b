package app.compose.screens

import app.coordinator.ScreenInput
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.messaging.TextSource
import com.alleria.monetaryinput.api.FundSourceValues
import kotlinx.collections.immutable.ImmutableList

/**
 * What the monetary input pad shows: [reload] while a fee or card lookup runs, the title, the
 * amount limit and its pill text, back and decimal keys, the starting amount (as entered text in
 * [startingString]), the fund source chip and the quick-amount pills.
 */
data class MonetaryInputPadViewState(
    val reload: Boolean,
    val title: TextSource?,
    val limit: Double,
    val showBack: Boolean,
    val showDecimal: Boolean,
    val startingValue: Double,
    val startingString: String,
    val fundSourceValues: FundSourceValues,
    val pillValues: ImmutableList<Int>,
    val limitText: TextSource,
) : ViewState

// The view model's own names for the pad's state, actions and effects.
typealias DetailsViewModel = MonetaryInputPadViewState
typealias TransferViewState = MonetaryInputPadViewState
typealias MonetaryInputAction = MonetaryInputViewModel.Event.Action
typealias FragmentLambda = MonetaryInputViewModel.Event.Action.SubmitAmount
typealias CoreButtonUpdater = MonetaryInputViewModel.Event.Action.ContinueClicked
typealias InventorySnapshot = MonetaryInputViewModel.Event.Action.CardUpdated
typealias DetailsAction = MonetaryInputViewModel.ViewEffect.Continue
typealias DisconnectAccountOutput = MonetaryInputViewModel.ViewEffect.ShowInsufficientFundsDialog
typealias CardActionState = MonetaryInputViewModel.ViewEffect.ShowTerminatingErrorDialog
typealias ConfirmedTotal = MonetaryInputViewModel.ViewEffect.ShowUpdateRouteDialog

/** The state holder, as the type this view model built it. */
internal suspend inline fun <reified T : StateHolder> MonetaryInputViewModel.getStateHolder(): T =
    getStateHolder() as T

/** The screen's input, as the type the pad was opened with. */
internal inline fun <reified T : ScreenInput> MonetaryInputViewModel.getInput(): T = input as T

/** Replaces the view state with [transform] applied to it as a [T]. */
internal suspend inline fun <reified T : ViewState> MonetaryInputViewModel.updateViewState(
    crossinline transform: T.() -> T
) = updateViewState { (it as T).transform() }

/** Replaces the view state with what [update] makes of it (e.g. [CardExistStateUpdater]). */
internal suspend fun MonetaryInputViewModel.navigateTo(update: (Any?) -> Any?) =
    updateViewState { update(it) as ViewState }

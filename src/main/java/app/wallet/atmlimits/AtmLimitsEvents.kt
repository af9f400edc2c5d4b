package app.wallet.atmlimits

import app.coordinator.ViewEffect
import app.messaging.DialogContent

/** What the ATM limits screen asks AtmLimitsViewModel to do. */
sealed interface AtmLimitsEvent {
    /** Loads the limits; [amount] is the daily limit just set (no reload when it is already shown). */
    data class LoadLimits(val amount: String?, val isInitialLoad: Boolean) : AtmLimitsEvent

    /** ATM withdrawals turned on or off (a daily limit of zero turns them off). */
    data class RefreshDailyLimit(val isEnabled: Boolean) : AtmLimitsEvent

    /** Checks a typed daily limit against the current maximum. */
    data class ValidateAmount(val amount: String) : AtmLimitsEvent

    /** Sets the daily limit to [amount]. */
    data class UpdateLimit(val amount: String) : AtmLimitsEvent

    /** Opens the list of daily limit options. */
    data object LoadLimitOptions : AtmLimitsEvent

    /** The option at [index] of the open list is picked. */
    data class LimitOptionSelected(val index: Int) : AtmLimitsEvent

    /** The list of limit options is closed without a change. */
    data object LimitSelectionDismissed : AtmLimitsEvent

    /** The picked option, [amount], becomes the daily limit; the list closes. */
    data class LimitSelectionConfirmed(val amount: String) : AtmLimitsEvent
}

/** Back, or the dialog after a failed first load: ends the screen with the limits' state. */
data object DismissAction : AtmLimitsEvent

/** What AtmLimitsViewModel asks AtmLimitsFragment to do. */
interface AtmLimitsEffect : ViewEffect

/** Shows [dialogContent]; its button ends the screen when [shouldDismiss]. */
data class ShowDialogEffect(val dialogContent: DialogContent, val shouldDismiss: Boolean) : AtmLimitsEffect

/** Shows the dialog that explains the ATM limits. */
data object ShowInfoEffect : AtmLimitsEffect

/** The limits screen's Finish, as the coordinator's output listener hands it to its view model. */
data class AtmLimitsFinishEffect(val output: com.alleria.wallet.atm.impl.limits.AtmLimitsOutput.Finish)

// The names app.compose.screens.CallbackAdapter (kinds 5-7) gives the limits screen's value events.

/** The withdrawals switch's new value. */
typealias BooleanEvent = AtmLimitsEvent.RefreshDailyLimit

/** A daily limit picked: it becomes the limit. */
typealias SelectedValueEvent = AtmLimitsEvent.UpdateLimit

/** A daily limit being typed: it is checked against the maximum. */
typealias HoveredValueEvent = AtmLimitsEvent.ValidateAmount

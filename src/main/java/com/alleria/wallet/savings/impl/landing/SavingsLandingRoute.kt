package com.alleria.wallet.savings.impl.landing

import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent

/**
 * The savings landing screen's one-off effects, as SavingsLandingViewModel emits them (the names are
 * the view model's).
 */
sealed interface SavingsLandingRoute : ViewEffect {
    /** The screen loads (each onLoadingChanged): the goal's transactions are read again from the current page. */
    data object LoadGoal : SavingsLandingRoute
}

/** A page of the goal's transactions failed to load: the error dialog to show. */
data class ConfirmationState(val dialogContent: DialogContent) : SavingsLandingRoute

/** A new goal state arrived while the goal shown was already met. */
data object DisconnectAccountState : SavingsLandingRoute

/** This goal state newly meets the goal (sent 500 ms after the screen shows it). */
data object CardActionState : SavingsLandingRoute

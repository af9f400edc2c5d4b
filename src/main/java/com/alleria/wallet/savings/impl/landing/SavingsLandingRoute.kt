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
data class ConfirmationState(val dialogContent: DialogContent) : SavingsLandingRoute {
    /** The fragment's name for [dialogContent]. */
    val leaveFlowDialog: DialogContent get() = dialogContent
}

/** A new goal state arrived while the goal shown was already met. */
data object DisconnectAccountState : SavingsLandingRoute

/** This goal state newly meets the goal (sent 500 ms after the screen shows it). */
data object CardActionState : SavingsLandingRoute

/** An output the screen passes to handleAction: the fragment hands it on with sendOutput. */
data class AbstractScrollToSectionViewEffect(val contributionTypeState: SavingsLandingOutput) : SavingsLandingRoute

/** The fragment's names for the view model's effects. */
typealias LeavingFlowCompletedViewEffect = ConfirmationState
typealias InApplicationReviewViewEffect = CardActionState

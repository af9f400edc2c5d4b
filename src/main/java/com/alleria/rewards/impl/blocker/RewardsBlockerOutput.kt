package com.alleria.rewards.impl.blocker

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** What the rewards blocker screen hands back to the rewards coordinator. */
sealed interface RewardsBlockerOutput : ViewStateParcelable {
    /** The blocker was closed. */
    @Parcelize
    data object Finish : RewardsBlockerOutput

    /** Try again was tapped on the error blocker. */
    @Parcelize
    data object ErrorTryAgain : RewardsBlockerOutput

    /** Location access was granted (or not needed): the rewards flow goes on. */
    @Parcelize
    data object ContinueFromLocationAccess : RewardsBlockerOutput
}

package com.alleria.rewards.impl.blocker

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/** The blocker the rewards blocker screen shows. */
@Parcelize
data class RewardsBlockerInput(val blocker: RewardsBlocker) : ScreenInput

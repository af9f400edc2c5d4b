package com.alleria.rewards.impl.blocker

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/** The blocker the rewards blocker screen shows, kept across process death. */
@Parcelize
data class RewardsBlockerStateHolder(val blocker: RewardsBlocker) : StateHolder

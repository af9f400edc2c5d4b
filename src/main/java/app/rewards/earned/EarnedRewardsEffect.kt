package app.rewards.earned

import app.coordinator.ViewEffect

/** A one-off effect of the earned rewards screen for its fragment. */
interface EarnedRewardsEffect : ViewEffect

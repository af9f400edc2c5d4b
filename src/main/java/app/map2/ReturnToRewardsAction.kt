package app.map2

/** The landing leaves the foreground (RewardsLandingFragment.onPause). */
data object ReturnToRewardsAction : RewardsEvent

package rewardslanding

import app.map2.RewardsEvent

/** The rewards tab was selected again while the landing shows (RewardsLandingFragment.handleReturnToRewardsTab). */
data object ReturnToRewardsTabAction : RewardsEvent

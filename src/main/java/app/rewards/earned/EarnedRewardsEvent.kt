package app.rewards.earned

/** Something the user does on the earned rewards screen, handled by its view model. */
interface EarnedRewardsEvent

package app.rewards

/** The rewards programs are known and no blocker applies: the rewards screens load their offers. */
data object RefreshRewards : RewardsAction

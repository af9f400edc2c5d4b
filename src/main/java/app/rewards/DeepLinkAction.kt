package app.rewards

/** A rewards deep link: with a merchant id it opens that merchant's details, else the offer list. */
data class DeepLinkAction(val merchantId: String?) : RewardsOutput

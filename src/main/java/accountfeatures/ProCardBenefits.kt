package accountfeatures

import app.rewards4.RewardOption
import com.alleria.wallet.onboarding.impl.R

/** The card's benefits row of the account feature list. */
object ProCardBenefits : RewardOption(
    R.drawable.ic_pro_card_benefits,
    R.string.cardfeatures_pro_card_benefits_title,
    R.string.cardfeatures_pro_card_benefits_description,
)

package app.parcel6

import java.time.LocalDate
import util.PercentFormatter

/** One offer of a rewards merchant, as RewardsManager.fetchMerchant builds it from the response. */
data class MerchantRewardsOffer(
    val desc: String?,
    val discountPercent: Double?,
    val name: String,
    val offerType: OfferLink,
    val expirationDate: LocalDate,
    /** The merchant response carries no terms per offer, so this stays null when fetched. */
    val terms: String? = null,
) {
    /** The discount as shown on the offer card ("10%"); empty without a percent. */
    val discountText: String
        get() = discountPercent?.let(PercentFormatter::format) ?: ""
}

package app.zalrotec

import com.alleria.models.api.mastercard.Atm
import wallet.feature.NetworkFeature as AtmNetwork
import com.alleria.uberprocard.R

/** A feature an ATM may have, and so a filter of the ATM locator (an ATM matches a filter it has). */
enum class AtmFilterType(val labelRes: Int, val iconRes: Int) {
    FeeFree(R.string.atm_filter_fee_free, R.drawable.ic_atm_fee_free),
    Open24Hours(R.string.atm_filter_open_24_hours, R.drawable.ic_atm_open_24_hours),
    HandicapAccessible(R.string.atm_filter_accessible, R.drawable.ic_atm_accessible);

    fun matches(atm: Atm): Boolean = this in atm.getAtmFeatures()
}

/** The filter list of the locator's state holder names the same type. */
typealias AtmFilter = AtmFilterType

/** A filter chip's item (AtmFilter.kt's filterItemToggleHandler) names the same type. */
typealias AtmFilterItem = AtmFilterType

/** The ATM details and the filter chips name the same type. */
typealias AtmFeature = AtmFilterType

/**
 * Builds a new list on each call, in a fixed order: FeeFree, Open24Hours, HandicapAccessible. Each
 * appears at most once. For example, an ALLPOINT_PREPAID ATM that is always available gives
 * [FeeFree, Open24Hours].
 */
fun Atm.getAtmFeatures(): ArrayList<AtmFeature> {
    val features = ArrayList<AtmFeature>()
    val feeNetwork = this.feeNetwork

    if (feeNetwork == AtmNetwork.ALL_SURCHARGE_FREE ||
        feeNetwork == AtmNetwork.ALLPOINT_PREPAID
    ) {
        features.add(AtmFeature.FeeFree)
    }
    if (this.isAlwaysAvailable) {
        features.add(AtmFeature.Open24Hours)
    }
    if (this.isHandicapAccessible) {
        features.add(AtmFeature.HandicapAccessible)
    }

    return features
}

package app.zalrotec

import com.alleria.models.api.mastercard.Atm
import wallet.feature.NetworkFeature as AtmNetwork

/** A feature an ATM may have, and so a filter of the ATM locator (an ATM matches a filter it has). */
enum class AtmFilterType {
    FeeFree,
    Open24Hours,
    HandicapAccessible;

    fun matches(atm: Atm): Boolean = this in atm.getAtmFeatures()
}

/** The filter list of the locator's state holder names the same type. */
typealias AtmFilter = AtmFilterType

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

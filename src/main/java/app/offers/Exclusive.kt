/*
 * Holds an exclusive offer's name, description, card values and logo properties as an OfferState;
 * only offerTerms may be null.
 */
package app.offers

import androidx.annotation.StringRes
import app.ui.offers.StoreMapProperties

data class Exclusive(
    val name: String,
    val description: String,
    val offerTerms: String?,
    @StringRes val locationChipLabelRes: Int,
    val offerCardValues: DetailType,
    val offerLogoProperties: StoreMapProperties,
) : OfferState

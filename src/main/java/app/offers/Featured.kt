/*
 * Offer state for a featured offer; subtitle and offerLink may be null, but terms may not.
 */
package app.offers

import app.ui.offers.StoreMapProperties

data class Featured(
    val name: String,
    val subtitle: String?,
    val description: String,
    val offerLink: String?,
    val terms: String,
    val offerLogoProperties: StoreMapProperties,
) : OfferState

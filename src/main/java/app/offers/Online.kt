/*
 * Offer state for an online merchant: the in-store fields without location, contact, hours or
 * loading data.
 */
package app.offers

import app.ui.offers.StoreMapProperties

data class Online(
    val name: String,
    val category: String?,
    val description: String?,
    val offerTerms: String?,
    val websiteUrl: String?,
    val offerCardValues: DetailType,
    val offerLogoProperties: StoreMapProperties,
) : OfferState

package app.offers

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue

/** Optional details and a resource subtitle shown at the bottom of an offer card. */
data class OfferCardBottom(
    val details: AddCardAction?,
    val subtitle: ResValue,
)

package app.offers

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue

/** An optional discount label and a resource tag line shown at the bottom of an offer card. */
data class OfferCardBottom(
    val first: DiscountLabel?,
    val second: ResValue,
)

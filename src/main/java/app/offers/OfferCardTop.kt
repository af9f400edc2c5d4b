package app.offers

import app.messaging.TextSource

/** The discount label and an optional [TextSource] line (the save-by date) shown at the top of an offer card. */
data class OfferCardTop(
    val first: DiscountLabel,
    val second: TextSource?,
)

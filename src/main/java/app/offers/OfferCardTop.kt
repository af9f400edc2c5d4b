package app.offers

import app.messaging.TextSource

/** Details and an optional [TextSource] subtitle shown at the top of an offer card. */
data class OfferCardTop(
    val details: AddCardAction,
    val subtitle: TextSource?,
)

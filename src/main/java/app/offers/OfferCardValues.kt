package app.offers

/** What an offer card shows: its top line, whether a stacked offer adds to it, and its bottom line. */
data class OfferCardValues(
    val first: OfferCardTop,
    val isStackedOffer: Boolean,
    val second: OfferCardBottom,
)

/** The offer states name the card values by this name. */
typealias DetailType = OfferCardValues

package app.parcel6

/** Where an offer is redeemed; an unknown type reads as INSTORE. */
enum class OfferLink {
    INSTORE,
    ATPUMP,
}

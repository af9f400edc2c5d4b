package app.parcel6

/**
 * The kind of an offer list (EXCLUSIVE, INSTORE, ONLINE: the rewards list's modes) or the industry
 * of an in-store offer's merchant.
 */
enum class OfferCategory {
    EXCLUSIVE,
    INSTORE,
    ONLINE,
    RESTAURANTS,
    RETAIL,
    OTHER,
}

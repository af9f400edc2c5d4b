package app.parcel6

/** The industry of an in-store offer's merchant. */
enum class OfferCategory {
    EXCLUSIVE,
    INSTORE,
    RESTAURANTS,
    RETAIL,
    OTHER,
}

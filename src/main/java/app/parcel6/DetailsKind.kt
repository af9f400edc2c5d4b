package app.parcel6

/** The rewards program an offer belongs to; UNKNOWN for any program the app doesn't know. */
enum class DetailsKind {
    UNKNOWN,
    KARD,
    INSTACART,
    UBER_EARNER,
}

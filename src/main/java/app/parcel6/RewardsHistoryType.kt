package app.parcel6

/** The state of a month in the rewards history. */
enum class RewardsHistoryType {
    ACCUMULATING,
    PROCESSING,
    PAID,
}

package account.model

/** Why a replacement card is ordered. */
enum class CardReorderReason {
    LOST,
    STOLEN,
    DAMAGED,
    EXPIRING,
    UNAUTHORIZED_TRANSACTIONS,
}

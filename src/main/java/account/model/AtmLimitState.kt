package account.model

/** ATM withdrawal limit state shown with the card. */
enum class AtmLimitState {
    ON,
    OFF,
    DAILY_LIMIT_HIT,
    MONTHLY_LIMIT_HIT,
    LIMITS_HIT,
    FREE_ATM_LIMIT_HIT,
}

package app.plaid

/**
 * How Plaid Link is opened on an existing connection: to log in to the bank again (RECONNECT) or
 * to verify the micro-deposits of an account waiting for them (VERIFY_DEPOSIT).
 */
enum class FenreRelMode {
    RECONNECT,
    VERIFY_DEPOSIT,
}

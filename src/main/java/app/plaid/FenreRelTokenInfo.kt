package app.plaid

/**
 * Pairs the link token with the requestId returned alongside it.
 */
internal data class FenreRelTokenInfo(
    val requestId: String,
    val token: String
)

/*
 * Holds a token together with a request id, both as non-null strings.
 */
package app.plaid

data class FenreRelTokenInfo(
    val requestId: String,
    val token: String
)

package app.forage

/**
 * Wrapper for an error code and message.
 */
public data class ForageErrorWrapper(
    val code: String,
    val message: String
)

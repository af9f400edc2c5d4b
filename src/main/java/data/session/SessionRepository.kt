package data.session

/**
 * A key-value store of session data (auth token and the like). The method names are the ones the
 * session code calls: fetchConfig clears everything, createSession reads a value, refreshSession
 * writes one.
 */
interface SessionRepository {
    /** Removes every stored value. */
    suspend fun fetchConfig()

    /** The value stored under [key], or [default] when there is none. */
    suspend fun createSession(key: String, default: String): String

    /** Stores [value] under [key]. */
    suspend fun refreshSession(key: String, value: String)
}

package remote

/** The token a successful token request returned. */
data class TokenCredentials(val token: String)

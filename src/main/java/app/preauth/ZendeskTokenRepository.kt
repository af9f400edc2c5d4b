package app.preauth

import app.coroutines2.ZendeskTokenFetcher

/**
 * Keeps the given ZendeskTokenFetcher as a private property; declares no members here.
 */
internal class ZendeskTokenRepository(
    private val zendeskTokenManager: ZendeskTokenFetcher,
)

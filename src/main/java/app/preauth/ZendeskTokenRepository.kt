package app.preauth

import app.coroutines2.ZendeskTokenFetcher

/**
 * Gives the support flow the Zendesk token fetcher ([zendeskTokenManager] loads the user's Zendesk
 * JWT); declares no members of its own.
 */
class ZendeskTokenRepository(
    val zendeskTokenManager: ZendeskTokenFetcher,
)

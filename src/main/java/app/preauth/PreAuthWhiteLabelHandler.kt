package app.preauth

import app.flow.coroutine.DefaultOrgFetcher

/**
 * Only holds its org fetcher; it declares no members of its own.
 */
class PreAuthWhiteLabelHandler(
    private val unauthenticatedWhiteLabelManager: DefaultOrgFetcher
)

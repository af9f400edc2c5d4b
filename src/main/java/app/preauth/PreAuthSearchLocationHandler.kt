package app.preauth

import app.searchlocations.UnauthenticatedSearchLocationRepository

/**
 * Only holds its search repository; it declares no members of its own.
 */
class PreAuthSearchLocationHandler(
    private val unauthenticatedSearchLocationManager: UnauthenticatedSearchLocationRepository
)

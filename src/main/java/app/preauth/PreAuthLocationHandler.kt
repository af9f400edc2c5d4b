package app.preauth

import app.continuation2.UnauthenticatedLocationManager

/**
 * Only holds its location manager; it declares no members of its own.
 */
class PreAuthLocationHandler(
    private val unauthenticatedLocationManager: UnauthenticatedLocationManager
)

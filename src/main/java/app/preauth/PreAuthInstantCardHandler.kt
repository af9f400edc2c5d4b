package app.preauth

import app.suspend2.InstantCardManager

/**
 * Only holds its card manager; it declares no members of its own.
 */
class PreAuthInstantCardHandler(private val instantCardManager: InstantCardManager)

package app.preauth

import app.suspend2.InstantCardManager

/**
 * Hands the instant card calls on to its card manager.
 */
class PreAuthInstantCardHandler(private val instantCardManager: InstantCardManager) {
    suspend fun hasInstantCard() = instantCardManager.hasInstantCard()
}

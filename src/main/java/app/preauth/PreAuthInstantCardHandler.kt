package app.preauth

import app.suspend2.InstantCardManager

/**
 * Hands the instant card calls on to its card manager.
 */
class PreAuthInstantCardHandler(private val instantCardManager: InstantCardManager) {
    /** The activation calls (CardActivationViewModel's instantCardRepository.api). */
    val api: InstantCardManager get() = instantCardManager

    suspend fun hasInstantCard() = instantCardManager.hasInstantCard()
}

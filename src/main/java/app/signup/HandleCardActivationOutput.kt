package app.signup

import app.cardactivation.CardActivationOutput

/**
 * The card activation output may be null and must be handled.
 */
internal data class HandleCardActivationOutput(
    val output: CardActivationOutput?,
) : ConversationScreenCoordinator

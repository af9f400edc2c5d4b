/*
 * Immutable value, implementing ConversationScreenCoordinator, that wraps a
 * CardActivationCoordinatorOutput, which may be null.
 */
package app.signup

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput

internal data class HandleCardActivationOutput(
    val output: CardActivationCoordinatorOutput?,
) : ConversationScreenCoordinator

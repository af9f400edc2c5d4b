/*
 * Immutable value, implementing ConversationScreenCoordinator, that carries a required
 * InstantCardLookUpResult.
 */
package app.signup

import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult

data class ContinueAfterInstantCardLookup(
    val instantCardLookUpResult: InstantCardLookUpResult,
) : ConversationScreenCoordinator

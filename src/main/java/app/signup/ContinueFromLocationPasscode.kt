/*
 * Immutable value, implementing ConversationScreenCoordinator, that carries one required location
 * id string.
 */
package app.signup

internal data class ContinueFromLocationPasscode(
    val locationId: String,
) : ConversationScreenCoordinator

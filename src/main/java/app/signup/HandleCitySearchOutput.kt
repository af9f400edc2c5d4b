/*
 * Public immutable value, implementing ConversationScreenCoordinator, that wraps an AppContract,
 * which may be null.
 */
package app.signup

import app.core.contracts.AppContract

data class HandleCitySearchOutput(
    val output: AppContract?,
) : ConversationScreenCoordinator

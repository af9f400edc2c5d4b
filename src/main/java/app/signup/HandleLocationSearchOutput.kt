/*
 * Immutable value, implementing ConversationScreenCoordinator, that wraps a ParcelableViewState,
 * which may be null.
 */
package app.signup

import app.state.ParcelableViewState

internal data class HandleLocationSearchOutput(
    val output: ParcelableViewState?,
) : ConversationScreenCoordinator

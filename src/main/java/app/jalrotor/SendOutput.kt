package app.jalrotor

import app.state.ParcelableViewState

/**
 * Wraps a parcelable view state so the location search can emit it as an effect.
 */
data class SendOutput(
    val output: ParcelableViewState
) : LocationSearchEffect

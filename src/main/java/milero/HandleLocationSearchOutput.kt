package milero

import app.state.ParcelableViewState

/**
 * ErrorAction wrapping a nullable ParcelableViewState, which MileRoActionHandler sends unchanged.
 */
internal data class HandleLocationSearchOutput(val output: ParcelableViewState?) : ErrorAction

package workplace

/**
 * The add-workplace (MileRo) flow's view model in the design app.dispatch2.SuspendBlock kind 15
 * drives: each child screen's result goes to its handler. The tree's own MileRoCoordinatorViewModel
 * takes the results by fragment-result key instead; no class implements this one.
 */
interface MileRoViewModel {
    suspend fun onStarted()
    suspend fun onPlaceSearchCompleted(result: Any?)
    suspend fun onGenericScreenCompleted(output: Any?)
    suspend fun onLocationPickCompleted(result: Any?)
    suspend fun onDetailsCompleted(result: Any?)
    suspend fun onConfirmationCompleted(result: Any?)
    suspend fun onScheduleCompleted(result: Any?)
    suspend fun onWorkplaceNameEntered(text: String)
    suspend fun onBackTapped()
    suspend fun onWorkplaceIdSelected(id: String)
}

sealed interface MileRoEvent

data object MileRoStarted : MileRoEvent
data class PlaceSearchCompleted(val result: Any?) : MileRoEvent
data class GenericScreenCompleted(val output: Any?) : MileRoEvent
data class LocationPickCompleted(val result: Any?) : MileRoEvent
data class DetailsCompleted(val result: Any?) : MileRoEvent
data class ConfirmationCompleted(val result: Any?) : MileRoEvent
data class ScheduleCompleted(val result: Any?) : MileRoEvent
data class WorkplaceNameEntered(val text: String) : MileRoEvent
data object MileRoBackTapped : MileRoEvent
data class WorkplaceIdSelected(val id: String) : MileRoEvent

/** A workplace was saved; its [location] id becomes the current location (kind 14). */
data class WorkplaceSaved(val location: String)

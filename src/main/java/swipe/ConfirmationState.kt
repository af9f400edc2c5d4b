package swipe

/** A confirmation state, stored under its [id] (measurement.CoroutineTask kind 4). */
interface ConfirmationState {
    val id: String
}

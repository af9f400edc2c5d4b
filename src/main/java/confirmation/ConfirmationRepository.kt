package confirmation

/** Keeps confirmation states in its store, by id (measurement.CoroutineTask kind 4). */
interface ConfirmationRepository {
    val store: Any?
}

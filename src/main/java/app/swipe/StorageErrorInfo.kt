package app.swipe

/** A failed send kept in the composer's store under its id's text (measurement.CoroutineTask kind 1). */
interface StorageErrorInfo {
    val id: Any?
}

package handlers

/** Handles a value for a position (UiTaskRunnable kind 4 calls it on the posting queue). */
fun interface IndexedHandler {
    fun handle(index: Int, payload: Any?)
}

// Stand-in for the unserved Coil 2 image library (io.coil-kt:coil): only the members the app calls.
package coil.request

/** A handle on an enqueued request: [dispose] cancels it and keeps its result from the target. */
interface Disposable {
    val isDisposed: Boolean

    fun dispose()
}

// Stand-in for the unserved Coil 3 image library (io.coil-kt.coil3): only the members the app calls.
package coil3.compose

/**
 * Coil's painter. The app names only its load [State], which it passes on unchanged (the
 * library's default state transform, account.actions.FunctionDispatcher kind 1).
 */
class AsyncImagePainter private constructor() {

    /** What the painter has loaded so far. */
    sealed interface State
}

package app.preview

import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

/** A preview whose surface provider is told of each surface request (app.runtime.TaskDispatcher kind 1). */
interface PreviewProvider {
    val listener: Preview.SurfaceProvider
}

/**
 * A preview view's pending surface (app.runtime.TaskDispatcher kind 2): the request it serves, its
 * surface, and the release still to run for the previous one.
 */
interface PreviewSurfaceState {
    var pendingRequest: SurfaceRequest?
    var pendingSurface: Surface?
    var pendingRelease: PendingRelease?

    fun interface PendingRelease {
        fun release()
    }
}

package app.camera.view

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

/**
 * The texture-view preview's wait for its next frame (CameraX view's TextureViewImplementation,
 * package-private in the served library): R.CallbackDispatcher kind 3 parks the completer here
 * ("textureViewImpl_waitForNextFrame"); the frame listener completes it.
 */
class ComposerScope {
    val nextFrameCompleter = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>()
}

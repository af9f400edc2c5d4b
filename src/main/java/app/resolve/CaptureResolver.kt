package app.resolve

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.camera.CameraHandle

/** The future of one session update: done once a capture result carries [sessionUpdateId]. */
class CaptureResolver(val camera: CameraHandle, val sessionUpdateId: Long) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        camera.waitForSessionUpdate(sessionUpdateId, completer)
        return "waitForSessionUpdateId"
    }
}

package app.camera

import android.util.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

/**
 * The camera control whose session config is updated asynchronously (CameraX camera2's
 * Camera2CameraControlImpl; its executor, callback set and session-update ids are not public in
 * the served library, so this names what the branches use). R.CallbackDispatcher
 * ("updateSessionConfigAsync") queues the update on [executor] as app.runtime.TaskDispatcher kind 21;
 * kind 20 removes a capture callback from [captureCallbacks].
 */
interface CameraHandle {
    val executor: Executor
    val captureCallbacks: CaptureCallbackSet

    /** Starts a session config update and returns its id. */
    fun elapsedTime(): Long

    /** Completes [completer] once a capture result carries session update [id] or a later one. */
    fun waitForSessionUpdate(id: Long, completer: CallbackToFutureAdapter.Completer<Any?>)

    /** The registered capture callbacks and the executor each runs on. */
    class CaptureCallbackSet {
        val callbacks = HashSet<Any?>()
        val executors = ArrayMap<Any?, Any?>()
    }
}

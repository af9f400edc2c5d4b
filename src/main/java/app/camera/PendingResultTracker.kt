package app.camera

import android.hardware.camera2.TotalCaptureResult

/** Capture requests waiting for their result (app.runtime.TaskDispatcher kind 22). */
interface PendingResultTracker {
    val pendingRequests: HashSet<PendingRequest>
}

/** A capture request that a given capture result satisfies. */
interface PendingRequest {
    fun matches(result: TotalCaptureResult?): Boolean
}

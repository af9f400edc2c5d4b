package services

import com.google.android.gms.tasks.TaskCompletionSource

/** Tracks the task sources still pending; [lock] guards [pendingSources]. */
interface PendingTaskTracker {
    val lock: Any
    val pendingSources: MutableCollection<TaskCompletionSource<Any?>>
}

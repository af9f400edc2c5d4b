package app.task

/** Holds the preview provider a surface request is handed to (app.runtime.TaskDispatcher kind 1). */
interface ProviderHolder {
    val provider: Any?
}

/** The completion source of a task, under the name the dispatchers use. */
typealias ResultCompleter = com.google.android.gms.tasks.TaskCompletionSource<Any?>

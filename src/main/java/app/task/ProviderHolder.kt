package app.task

/** Holds the preview provider a surface request is handed to (app.runtime.TaskDispatcher kind 1). */
interface ProviderHolder {
    val provider: Any?
}


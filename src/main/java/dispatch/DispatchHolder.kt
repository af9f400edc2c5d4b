package dispatch

/** Holds the handler (a handlers.IndexedHandler) that UiTaskRunnable kind 4 runs. */
class DispatchHolder(val handler: Any)

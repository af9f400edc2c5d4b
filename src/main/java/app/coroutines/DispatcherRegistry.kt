package app.coroutines

import app.dispatch.DispatcherProvider

/** Holds the one DispatcherProvider of the process, which the singleton providers hand out. */
object DispatcherRegistry {
    @JvmField
    val dispatcherProvider: DispatcherProvider = DispatcherProvider()
}

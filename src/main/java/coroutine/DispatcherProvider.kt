package coroutine

/** The coroutine dispatcher a view model runs its background work on, under the name these files import. */
typealias DispatcherProvider = kotlinx.coroutines.CoroutineDispatcher

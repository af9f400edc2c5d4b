package app.completer

/** The completer of a CallbackToFutureAdapter future, under the name the dispatchers use. */
typealias FutureCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

package app.dispatch

/**
 * The process's one dispatcher provider (app.coroutines.DispatcherRegistry holds it and the
 * singleton providers hand it out). Its users take it as a dependency only; the IO dispatcher
 * itself is handed out separately (SingletonProvider's default case).
 */
class DispatcherProvider

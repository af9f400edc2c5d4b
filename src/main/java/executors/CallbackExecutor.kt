package executors

/** The executor font-request callbacks run on. */
typealias CallbackExecutor = java.util.concurrent.Executor

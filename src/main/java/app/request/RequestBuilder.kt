package app.request

/**
 * The owner of a batch write (app.runtime.TaskDispatcher kind 4): how an event is serialized, where
 * failures are logged, the current batch file, the file store and the batch limits.
 */
interface RequestBuilder {
    val serializer: Any?
    val logger: Any?
    val fileProvider: Any?
    val fileStore: Any?
    val limits: Any?
}

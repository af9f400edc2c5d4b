package app.route

import java.io.File

/**
 * A batch file writer and its owner [target] (app.batch.FileBatchWriter writes items through it;
 * app.runtime.TaskDispatcher kind 4 writes an event for its owner).
 */
interface RouteHolder {
    val target: Any?

    fun writeBytes(file: File, append: Boolean, data: ByteArray): Boolean
}

package app.event.collector

import java.io.File

/**
 * Lazily built log message of a failed batch file write (app.batch.FileBatchWriter): kind 21 for
 * an IOException, 22 for a SecurityException.
 */
class FileLogMessage(val file: File, val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        22 -> "Missing permission to write ${file.path}"
        else -> "Failed to write ${file.path}"
    }
}

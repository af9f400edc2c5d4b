package app.storage

import java.io.File

/** Hands out the batch file new events are written to; null when none can be had. */
interface BatchFileProvider {
    fun currentFile(): File?
}

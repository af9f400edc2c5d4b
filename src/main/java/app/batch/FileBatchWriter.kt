/*
 * Writes one serialized item per call into the batch directory through the RouteHolder, after
 * refusing items above the configured size limit. An empty item is accepted without any write. An
 * I/O or security failure during the write returns false instead of throwing.
 */
package app.batch

import app.event.BatchLimits
import app.event.LoggedFileStore
import app.event.collector.FileLogMessage
import app.logging.LogTarget
import app.logging.SdkLogger
import app.route.RouteHolder
import app.writer.DataWriter
import app.logging.SdkLogs as K1_2
import java.io.File
import java.io.IOException

class FileBatchWriter(
    val directory: File,
    file: File,
    val writer: RouteHolder,
    fileStore: LoggedFileStore,
    val limits: BatchLimits,
    val internalLogger: SdkLogger
) : DataWriter  {

    /**
     * Returns true when the item was written or was empty. False means the caller's data was not
     * stored.
     */
    override fun write(item: ByteArray): Boolean {
        if (item.size != 0) {
            val size = item.size
            // Only sizes strictly above the limit are refused. With maxItemSize 1000, an item of
            // 1000 bytes is written and one of 1001 bytes is not.
            if (size > (limits.maxItemSize)) {
                K1_2.c(
                    internalLogger,
                    5,
                    LogTarget.USER,
                    ItemSizeMessage(size, this,0),
                    null,
                    56
                )
                return false
            }

            // Only IOException and SecurityException are caught here. Any other exception from
            // writeBytes reaches the caller.
            val success = try {
                writer.writeBytes(directory, true, item)
                true
            } catch (e: IOException) {
                K1_2.d(
                    writer.target as SdkLogger,
                    5,
                    setOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                    FileLogMessage(directory, 21),
                    e,
                    48
                )
                false
            } catch (e: SecurityException) {
                K1_2.d(
                    writer.target as SdkLogger,
                    5,
                    setOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                    FileLogMessage(directory, 22),
                    e,
                    48
                )
                false
            }
            if (!success) {
                return false
            }
        }
        return true
    }


}

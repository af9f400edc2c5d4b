/*
 * Performs file access checks, whole-file reads and locked writes, and turns failures into a
 * logged report plus a fallback result instead of an exception. Each public method catches the
 * relevant I/O or security exception, logs it through K1_2.d with this store's logger and the
 * maintainer and telemetry targets, then returns false or the shared EMPTY_BYTES. writeBytes hands
 * the actual write to the companion's writeLocked, which holds a file-channel lock for the
 * duration of the write.
 */
package app.event

import app.logging.SdkLogs as K1_2
import files.FileOps
import app.logging.InternalLogger
import app.logging.LogTarget as Target
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock

class LoggedFileStore(
    logger: InternalLogger,
    kind: Int,
) {

    /**
     * Exposed as a plain field so Java callers read it directly; the kind argument only picks an
     * init branch and is not kept.
     */
    @JvmField
    val logger: InternalLogger

    init {
        // Both kinds keep the same logger.
        when (kind) {
            1 -> this.logger = logger
            else -> this.logger = logger
        }
    }

    /**
     * Passes on FileOps.checkAccess's answer; only FileNotFoundException and SecurityException
     * become false, so any other exception still reaches the caller.
     */
    fun canOpen(file: File): Boolean {
        return try {
            FileOps.checkAccess(file)
        } catch (e: FileNotFoundException) {
            K1_2.d(
                logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                { "Failed to open ${file.path}" }, e, 48
            )
            false
        } catch (e: SecurityException) {
            K1_2.d(
                logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                { "Missing permission to open ${file.path}" }, e, 48
            )
            false
        }
    }

    fun readBytes(file: File): ByteArray {
        try {
            // A missing path is logged with no exception attached and yields the empty array, so
            // callers cannot tell an empty file from a failed read.
            if (!file.exists()) {
                K1_2.d(
                    logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                    { "Failed to find ${file.path}" }, null, 56
                )
                return EMPTY_BYTES
            }
            if (file.isDirectory) {
                K1_2.d(
                    logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                    { "Failed to read from ${file.path}, path is a directory" }, null, 56
                )
                return EMPTY_BYTES
            }
            return FileOps.readAll(file)
        } catch (e: IOException) {
            K1_2.d(
                logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                { "Failed to read file ${file.path}" }, e, 48
            )
        } catch (e: SecurityException) {
            K1_2.d(
                logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                { "Missing permissions to read file ${file.path}" }, e, 48
            )
        }
        // Reached only after one of the catch blocks has logged, so every failure path ends with
        // the same empty result.
        return EMPTY_BYTES
    }

    fun writeBytes(file: File, append: Boolean, bytes: ByteArray): Boolean {
        try {
            // True only when writeLocked returned without throwing.
            writeLocked(file, append, bytes)
            return true
        } catch (e: IOException) {
            K1_2.d(
                logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                { "Failed to write logs to file ${file.path}" }, e, 48
            )
        } catch (e: SecurityException) {
            K1_2.d(
                logger, 5, listOf(Target.MAINTAINER, Target.TELEMETRY),
                { "Missing permissions to write logs to file ${file.path}" }, e, 48
            )
        }
        return false
    }

    companion object {
        /**
         * One shared zero-length array is returned on every failure path; having no elements, it
         * cannot be changed by callers.
         */
        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        @JvmStatic
        @Throws(IOException::class)
        fun writeLocked(file: File, append: Boolean, bytes: ByteArray) {
            // With append false the stream truncates the file as it opens, before the lock is
            // taken; use closes the stream even if the write throws.
            FileOutputStream(file, append).use { fos ->
                val lock: FileLock = fos.channel.lock()
                try {
                    fos.write(bytes)
                } finally {
                    lock.release()
                }
            }
        }
    }
}

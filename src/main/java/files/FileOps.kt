package files

import java.io.File
import java.io.FileInputStream

/** File access the log file store uses; failures come out as the exceptions java.io throws. */
object FileOps {
    /**
     * True once [file] could be opened for reading; a missing file throws FileNotFoundException and
     * a denied access SecurityException.
     */
    @JvmStatic
    fun checkAccess(file: File): Boolean {
        FileInputStream(file).close()
        return true
    }

    /** The whole content of [file]. */
    @JvmStatic
    fun readAll(file: File): ByteArray = file.readBytes()
}

package app.util

import okhttp3.ResponseBody
import java.io.File

/**
 * Writes the body's bytes to [file] (replacing what it held) and returns the file. The body is
 * closed afterwards, also when the write fails.
 */
fun ResponseBody.saveToFile(file: File): File {
    use { body ->
        file.parentFile?.mkdirs()
        body.byteStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }
    return file
}

/*
 * Copies streams into byte arrays, reads one dimension attribute in pixels, and picks an enum
 * value from a set, with its own rules in screenshot mode.
 */
package app.ui2

import android.content.Context
import android.util.TypedValue
import androidx.annotation.StyleableRes
import app.selection.candidatesFor
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

internal fun InputStream.writeAllTo(output: OutputStream) {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var count = read(buffer)
    // read returns -1 only at end of stream, which ends the loop; a count of 0 writes nothing and
    // reads again.
    while (count >= 0) {
        output.write(buffer, 0, count)
        count = read(buffer)
    }
}

internal fun InputStream.readBytes(): ByteArray {
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    this.writeAllTo(buffer)
    return buffer.toByteArray()
}

internal fun Context.getDimensionAttr(
    @StyleableRes attributes: IntArray
): Int = obtainStyledAttributes(
    // A fresh TypedValue has data 0, so no style resource is applied.
    /* resid = */ TypedValue().data,
    /* attrs = */ attributes
).run {
    // Returns 0 when the attribute is unset. recycle runs only after the size has been read.
    getDimensionPixelSize(/* index = */ 0, /* defValue = */ 0).also {
        recycle()
    }
}

internal fun <T : Enum<T>> resolveSelection(
    current: Set<T>,
    preferred: T,
    backup: T,
    selection: T?,
    screenshotMode: Boolean
): T? = if (screenshotMode) {
    // Example in screenshot mode with preferred A, backup B and current {A, B}: selection B gives
    // null, and selection null gives A.
    val mockBackupSnapshot = if (current.contains(element = preferred)) {
        preferred
    } else if (current.contains(element = backup)) {
        backup
    } else {
        null
    }
    if (mockBackupSnapshot == preferred && selection == backup) {
        null
    } else {
        selection ?: mockBackupSnapshot
    }
} else {
    (if (selection != null) candidatesFor(selection, current).toList() else current).firstOrNull()
}

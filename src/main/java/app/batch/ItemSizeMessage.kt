/*
 * Builds the oversized-item warning text only when invoked, reading the limit from whichever owner
 * object is passed in maxSize.
 */
package app.batch

import app.event.BatchLimits
import app.input.FieldState
import app.request.RequestBuilder
import app.text.TextLayout
import java.util.Locale

// Lazily built log message; type selects which message and where its values come from.
class ItemSizeMessage(
    val size: Int,
    val maxSize: Any?,
    val type: Int = 2
) : () -> String {

    override fun invoke(): String {
        // Type 0 expects a FileBatchWriter and type 1 a RequestBuilder, and both are formatted
        // with Locale.US so the digits do not depend on the device locale. Any other type,
        // including the default 2, expects a FieldState and returns what its layout's offset
        // mapping makes of size.
        return when (type) {
            0 -> String.format(Locale.US, "Can't write data with size %d (max item size is %d)",size,
                (maxSize as FileBatchWriter).limits.maxItemSize)
            1 -> {
                val config = (maxSize as RequestBuilder).limits as BatchLimits
                String.format(Locale.US,"Can't write data with size %d (max item size is %d)",size,config.maxItemSize)
            }
            else -> ((maxSize as FieldState).layout as TextLayout).offsetMapping.transform(size)
        }
    }
}

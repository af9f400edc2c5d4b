package app.ui2

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

/**
 * Offsets that bring an ellipsized line back into view. When a line is cut with an ellipsis, the
 * platform may lay it out wider than the layout (past the left edge for right-to-left text, past
 * the right edge otherwise); the line then has to be shifted by these amounts (0 when it fits).
 */
object EllipsisHelper {
    private const val ELLIPSIS = "\u2026"

    /** The shift to the right for a line that starts left of the layout's left edge. */
    @JvmStatic
    fun getLineStart(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        if (layout.getEllipsisCount(line) <= 0 || lineLeft >= 0) return 0f
        val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
        val length = (layout.getPrimaryHorizontal(ellipsisIndex) - lineLeft) + paint.measureText(ELLIPSIS)
        return when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> abs(lineLeft) + (layout.width - length) / 2
            else -> abs(lineLeft) + (layout.width - length)
        }
    }

    /** The shift (negative, to the left) for a line that ends right of the layout's right edge. */
    @JvmStatic
    fun getEllipsisWidth(layout: Layout, line: Int, paint: Paint): Float {
        val lineRight = layout.getLineRight(line)
        if (layout.getEllipsisCount(line) <= 0 || lineRight <= layout.width) return 0f
        val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
        val length = (lineRight - layout.getPrimaryHorizontal(ellipsisIndex)) + paint.measureText(ELLIPSIS)
        return when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> layout.width - lineRight - (layout.width - length) / 2
            else -> layout.width - lineRight - (layout.width - length)
        }
    }
}

/*
 * A zero-width leading margin that leaves every line but the last alone. When the last laid-out
 * line is ellipsized, it translates the canvas horizontally by the helper's line start plus
 * ellipsis width.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui2.EllipsisHelper

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val l = layout ?: return
        if (p == null) return
        val line = l.getLineForOffset(start)
        // Only the final line of the layout qualifies; earlier lines return before the canvas is
        // touched.
        if (line != l.lineCount - 1) return
        if (l.getEllipsisCount(line) <= 0) return
        // Shift the ellipsized last line by the offset the helper reports
        val left = EllipsisHelper.getLineStart(l, line, p)
        val width = EllipsisHelper.getEllipsisWidth(l, line, p)
        // Example: a line start of 4f and an ellipsis width of 10f give a 14f translation.
        val shift = left + width
        if (shift == 0f) return
        c!!.translate(shift, 0f)
    }
    override fun getLeadingMargin(first: Boolean): Int = 0
}

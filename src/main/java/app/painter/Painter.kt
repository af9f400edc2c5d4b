/*
 * Base class for drawable content. draw applies alpha, colour filter and layout direction,
 * confines drawing to the requested size, then calls onDraw. Subclasses that accept alpha or a
 * filter in setAlpha or setColorFilter draw those themselves. Otherwise the values are stored on a
 * shared Paint and drawing happens inside an offscreen layer. The last alpha, filter and direction
 * are cached, so each change is handled once.
 */
package app.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var painterAlpha: Float = DefaultAlpha
    var painterColorFilter: ColorFilter? = null

    /**
     * Created lazily the first time a layer is needed, then reused on later draws.
     */
    var paint: Paint? = null
    var useLayer: Boolean = false

    abstract val intrinsicSize: Size

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    open fun setAlpha(alpha: Float): Boolean = false

    open fun setColorFilter(colorFilter: ColorFilter?): Boolean = false

    abstract fun onDraw(drawScope: DrawScope)

    fun draw(drawScope: DrawScope, size: Size, alpha: Float, colorFilter: ColorFilter?) {
        // Alpha is only reapplied when it changes. Full opacity turns the layer off, and any other
        // value is stored on the layer paint.
        if (painterAlpha != alpha) {
            if (!setAlpha(alpha)) {
                if (alpha == DefaultAlpha) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    val layerPaint = paint ?: Paint().also { paint = it }
                    layerPaint.alpha = alpha
                    useLayer = true
                }
            }
            painterAlpha = alpha
        }
        // Applies the same scheme to the filter: null turns the layer off, and a filter is stored
        // on the layer paint.
        if (painterColorFilter != colorFilter) {
            if (!setColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val layerPaint = paint ?: Paint().also { paint = it }
                    layerPaint.colorFilter = colorFilter
                    useLayer = true
                }
            }
            painterColorFilter = colorFilter
        }
        val ld = drawScope.layoutDirection
        if (layoutDirection != ld) {
            onLayoutDirectionChanged(ld)
            layoutDirection = ld
        }
        // Shrink the drawing area so the painter draws within the requested size
        val insetRight = drawScope.size.width - size.width
        val insetBottom = drawScope.size.height - size.height
        // Example: a 200×100 scope with size 150×80 insets right by 50 and bottom by 20, so onDraw
        // sees a 150×80 scope.
        drawScope.drawContext.transform.inset(0.0f, 0.0f, insetRight, insetBottom)
        try {
            // Zero alpha or an empty size skips onDraw, but the finally block still undoes the
            // inset.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    val layerRect = Rect(Offset.Zero, Size(size.width, size.height))
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = paint ?: Paint().also { paint = it }
                    try {
                        // The layer covers only the requested area. The restore in finally pops it
                        // even if onDraw throws.
                        canvas.saveLayer(layerRect, layerPaint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            // Reverses the inset exactly, leaving the caller's draw scope as it was.
            drawScope.drawContext.transform.inset(-0.0f, -0.0f, -insetRight, -insetBottom)
        }
    }

    companion object {
        private const val DefaultAlpha = 1.0f
    }
}

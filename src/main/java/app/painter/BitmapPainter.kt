/*
 * Paints an ImageBitmap region that starts at the top-left corner, stretched to whatever size the
 * draw scope has. It reports srcSize as its intrinsic size. It also keeps alpha and the colour
 * filter itself, so Painter.draw never needs a layer for them. Equality and hashing use only the
 * image, source size and filter quality.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class BitmapPainter(
    val image: ImageBitmap,
    val srcSize: IntSize
) : Painter() {
    @JvmField
    var alpha: Float = 1f
    val dstSize: IntSize
    @JvmField
    var colorFilter: ColorFilter? = null
    var filterQuality: FilterQuality = FilterQuality.Low

    init {
        // The source size must be non-negative and fit inside the image, otherwise construction
        // throws IllegalArgumentException.
        require(
            srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
    }

    override val intrinsicSize: Size get() = dstSize.toSize()

    override fun onDraw(drawScope: DrawScope) {
        // Rounds the scope size to whole pixels; for example, 99.6 × 50.4 draws into 100 × 50.
        val w = Math.round(drawScope.size.width)
        val h = Math.round(drawScope.size.height)
        val dstSize = IntSize(w, h)
        drawScope.drawImage(
            image = image,
            srcOffset = IntOffset.Zero,
            srcSize = srcSize,
            dstSize = dstSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Returning true tells Painter.draw that onDraw applies the alpha, so no offscreen layer is
     * made. setColorFilter works the same way.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        return image == other.image && srcSize == other.srcSize && filterQuality == other.filterQuality
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        // The zero offset is a constant, so it shifts every hash alike and painters that compare
        // equal still hash equally.
        result = 31 * result + IntOffset.Zero.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        val quality = when (filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(image=${image}, srcOffset=${IntOffset.Zero}, srcSize=${srcSize}, filterQuality=$quality)"
    }

    /**
     * Runs after the first init block, so dstSize is set only after the source size has passed the
     * check.
     */
    init {
        dstSize = srcSize
    }
}

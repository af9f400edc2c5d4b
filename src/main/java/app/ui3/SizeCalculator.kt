package app.ui3

import app.imagesize.PxDimension
import app.size.Dimension
import app.size.Scale
import app.size.Size
import kotlin.math.max
import kotlin.math.min

/**
 * Target sizes for drawing an image (util.toBitmap): the destination size for a requested [Size] and
 * the factor that scales the source to it.
 */
object SizeCalculator {
    /**
     * The destination width and height: the source's own size when [size] leaves both sides undefined,
     * else each side's pixels (an undefined side gives way to the other: smallest for FILL, largest for
     * FIT), each capped by a pixel side of [maxSize].
     */
    fun computeSize(srcWidth: Int, srcHeight: Int, size: Size, scale: Scale, maxSize: Size): Pair<Int, Int> {
        var dstWidth: Int
        var dstHeight: Int
        if (size.width !is PxDimension && size.height !is PxDimension) {
            dstWidth = srcWidth
            dstHeight = srcHeight
        } else {
            dstWidth = size.width.toPx(scale)
            dstHeight = size.height.toPx(scale)
        }
        val maxWidth = maxSize.width
        if (maxWidth is PxDimension && dstWidth > maxWidth.px) dstWidth = maxWidth.px
        val maxHeight = maxSize.height
        if (maxHeight is PxDimension && dstHeight > maxHeight.px) dstHeight = maxHeight.px
        return Pair(dstWidth, dstHeight)
    }

    /** The factor from the source size to the destination size: the larger side ratio for FILL, the smaller for FIT. */
    fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()
        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }

    private fun Dimension.toPx(scale: Scale): Int = when (this) {
        is PxDimension -> px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}

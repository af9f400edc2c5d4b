/*
 * Cross-fades between two painters over a fixed duration, timed by a monotonic clock that starts
 * on the first draw. Until the duration ends, each draw computes the elapsed fraction and draws
 * both painters with alphas derived from it. Once the fraction reaches 1, endPainter is released
 * and only startPainter is drawn. Each painter is scaled by the content scale and centered in the
 * drawing area.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics

import app.painter.Painter
import app.branch.flow.MutableIntStateImpl
import androidx.compose.ui.graphics.ColorFilter as ColorsLambda
import androidx.compose.ui.graphics.drawscope.DrawScope as DensityScope
import androidx.compose.ui.geometry.Size
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeSource
import androidx.compose.ui.layout.ContentScale as Interpolator
import androidx.compose.ui.layout.times
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** Packed size whose width and height are both NaN, meaning "unspecified". */
private const val UNSPECIFIED_SIZE = 0x7FC000007FC00000L

/**
 * Wrapper painter to execute a fading transition between two painters.
 */
class FadingPainter(
    endPainter: Painter?,
    private val startPainter: Painter?,
    private val interpolator: Interpolator,
    private val durationMs: Duration,
    private val reveal: Boolean
) : Painter() {

    private val clock = TimeSource.Monotonic
    /**
     * Incremented on each draw whose fraction is still below 1; the completing draw leaves it
     * alone.
     */
    private val repeatState = MutableIntStateImpl(0)
    private var endPainter: Painter? = endPainter
    /**
     * Set on the first draw, not at construction, so the duration counts from when drawing starts.
     */
    private var timeMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var alpha: Float = 1f
    private var colorFilter: ColorsLambda? = null
    /**
     * Latches to true on the first draw whose fraction reaches 1, and nothing here resets it.
     */
    private var fadingIn: Boolean = false

    // A missing painter counts as a zero size; the result is the larger of both sizes per axis.
    override val intrinsicSize: Size =
        Size(run {
            val endSize = endPainter?.intrinsicSize?.packedValue ?: 0L
            val startSize = startPainter?.intrinsicSize?.packedValue ?: 0L
            when {
                // An unspecified side makes the whole result unspecified instead of taking a
                // per-axis max.
                endSize == UNSPECIFIED_SIZE ||
                        startSize == UNSPECIFIED_SIZE -> UNSPECIFIED_SIZE
                else -> {
                    // Example: 100×50 and 80×120 give 100×120.
                    val width = max(
                        Float.fromBits((endSize shr 32).toInt()),
                        Float.fromBits((startSize shr 32).toInt())
                    )
                    val height = max(
                        Float.fromBits((endSize and 0xffffffffL).toInt()),
                        Float.fromBits((startSize and 0xffffffffL).toInt())
                    )
                    (width.toRawBits().toLong() shl 32) or
                            (height.toRawBits().toLong() and 0xffffffffL)
                }
            }
        })

    /**
     * The stored value caps both painter alphas in onDraw; the color filter below is passed
     * unchanged to every painter draw.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorsLambda?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun onDraw(drawScope: DensityScope) {
        var alpha = alpha
        if (fadingIn) {
            drawPainter(drawScope, startPainter, alpha)
        } else {
            var startTimeMark = timeMark
            if (startTimeMark == null) {
                startTimeMark = clock.markNow()
                timeMark = startTimeMark
            }

            val elapsed = startTimeMark.elapsedNow()

            // Only whole milliseconds count. Example: 150 ms of 600 ms gives 0.25.
            val fraction: Float =
                elapsed.inWholeMilliseconds.toFloat() / durationMs.inWholeMilliseconds.toFloat()
            val t: Float = fraction.coerceIn(0f, 1f)
            val endPainterAlpha = alpha * t
            // With host alpha 1 and t 0.25, endPainterAlpha is 0.25, and startPainterAlpha is 0.75
            // when reveal is set or stays 1 otherwise.
            val startPainterAlpha = if (reveal) alpha - (alpha * t) else alpha

            // Uses the unclamped fraction, so any frame at or past the duration completes the
            // fade.
            fadingIn = fraction >= 1f

            // The painter held in endPainter is drawn first with startPainterAlpha, then
            // startPainter on top of it with endPainterAlpha.
            drawPainter(drawScope, endPainter, startPainterAlpha)
            drawPainter(drawScope, startPainter, endPainterAlpha)

            if (fadingIn) {
                endPainter = null
            } else {
                repeatState.intValue++
            }
        }
    }

    /**
     * A null painter, or an alpha of 0 or below, draws nothing.
     */
    private fun drawPainter(drawScope: DensityScope, painter: Painter?, alpha: Float) {
        val canvas = drawScope.drawContext
        if (painter != null && !(alpha <= 0f)) {
            val size: Long = canvas.size.packedValue
            val intrinsicSize = painter.intrinsicSize.packedValue
            // Uses the canvas size when either size is unspecified or empty; otherwise the
            // intrinsic size is multiplied by the content scale's factor. Example: intrinsic
            // 200×100 in a 100×100 area with factor 0.5 gives 100×50.
            val drawSize: Long =
                if (intrinsicSize == UNSPECIFIED_SIZE || Size(intrinsicSize).isEmpty() ||
                    size == UNSPECIFIED_SIZE || Size(size).isEmpty()
                ) {
                    size
                } else {
                    (Size(intrinsicSize) *
                        interpolator.computeScaleFactor(
                            Size(intrinsicSize),
                            Size(size)
                        )
                    ).packedValue
                }

            // With no usable area there is nothing to center in.
            if (size == UNSPECIFIED_SIZE || Size(size).isEmpty()) {
                painter.draw(drawScope, Size(drawSize), alpha, colorFilter)
            } else {
                // Center the scaled painter inside the available area.
                val centerX = (Float.fromBits((size shr 32).toInt()) -
                        Float.fromBits((drawSize shr 32).toInt())) / 2
                // Continuing the example, centerX is (100−100)/2 = 0 and centerY is (100−50)/2 =
                // 25.
                val centerY = (Float.fromBits((size and 0xffffffffL).toInt()) -
                        Float.fromBits((drawSize and 0xffffffffL).toInt())) / 2
                val transform: DrawTransform = canvas.transform
                // Equal insets on both sides shrink the area to drawSize, centered.
                transform.inset(centerX, centerY, centerX, centerY)
                try {
                    painter.draw(drawScope, Size(drawSize), alpha, colorFilter)
                } finally {
                    // Undone in finally so that a throwing draw still restores the transform for
                    // the next painter.
                    transform.inset(-centerX, -centerY, -centerX, -centerY)
                }
            }
        }
    }
}

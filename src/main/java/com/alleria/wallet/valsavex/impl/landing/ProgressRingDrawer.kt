/*
 * Draws a segmented ring arc centred at the top of the canvas. The sweep is split into equal
 * segments, and each one is shortened by strokeOffset and by both round caps so that neighbours
 * keep a gap. Every segment is drawn in activeColor first. The first filledSegmentCount segments
 * are then drawn again over them in inactiveColor.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.asin
import kotlin.math.min

class ProgressRingDrawer(
    private val ringThickness: Dp,
    private val sweepAngle: Float,
    private val segmentCount: Int,
    private val strokeOffset: Float,
    private val filledSegmentCount: Int,
    private val activeColor: Color,
    private val inactiveColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidthPx = with(drawScope) { ringThickness.toPx() }
        // The ring fits the shorter side, so on a non-square canvas it is centred on the longer
        // axis by topLeft below.
        val radius = drawScope.size.minDimension / 2f
        // Angle covered by half of a rounded stroke cap at the ring's radius
        val gapAngle = Math.toDegrees(asin((strokeWidthPx / 2f / radius).toDouble())).toFloat()
        val segmentSweep = sweepAngle / segmentCount
        // Worked example: sweepAngle 240 and segmentCount 4 give segmentSweep 60. With
        // strokeOffset 4 and gapAngle 3, arcSweep is 60 - 4 - 6 = 50.
        val arcSweep = segmentSweep - strokeOffset - 2 * gapAngle
        val totalSweepHalf = sweepAngle / 2f
        // In Compose, 270° points straight up, so the sweep is centred on the top. With sweepAngle
        // 240 it starts at 150.
        val startBase = 270f - totalSweepHalf
        val diameter = radius * 2f
        val topLeft = Offset(
            (drawScope.size.width - diameter) / 2f,
            (drawScope.size.height - diameter) / 2f
        )
        val size = Size(diameter, diameter)
        val bounds = Rect(topLeft, size)
        val strokeStyle = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
        var i = 0
        while (i < segmentCount) {
            // Continuing the example, segment 0 starts at 2 + 150 + 3 = 155 and ends at 205, and
            // segment 1 starts at 215, leaving a 10° gap.
            val start = strokeOffset / 2f + (i * segmentSweep + startBase) + gapAngle
            drawScope.drawArc(
                color = activeColor, startAngle = start,
                sweepAngle = arcSweep, useCenter = false, topLeft = bounds.topLeft, size = bounds.size,
                style = strokeStyle
            )
            i++
        }
        var k = 0
        // min stops filledSegmentCount from drawing past the last segment. A value of 0 or less
        // draws nothing over the base pass.
        while (k < min(filledSegmentCount, segmentCount)) {
            val start = strokeOffset / 2f + (k * segmentSweep + startBase) + gapAngle
            drawScope.drawArc(
                color = inactiveColor, startAngle = start,
                sweepAngle = arcSweep, useCenter = false, topLeft = bounds.topLeft, size = bounds.size,
                style = strokeStyle
            )
            k++
        }
    }

    companion object {
        /** For the Java callers (LandingKt), which pass the thickness in dp and the colours packed. */
        @JvmStatic
        fun create(ringThickness: Float, sweepAngle: Float, segmentCount: Int, strokeOffset: Float, filledSegmentCount: Int, activeColor: Long, inactiveColor: Long) =
            ProgressRingDrawer(Dp(ringThickness), sweepAngle, segmentCount, strokeOffset, filledSegmentCount, Color(activeColor.toULong()), Color(inactiveColor.toULong()))
    }
}

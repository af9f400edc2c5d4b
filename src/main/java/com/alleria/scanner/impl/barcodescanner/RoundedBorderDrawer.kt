/*
 * Draws a scanner frame in two passes. First it dims everything outside a rounded window placed
 * near the top of the canvas. Then it strokes four rounded corner brackets around that window. The
 * window size and bracket length come from the canvas width. The stroke width and corner radii
 * come from the shared rectSize ref, which is read again on every draw.
 */
package com.alleria.scanner.impl.barcodescanner

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import designsystem.centeredSquare
import kotlin.jvm.internal.Ref

private class RoundedBorderDrawer(
    private val density: Float,
    private val rectSize: Ref.FloatRef,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // A density above 600 uses 85 percent of the width instead of 75, and cornerLength is half
        // of that share.
        val sizeMultiplier = if (density > 600) 0.85f else 0.75f
        // For a width of 1000 and multiplier 0.75, cornerLength is 1000 * 0.75 / 2 = 375.
        val cornerLength = drawScope.size.width * sizeMultiplier / 2.0f
        val left = drawScope.size.width
        // The variable left holds the full width. The gap is a third of the width beyond twice
        // cornerLength, so (1000 - 750) / 3 ≈ 83.3, and each bracket line is that long.
        val gap = (left - cornerLength * 2f) / 3
        // The window centre is horizontally centred and cornerLength below the top edge, which is
        // (500, 375) in the example.
        val top = Offset(drawScope.size.width / 2f, cornerLength)

        val center = Path()
        val maskStart = centeredSquare(cornerLength, top)

        // The window's corner radius is twice the stroke width.
        center.addRoundRect(RoundRect(maskStart, CornerRadius(rectSize.element * 2f)))

        // Dim everything outside the rounded scan window.
        drawScope.clipPath(center, ClipOp.Difference) {
            drawRect(SolidColor(ConfettiEventState.overlayColor))
        }

        // The bracket edges sit half a stroke width outside top ± cornerLength.
        val cornerX = top.x - cornerLength - rectSize.element / 2f
        val cornerY = top.y - cornerLength - rectSize.element / 2f
        val rightEdge = top.x + cornerLength + rectSize.element / 2f
        val bottomEdge = top.y + cornerLength + rectSize.element / 2f
        val arcSize = rectSize.element * 8

        // Corner brackets: an arc at each corner plus a short line along both of its sides.
        val corners = Path()

        corners.moveTo(cornerX, cornerY + arcSize)
        // With forceMoveTo true each arc starts its own contour. The arcs sweep 90 degrees
        // clockwise, starting here at 180 and at 270, 90 and 0 for the other corners.
        corners.arcTo(Rect(cornerX, cornerY, cornerX + arcSize, cornerY + arcSize), 180f, 90f, true)
        // Each line starts where the arc meets its side, arcSize / 2 from the corner, and runs gap
        // further along that side.
        corners.moveTo(cornerX + arcSize / 2f, cornerY)
        corners.lineTo(cornerX + arcSize / 2f + gap, cornerY)
        corners.moveTo(cornerX, cornerY + arcSize / 2f)
        corners.lineTo(cornerX, cornerY + arcSize / 2f + gap)

        // In the top-right bracket, the lines run left along the top and down the right side.
        corners.moveTo(rightEdge - arcSize, cornerY)
        corners.arcTo(Rect(rightEdge - arcSize, cornerY, rightEdge, cornerY + arcSize), 270f, 90f, true)
        corners.moveTo(rightEdge - arcSize / 2f, cornerY)
        corners.lineTo(rightEdge - arcSize / 2f - gap, cornerY)
        corners.moveTo(rightEdge, cornerY + arcSize / 2f)
        corners.lineTo(rightEdge, cornerY + arcSize / 2f + gap)

        // In the bottom-left bracket, the lines run right along the bottom and up the left side.
        corners.moveTo(cornerX, bottomEdge - arcSize)
        corners.arcTo(Rect(cornerX, bottomEdge - arcSize, cornerX + arcSize, bottomEdge), 90f, 90f, true)
        corners.moveTo(cornerX + arcSize / 2f, bottomEdge)
        corners.lineTo(cornerX + arcSize / 2f + gap, bottomEdge)
        corners.moveTo(cornerX, bottomEdge - arcSize / 2f)
        corners.lineTo(cornerX, bottomEdge - arcSize / 2f - gap)
        corners.moveTo(cornerX, bottomEdge - arcSize)

        corners.arcTo(Rect(rightEdge - arcSize, bottomEdge - arcSize, rightEdge, bottomEdge), 0f, 90f, true)
        corners.moveTo(rightEdge - arcSize / 2f, bottomEdge)
        corners.lineTo(rightEdge - arcSize / 2f - gap, bottomEdge)
        corners.moveTo(rightEdge, bottomEdge - arcSize / 2f)
        corners.lineTo(rightEdge, bottomEdge - arcSize / 2f - gap)

        // The stroke is rectSize.element wide, with round caps on every line end.
        drawScope.drawPath(
            corners,
            color,
            style = Stroke(width = rectSize.element, cap = StrokeCap.Round)
        )
    }
}

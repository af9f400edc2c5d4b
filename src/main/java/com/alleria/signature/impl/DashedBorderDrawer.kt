/*
 * Usable wherever a DrawScope lambda is expected; each invoke builds a fresh Paint and strokes the
 * outline onto the canvas.
 */
package com.alleria.signature.impl

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Draws a dashed rounded-rectangle outline inset by half the stroke width.
class DashedBorderDrawer(
  val strokeWidth: Dp,
  val cornerRadius: Dp,
  val color: Color
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    with(drawScope) {
      val canvas = drawContext.canvas
      val paint = Paint()
      paint.strokeWidth = strokeWidth.toPx()
      paint.color = color
      paint.style = PaintingStyle.Stroke
      // Dash and gap are 10 pixels each, not dp, so dashes look shorter on denser screens.
      paint.pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
      // A stroke straddles its path, so a 4 px stroke drawn from 2 px to size minus 2 px keeps its
      // outer edge at the bounds.
      canvas.drawRoundRect(
        strokeWidth.toPx() / 2,
        strokeWidth.toPx() / 2,
        size.width - strokeWidth.toPx() / 2,
        size.height - strokeWidth.toPx() / 2,
        cornerRadius.toPx(),
        cornerRadius.toPx(),
        paint
      )
    }
  }
}

package app.tour2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline.Generic as H_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape as Q_2
import androidx.compose.ui.graphics.Outline as q_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection as m
import androidx.compose.ui.unit.dp

class SpeechBubbleShape(
  private val cornerRadius: Float, // x of the tail's tip
  private val tailHeight: Float,
  private val tailStart: Boolean   // true: tail on the top edge, false: tail on the bottom edge
) : Q_2 {

  override fun createOutline(
    size: Size,
    layoutDirection: m,
    density: Density
  ): q_2 {
    val edge = with(density) { 16.dp.toPx() }
    val boxWidthPx = size.width
    val boxHeightPx = size.height

    // Keeps the tip at least edge from each side, so width 300 and edge 16 give 16..284. The upper
    // bound is raised to edge for a box narrower than 2 * edge, because coerceIn throws when max <
    // min.
    val tailX = cornerRadius.coerceIn(edge, (boxWidthPx - edge).coerceAtLeast(edge))
    val tail = tailHeight
    // For tail 10, the base spans 36 along the edge and both control points sit 8 from the tip's
    // x.
    val baseHalf = tail * 1.8f
    val tipHalf = tail * 0.8f

    val radius = edge
    val spaceRight = boxWidthPx - tailX
    val minSpace = 2 * radius
    val tailLeft = tailX - baseHalf
    // These are the distances from each end of the tail's base to the nearer side, left here and
    // right on the next call.
    val startRadius = tailCornerRadius(density, tailLeft)
    val endRadius = tailCornerRadius(density, boxWidthPx - tailX - baseHalf)

    val bounds = Rect(Offset.Zero, Size(boxWidthPx, boxHeightPx))

    // A corner next to a tail that sits close to the side gets a smaller radius.
    // Each radius is packed as the raw bits of x (high half) and y (low half).
    val topLeft = if (tailX < minSpace && tailStart) startRadius else radius
    val widthRadius =
      (topLeft.toRawBits().toLong() shl 32) or (topLeft.toRawBits().toLong() and 0xFFFFFFFFL)
    val topRight = if (spaceRight < minSpace && tailStart) endRadius else radius
    val rightTopOffset =
      (topRight.toRawBits().toLong() shl 32) or (topRight.toRawBits().toLong() and 0xFFFFFFFFL)

    val bottomLeft = if (tailX < minSpace && !tailStart) startRadius else radius
    val wBottomLeftRadius =
      (bottomLeft.toRawBits().toLong() shl 32) or (bottomLeft.toRawBits().toLong() and 0xFFFFFFFFL)
    val bottomRight = if (spaceRight < minSpace && !tailStart) endRadius else radius
    val wBottomRightRadius =
      (bottomRight.toRawBits().toLong() shl 32) or (bottomRight.toRawBits().toLong() and 0xFFFFFFFFL)

    // Corners are passed clockwise from top-left, so the bottom-right radius comes before the
    // bottom-left one.
    val radii = RoundRect(
      bounds.left,
      bounds.top,
      bounds.right,
      bounds.bottom,
      cornerRadius(widthRadius),
      cornerRadius(rightTopOffset),
      cornerRadius(wBottomRightRadius),
      cornerRadius(wBottomLeftRadius)
    )

    val path = Path()
    path.addRoundRect(radii)

    if (tailStart) {
      // Top edge tail
      val safeStart = Float.fromBits((widthRadius shr 32).toInt()) / 2.0f
      path.moveTo(tailLeft.coerceAtLeast(safeStart), 0.0f)
      val leftControl = tailX - tipHalf
      // The tip lies tail above y = 0, outside the box's bounds.
      val tipY = -tail
      path.cubicTo(leftControl, 0.0f, leftControl, tipY, tailX, tipY)
      val rightControl = tailX + tipHalf
      // The base's right end stops half the top-right radius short of the right side.
      val safeEnd = boxWidthPx - Float.fromBits((rightTopOffset shr 32).toInt()) / 2.0f
      path.cubicTo(rightControl, tipY, rightControl, 0.0f, (tailX + baseHalf).coerceAtMost(safeEnd), 0.0f)
    } else {
      // Bottom edge tail
      val safeStart = Float.fromBits((wBottomLeftRadius shr 32).toInt()) / 2.0f
      path.moveTo(tailLeft.coerceAtLeast(safeStart), boxHeightPx)
      val leftControl = tailX - tipHalf
      // The tip lies tail below the box's bottom edge.
      path.cubicTo(leftControl, boxHeightPx, leftControl, boxHeightPx + tail, tailX, boxHeightPx + tail)
      val rightControl = tailX + tipHalf
      val safeEnd = boxWidthPx - Float.fromBits((wBottomRightRadius shr 32).toInt()) / 2.0f
      path.cubicTo(
        rightControl,
        boxHeightPx + tail,
        rightControl,
        boxHeightPx,
        (tailX + baseHalf).coerceAtMost(safeEnd),
        boxHeightPx
      )
    }

    return H_2(path)
  }

  // Radius of a corner beside the tail: the space between the tail's base and the side, at most
  // the usual 16dp and never below zero.
  private fun tailCornerRadius(density: Density, space: Float): Float =
    space.coerceIn(0f, with(density) { 16.dp.toPx() })

  // A radius packed as the raw bits of x (high half) and y (low half).
  private fun cornerRadius(packed: Long): CornerRadius =
    CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}

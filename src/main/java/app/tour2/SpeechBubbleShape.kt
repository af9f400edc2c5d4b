package app.tour2

import J1.m
import T0.H_2
import T0.L_2
import T0.Q_2
import T0.k_2
import T0.q_2
import app.ui3.v3_2

class SpeechBubbleShape(
  private val cornerRadius: Float, // x of the tail's tip
  private val tailHeight: Float,
  private val tailStart: Boolean   // true: tail on the top edge, false: tail on the bottom edge
) : Q_2 {

  override fun j(
    size: Long,
    layoutDirection: m,
    density: J1.c_2
  ): q_2 {
    val edge = density.b0(16f)
    // size packs the width as float bits in the high 32 bits and the height in the low 32 bits.
    val boxWidthPx = Float.fromBits((size shr 32).toInt())
    val boxHeightPx = Float.fromBits((size and 0xFFFFFFFF).toInt())

    // Keeps the tip at least edge from each side, so width 300 and edge 16 give 16..284. The upper
    // bound is raised to edge for a box narrower than 2 * edge, because coerceIn throws when max <
    // min.
    val tailX = cornerRadius.coerceIn(edge, (boxWidthPx - edge).coerceAtLeast(edge))
    val tail = tailHeight
    // For tail 10, the base spans 36 along the edge and both control points sit 8 from the tip's
    // x.
    val baseHalf = tail * 1.8f
    val tipHalf = tail * 0.8f

    val radius = density.b0(16f)
    val spaceRight = boxWidthPx - tailX
    val minSpace = 2 * radius
    val tailLeft = tailX - baseHalf
    // These are the distances from each end of the tail's base to the nearer side, left here and
    // right on the next call.
    val startRadius = tailCornerRadius(density, tailLeft)
    val endRadius = tailCornerRadius(density, boxWidthPx - tailX - baseHalf)

    val bounds = v3_2.b(0L, size)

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
    val radii = S0.c_2(
      bounds.a,
      bounds.b,
      bounds.c,
      bounds.d,
      widthRadius,
      rightTopOffset,
      wBottomRightRadius,
      wBottomLeftRadius
    )

    val path = k_2.a()
    L_2.a(path, radii)

    if (tailStart) {
      // Top edge tail
      val safeStart = Float.fromBits((widthRadius shr 32).toInt()) / 2.0f
      path.f(tailLeft.coerceAtLeast(safeStart), 0.0f)
      val leftControl = tailX - tipHalf
      // The tip lies tail above y = 0, outside the box's bounds.
      val tipY = -tail
      path.c(leftControl, 0.0f, leftControl, tipY, tailX, tipY)
      val rightControl = tailX + tipHalf
      // The base's right end stops half the top-right radius short of the right side.
      val safeEnd = boxWidthPx - Float.fromBits((rightTopOffset shr 32).toInt()) / 2.0f
      path.c(rightControl, tipY, rightControl, 0.0f, (tailX + baseHalf).coerceAtMost(safeEnd), 0.0f)
    } else {
      // Bottom edge tail
      val safeStart = Float.fromBits((wBottomLeftRadius shr 32).toInt()) / 2.0f
      path.f(tailLeft.coerceAtLeast(safeStart), boxHeightPx)
      val leftControl = tailX - tipHalf
      // The tip lies tail below the box's bottom edge.
      path.c(leftControl, boxHeightPx, leftControl, boxHeightPx + tail, tailX, boxHeightPx + tail)
      val rightControl = tailX + tipHalf
      val safeEnd = boxWidthPx - Float.fromBits((wBottomRightRadius shr 32).toInt()) / 2.0f
      path.c(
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
}

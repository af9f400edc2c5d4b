package designsystem

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** The square whose centre is [center] and whose sides are twice [halfSide] long. */
fun centeredSquare(halfSide: Float, center: Offset): Rect =
    Rect(center.x - halfSide, center.y - halfSide, center.x + halfSide, center.y + halfSide)

/*
 * Fills a triangle spanning the whole draw area with one colour, its tip centred on one edge and
 * rounded by a quadratic curve. pointsUp puts the tip on the top edge and the base along the
 * bottom; otherwise they swap.
 */
package app.tooltip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the tooltip arrow triangle.
 */
class ArrowDrawer(
    private val color: Color,
    private val pointsUp: Boolean
) : Function1<DrawScope, Unit> {

    override fun invoke(canvas: DrawScope) {
        val path = Path().apply {
            with(canvas) {
                // The sides stop this far from the tip so the curve can round it; at density 2 on
                // a 64px-wide area they end at x 24 and 40.
                val arrowSize = 4.dp.toPx()

                if (pointsUp) {
                    moveTo(x = 0f, y = size.height.toFloat())
                    lineTo(x = size.width / 2f - arrowSize, y = arrowSize)
                    quadraticBezierTo(
                        x1 = size.width / 2f,
                        y1 = 0f,
                        x2 = size.width / 2f + arrowSize,
                        y2 = arrowSize
                    )
                    lineTo(x = size.width, y = size.height)
                } else {
                    moveTo(x = 0f, y = 0f)
                    lineTo(x = size.width / 2f - arrowSize, y = size.height - arrowSize)
                    quadraticBezierTo(
                        x1 = size.width / 2f,
                        y1 = size.height,
                        x2 = size.width / 2f + arrowSize,
                        y2 = size.height - arrowSize
                    )
                    lineTo(x = size.width, y = 0f)
                }

                // Closing draws the base between the two far corners.
                close()
            }
        }
        canvas.drawPath(
            path = path,
            color = color
        )
    }
}

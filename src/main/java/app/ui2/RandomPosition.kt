package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.particle.PointRange
import kotlin.random.Random

/** Start positions for confetti. */
object RandomPosition {
    /**
     * A random point on [range] (given in fractions of the area) placed in [drawArea]: e.g. the range
     * (0, -0.2)..(1, -0.2) gives a point anywhere across, a fifth of the area's height above its top.
     */
    fun randomPoint(range: PointRange, drawArea: Rect): Offset {
        val t = Random.nextDouble()
        val fx = range.start.x + (range.end.x - range.start.x) * t
        val fy = range.start.y + (range.end.y - range.start.y) * t
        return Offset(
            (drawArea.left + drawArea.width * fx).toFloat(),
            (drawArea.top + drawArea.height * fy).toFloat()
        )
    }
}

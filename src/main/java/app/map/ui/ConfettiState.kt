/*
 * Holds a confetti burst's particle list with a color and a shape, and builds a new burst for a
 * draw area. createConfetti makes 300 particles, each with a random size scaled by screen density
 * and a random mass, launch velocity and spin, all drawn in the state's color. withConfetti stores
 * a particle list by copying, which leaves color and shape unchanged.
 */
package app.map.ui

import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.geometry.Rect as DrawArea
import app.particle.ConfettiShape
import app.particle.ConfettiSize
import app.particle.Particle
import app.particle.Point
import app.particle.PointRange
import app.ui2.RandomPosition
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

data class ConfettiState(
    val confetti: List<Particle>,
    val confettiColor: Color,
    val confettiShape: ConfettiShape
) {
    fun withConfetti(confetti: ArrayList<Particle>) = copy(confetti = confetti)

    companion object {
        /** [state] with only its particle list replaced (the form the frame and size callbacks call). */
        fun withConfetti(state: ConfettiState, confetti: List<Particle>) = state.copy(confetti = confetti)
    }

    /**
     * Returns a new list on each call and leaves this state unchanged, so callers store the result
     * through withConfetti.
     */
    fun createConfetti(drawArea: DrawArea): ArrayList<Particle> {
        val direction = PointRange(Point(0.0, -0.2), Point(1.0, -0.2))
        confettiColor.toArgb()

        val number = 300
        val speed = 5f
        val damping = 0.98f

        val size = listOf<ConfettiSize>(
            ConfettiSize(100f, 10, 4),
            ConfettiSize(100f, 12, 4),
            ConfettiSize(100f, 16, 4),
            ConfettiSize(200f, 10, 4),
            ConfettiSize(200f, 12, 4),
            ConfettiSize(200f, 16, 4),
            ConfettiSize(300f, 10, 4),
            ConfettiSize(300f, 12, 4),
            ConfettiSize(300f, 16, 4),
            ConfettiSize(400f, 10, 4),
            ConfettiSize(400f, 12, 4),
            ConfettiSize(400f, 16, 4),
            ConfettiSize(500f, 10, 4),
            ConfettiSize(500f, 12, 4),
            ConfettiSize(500f, 16, 4)
        )
        val active = true
        // System display density, e.g. 2.0 at 320 dpi, so a size of 10 becomes 20 px.
        val scaleFactor = Resources.getSystem().displayMetrics.density

        val confetti = (0 until number).mapTo(ArrayList(number)) {
            // Uniform pick among the 15 entries; the scaled size is passed as both of the next two
            // Particle arguments.
            val confettiSize = size.random()
            val circleSize = confettiSize.size * scaleFactor

            val posX = RandomPosition.randomPoint(direction, drawArea).let { position ->
                Offset(position.x, position.y)
            }

            val mass = confettiSize.mass
            // Adds up to 20% more, so for a mass of 4 the result lies in [4, 4.8).
            val scaledMass = Random.nextFloat() * 0.2f * mass + mass

            val color = confettiColor.toArgb()

            // Random speed in a random direction of the upper half circle
            val velocity = Random.nextFloat() * -speed + speed
            // The angle is in [0, 180) degrees, so its sine and the y component are never
            // negative, while x can point either way.
            val angle = Math.toRadians(Random.nextDouble() * 180 + 0)
            val threeDimensionalPosition =
                Offset(cos(angle).toFloat() * velocity, velocity * sin(angle).toFloat())

            // Each draw in [-1, 1) maps to [0.5, 1.5), so rotationSpeed lies in [4, 12) and
            // rotationFactor in [0.75, 2.25).
            val rotationSpeed = ((Random.nextFloat() * 2f - 1f) * 0.5f + 1f) * 8f
            val rotationFactor = ((Random.nextFloat() * 2f - 1f) * 0.5f + 1f) * 1.5f

            val position = Offset(0f, 0f)

            // Every particle gets the default shape, whatever confettiShape holds.
            val shape = ConfettiShape.Default

            Particle(
                posX,
                color,
                circleSize,
                circleSize,
                scaledMass,
                shape,
                damping,
                scaleFactor,
                position,
                threeDimensionalPosition,
                0f,
                0f,
                rotationFactor,
                rotationSpeed,
                active
            )
        }

        return confetti
    }
}

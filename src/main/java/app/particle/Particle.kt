package app.particle

import androidx.compose.ui.geometry.Offset
import particle.ParticleShape

/**
 * All fields are vals, so a change means making a new particle. copy() keeps only the drawn fields,
 * so a moving particle is stepped through the constructor below, which takes its physics too.
 */
data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: ParticleShape
) {
    /**
     * A moving confetti particle (app.map.ui ConfettiState/AreaAnimator): drawn at [position] as a
     * square of [size]; the physics fields below step it on every frame. x, y, width (= height),
     * color, rotation, scaleX and shape are the fields the drawing reads.
     */
    constructor(
        position: Offset,
        color: Int,
        size: Float,
        flipProgress: Float,
        damping: Float,
        shape: ParticleShape,
        velocityScale: Float,
        speed: Float,
        velocity: Offset,
        gravity: Offset,
        scaleX: Float,
        rotation: Float,
        flipSpeed: Float,
        rotationSpeed: Float,
        isVisible: Boolean
    ) : this(position.x, position.y, size, size, color, rotation, scaleX, shape) {
        this.flipProgress = flipProgress
        this.damping = damping
        this.velocityScale = velocityScale
        this.speed = speed
        this.velocity = velocity
        this.gravity = gravity
        this.flipSpeed = flipSpeed
        this.rotationSpeed = rotationSpeed
        this.isVisible = isVisible
    }

    val position: Offset get() = Offset(x, y)
    val size: Float get() = width
    var flipProgress: Float = height
        private set
    var damping: Float = 1f
        private set
    var velocityScale: Float = 1f
        private set
    var speed: Float = 1f
        private set
    var velocity: Offset = Offset.Zero
        private set
    var gravity: Offset = Offset.Zero
        private set
    /** The velocity a particle eases towards: its constant pull ([gravity]). */
    val targetVelocity: Offset get() = gravity
    var flipSpeed: Float = 0f
        private set
    var rotationSpeed: Float = 0f
        private set
    var isVisible: Boolean = true
        private set
}

package app.particle

import particle.ParticleShape

/**
 * All fields are vals, so a change means making a new copy.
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
)

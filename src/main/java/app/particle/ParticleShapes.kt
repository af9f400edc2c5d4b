package app.particle

/** The shape of a confetti particle, as the confetti files of app.map.ui name it. */
typealias ParticleShape = particle.ParticleShape

/** The confetti state's shape (ConfettiState.confettiShape): the same particle shapes. */
typealias ConfettiShape = particle.ParticleShape

/** A point in fractions of the drawing area (0..1 across, 0..1 down). */
data class Point(val x: Double, val y: Double)

/** The segment between two [Point]s along which new confetti starts. */
data class PointRange(val start: Point, val end: Point)

/**
 * One of the confetti sizes to pick from: [size] in dp (scaled by the display density) and [mass]
 * (the particle's damping starts at mass plus up to 20 %). [range] is read by no caller.
 */
data class ConfettiSize(val range: Float, val size: Int, val mass: Int)

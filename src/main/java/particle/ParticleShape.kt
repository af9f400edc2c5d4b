package particle

/** The outline a confetti [app.particle.Particle] is drawn with. */
enum class ParticleShape {
    /** Drawn as a filled rectangle of the particle's width and height. */
    Rectangle;

    companion object {
        /** The shape confetti gets when none is chosen (app.map.ui.mapAreaModifier). */
        val Default = Rectangle
    }
}

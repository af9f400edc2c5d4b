package app.galvemex.landing

/**
 * Event wrapping a landing output so it can be sent out of the screen.
 */
internal data class SendOutput(val output: GalveMexLandingOutput) : GalveMexLandingEvent

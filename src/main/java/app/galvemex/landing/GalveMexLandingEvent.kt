package app.galvemex.landing

import app.coordinator.ViewEffect

/** A one-off effect of the benefits marketplace landing screen for its fragment. */
interface GalveMexLandingEvent : ViewEffect

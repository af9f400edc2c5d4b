package app.lorranix

import app.coordinator.ViewEffect

/** A one-off effect of the LorraNix confirmation screen for its fragment. */
interface LorraNixEffect : ViewEffect

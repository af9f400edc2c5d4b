package app.offers

import app.coordinator.ViewEffect

/** A one-off effect of the reward offer details screen for its fragment. */
sealed interface Effect : ViewEffect

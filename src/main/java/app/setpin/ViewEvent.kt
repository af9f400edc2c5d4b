package app.setpin

import app.coordinator.ViewEffect

/**
 * A one-off effect SetPinViewModel sends to the set-PIN screen.
 */
interface ViewEvent : ViewEffect

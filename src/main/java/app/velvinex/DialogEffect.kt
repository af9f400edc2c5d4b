package app.velvinex

import app.coordinator.ViewEffect

/** The notification-settings coordinator got an output it does not expect and closes. */
data object DialogEffect : ViewEffect

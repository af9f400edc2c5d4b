package app.jalrotor

import app.coordinator.ViewEffect

/** Effects of the location search view model. */
interface LocationSearchEffect : ViewEffect

package app.map

import app.coordinator.ViewEffect

/** A one-off effect the cash deposit map's view model sends to its screen (directions, output). */
interface DefaultUiState : ViewEffect

package app.navigation

import app.coordinator.ScreenInput

/**
 * The entry point the dispute center opens with (intake or cases).
 */
abstract class DisputeInfo : ScreenInput

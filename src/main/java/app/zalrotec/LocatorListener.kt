package app.zalrotec

import app.coordinator.ViewEffect

/**
 * A one-off effect the ATM locator's view model sends to its screen (e.g. open directions).
 */
interface LocatorListener : ViewEffect

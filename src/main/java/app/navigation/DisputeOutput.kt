package app.navigation

import app.coordinator.ViewStateParcelable

/**
 * What the dispute center sends back to its caller.
 */
interface DisputeOutput : ViewStateParcelable

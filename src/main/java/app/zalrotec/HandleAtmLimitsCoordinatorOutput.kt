package app.zalrotec

import app.atmlimits.AtmLimitsCoordinatorOutput

/**
 * Carries the output of the ATM limits coordinator.
 */
data class HandleAtmLimitsCoordinatorOutput(val output: AtmLimitsCoordinatorOutput?) : LocatorEvent

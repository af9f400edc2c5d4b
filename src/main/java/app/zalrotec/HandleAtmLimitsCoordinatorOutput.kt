package app.zalrotec

import com.alleria.wallet.atm.api.limits.coordinator.AtmLimitsCoordinatorOutput.Finish as AtmLimitsCoordinatorOutput

/**
 * Carries the output of the ATM limits coordinator.
 */
data class HandleAtmLimitsCoordinatorOutput(val output: AtmLimitsCoordinatorOutput?) : LocatorEvent

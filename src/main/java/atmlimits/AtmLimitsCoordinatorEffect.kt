package atmlimits

import account.model.AtmLimitState
import app.coordinator.ViewEffect

/** What AtmLimitsCoordinatorViewModel asks its activity to do. */
sealed interface AtmLimitsCoordinatorEffect : ViewEffect

/** Show the ATM limits screen. */
data object ShowAtmLimits : AtmLimitsCoordinatorEffect

/** End the flow, handing [atmLimitState] back to the caller when there is one. */
data class FinishCoordinator(val atmLimitState: AtmLimitState?) : AtmLimitsCoordinatorEffect

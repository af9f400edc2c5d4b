package app.onboarding.orgsearch

import app.coordinator.ViewEffect
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput

/** An effect the organisation search view model sends to its screen. */
interface OrganizationSearchDialogAction : ViewEffect

/** Hands [output] to the coordinator. */
data class SendOutputAction(val output: OrganizationSearchOutput) : OrganizationSearchDialogAction

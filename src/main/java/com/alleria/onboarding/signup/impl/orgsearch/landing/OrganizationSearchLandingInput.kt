/*
 * Holds the one organization that the landing dialog shows and returns on Continue.
 */
package com.alleria.onboarding.signup.impl.orgsearch.landing

import com.alleria.models.api.organizations.Organization
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizationSearchLandingInput(
    val organization: Organization,
) : ScreenInput

/*
 * Lists the two results the landing screen can send: Continue with the organization it was given,
 * or BackClicked with no data.
 */
package com.alleria.onboarding.signup.impl.orgsearch.landing

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize

/**
 * Because the interface is sealed, a when over these outputs can cover both cases without an else
 * branch.
 */
sealed interface OrganizationSearchLandingOutput : ViewStateParcelable {
    @Parcelize
    data class Continue(val organization: Organization) : OrganizationSearchLandingOutput

    @Parcelize
    data object BackClicked : OrganizationSearchLandingOutput
}

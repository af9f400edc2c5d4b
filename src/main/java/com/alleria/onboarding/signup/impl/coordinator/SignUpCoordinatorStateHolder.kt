/*
 * Holds the sign-up flow's answers and lookups as one immutable, parcelable value that the
 * coordinator can save and restore. Every field has a default, so a no-argument instance is a
 * valid starting state. Updates are made by copying the value with some fields changed.
 */
package com.alleria.onboarding.signup.impl.coordinator

import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason.ManualSignUp
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * Text fields default to empty strings and optional lookups to null. A fresh state counts as a
 * manual sign-up twice over: through ManualSignUp and through isSigningUpManually being true.
 */
@Parcelize
data class SignUpCoordinatorStateHolder(
    val orgId: Long? = null,
    val locationId: String? = null,
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val strippedPhoneNumber: String = "",
    val formattedPhoneNumber: String = "",
    val alreadyHasCard: Boolean = false,
    val appIntroductionNavigationReason: AppIntroductionNavigationReason = ManualSignUp,
    val isAutoJoinDefaultLocation: Boolean = false,
    val hasConfirmedLocationPasscode: Boolean = false,
    val orgSearchDeepLink: OrgSearchDeepLink? = null,
    val instantCardLookUpResult: InstantCardLookUpResult? = null,
    val redirectUrl: String? = null,
    val selectedOrgName: String? = null,
    val employeeId: String? = null,
    val termsData: TermsData? = null,
    val isSigningUpManually: Boolean = true,
    /** The organisation the sign-up continues with once the terms are accepted. */
    val organization: Organization? = null,
) : StateHolder

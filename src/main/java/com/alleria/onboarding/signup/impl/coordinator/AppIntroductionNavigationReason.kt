package com.alleria.onboarding.signup.impl.coordinator

import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize

/**
 * Why the sign-up flow shows the app introduction: it decides where Continue on that screen leads.
 */
sealed interface AppIntroductionNavigationReason : Parcelable {

    /**
     * Source of sign up initiated without a deep link
     */
    @Parcelize
    data object ManualSignUp : AppIntroductionNavigationReason, Parcelable

    /**
     * Source of sign up initiated from a link to activate a card
     */
    @Parcelize
    data class ActivateInstantCardDeepLink(
      val organization: Organization
    ) : AppIntroductionNavigationReason, Parcelable

    /**
     * Source of sign up initiated from a link to organization search
     */
    @Parcelize
    data class OrgSearchDeepLink(
      val organization: Organization
    ) : AppIntroductionNavigationReason, Parcelable
}

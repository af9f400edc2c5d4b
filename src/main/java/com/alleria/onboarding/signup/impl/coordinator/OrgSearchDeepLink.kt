package com.alleria.onboarding.signup.impl.coordinator

import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize
import app.signup.AppIntroductionNavigationReason

/**
 * Source of sign up initiated from a link to organization search
 */
@Parcelize
data class OrgSearchDeepLink(
  val organization: Organization
) : AppIntroductionNavigationReason, Parcelable

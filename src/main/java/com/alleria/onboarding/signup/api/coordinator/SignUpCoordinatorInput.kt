/*
 * Sealed set of the sign-up coordinator's entry points, so a when over the input can cover every
 * case; some carry data such as an SSO validation, an org search deep link or a barcode.
 */
package com.alleria.onboarding.signup.api.coordinator

import android.os.Parcelable
import app.coordinator.ScreenInput
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.sso.SsoValidation
import kotlinx.parcelize.Parcelize

public sealed interface SignUpCoordinatorInput : ScreenInput {
    @Parcelize
    public data class SsoSignUp(
        public val ssoValidation: SsoValidation,
    ) : SignUpCoordinatorInput

    @Parcelize
    public data object SsoLogin : SignUpCoordinatorInput

    @Parcelize
    public data object RegularSignUp : SignUpCoordinatorInput

    @Parcelize
    public data class OrganizationSearchDeepLink(
        public val orgSearchDeepLink: OrgSearchDeepLink,
    ) : SignUpCoordinatorInput

    /**
     * The barcode is a plain String with no format check here.
     */
    @Parcelize
    public data class ActivateInstantCardDeepLink(
        public val barcode: String,
    ) : SignUpCoordinatorInput
}

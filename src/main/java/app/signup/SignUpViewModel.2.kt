package app.signup

import app.ui.theme.LocationMode
import app.flow.OperationOutput
import app.passcode.PasscodeOutput
import app.preauth.PreAuthTermsHandler
import app.preauth.PreAuthWhiteLabelHandler
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput

class SignUpViewModel(
    val organizationListSource: PreAuthWhiteLabelHandler,
    val passcodeNavigator: PreAuthTermsHandler
) : BaseViewModel<SignUpState>() {

    // Routes the organization search outputs of the sign-up flow to navigation.
    private suspend fun handleSignUpOutput(output: OperationOutput) {
        // Any output type not listed here falls through to onUnexpectedOutput rather than being
        // ignored.
        when (output) {
            is OrganizationSearchOutput.BackClicked -> {
                emitEvent(NavigateBack)
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> {
                val organization = output.organization
                // Branding is updated before the event is sent, so the organization name and logo
                // are already in state when the event goes out.
                updateStateHolder {
                    copy(
                        branding = branding.copy(
                            organizationName = organization.name,
                            organizationLogoUrl = organization.logoUrl
                        )
                    )
                }

                sendEvent(
                    ContinueWithOrg(organization = organization)
                )
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToSso -> {
                val ssoUrl = output.url
                val organizationName = output.organization.name

                // A numeric id is passed in normalized form, so "007" becomes "7". A non-numeric
                // id such as "abc" gives null instead of the raw string. This call runs before the
                // SSO navigation event is emitted.
                submitEmail(output.organization.id.toLongOrNull()?.toString())

                emitEvent(
                    effect = NavigateToSsoWebView(
                        input = SsoWebViewInput(
                            ssoUrl = ssoUrl,
                            organizationName = organizationName
                        )
                    )
                )
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect -> {
                // As with the plain continue case, branding is written to state before navigating
                // to the redirect screen.
                updateStateHolder {
                    copy(
                        branding = branding.copy(
                            organizationName = output.organization.name,
                            organizationLogoUrl = output.organization.logoUrl
                        )
                    )
                }

                val organization = output.organization
                emitEvent(
                    effect = NavigateToSignUpRedirect(
                        organizationName = organization.name,
                        organizationLogoUrl = organization.logoUrl
                    )
                )
            }

            is OrganizationSearchOutput.ContinueToChildOrganizations -> {
                // The nested search stays in SignUp mode and is limited to the chosen parent's
                // children.
                val input = OrganizationSearchInput(
                    locationMode = LocationMode.SignUp,
                    parentOrganizationId = output.parentOrgId,
                    parentOrganizationName = output.parentOrgName,
                )
                emitEvent(
                    effect = NavigateToOrganizationSearch(
                        input = input,
                        isNavPopRequired = false
                    ),
                )
            }

            else -> onUnexpectedOutput()
        }
    }

    // Routes the passcode entry outputs to navigation.
    private suspend fun handlePasscodeOutput(output: PasscodeOutput) {
        // Only BackClicked and Continue are handled; any other passcode output goes to
        // onUnexpectedOutput.
        when (output) {
            is PasscodeEntryOutput.BackClicked -> {
                emitEvent(
                    effect = NavigateBack
                )
            }

            is PasscodeEntryOutput.Continue -> {
                emitEvent(
                    effect = NavigateToWelcome(input = getWelcomeInput())
                )
            }

            else -> onUnexpectedOutput()
        }
    }
}

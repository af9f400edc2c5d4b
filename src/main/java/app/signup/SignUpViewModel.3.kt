package app.signup

import app.config.AppConfiguration
import app.logging.LoggerRegistry
import app.logging.LoggerTag
import app.logging.ext.asLogger
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.passcode.PasscodeRequirement
import app.preauth.PreAuthOrganizationsHandler
import app.ui.theme.LocationMode
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput

class SignUpViewModel(
    val analytics: AppConfiguration,
    val cardLookupService: PreAuthOrganizationsHandler
) : BaseViewModel() {

    private suspend fun onCardLookUpResult(cardLookupResult: InstantCardLookUpResult) {
        showLoading()
        LoggerRegistry.loggers
        val loggerTag = LoggerTag()
        try {
            val result = cardLookupService.organizationsManager.fetchOrganization(cardLookupResult.organizationId)
            when (result) {
                is Success -> {
                    val organization = result.value
                    updateStateHolder { it.copy(organization = organization) }
                    hideLoading()
                    emitEvent(NavigateToAppIntroduction(null))
                }
                is Failure -> {
                    ErrorReporter.reportError(loggerTag.asLogger(), result.value)
                    hideLoading()
                    emitEvent(ShowErrorDialog(result.value.dialogContent, false))
                }
            }
        } catch (e: Exception) {
            // Any exception from the lookup becomes an UnknownError, with the same code on the
            // error and on its dialog.
            val unknownError = UnknownError(e, 905, DialogContent.Error(code = 905))
            loggerTag.asLogger().e(e)
            // Loading is hidden on every exit path, so the spinner from showLoading never stays up
            // after a failure.
            hideLoading()
            emitEvent(ShowErrorDialog(unknownError.dialogContent, false))
        }
    }

    private suspend fun onSignUpCodeEntered(action: OnboardingCardFound) {
        val code = action.code
        updateStateHolder { it.copy(signUpCode = code) }
        sendEvent(UpdateWithLocationId(code))

        // This cast throws if the state holder is of another type.
        val pin = (getStateHolder() as SignUpCoordinatorStateHolder).pin
        // A blank pin shows the legal consent dialog instead of sending the phone code.
        if (pin.isBlank()) {
            emitEvent(ShowLegalConsentDialog)
        } else {
            sendEvent(SendSignUpPhoneCodeAction(false))
        }
    }

    private suspend fun routeOrganizationSearch(action: ContinueWithDeepLinkOrSsoFlow) {
        hideLoading()

        // A blank URL is treated like a missing one and leads to organization search.
        if (action.ssoUrl != null && !action.ssoUrl.isBlank()) {
            emitEvent(
                NavigateToSsoWebView(
                SsoWebViewInput(
                action.ssoUrl,
                action.orgName
            )
            )
            )
        } else {
            // Clears any organization stored earlier, such as one from a card lookup, before
            // search starts.
            updateStateHolder { it.copy(organization = null) }

            emitEvent(
                NavigateToOrganizationSearch(
                OrganizationSearchInput(
                LocationMode.SignUp,
                preloadedOrgId = null,
                preloadedLocationId = null
            ), clear = true
            )
            )
        }
    }

    private suspend fun onOrganizationChosen(orgChosen: Organization) {
        val orgLocationId = orgChosen.defaultLocationId
        // A non-numeric id becomes null, so submitEmail then receives null.
        val orgId = orgChosen.id.toLongOrNull()
        submitEmail(orgId?.toString())

        // Auto-join applies only when the organization also has a default location; otherwise the
        // user picks a city.
        if (orgChosen.autoJoinDefaultLocation && orgLocationId != null) {
            sendEvent(CheckIfPasscodeRequiredAndRosterMatch(null, PasscodeRequirement.LOCATION))
        } else {
            emitEvent(
                NavigateToCitySearch(
                organizationName = orgChosen.name,
                organizationId = orgChosen.id.toLongOrNull()
            )
            )
        }
    }

}

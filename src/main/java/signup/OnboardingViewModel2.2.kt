package signup

import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.organizations.Organization
import com.alleria.navigation.api.base.BaseViewModel
import app.config.AppConfiguration
import app.preauth.AuthSessionStore
import app.preauth.PreAuthOrganizationsHandler

class OnboardingViewModel2(
    val analytics: AppConfiguration,
    val cardLookupService: PreAuthOrganizationsHandler,
    val accountRepository: AuthSessionStore,
) : BaseViewModel() {

    private suspend fun loadOnboarding() {
        // Failed results and thrown exceptions both end up in onError.
        tryCatchNonCryptic(
            block = { accountRepository.sessionService.isUserLoggedIn() },
            onSuccess = { isLoggedIn: Boolean ->
                hideLoading()
                if (isLoggedIn) {
                    // Set before emitting, so whatever handles TorteZoCoordinator already sees
                    // the session marked as logged in.
                    accountRepository.isLoggedIn = true
                    emitEvent(TorteZoCoordinator)
                } else {
                    val welcomeInput = getWelcomeInput()
                    emitEvent(NavigateToWelcome(welcomeInput))
                }
            },
            onError = { error ->
                hideLoading()
                emitEvent(ShowErrorDialog(error.dialogContent, false))
            },
        )
    }

    private suspend fun handleSelection(item: DetailsViewModel) {
        updateStateHolder { copy(isContentVisible = true, organizationName = item.organization.id) }
        sendEvent(UpdateWithLocationId(item.organization.id))
        // A selection here always goes to email entry as a non-SSO, non-type-B organization.
        emitEvent(
            NavigateToEmailEntryAction(
                isSsoOrTypeBOrganization = false,
            ),
        )
    }

    private suspend fun handleOrgSearchDeepLink(link: OrgSearchDeepLink) {
        val searchId = link.searchId
        // The id is stored even when blank, so state holds the link as it was received.
        updateStateHolder { copy(orgId = searchId, isContentVisible = false) }
        // A null or blank id never reaches the lookup and gets the same ConfirmationEffect as a
        // failed lookup below.
        if (searchId.isNullOrBlank()) {
            updateViewState { copy(isContentVisible = false) }
            this.sendEvent(ConfirmationEffect())
            return
        }
        tryCatchNonCryptic(
            block = { cardLookupService.organizationService.getOrganizationMatch(searchId) },
            onSuccess = { org: Organization ->
                hideLoading()
                emitEvent(OrganizationSelected(org))
            },
            onError = {
                this.sendEvent(ConfirmationEffect())
            },
        )
    }
}

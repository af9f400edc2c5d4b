package app.signup

import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.MviViewModel
import com.alleria.networking.api.models.Either
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.logging.LoggerTagDelegate
import app.delegates.asLogger
import app.ui3.logApiError
import app.preauth.OrganizationRepository
import app.preauth.PreAuthWalletHandler
import app.preauth.PreAuthOrganizationsHandler
import app.preauth.PreAuthWhiteLabelHandler
import app.suspend.LocationRepository
import app.suspend.UserRepository
import so.r_2

class OnboardingViewModel2(
    private val savedState: SavedStateHandle,
    private val preferences: r_2,
    private val locationRepository: LocationRepository,
    private val emailChecker: OrganizationRepository,
    private val analyticsLogger: UserRepository,
    private val accountRepository: PreAuthWalletHandler,
    private val cardLookupService: PreAuthOrganizationsHandler,
    private val organizationListSource: PreAuthWhiteLabelHandler,
) : MviViewModel() {

    // Resolves the white-label organization id, stores it in the state and continues with that organization.
    suspend fun loadWhiteLabelOrganization() {
        // Every branch below, whether success, API failure or exception, calls hideLoading before
        // finishing, so the indicator shown here is always cleared.
        showLoading()
        val logger = LoggerTagDelegate()
        try {
            when (val idResult = organizationListSource.repository.getWhiteLabelOrganizationId()) {
                is Success -> {
                    val organizationId = idResult.value
                    // The id is stored before the organization is fetched, so it stays in the
                    // state even when that fetch fails or throws.
                    updateState(SignUpIdStateUpdate(organizationId))
                    val organizationLogger = LoggerTagDelegate()
                    // This inner try handles exceptions from the organization fetch, so they are
                    // logged with organizationLogger and are not handled a second time by the
                    // outer catch.
                    try {
                        // getOrganization takes the id as a string, so the resolved id is
                        // converted here.
                        when (val organizationResult =
                            cardLookupService.repository.getOrganization(organizationId.toString())) {
                            is Success -> {
                                hideLoading()
                                sendEvent(ContinueWithOrg(organizationResult.value))
                            }
                            is Failure -> {
                                organizationLogger.asLogger().logApiError(organizationResult.error)
                                hideLoading()
                                postEffect(ShowErrorDialog(organizationResult.error.content, false))
                            }
                        }
                    } catch (e: Exception) {
                        // 905 is the generic error code shown for unexpected failures
                        val error = UnknownError(e, 905, DialogContent.Error(code = 905))
                        organizationLogger.asLogger().error(e)
                        // Loading is hidden before the error dialog is posted, the same order as
                        // the other failure branches.
                        hideLoading()
                        postEffect(ShowErrorDialog(error.content, false))
                        Either.failure(error)
                    }
                }
                is Failure -> {
                    logger.asLogger().logApiError(idResult.error)
                    hideLoading()
                    postEffect(ShowErrorDialog(idResult.error.content, false))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            logger.asLogger().error(e)
            hideLoading()
            postEffect(ShowErrorDialog(error.content, false))
            Either.failure(error)
        }
    }
}

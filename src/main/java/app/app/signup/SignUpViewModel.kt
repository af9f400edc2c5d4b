package app.signup

import app.account.OrganizationByLocation
import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import app.config.AppConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import location.LocationIdByOrgId
import location.LocationIdValue
import logging.toLogger
import app.model.UnknownError
import app.preauth.OrganizationRepository
import app.preauth.PreAuthOrganizationsHandler
import preferences.Preferences
import reporting.logOrReport
import app.suspend.LocationRepository
import app.suspend.UserRepository
import tracing.Trace
import tracing.reportError

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val preferences: Preferences,
    private val locationRepository: LocationRepository,
    private val emailChecker: OrganizationRepository,
    private val analyticsLogger: UserRepository,
    private val analytics: AppConfiguration,
    private val cardLookupService: PreAuthOrganizationsHandler,
    private val checkLocationPasscodeAndRosterMatch: OrganizationByLocation,
) : BaseViewModel<SignUpCoordinatorStateHolder>() {

    // Checks whether the location blocks on a roster match or needs a passcode, then routes the flow.
    private suspend fun checkIfPasscodeRequiredAndRosterMatch(action: CheckIfPasscodeRequiredAndRosterMatch) {
        // This snapshot is read again after the call, so later branches see values from before the
        // update below.
        val stateHolder = getCoordinatorStateHolder()
        // orgId wins over locationId when both are set. With neither, the method returns before
        // any loading is shown, so the user sees no change and only a debug log is written.
        val locationId = stateHolder.orgId?.let { LocationIdByOrgId(it) }
            ?: stateHolder.locationId?.let { LocationIdValue(it) }
            ?: run {
                logger.logDebug("No orgId or locationId when handling CheckIfPasscodeRequiredAndRosterMatch", null)
                return
            }

        // An email passed with the action takes precedence over the stored one
        val email = action.email ?: stateHolder.email

        showLoading()
        val trace = Trace()
        try {
            checkLocationPasscodeAndRosterMatch(
                locationId = locationId,
                firstName = stateHolder.firstName,
                lastName = stateHolder.lastName,
                phoneNumber = stateHolder.strippedPhoneNumber,
                emailAddress = email,
                isSigningUpManually = stateHolder.isSigningUpManually,
                targetSignUpRequirement = action.targetRequirement
            )
                .onSuccess { data ->
                    updateCoordinatorStateHolder {
                        // Stores the location id resolved by the check and the email actually
                        // sent, which may be the stored one.
                        it.copy(
                            locationId = data.locationId,
                            email = email,
                        )
                    }
                    // Loading is hidden before any event is emitted, so the next screen or dialog
                    // is not covered by the spinner.
                    hideLoading()

                    when {
                        data.showRosterMatchBlocker -> {
                            emitEvent(CollectInfoEvent.ShowRosterMatchBlocker)
                        }

                        // The roster blocker is checked first and wins over the passcode prompt.
                        // The prompt is skipped once the passcode was confirmed at the time of the
                        // snapshot.
                        data.showLocationPasscodePrompt && !stateHolder.hasConfirmedLocationPasscode -> {
                            emitEvent(CollectInfoEvent.NavigateToLocationPasscode(targetLocationId = data.locationId))
                        }

                        else -> {
                            sendEvent(
                                CollectInfoAction.UpdateWithLocationId(
                                    data.locationId
                                )
                            )
                            // With no email on the action, the email step is skipped. With one,
                            // the phone code is sent without checking the email again.
                            if(action.email == null){
                                emitEvent(CollectInfoEvent.SkipEmailEntry)
                            } else {
                                //User has entered their email - move to sending a phone code.
                                sendEvent(
                                    CollectInfoAction.SendSignUpPhoneCodeAction(
                                        shouldCheckForEmail = false
                                    )
                                )
                            }
                        }
                    }
                }.onFailure {
                    trace.toLogger().logOrReport(it)
                    hideLoading()
                    emitEvent(
                        CollectInfoEvent.ShowErrorDialog(
                            content = it.dialogContent,
                            shouldEndFlow = false
                        )
                    )
                }
        } catch (e: Exception) {
            // Unexpected failures are reported and shown as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            // This path uses reportError, while the failure branch uses logOrReport.
            trace.toLogger().reportError(e)
            hideLoading()
            emitEvent(
                CollectInfoEvent.ShowErrorDialog(
                    content = error.dialogContent,
                    shouldEndFlow = false
                )
            )
        }
    }
}

package signup

import app.account.OrganizationByLocation
import app.account.SignUpUseCase
import androidx.fragment.app.L0_2
import androidx.lifecycle.U_2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import app.ui3.ErrorReporter
import location.LocationRepository
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import model.DetailedFailure
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import passcode.PasscodeRequirement
import phonecodescreen.PhoneCodeScreenOutput
import phonenumberscreen.PhoneNumberScreenOutput
import app.preauth.AuthSessionStore

/**
 * Drives the phone-number and phone-code onboarding steps, turning screen outputs into events and
 * performing sign-up.
 */
class OnboardingViewModel2(
  val savedState: U_2,
  val locationRepository: LocationRepository,
  val accountRepository2: AuthSessionStore,
  val checkLocationPasscodeAndRosterMatch: OrganizationByLocation,
  val performSignUp: SignUpUseCase,
) : BaseViewModel() {

  suspend fun onPhoneNumber(output: PhoneNumberScreenOutput) {
    if (output is PhoneNumberEntryOutput.BackClicked) {
      emitEvent(OnboardingOutput.BackClicked)
    } else if (output is PhoneNumberEntryOutput.ContinueClicked) {
      updateStateHolder {
        it.copy(strippedPhoneNumber = output.strippedPhoneNumber, unformattedPhoneNumber = output.unformattedPhoneNumber)
      }
      // The phone number is stored first, so state holds it before the passcode and roster check
      // runs.
      val email = getStateHolder().email
      sendEvent(CheckIfPasscodeRequiredAndRosterMatch(email = email, passcodeRequirement = PasscodeRequirement.ORGANIZATION))
    } else {
      onUnexpectedOutput()
    }
  }

  suspend fun onPhoneCode(output: PhoneCodeScreenOutput) {
    if (output is PhoneCodeEntryOutput.BackClicked) {
      emitEvent(OnboardingOutput.BackClicked)
    } else if (output is PhoneCodeEntryOutput.ResendCodeClicked) {
      sendEvent(SendSignUpPhoneCodeAction(isResend = true))
    } else if (output is PhoneCodeEntryOutput.ChangePhoneNumberClicked) {
      emitEvent(PopUpToPhoneEntryTag())
    } else if (output is PhoneCodeEntryOutput.ViewTroubleshootingClicked) {
      emitEvent(LandingViewModel.LaunchSMSTroubleshootingWebPage)
    } else if (output is PhoneCodeEntryOutput.ContinueClicked) {
      showLoading()
      // The class of this lambda gives the log tag
      val tagSource: () -> Unit = {}
      val controllerResult = try {
        val stateHolder = getStateHolder()
        // Users who already have a card keep the stored location; others use the repository's
        // current location.
        val locId =
          if (stateHolder.alreadyHasCard) {
            stateHolder.locationId
          } else {
            locationRepository.getLocation().id
          }
        val termsData = stateHolder.termsData
        // Missing terms data signs up with an empty terms list.
        val terms = termsData?.terms ?: emptyList()
        val result = performSignUp.signUp(
          firstName = stateHolder.firstName,
          lastName = stateHolder.lastName,
          phoneNumber = stateHolder.strippedPhoneNumber,
          emailAddress = stateHolder.email,
          locationId = locId,
          orgId = stateHolder.orgId,
          code = output.code,
          employeeId = stateHolder.employeeId,
          termsAndConditions = terms,
          autoJoinDefaultLocation = stateHolder.isAutoJoinDefaultLocation
        )
        // Failures are reported but still returned, so the handling below shows the dialog.
        if (result is Failure) {
          ErrorReporter.reportError(LoggerTagDelegate.tagOf(tagSource), result.value())
        }
        result
      } catch (e: Exception) {
        // Any thrown exception becomes a failure with code 905, so the user gets an error dialog.
        Logger2.error(LoggerTagDelegate.tagOf(tagSource), e)
        L0_2.h(
          Either.Companion,
          UnknownError(
            t = e,
            code = 905,
            dialogContent = DialogContent.Error(responseCode = 905)
          )
        )
      }
      if (controllerResult is DetailedFailure) {
        val accountId = controllerResult.details?.phoneLastFour
        // 409: the email is already used by another account
        if (controllerResult.value().code == 409 && accountId != null) {
          hideLoading()
          val stateHolder = getStateHolder()
          emitEvent(NavigateToDuplicateEmailBottomSheet(
            DuplicateEmailBottomSheetInput(stateHolder.email, accountId)
          ))
          // Returning here skips the error dialog below.
          return
        }
      }
      if (controllerResult is Success) {
        val locationId = controllerResult.value()
        // A null location id keeps the location already in state.
        if (locationId != null) {
          updateStateHolder { it.copy(locationId = locationId) }
          sendEvent(UpdateWithLocationId(locationId))
        }
        // Loading is hidden on every exit path: duplicate-email, success and error.
        hideLoading()
        val stateHolder = getStateHolder()
        emitEvent(NavigateAfterSignUp(
          stateHolder.nextDestination,
          stateHolder.orgSearchDeepLink?.searchQuery != null,
          stateHolder.signUpSource
        ))
      } else {
        hideLoading()
        // Every non-Success result, including a 409 not handled above, reaches this dialog.
        emitEvent(ShowErrorDialog(dialogContent = (controllerResult as Failure).value().dialogContent, onBackClicked = false))
      }
    } else {
      onUnexpectedOutput()
    }
  }

}

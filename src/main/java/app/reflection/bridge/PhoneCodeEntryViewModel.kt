/*
 * Drives the phone code screen: it builds the first view state from the navigation input, then
 * handles each OnboardingAction from the UI. Sheet toggles and resend gating change only the view
 * state, through copy. Actions that leave the screen or need the coordinator are emitted as
 * PhoneCodeEntryOutput events, and a resend also reports the analytics event kept in the state
 * holder.
 */
package app.reflection.bridge

import analytics.AnalyticsReporter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PhoneCodeEntryViewModel
internal constructor(
  private val eventTracker: AnalyticsReporter,
  override val savedStateHandle: SavedStateHandle,
  private val dispatcher: CoroutineDispatcher
) :
  BaseViewModel(
    savedStateHandle = savedStateHandle
  ) {

  // screenInput is a getter with no backing field, so it can be read even though it is declared
  // after this block.
  init {
    initialize()
  }

  // The input must be a PhoneCodeEntryInput; any other type makes this cast throw.
  private val screenInput: PhoneCodeEntryInput
    get() = input as PhoneCodeEntryInput

  // The state holder keeps only the analytics event reported on each resend.
  override fun createStateHolder(): PhoneCodeEntryStateHolder =
    PhoneCodeEntryStateHolder(resendClickedEvent = screenInput.resendClickedEvent)

  // Resend starts enabled (isResendTimeout true) and the sheet starts hidden; every other field is
  // copied from the input.
  override fun createViewState(
    stateHolder: StateHolder
  ): PhoneCodeEntryViewState =
    PhoneCodeEntryViewState(
      showClose = screenInput.showClose,
      phoneNumber = screenInput.phoneNumber,
      titleRes = screenInput.titleRes,
      showGetHelp = screenInput.showGetHelp,
      sheetTitleRes = screenInput.sheetTitleRes,
      showSheetSignUpRow = screenInput.showSheetSignUpRow,
      showSheetTroubleshootingRow = screenInput.showSheetTroubleshootingRow,
      isResendTimeout = true,
      showBottomSheet = false,
    )

  // Returns at once; processing runs in viewModelScope on the injected dispatcher, so it is
  // cancelled with the view model.
  fun handleAction(action: OnboardingAction) {
    viewModelScope.launch(dispatcher) { process(action) }
  }

  private suspend fun process(action: OnboardingAction) {
    when (action) {
      is HandleContinueClick -> emitEvent(OutputEvent(PhoneCodeEntryOutput.ContinueClicked(action.code)))
      Input_SystemBackButtonOrIconPressed -> emitEvent(OutputEvent(PhoneCodeEntryOutput.BackClicked))
      HandleCloseClick -> emitEvent(OutputEvent(PhoneCodeEntryOutput.CloseClicked))
      HandleResendClick -> {
        // The cast assumes the holder came from createStateHolder above.
        val holder = getStateHolder() as PhoneCodeEntryStateHolder
        eventTracker.trackEvent(holder.resendClickedEvent)
        // The sheet closes; the resend button stays off until the coordinator has sent the new
        // code and restarts the timeout (SetResendTimeout).
        updateState { copy(showBottomSheet = false, isResendTimeout = false) }
        emitEvent(OutputEvent(PhoneCodeEntryOutput.ResendCodeClicked))
      }
      // Get help only opens the sheet; nothing is emitted.
      HandleGetHelpClick -> updateState { copy(showBottomSheet = true) }
      is HandleShowBottomSheet -> updateState { copy(showBottomSheet = action.showBottomSheet) }
      // Back press, tapping outside and the close button all just hide the sheet.
      HandleBottomSheetDismiss, HandleSheetCloseClick -> updateState { copy(showBottomSheet = false) }
      is SetResendTimeout -> updateState { copy(isResendTimeout = action.isActive) }
      // Each sheet action hides the sheet before emitting, so the sheet is not still open if the
      // user comes back to this screen.
      HandleChangePhoneNumberClick -> {
        updateState { copy(showBottomSheet = false) }
        emitEvent(OutputEvent(PhoneCodeEntryOutput.ChangePhoneNumberClicked))
      }
      HandleSignUpClick -> {
        updateState { copy(showBottomSheet = false) }
        emitEvent(OutputEvent(PhoneCodeEntryOutput.SignUpClicked))
      }
      HandleTroubleshootingClick -> {
        updateState { copy(showBottomSheet = false) }
        emitEvent(OutputEvent(PhoneCodeEntryOutput.ViewTroubleshootingClicked))
      }
    }
  }

  // Casts the current view state and applies the transform, which in this class is always a copy
  // with changed fields.
  private suspend fun updateState(transform: PhoneCodeEntryViewState.() -> PhoneCodeEntryViewState) =
    updateViewState { (it as PhoneCodeEntryViewState).transform() }
}

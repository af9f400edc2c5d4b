package app.reflection.bridge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigator.StreamNavigator
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PhoneCodeEntryViewModel
internal constructor(
  private val navigator: StreamNavigator,
  override val savedStateHandle: SavedStateHandle,
  private val dispatcher: CoroutineDispatcher
) :
  BaseViewModel<PhoneCodeEntryInput, PhoneCodeEntryStateHolder, PhoneCodeEntryViewState>(
    savedStateHandle = savedStateHandle
  ) {

  init {
    // Called from init, so the constructor properties are already assigned when initialize() runs.
    initialize()
  }

  override fun createStateHolder(): PhoneCodeEntryStateHolder =
    PhoneCodeEntryStateHolder(resendClickedEvent = input.resendClickedEvent)

  // Initial state: resend starts enabled and the sheet hidden; every other field is copied from
  // the input.
  override fun createViewState(
    stateHolder: PhoneCodeEntryStateHolder
  ): PhoneCodeEntryViewState =
    PhoneCodeEntryViewState(
      showClose = input.showClose,
      phoneNumber = input.phoneNumber,
      titleRes = input.titleRes,
      showGetHelp = input.showGetHelp,
      sheetTitleRes = input.sheetTitleRes,
      showSheetSignUpRow = input.showSheetSignUpRow,
      showSheetTroubleshootingRow = input.showSheetTroubleshootingRow,
      isResendTimeout = true,
      showBottomSheet = false,
    )

  fun handleAction(action: OnboardingAction) {
    // Each action runs in its own coroutine on the injected dispatcher and is cancelled with
    // viewModelScope.
    viewModelScope.launch(dispatcher) { collectData(action).update() }
  }
}

package app.reflection.bridge

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.widget.doAfterTextChanged
import app.compose.screen.ScreenLayout
import app.compose.wrapper.showBottomSheet
import app.compose.wrapper.showModalContent
import app.design.SecondaryText
import app.design.StyledText
import app.design.TitleText
import app.design.rememberResendButtonState
import app.design.showResendLink
import app.ui.compose3.ResendButtonStateWithTimer
import app.ui.compose3.ResendTimerStatus
import kotlinx.coroutines.launch

@Composable
fun PhoneCodeEntryScreen(viewState: PhoneCodeEntryViewState, actionHandler: (OnboardingAction) -> Unit) {
  val context = LocalContext.current
  val view = LocalView.current
  val codeText = remember { mutableStateOf("") }
  // Rebuilt whenever the text changes; only exactly six characters enable Continue, so "12345"
  // stays disabled.
  val isValidCode = remember(codeText.value) { mutableStateOf(codeText.value.length == 6) }
  // The timer is shown while get-help is offered; otherwise it starts in the timeout state.
  val timerStatus = if (viewState.showGetHelp) {
    ResendTimerStatus.SHOWN
  } else {
    ResendTimerStatus.TIMEOUT
  }
  val resendCodeState = rememberResendButtonState(
    isResendEnabled = viewState.isResendTimeout,
    timerState = timerStatus,
    onResendClick = { actionHandler(HandleResendClick) },
  )

  ScreenLayout(
    {
      PhoneCodeEntryContent(
        viewState,
        actionHandler,
        onCodeChanged = { codeText.value = it },
        resendState = resendCodeState,
      )
    },
    null,
    false,
    {
      if (viewState.showClose) {
        CloseButton(onClick = { actionHandler(HandleCloseClick) })
      }
    },
    {
      ContinueButton(enabled = isValidCode.value) {
        // Hide the keyboard before the code is submitted
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        // The code is read at click time, so the latest typed text is sent.
        actionHandler(HandleContinueClick(code = codeText.value))
      }
    },
  )

  // Visibility comes only from viewState.showBottomSheet; a dismissal is only reported as an
  // action.
  showBottomSheet(
    viewState.showBottomSheet,
    { PhoneCodeEntryBottomSheet(viewState, actionHandler, resendCodeState) },
    { actionHandler(HandleBottomSheetDismiss) },
    null,
  )
}

@Composable
private fun PhoneCodeEntryContent(
  viewState: PhoneCodeEntryViewState,
  actionHandler: (OnboardingAction) -> Unit,
  onCodeChanged: (String) -> Unit,
  resendState: ResendButtonStateWithTimer,
) {
  // Tied to this composable, so launched actions are cancelled once it leaves composition.
  val scope = rememberCoroutineScope()

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .padding(bottom = 16.dp)
  ) {
    TitleText(text = stringResource(viewState.titleRes), modifier = Modifier.padding(top = 24.dp))

    SecondaryText(text = stringResource(R.string.code_text_sent), modifier = Modifier.padding(top = 16.dp))
    StyledText(text = viewState.phoneNumber)

    // One-shot flags: set here, reset by the input field after it acts on them.
    val shouldRequestFocus = remember { mutableStateOf(false) }
    val shouldClearCode = remember { mutableStateOf(false) }
    PhoneCodeInputField(
      shouldRequestFocus = shouldRequestFocus.value,
      onShouldRequestFocusChange = { shouldRequestFocus.value = it },
      shouldClearCode = shouldClearCode.value,
      onShouldClearCodeChange = { shouldClearCode.value = it },
      onCodeChanged = { onCodeChanged(it) },
      modifier = Modifier.padding(top = 24.dp),
    )

    // Ask for focus once the content is first shown
    LaunchedEffect(Unit) { shouldRequestFocus.value = true }

    Spacer(modifier = Modifier.height(16.dp))
    val resendCodeText = stringResource(R.string.code_unable_to_retrieve)
    // The label follows the same showGetHelp switch that picks the action below.
    val timerText = if (viewState.showGetHelp) stringResource(2131886988) else stringResource(2131887655)
    showResendLink(
      resendCodeState = resendState,
      resendCodeText = resendCodeText,
      timerText = timerText,
      onResendClick = {
        shouldClearCode.value = true
        scope.launch {
          // The field is cleared first either way; showGetHelp picks between the help and resend
          // actions.
          actionHandler(if (viewState.showGetHelp) HandleGetHelpClick else HandleResendClick)
        }
      },
      shouldShowTimer = viewState.showGetHelp,
      null,
    )
  }
}

@Composable
private fun PhoneCodeInputField(
  shouldRequestFocus: Boolean,
  onShouldRequestFocusChange: (Boolean) -> Unit,
  shouldClearCode: Boolean,
  onShouldClearCodeChange: (Boolean) -> Unit,
  onCodeChanged: (String) -> Unit,
  modifier: Modifier,
) {
  val inputMethodManager =
    LocalContext.current.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

  // The update block runs again on recomposition, which is how the flags below reach the view.
  AndroidViewBinding(
    factory = PhoneCodeInputBinding::inflate,
    modifier = modifier.heightIn(min = 44.dp).fillMaxWidth(),
  ) {
    codeInput.doAfterTextChanged { onCodeChanged(it?.toString().orEmpty()) }
    // Clears once, then resets the flag so later updates leave typed text alone.
    if (shouldClearCode) {
      codeInput.text?.clear()
      onShouldClearCodeChange(false)
    }
    // Focus and the implicit keyboard request happen once; resetting the flag stops them repeating
    // on each update.
    if (shouldRequestFocus) {
      codeInput.requestFocus()
      inputMethodManager?.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT)
      onShouldRequestFocusChange(false)
    }
  }
}

@Composable
fun PhoneCodeEntryBottomSheet(
  viewState: PhoneCodeEntryViewState,
  actionHandler: (OnboardingAction) -> Unit,
  resendState: ResendButtonStateWithTimer,
) {
  val scope = rememberCoroutineScope()

  // Back press closes the sheet while it is shown
  BackHandler(viewState.showBottomSheet) {
    scope.launch { actionHandler(HandleBottomSheetDismiss) }
  }

  // The close button sends HandleSheetCloseClick, separate from the dismiss sent on back press.
  showModalContent(
    stringResource(2131886988),
    { actionHandler(HandleSheetCloseClick) },
    null,
    stringResource(viewState.sheetTitleRes),
  ) {
    PhoneCodeEntrySheetRows(viewState, actionHandler, resendState)
  }
}

/**
 * The rows of the phone code help sheet: resend the code, change the phone number and, when the
 * view state asks for them, sign up and troubleshooting.
 */
@Composable
private fun PhoneCodeEntrySheetRows(
  viewState: PhoneCodeEntryViewState,
  actionHandler: (OnboardingAction) -> Unit,
  resendState: ResendButtonStateWithTimer,
) {
  Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
    TextButton(onClick = { actionHandler(HandleResendClick) }, enabled = viewState.isResendTimeout) {
      Text(stringResource(2131887655))
    }
    TextButton(onClick = { actionHandler(HandleChangePhoneNumberClick) }) {
      Text(stringResource(R.string.phone_code_change_number))
    }
    if (viewState.showSheetSignUpRow) {
      TextButton(onClick = { actionHandler(HandleSignUpClick) }) {
        Text(stringResource(R.string.phone_code_sign_up))
      }
    }
    if (viewState.showSheetTroubleshootingRow) {
      TextButton(onClick = { actionHandler(HandleTroubleshootingClick) }) {
        Text(stringResource(R.string.phone_code_troubleshooting))
      }
    }
  }
}

/*
 * Renders the phone verification code screen: a six-digit numeric field, a Continue button, a
 * resend or help link, and an optional bottom sheet of help actions. Every tap becomes an
 * OnboardingAction passed to actionHandler, and everything except the typed code comes from
 * PhoneCodeEntryViewState. The content and the field coordinate through two one-shot flags that
 * the content owns. The content sets a flag to true, the field acts on it in a LaunchedEffect, and
 * then the field resets it to false. The typed code is kept both in the field's own state and in
 * the screen's codeText, which is updated through onCodeChanged.
 */
@file:JvmName("PhoneCodeEntryComposables")

package app.reflection.bridge

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.compose3.ResendButtonStateWithTimer
import app.ui.compose3.ResendTimerStatus
import app.ui3.ResendCodeUi.rememberResendButtonState
import app.ui3.ResendCodeUi.showResendLink
import app.ui3.SecondaryText
import app.ui3.TitleText
import kotlinx.coroutines.launch

@Composable
fun PhoneCodeEntryScreen(viewState: PhoneCodeEntryViewState, actionHandler: (OnboardingAction) -> Unit) {
  val context = LocalContext.current
  val view = LocalView.current
  // Mirror of the field's digits, updated through onCodeChanged; this is the value Continue
  // submits.
  val codeText = remember { mutableStateOf("") }
  // Recomputed whenever codeText changes, because it is the remember key: "12345" gives false and
  // "123456" gives true, and the field never lets more than six digits through.
  val isValidCode = remember(codeText.value) { mutableStateOf(codeText.value.length == 6) }
  // With showGetHelp the resend state gets SHOWN, otherwise TIMEOUT.
  val timerStatus = if (viewState.showGetHelp) {
    ResendTimerStatus.SHOWN
  } else {
    ResendTimerStatus.TIMEOUT
  }
  // While the resend timeout is active the countdown runs; the resend link waits for its end.
  val resendCodeState = rememberResendButtonState(
    timerActive = viewState.isResendTimeout,
    status = timerStatus,
    onTimerFinished = {},
  )

  // safeDrawingPadding keeps the layout clear of the system bars and the keyboard area.
  Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
    // The top row holds the close button when the input asks for one.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
      if (viewState.showClose) {
        TextButton(onClick = { actionHandler(HandleCloseClick) }) {
          Text(stringResource(android.R.string.cancel))
        }
      }
    }
    // weight(1f) gives the content all remaining height, which keeps the Continue button pinned at
    // the bottom.
    Column(modifier = Modifier.weight(1f)) {
      PhoneCodeEntryContent(
        viewState,
        actionHandler,
        onCodeChanged = { codeText.value = it },
        resendState = resendCodeState,
      )
    }
    // Enabled only when isValidCode is true, that is when exactly six digits have been typed.
    Button(
      enabled = isValidCode.value,
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      onClick = {
        // Hide the keyboard before the code is submitted
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        actionHandler(HandleContinueClick(code = codeText.value))
      },
    ) {
      Text(stringResource(R.string.phone_code_continue))
    }
  }

  // Composed outside the Column and only while showBottomSheet is true; the view model sets the
  // flag on HandleGetHelpClick and clears it on dismiss or any sheet action.
  if (viewState.showBottomSheet) {
    PhoneCodeEntryBottomSheet(viewState, actionHandler, resendCodeState)
  }
}

@Composable
private fun PhoneCodeEntryContent(
  viewState: PhoneCodeEntryViewState,
  actionHandler: (OnboardingAction) -> Unit,
  onCodeChanged: (String) -> Unit,
  resendState: ResendButtonStateWithTimer,
) {
  // Scope for launching the action from the resend link's click.
  val scope = rememberCoroutineScope()

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .padding(bottom = 16.dp)
  ) {
    TitleText(text = stringResource(viewState.titleRes), modifier = Modifier.padding(top = 24.dp))

    SecondaryText(text = stringResource(R.string.code_text_sent), modifier = Modifier.padding(top = 16.dp))
    Text(text = viewState.phoneNumber, style = MaterialTheme.typography.titleMedium)

    // Both flags live here and are passed down; the field resets them to false after acting, so
    // setting true again later triggers the effect anew.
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
    // The link label depends on showGetHelp; the second id is the same one the sheet's resend row
    // shows, and the first is the sheet's title.
    val timerText = if (viewState.showGetHelp) stringResource(2131886988) else stringResource(2131887655)
    showResendLink(
      state = resendState,
      text = resendCodeText,
      linkText = timerText,
      onResendLinkClick = {
        shouldClearCode.value = true
        scope.launch {
          // With showGetHelp the link only opens the help sheet; otherwise it asks for a resend
          // directly. In both cases the code was already cleared, so Continue is disabled again.
          actionHandler(if (viewState.showGetHelp) HandleGetHelpClick else HandleResendClick)
        }
      },
      enabled = viewState.showGetHelp || viewState.isResendTimeout,
      modifier = Modifier,
    )
  }
}

@Composable
fun PhoneCodeInputField(
  shouldRequestFocus: Boolean,
  onShouldRequestFocusChange: (Boolean) -> Unit,
  shouldClearCode: Boolean,
  onShouldClearCodeChange: (Boolean) -> Unit,
  onCodeChanged: (String) -> Unit,
  modifier: Modifier,
) {
  // Holds the filtered text the field displays; a pasted "12-34 567" becomes "123456".
  val code = remember { mutableStateOf("") }
  // Attached to the field through the modifier and used by the focus effect below.
  val focusRequester = remember { FocusRequester() }

  // A numeric field of at most six digits; every change goes to onCodeChanged.
  OutlinedTextField(
    value = code.value,
    onValueChange = { text ->
      val digits = text.filter { it.isDigit() }.take(6)
      code.value = digits
      onCodeChanged(digits)
    },
    singleLine = true,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    modifier = modifier.heightIn(min = 44.dp).fillMaxWidth().focusRequester(focusRequester),
  )
  // Keyed on the flag, so it runs when the flag turns true. It clears both this field and the
  // caller's copy, then resets the flag. Without the reset, a second link click would set true
  // over true, the key would not change, and the field would not be cleared.
  LaunchedEffect(shouldClearCode) {
    if (shouldClearCode) {
      code.value = ""
      onCodeChanged("")
      onShouldClearCodeChange(false)
    }
  }
  // Focus (and with it the keyboard) is requested once; resetting the flag stops it repeating.
  LaunchedEffect(shouldRequestFocus) {
    if (shouldRequestFocus) {
      focusRequester.requestFocus()
      onShouldRequestFocusChange(false)
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneCodeEntryBottomSheet(
  viewState: PhoneCodeEntryViewState,
  actionHandler: (OnboardingAction) -> Unit,
  resendState: ResendButtonStateWithTimer,
) {
  // Scope for sending the dismiss action from the back handler.
  val scope = rememberCoroutineScope()

  // Back press closes the sheet while it is shown
  BackHandler(viewState.showBottomSheet) {
    scope.launch { actionHandler(HandleBottomSheetDismiss) }
  }

  // The close button sends HandleSheetCloseClick, separate from the dismiss sent on back press or
  // a tap outside the sheet.
  ModalBottomSheet(onDismissRequest = { actionHandler(HandleBottomSheetDismiss) }) {
    // The title takes the remaining width through weight(1f), so the close button sits at the far
    // end.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
      TitleText(text = stringResource(2131886988), modifier = Modifier.weight(1f))
      TextButton(onClick = { actionHandler(HandleSheetCloseClick) }) {
        Text(stringResource(R.string.phone_code_sheet_close))
      }
    }
    // Subtitle text comes from the input through the view state.
    SecondaryText(text = stringResource(viewState.sheetTitleRes), modifier = Modifier.padding(horizontal = 16.dp))
    // Resend and change-number rows always appear; the sign-up and troubleshooting rows depend on
    // their view state flags.
    PhoneCodeEntrySheetRows(viewState, actionHandler, resendState)
    Spacer(modifier = Modifier.height(24.dp))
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
    // Enabled only while isResendTimeout is true. The view model sets it to false after a resend
    // and restores it only on SetResendTimeout, so repeated taps cannot send a second request in
    // the meantime.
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

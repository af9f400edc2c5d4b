package app.passcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.codeinput.CodeInputState
import app.codeinput.PasscodeState
import app.codeinput.ValidPasscode
import app.ui3.SecondaryText
import app.ui3.TitleText
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow

/**
 * The passcode entry screen: the flow's title and subtitle, a passcode field, "forgot passcode" when
 * an existing passcode is checked, and Continue once the entry is a complete passcode. While
 * loading, a progress indicator covers the screen.
 */
@Composable
fun PasscodeEntryScreen(
    viewState: PasscodeEntryViewState,
    actionHandler: (PasscodeEntryUiAction) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Shared by the field (which types into it) and the Continue button (which sends it).
    val inputState = remember { mutableStateOf(CodeInputState(false)) }

    // A new step of the flow (or a dismissed error) asks for a fresh entry.
    LaunchedEffect(viewState.flow, viewState.clearInput) {
        if (viewState.clearInput) inputState.value = CodeInputState(false)
        focusRequester.requestFocus()
    }

    Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                if (viewState.showBack) {
                    TextButton(onClick = { actionHandler(HandleBackClick) }) {
                        Text(stringResource(R.string.passcode_entry_back))
                    }
                }
                Box(modifier = Modifier.weight(1f))
                if (viewState.showClose) {
                    TextButton(onClick = { actionHandler(HandleCloseClick) }) {
                        Text(stringResource(R.string.passcode_entry_close))
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                TitleText(text = stringResource(viewState.flow.titleRes), modifier = Modifier.padding(top = 24.dp))
                viewState.flow.subtitleRes?.let { SecondaryText(text = stringResource(it)) }
                OutlinedTextField(
                    value = inputState.value.code,
                    onValueChange = { text ->
                        val digits = text.filter { it.isDigit() }.take(PasscodeState.PASSCODE_LENGTH)
                        inputState.value = CodeInputState(PasscodeState.of(digits) is ValidPasscode, digits)
                    },
                    singleLine = true,
                    enabled = !viewState.isLoading,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                )
                // Only checking an existing passcode offers the reset.
                if (viewState.flow is PasscodeEntryFlow.Verify) {
                    TextButton(onClick = { actionHandler(HandleForgotPasscodeClick) }) {
                        Text(stringResource(R.string.passcode_entry_forgot))
                    }
                }
            }
            Button(
                enabled = inputState.value.isComplete && !viewState.isLoading,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                onClick = {
                    // The keyboard closes before the passcode is sent.
                    keyboard?.hide()
                    actionHandler(HandleContinueClick(inputState.value.code))
                },
            ) {
                Text(stringResource(R.string.passcode_entry_continue))
            }
        }
        if (viewState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

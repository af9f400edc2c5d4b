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
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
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
 * loading, a progress indicator covers the screen. Its parts are [PasscodeTopBar],
 * [PasscodeContent], [PasscodeBottomBar] and [PasscodeOverlay].
 */
@Composable
fun PasscodeEntryScreen(
    viewState: PasscodeEntryViewState,
    actionHandler: (PasscodeEntryUiAction) -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Shared by the field (which types into it) and the Continue button (which sends it).
    val inputState = remember { mutableStateOf(CodeInputState(false)) }

    Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            PasscodeTopBar(viewState, actionHandler)
            Box(modifier = Modifier.weight(1f)) {
                PasscodeContent(viewState, inputState, context, view, actionHandler)
            }
            PasscodeBottomBar(viewState, inputState, context, view, actionHandler)
        }
        PasscodeOverlay(viewState)
    }
}

/** Back and close, each shown when the flow allows it. */
@Composable
fun PasscodeTopBar(
    viewState: PasscodeEntryViewState,
    actionHandler: (PasscodeEntryUiAction) -> Unit,
) {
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
}

/**
 * The flow's title and subtitle, the passcode field and, when an existing passcode is checked,
 * "forgot passcode". The field takes the focus and opens the keyboard on [view].
 */
@Composable
fun PasscodeContent(
    viewState: PasscodeEntryViewState,
    inputState: MutableState<CodeInputState>,
    context: Context,
    view: View,
    actionHandler: (PasscodeEntryUiAction) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }

    // A new step of the flow (or a dismissed error) asks for a fresh entry.
    LaunchedEffect(viewState.flow, viewState.clearInput) {
        if (viewState.clearInput) inputState.value = CodeInputState(false)
        focusRequester.requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, 0)
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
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
}

/** Continue, enabled once the entry is a complete passcode; it closes the keyboard first. */
@Composable
fun PasscodeBottomBar(
    viewState: PasscodeEntryViewState,
    inputState: MutableState<CodeInputState>,
    context: Context,
    view: View,
    actionHandler: (PasscodeEntryUiAction) -> Unit,
) {
    Button(
        enabled = inputState.value.isComplete && !viewState.isLoading,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        onClick = {
            // The keyboard closes before the passcode is sent.
            context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
            actionHandler(HandleContinueClick(inputState.value.code))
        },
    ) {
        Text(stringResource(R.string.passcode_entry_continue))
    }
}

/** While loading, a progress indicator in the middle of the screen. */
@Composable
fun PasscodeOverlay(viewState: PasscodeEntryViewState) {
    if (viewState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

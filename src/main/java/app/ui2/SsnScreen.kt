/*
 * Collects the last four SSN digits and sends them to the view model as a SubmitSsnAction through
 * handleAction. One remembered MutableState holds the text and is shared by the field, the effect
 * that clears focus on a full entry, and submitSsn, which both the Continue button and the
 * keyboard's Done call. The view state drives the loading overlay and can ask for the field to be
 * emptied. Alongside sit standalone index and state checks that throw on bad arguments, and a
 * helper that builds a Preferences DataStore delegate on its own IO scope.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryViewState
import com.alleria.onboarding.weltafen.impl.ssn.SubmitSsnAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import app.ui.buttons.PrimaryButton
import app.ui.layout.ScreenScaffold
import app.ui.layout.TintedSurface
import kotlin.properties.ReadOnlyProperty

@Composable
fun SsnScreen(
    viewState: SsnEntryViewState,
    handleAction: (SubmitSsnAction) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusController = LocalFocusManager.current
    val input = rememberSsnInput()

    // Keyed on the text, so ssnEffect runs again after each change, and focus clears as soon as
    // the fourth digit is typed.
    LaunchedEffect(input.value) {
        ssnEffect(focusController = focusController, input = input)
    }
    // The view model asks for an empty field after a rejected entry.
    LaunchedEffect(viewState.clearInput) {
        // The effect runs again only when clearInput changes value, so a flag that stays true
        // empties the field once, not on every recomposition.
        if (viewState.clearInput) {
            input.value = ""
        }
    }

    TintedSurface {
        ssnContent(
            viewState = viewState,
            handleAction = handleAction,
            input = input,
            keyboard = keyboard,
            focusController = focusController,
        )
    }
}

/** The typed last four SSN digits, kept across recompositions. */
@Composable
private fun rememberSsnInput(): MutableState<String> = remember { mutableStateOf("") }

/** A complete four-digit entry closes the keyboard focus, so the Continue button is in view. */
private fun ssnEffect(focusController: FocusManager, input: MutableState<String>) {
    if (input.value.length == SSN_LAST_FOUR_LENGTH) {
        focusController.clearFocus()
    }
}

/**
 * Title, the four-digit field (digits only, at most four) and Continue, which is enabled once
 * four digits are typed; the keyboard's Done submits too. A progress indicator covers the screen
 * while the entry is checked.
 */
@Composable
private fun ssnContent(
    viewState: SsnEntryViewState,
    handleAction: (SubmitSsnAction) -> Unit,
    input: MutableState<String>,
    keyboard: SoftwareKeyboardController?,
    focusController: FocusManager,
) {
    ScreenScaffold(
        isLoading = viewState.showLoadingOverlay,
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.continue_text),
                onClick = { submitSsn(handleAction, input, focusController, keyboard) },
                modifier = Modifier.padding(16.dp),
                enabled = input.value.length == SSN_LAST_FOUR_LENGTH,
            )
        },
    ) {
        Text(
            text = stringResource(R.string.ssn_entry_title),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        )
        // Each change is cleaned: pasting "12-3456" keeps the digits "123456", then only the first
        // four, "1234". The masking hides them, and NumberPassword asks for a numeric keyboard.
        OutlinedTextField(
            value = input.value,
            onValueChange = { typed ->
                input.value = typed.filter(Char::isDigit).take(SSN_LAST_FOUR_LENGTH)
            },
            label = { Text(stringResource(R.string.ssn_entry_hint)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { submitSsn(handleAction, input, focusController, keyboard) },
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}

/**
 * The field's cap, the button's enabled rule, the focus effect and the submit check all use this
 * value, so changing it changes all four together.
 */
private const val SSN_LAST_FOUR_LENGTH = 4

fun submitSsn(
    handleAction: Function1<SubmitSsnAction, Unit>,
    input: MutableState<String>,
    focusController: FocusManager,
    keyboard: SoftwareKeyboardController?,
) {
    // Keyboard and focus are dropped before the length check, so pressing Done with three digits
    // closes the keyboard without submitting anything.
    keyboard?.hide()
    // Passing true forces the focus to clear even if the focused element would otherwise keep it.
    focusController.clearFocus(true)
    val value = input.value
    // Only a complete four-digit entry is submitted
    if (value.length == SSN_LAST_FOUR_LENGTH) {
        handleAction(SubmitSsnAction(value))
    }
}

fun elementIndex(index: Int, size: Int) {
    // Valid indexes run from 0 to size - 1, so with size 0 every index fails. A negative index is
    // reported before size is looked at.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            if (index < 0) "index ($index) must not be negative"
            else if (size < 0) throw IllegalArgumentException("negative size: $size")
            else "index ($index) must be less than size ($size)"
        )
    }
}

fun positionIndexes(
    start: Int,
    end: Int,
    size: Int,
) {
    // Accepts 0 <= start <= end <= size. With start 3, end 2 and size 5, both bound checks pass
    // and the ordering message is used. With start 6 on size 5, the start branch is reported
    // first.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                start < 0 || start > size -> badPositionIndex(start, size, "start index")
                end < 0 || end > size -> badPositionIndex(end, size, "end index")
                else -> "end index ($end) must not be less than start index ($start)"
            },
        )
    }
}

/**
 * Throws IllegalStateException with errorMessage when expression is false and returns normally
 * otherwise. The message string is built by the caller even when the check passes.
 */
fun state(errorMessage: String, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(
            errorMessage,
        )
    }
}

fun createNamedScope(
    name: String,
    retryPolicy: ReplaceFileCorruptionHandler<Preferences>? = null,
    onAction: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // SupervisorJob keeps one failed child coroutine from cancelling the scope, and Dispatchers.IO
    // keeps file reads and writes off the main thread. Each call builds its own scope.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // Returns a delegate for use with by on a Context. retryPolicy handles a corrupted file, and
    // onAction supplies migrations, with none by default.
    return preferencesDataStore(name, retryPolicy, onAction, scope)
}

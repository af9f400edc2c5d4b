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
import effects.ssnEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import layout.TintedSurface
import layout.ssnContent

@Composable
fun SsnScreen(
    viewState: SsnEntryViewState,
    handleAction: (SubmitSsnAction) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusController = LocalFocusManager.current
    val input = rememberSsnInput()

    // Keyed on the input text, so each change cancels the running effect and starts it again with
    // the new value.
    LaunchedEffect(input.value) {
        ssnEffect(focusController = focusController, input = input)
    }

    TintedSurface {
        ssnContent(
            viewState = viewState,
            handleAction = handleAction,
            keyboard = keyboard,
            focusController = focusController,
        )
    }
}

fun submitSsn(
    handleAction: Function1<SubmitSsnAction, Unit>,
    input: MutableState<String>,
    focusController: FocusManager,
    keyboard: SoftwareKeyboardController?,
) {
    // Keyboard and focus are dismissed on every submit, even when the entry is too short to send.
    keyboard?.hide()
    focusController.clearFocus(true)
    val value = input.value
    // Only a complete four-digit entry is submitted
    if (value.length == 4) {
        handleAction(SubmitSsnAction(value))
    }
}

fun elementIndex(index: Int, size: Int) {
    // Valid indexes run from 0 to size - 1. A negative index is reported before a negative size,
    // which throws IllegalArgumentException instead.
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
    // Positions may equal size, so start 5, end 5, size 5 passes.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                // Start is checked before end. For start 2, end 1, size 5, only the ordering
                // message applies.
                start < 0 || start > size -> badPositionIndex(start, size, "start index")
                end < 0 || end > size -> badPositionIndex(end, size, "end index")
                else -> "end index ($end) must not be less than start index ($start)"
            },
        )
    }
}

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
): G2.b_2 {
    // SupervisorJob keeps one failed child from cancelling the others in this scope.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return G2.b_2(name, retryPolicy, onAction, scope)
}

fun badPositionIndex(index: Int, size: Int, desc: String): String =
    when {
        index < 0 -> "$desc ($index) must not be negative"
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> "$desc ($index) must not be greater than size ($size)"
    }

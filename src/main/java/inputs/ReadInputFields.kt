package inputs

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import app.codeinput.dateField
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import java.time.LocalDate

/**
 * An amount field in cents: the digits typed make the amount in cents, sent to [onTextUpdate]
 * (null when empty); an amount above [maxValue] is not taken.
 */
@Composable
fun TeReadInputField(
    text: String,
    label: String,
    onTextUpdate: (Int?) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    maxValue: Int = Int.MAX_VALUE,
) {
    OutlinedTextField(
        value = text,
        onValueChange = { typed ->
            val digits = typed.filter(Char::isDigit)
            val cents = digits.toIntOrNull()
            if (digits.isEmpty() || (cents != null && cents <= maxValue)) onTextUpdate(cents)
        },
        label = { Text(label) },
        enabled = isEnabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = modifier.onFocusChanged { onFocusChange(it.isFocused) },
    )
}

/** A read-only date field showing [mask]; a tap opens the date picker limited by [min]. */
@Composable
fun DateReadInputField(
    mask: String,
    min: DatePickerDateType,
    onClose: (LocalDate?) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    placeholderText: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) = dateField(
    value = mask,
    label = placeholderText,
    onClickAction = { onClose(it) },
    topBarAction = { onFocusChange(it == true) },
    modifier = modifier,
    dateType = min,
)

package codeinput

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Drops the leading country digit ("1" of the +1 dial code) from the entered number; the cursor
 * and selection move back with the text.
 */
fun removeLeadingCountryDigit(value: TextFieldValue): TextFieldValue =
    value.copy(
        text = value.text.drop(1),
        selection = TextRange((value.selection.start - 1).coerceAtLeast(0), (value.selection.end - 1).coerceAtLeast(0)),
    )

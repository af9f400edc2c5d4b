package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.alleria.uberprocard.R

/** EBT card numbers (PANs) are 16 to 19 digits long. */
private val CARD_NUMBER_LENGTHS = 16..19

/**
 * Entry of the EBT card number. Only digits are kept, up to 19; continue is enabled once the
 * number has 16 to 19 digits and hands it to [onContinue]. The back button shows only when
 * [onBack] is given.
 */
@Composable
fun ValsaVexCardEntryScreen(
    onBack: (() -> Unit)?,
    onClose: () -> Unit,
    onContinue: (String) -> Unit,
) {
    var cardNumber by rememberSaveable { mutableStateOfString() }
    var showError by rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    val isComplete = cardNumber.length in CARD_NUMBER_LENGTHS
    val submit = {
        if (isComplete) onContinue(cardNumber) else showError = true
    }
    EntryScreenFrame(
        title = stringResource(R.string.ebt_card_entry_title),
        subtitle = stringResource(R.string.ebt_card_entry_subtitle),
        onBack = onBack,
        onClose = onClose,
        continueEnabled = isComplete,
        onContinue = submit,
    ) {
        EntryField(
            value = cardNumber,
            onValueChange = { typed ->
                cardNumber = typed.filter(Char::isDigit).take(CARD_NUMBER_LENGTHS.last)
                showError = false
            },
            labelRes = R.string.ebt_card_entry_field_label,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            onImeAction = submit,
            error = if (showError) stringResource(R.string.ebt_card_entry_invalid) else null,
        )
    }
}

private fun mutableStateOfString() = androidx.compose.runtime.mutableStateOf("")

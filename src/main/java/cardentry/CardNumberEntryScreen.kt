/*
 * Asks for the 16-digit number on an instant card and hands it to the caller's continue callback
 * once it is complete. The typed number is held in saveable state inside the composable. Back and
 * close go straight to the caller's handlers with no checks of their own.
 */
package cardentry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui3.BodyText
import app.ui3.HeadlineText
import com.alleria.uberprocard.R
import designsystem.CloseIconButton

/** Digits on the front of an instant card. */
private const val CARD_NUMBER_LENGTH = 16

/**
 * Entry of the number printed on an instant card. Only digits are kept, up to the card number's
 * length; continue is enabled once the number is complete and reports it.
 */
@Composable
fun CardNumberEntryScreen(
    handleBackClicked: () -> Unit,
    handleCloseClicked: () -> Unit,
    handleContinue: (String) -> Unit,
) {
    // rememberSaveable keeps the typed digits across configuration changes; the field starts
    // empty.
    var cardNumber by rememberSaveable { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row {
            IconButton(onClick = handleBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.instant_card_number_back))
            }
            Spacer(modifier = Modifier.weight(1f))
            CloseIconButton(onClick = handleCloseClicked)
        }
        HeadlineText(
            stringResource(R.string.instant_card_number_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        BodyText(stringResource(R.string.instant_card_number_body))
        Spacer(modifier = Modifier.height(24.dp))
        // Each edit keeps only the digits and cuts them at 16, so pasting "4111-1111 1111
        // 11112222" stores "4111111111111111".
        OutlinedTextField(
            value = cardNumber,
            onValueChange = { typed -> cardNumber = typed.filter { it.isDigit() }.take(CARD_NUMBER_LENGTH) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.instant_card_number_label)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // The weighted spacer takes the free height, which pushes the continue button to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Continue is enabled only at exactly 16 digits. Because the filter never lets the length
        // go past 16, this means the number is complete.
        PrimaryButton(
            text = stringResource(R.string.cmm_continue),
            onClick = { handleContinue(cardNumber) },
            modifier = Modifier.fillMaxWidth(),
            enabled = cardNumber.length == CARD_NUMBER_LENGTH,
        )
    }
}

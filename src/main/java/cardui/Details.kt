/*
 * Builds the order confirmation screen as one full-size, 16dp-padded column. From top to bottom it
 * shows a row with the back and optional close buttons, a headline, the recipient's name and
 * address lines, the arrival date and an optional disclaimer. A full-width submit button is pushed
 * to the bottom. Every value arrives as a parameter and every tap leaves through the three
 * callbacks, so the screen holds no state and the caller decides when isLoading turns on and off.
 */
package cardui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.buttons.PrimaryButton
import app.ui3.BodyText
import app.ui3.HeadlineText
import com.alleria.models.api.profile.Address
import com.alleria.uberprocard.R
import designsystem.CloseIconButton

/**
 * The card order summary before it is placed: who the card is for, where it ships and when it
 * should arrive. Submitting shows the button's loader until the screen is told otherwise.
 */
@Composable
fun Details(
    isLoading: Boolean,
    name: String,
    address: Address,
    arrivalDate: String,
    disclaimerText: String?,
    showCloseButton: Boolean,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row {
            // The back button is always shown, and it stays active while isLoading is true.
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.instant_card_number_back))
            }
            // This weighted spacer takes the row's free width, which pushes the close button to
            // the far end.
            Spacer(modifier = Modifier.weight(1f))
            // When showCloseButton is false only the back button remains, and nothing keeps the
            // close button's space.
            if (showCloseButton) CloseIconButton(onClick = onCloseClicked)
        }
        HeadlineText(
            stringResource(R.string.card_order_confirmation_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
        )
        BodyText(stringResource(R.string.card_order_confirmation_ship_to), color = AppColors.textSecondary)
        Spacer(modifier = Modifier.height(4.dp))
        BodyText(name)
        // The address is shown as two prepared lines, streetLines then cityLine, and no formatting
        // is done here.
        BodyText(address.streetLines)
        BodyText(address.cityLine)
        Spacer(modifier = Modifier.height(16.dp))
        BodyText(stringResource(R.string.card_order_confirmation_arrival), color = AppColors.textSecondary)
        Spacer(modifier = Modifier.height(4.dp))
        BodyText(arrivalDate)
        // A null disclaimer drops both the text and its 16dp gap, so the arrival date becomes the
        // last item above the free space.
        if (disclaimerText != null) {
            Spacer(modifier = Modifier.height(16.dp))
            BodyText(disclaimerText, color = AppColors.textSecondary)
        }
        // This weighted spacer takes all leftover height in the Column, so the submit button sits
        // at the bottom however short the summary is.
        Spacer(modifier = Modifier.weight(1f))
        // The button draws the loader from isLoading; this screen never clears it, so the caller
        // must pass false again.
        PrimaryButton(
            text = stringResource(R.string.card_order_confirmation_submit),
            onClick = onSubmitClicked,
            modifier = Modifier.fillMaxWidth(),
            isLoading = isLoading,
        )
    }
}

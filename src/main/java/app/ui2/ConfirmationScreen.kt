package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.BodyText
import app.ui3.HeadlineText
import app.ui3.LabelText
import com.alleria.uberprocard.R
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationUiAction
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewState
import java.text.NumberFormat
import java.util.Locale
import ui.EntryScreenFrame

/**
 * Confirmation of an EBT cash transfer: the amount and the card it comes from, and the button that
 * submits it. The back button shows only when [viewState] says so. While the transfer is being
 * sent a progress indicator replaces the details and the button is disabled; without the sliding
 * content (the confirm control) the button stays disabled too.
 */
@Composable
fun ConfirmationScreen(
    viewState: ValsaVexTransferConfirmationViewState,
    onAction: (ValsaVexTransferConfirmationUiAction) -> Unit,
) {
    EntryScreenFrame(
        title = stringResource(R.string.ebt_transfer_confirmation_title),
        subtitle = stringResource(R.string.ebt_transfer_confirmation_subtitle),
        onBack = if (viewState.showBack) ({ onAction(ValsaVexTransferConfirmationUiAction.BackClicked) }) else null,
        onClose = { onAction(ValsaVexTransferConfirmationUiAction.CloseClicked) },
        continueEnabled = viewState.showSlidingContent && !viewState.isLoading,
        onContinue = { onAction(ValsaVexTransferConfirmationUiAction.SubmitClicked) },
    ) {
        if (viewState.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LabelText(text = stringResource(R.string.ebt_transfer_confirmation_amount_label))
            Spacer(Modifier.height(4.dp))
            HeadlineText(text = formatCents(viewState.amountInCents))
            Spacer(Modifier.height(16.dp))
            BodyText(text = stringResource(R.string.ebt_transfer_confirmation_card_label, viewState.cardLastFour))
        }
    }
}

/** [cents] as US dollars, e.g. 1250 as "$12.50". */
private fun formatCents(cents: Int): String =
    NumberFormat.getCurrencyInstance(Locale.US).format(cents / 100.0)

/*
 * Shows the savings confirmation step in three stages. showSavingsAdjustContent narrows the
 * generic ViewState to AdjustState. renderAdjustScreen picks the loader or the content by subtype.
 * showSavingsAdjustActions draws the message, amount and button. The only action these functions
 * send is AdjustConfirmClicked. A state of an unexpected type throws during composition instead of
 * drawing nothing.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comparison.ClickableBox
import app.coordinator.ViewState
import app.theme.currentDarkGray
import app.theme.currentWhite
import app.ui.buttons.PrimaryButton
import com.alleria.uberprocard.R
import com.alleria.wallet.savings.impl.adjust.AdjustConfirmClicked
import com.alleria.wallet.savings.impl.adjust.AdjustContent
import com.alleria.wallet.savings.impl.adjust.AdjustLoadingContent
import com.alleria.wallet.savings.impl.adjust.AdjustState
import java.text.NumberFormat
import java.util.Locale

/**
 * Wallet composables under one name (R8 merged them). Here: the savings confirmation screen, as
 * SavingsConfirmationFragment and AdjustContentRenderer call it.
 */
object WalletUi {
    /** The savings confirmation screen for [viewState] (an AdjustState); actions go to [onAction]. */
    @JvmStatic
    @Composable
    fun showSavingsAdjustContent(viewState: ViewState, onAction: (Any) -> Unit) {
        // The cast throws ClassCastException when viewState is not an AdjustState.
        renderAdjustScreen(viewState as AdjustState, onAction)
    }

    /** A full-screen loader while the adjustment is sent, else the amount and its confirm button. */
    @JvmStatic
    @Composable
    fun renderAdjustScreen(state: AdjustState, onAction: (Any) -> Unit) {
        // Only AdjustLoadingContent and AdjustContent are drawn; any other AdjustState throws
        // IllegalStateException naming the state, so a new subtype needs its own branch here.
        when (state) {
            is AdjustLoadingContent -> ClickableBox(backgroundColor = currentDarkGray(), indicatorColor = currentWhite())
            is AdjustContent -> showSavingsAdjustActions(state, onAction)
            else -> error("Unexpected adjust state $state")
        }
    }

    /** The confirmation message, the amount in dollars, and Confirm (sends AdjustConfirmClicked). */
    @JvmStatic
    @Composable
    fun showSavingsAdjustActions(content: AdjustContent, onAction: (Any) -> Unit) {
        // navigationBarsPadding keeps the button clear of the system navigation bar.
        Column(
            modifier = Modifier.fillMaxSize().navigationBarsPadding().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one below the amount split the spare height equally, centring
            // the message and amount and pushing the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // content.message is a string resource id, read in the current configuration.
            Text(text = stringResource(content.message), style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.height(16.dp))
            // Cents become dollars before formatting: 12345 gives 123.45, shown as "$123.45" with
            // the US currency format.
            Text(
                text = NumberFormat.getCurrencyInstance(Locale.US).format(content.amountInCents / 100.0),
                style = MaterialTheme.typography.displaySmall,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Labelled with the continue_text string, and it sends AdjustConfirmClicked on every
            // tap.
            PrimaryButton(
                text = stringResource(R.string.continue_text),
                onClick = { onAction(AdjustConfirmClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

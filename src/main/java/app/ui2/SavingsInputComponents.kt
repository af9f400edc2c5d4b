package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.numpad.NumPadError
import app.ui.buttons.PrimaryButton
import com.alleria.wallet.savings.impl.R
import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput
import com.alleria.wallet.savings.impl.adjust.SavingsInputViewState
import components.TopBar
import java.util.Locale
import kotlin.math.roundToLong
import monetaryinputui.Keypad
import monetaryinputui.applyKey

/*
 * The three parts of the savings amount entry (SavingsAdjustScreens.AdjustContent): the header with
 * the title and close, the amount typed on the keypad, and Continue. Main and footer share the
 * amount in dollars.
 */

/** The title bar; close leaves the step with CloseClicked, as the system back does. */
@Composable
internal fun SavingsInputHeader(viewState: SavingsInputViewState, sendOutput: (Any) -> Unit) {
    TopBar(
        title = viewState.title,
        onCloseClick = { sendOutput(SavingsInputOutput.CloseClicked) },
    )
}

/**
 * The fund source, the amount and the keypad. A key that would take the amount above
 * [SavingsInputViewState.limitAmountInCents] is refused; text that no longer reads as an amount is
 * reported to [showToast] as NotDecodable and dropped.
 */
@Composable
internal fun ColumnScope.SavingsInputMain(
    viewState: SavingsInputViewState,
    amount: MutableDoubleState,
    showToast: (Any) -> Unit,
) {
    var entered by remember { mutableStateOf("0") }
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(viewState.fundSourceIconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(text = stringResource(viewState.fundSourceTextRes), style = MaterialTheme.typography.labelLarge)
    }
    Spacer(Modifier.height(32.dp))
    Text(
        text = "$$entered",
        modifier = Modifier.align(Alignment.CenterHorizontally),
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
    )
    Text(
        text = stringResource(
            R.string.savings_input_available,
            "$" + String.format(Locale.US, "%.2f", viewState.limitAmountInCents / 100.0),
        ),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(32.dp))
    Keypad(showDecimal = true) { key ->
        val next = applyKey(entered, key)
        val value = next.toDoubleOrNull()
        when {
            value == null -> showToast(NumPadError.NotDecodable)
            (value * 100).roundToLong() <= viewState.limitAmountInCents -> {
                entered = next
                amount.doubleValue = value
            }
        }
    }
}

/** Continue, once an amount above zero is typed; the amount goes out in cents. */
@Composable
internal fun SavingsInputFooter(amount: MutableDoubleState, sendOutput: (Any) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        PrimaryButton(
            text = stringResource(com.alleria.designsystem.R.string.continue_text),
            onClick = { sendOutput(SavingsInputOutput.ContinueClicked((amount.doubleValue * 100).roundToLong().toInt())) },
            modifier = Modifier.fillMaxWidth(),
            enabled = amount.doubleValue > 0.0,
        )
    }
}

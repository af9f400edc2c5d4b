/*
 * Holds the typed amount as a text in `entered` and draws the amount pad from the view model's
 * `MonetaryInputPadViewState`. Each keypad tap passes the key through `applyKey`, which returns
 * the next text. A pill tap replaces that text. Every recomposition parses the text into `amount`
 * and checks it against the limit. That check colours the amount and limit texts and enables
 * Continue. Continue sends the parsed amount, not the text, to `onAction`.
 */
package monetaryinputui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.screens.MonetaryInputAction
import app.compose.screens.MonetaryInputPadViewState
import app.compose.screens.MonetaryInputViewModel
import app.coordinator.ViewState
import app.ui.buttons.PrimaryButton
import java.math.BigDecimal

/**
 * The monetary input pad: the title, the fund source chip, the amount typed on the keypad (at most
 * two decimals, the decimal key only when the state allows it), quick-amount pills, the limit, and
 * Continue, which hands the amount to [onAction]. An amount of zero or above the limit can't
 * continue; while [MonetaryInputPadViewState.reload] is set the button shows its progress.
 */
@Composable
fun MonetaryInputPadScreen(state: ViewState, onAction: (MonetaryInputAction) -> Unit) {
    // The screen works only with the pad's state: any other ViewState fails this cast.
    val padState = state as MonetaryInputPadViewState
    val context = LocalContext.current
    // A new starting amount (a new state from the view model's input) replaces what was typed.
    var entered by remember(padState.startingString) { mutableStateOf(padState.startingString) }
    // Text that does not parse counts as zero, which keeps Continue disabled; for example, "12.5"
    // gives 12.5.
    val amount = entered.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // The comparison uses BigDecimal's compareTo, which ignores scale: with a limit of 500.0, an
    // amount of 500 is not over the limit but 500.01 is.
    val overLimit = amount > BigDecimal(padState.limit.toString())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        padState.title?.let {
            Text(
                text = it.resolve(context),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.height(12.dp))
        FundSourceChip(padState)
        // This spacer and the one below share the leftover height equally, so the amount and limit
        // sit midway between the chip and the pills or keypad.
        Spacer(Modifier.weight(1f))
        // Shows the raw text rather than `amount`, so partial entries such as "12." appear as
        // typed.
        Text(
            text = "$" + entered,
            fontSize = 48.sp,
            fontWeight = FontWeight.Bold,
            color = if (overLimit) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = padState.limitText.resolve(context),
            style = MaterialTheme.typography.bodyMedium,
            color = if (overLimit) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.weight(1f))
        // Without pills, both the row and its spacer are left out, so the keypad sits right under
        // the lower flexible spacer.
        if (padState.pillValues.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A pill replaces whatever was typed instead of appending to it, and the next
                // digit key appends to the pill's text.
                padState.pillValues.forEach { pill ->
                    AssistChip(
                        onClick = { entered = pill.toString() },
                        label = { Text("$$pill") },
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
        }
        // Every key goes through `applyKey`, so the two-decimal and single-point rules apply to
        // the keypad only, not to pill values.
        Keypad(showDecimal = padState.showDecimal) { key -> entered = applyKey(entered, key) }
        Spacer(Modifier.height(16.dp))
        // The amount is sent as a Double parsed from the text: "7.50" is sent as 7.5.
        PrimaryButton(
            text = stringResource(com.alleria.designsystem.R.string.continue_text),
            onClick = { onAction(MonetaryInputViewModel.Event.Action.ContinueClicked(amount.toDouble())) },
            modifier = Modifier.fillMaxWidth(),
            enabled = amount > BigDecimal.ZERO && !overLimit,
            isLoading = padState.reload,
        )
    }
}

@Composable
private fun FundSourceChip(state: MonetaryInputPadViewState) {
    val values = state.fundSourceValues
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .background(colorResource(values.fundSourceChipBGColorRes), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a tint resource, Color.Unspecified draws the icon in its own colours.
        val tint = values.iconTintRes
        Icon(
            painter = painterResource(values.fundSourceIconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (tint != null) colorResource(tint) else androidx.compose.ui.graphics.Color.Unspecified,
        )
        Spacer(Modifier.width(6.dp))
        Text(text = values.fundSourceText.resolve(context), style = MaterialTheme.typography.labelLarge)
    }
}

/** Keys 1-9, then the decimal point (when allowed), 0 and backspace. */
@Composable
internal fun Keypad(showDecimal: Boolean, onKey: (String) -> Unit) {
    // When the decimal point is not allowed, an empty label keeps its slot, so 0 and backspace
    // stay in the middle and right columns.
    val rows = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf(if (showDecimal) "." else "", "0", BACKSPACE),
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        rows.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // An empty key takes its share of the width but gets no click handler, so tapping
                // it does nothing.
                row.forEach { key ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(56.dp)
                            .then(if (key.isNotEmpty()) Modifier.clickable { onKey(key) } else Modifier),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = key, fontSize = 24.sp)
                    }
                }
            }
        }
    }
}

/**
 * The same string is the key's label and the value that `applyKey` matches on.
 */
private const val BACKSPACE = "⌫"

/**
 * The entered text after [key]: a digit replaces a lone "0" and is refused past two decimals, the
 * decimal point is added once, backspace removes the last character (down to "0").
 */
internal fun applyKey(entered: String, key: String): String = when (key) {
    // For example, "12" becomes "1", and both "5" and "0" become "0", so the text is never empty.
    BACKSPACE -> if (entered.length <= 1) "0" else entered.dropLast(1)
    "." -> if (entered.contains('.')) entered else "$entered."
    else -> when {
        // For example, "0" then "7" gives "7"; "0" then "." takes the decimal branch and gives
        // "0.".
        entered == "0" -> key
        // For example, "3.25" then "9" stays "3.25", while "3.2" then "9" gives "3.29".
        entered.contains('.') && entered.substringAfter('.').length >= 2 -> entered
        else -> entered + key
    }
}

package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.atmlimits.LimitOptionsState
import com.alleria.uberprocard.R

/**
 * The daily ATM limit picked from a list: the header with the current limit, one row per option
 * (the selected one marked), the line about increases, and the buttons. Nothing is drawn without a
 * [selection]. A tap on a row reports its index; confirming reports the selected option's text.
 */
@Composable
internal fun LimitSelectionSheet(
    selection: LimitOptionsState?,
    onOptionSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    if (selection == null) return
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TitleText(text = selection.dailyLimitHeader.resolve(context))
        Spacer(Modifier.height(16.dp))
        selection.dailyLimitOptions.forEachIndexed { index, option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(index) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selection.selectedItem, onClick = { onOptionSelected(index) })
                BodyText(text = option)
            }
        }
        Spacer(Modifier.height(8.dp))
        CaptionText(text = selection.dailyLimitCta.resolve(context))
        Spacer(Modifier.height(16.dp))
        val selected = selection.dailyLimitOptions.getOrNull(selection.selectedItem)
        Button(
            onClick = { selected?.let(onConfirm) },
            enabled = selected != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.atm_limit_options_confirm))
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.cancel))
        }
    }
}

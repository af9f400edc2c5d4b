/*
 * Builds the body of the over-the-counter withdrawal sheet as a single column that keeps no state
 * and only calls back through onClose and onLearnMore. The remaining count goes through a plural
 * resource, so the wording follows the number. The line about when the count resets appears only
 * when both the day and the time are non-empty.
 */
package otcui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.managefunds.impl.R

/**
 * The over-the-counter cash withdrawal sheet: how many withdrawals are left this week, when the
 * count resets ([resetDay] at [resetTime]; both empty when unknown), a close icon and a link to
 * learn more.
 */
@Composable
fun LearnMoreDialog(
    resetDay: String,
    resetTime: String,
    withdrawalsRemaining: Int,
    onClose: () -> Unit,
    onLearnMore: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The title takes weight(1f), so the close icon always sits at the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.otc_withdrawal_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.otc_withdrawal_close))
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.otc_withdrawal_description),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(16.dp))
        // withdrawalsRemaining is passed twice: once to pick the plural form and once as the
        // format argument. For example, 1 picks the locale's "one" form and fills in 1.
        Text(
            text = pluralStringResource(
                R.plurals.otc_withdrawals_remaining, withdrawalsRemaining, withdrawalsRemaining,
            ),
            style = MaterialTheme.typography.titleMedium,
        )
        // Without a reset time there is nothing to say about when the count starts over.
        if (resetDay.isNotEmpty() && resetTime.isNotEmpty()) {
            // This spacer sits inside the condition, so no extra gap is left when the reset line
            // is hidden.
            Spacer(Modifier.height(4.dp))
            // resetDay and resetTime are the format arguments, in that order.
            Text(
                text = stringResource(R.string.otc_withdrawal_resets_at, resetDay, resetTime),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(24.dp))
        // The full-width learn more button closes the sheet's layout; it calls onLearnMore and
        // nothing else.
        OutlinedButton(onClick = onLearnMore, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.otc_withdrawal_learn_more))
        }
    }
}

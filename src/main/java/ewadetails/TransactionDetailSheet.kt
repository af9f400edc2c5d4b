/*
 * Lays out one earned-wage transaction as a scrolling Compose sheet: a top bar, the amount as a
 * headline, label and value rows, and a timeline when the transaction has steps.
 * transactionDetailSheet builds the column and hands each label and value to DetailRow. Every
 * amount is in cents and goes through CardFormatter.format, so it shows as US dollars. Timeline
 * dates use detailDateFormatter.
 */
package ewadetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.R
import com.alleria.models.api.ewa.EwaTransaction
import formatting.CardFormatter
import java.time.format.DateTimeFormatter

/**
 * No locale is passed, so the month abbreviation follows the device's default locale.
 */
private val detailDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")

/**
 * Full details of one EWA transaction: its amount and message, the amounts it is made of, its
 * payout and due dates, and the timeline of its steps. The back button shows only when
 * [backAction] is given; close is always there.
 */
@Composable
fun transactionDetailSheet(
    transaction: EwaTransaction,
    backAction: (() -> Unit)?,
    closeAction: () -> Unit,
) {
    // The padding comes after verticalScroll, so it is applied inside the scrolling content and
    // scrolls with it. The column puts 12dp between its children.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            if (backAction != null) {
                IconButton(onClick = backAction) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.ewa_details_back))
                }
            }
            // The weighted spacer takes the spare width, so close stays at the right end even when
            // there is no back button.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = closeAction) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cd_close))
            }
        }
        Text(text = CardFormatter.format(transaction.amount), style = MaterialTheme.typography.headlineMedium)
        // A blank message is left out, not shown as an empty line.
        if (transaction.message.isNotBlank()) {
            Text(text = transaction.message, style = MaterialTheme.typography.bodyMedium)
        }
        HorizontalDivider()
        DetailRow(stringResource(R.string.ewa_details_amount), CardFormatter.format(transaction.amount))
        DetailRow(stringResource(R.string.ewa_details_fee), CardFormatter.format(transaction.fee))
        DetailRow(stringResource(R.string.ewa_details_tip), CardFormatter.format(transaction.tip))
        DetailRow(stringResource(R.string.ewa_details_payback), CardFormatter.format(transaction.paybackAmount))
        // The payout date is already a string and is shown as given. A null due date drops its
        // row.
        DetailRow(stringResource(R.string.ewa_details_payout_date), transaction.payoutDate)
        transaction.dueDate?.let { DetailRow(stringResource(R.string.ewa_details_due_date), it) }
        // The divider and timeline title are drawn only when there is at least one step.
        if (transaction.details.isNotEmpty()) {
            HorizontalDivider()
            Text(text = stringResource(R.string.ewa_details_timeline), style = MaterialTheme.typography.titleMedium)
            // Each step's message is the label. A step with no date gets an empty value, so its
            // row still shows.
            transaction.details.forEach { step ->
                DetailRow(step.message, step.date?.format(detailDateFormatter).orEmpty())
            }
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // The label's weight leaves the value only the width it needs, so a long label wraps and
        // the value stays right-aligned.
        Text(text = label, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        Text(text = value, style = MaterialTheme.typography.bodyMedium)
    }
}

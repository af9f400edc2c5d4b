/*
 * Lays one transaction out in three horizontal parts: a fixed-width date column, a flexible text
 * column and a trailing amount. The whole row is a single click target, and the caller supplies
 * every text already formatted.
 */
package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import dates.DateLabel

/**
 * A transaction line: the [dateLabel] badge, [title] over [subtitle], and [amountText] at the end,
 * in the success colour when [isCredit]; [isPending] greys the amount.
 */
@Composable
fun TransactionRow(
    title: String,
    subtitle: String,
    isCredit: Boolean,
    isPending: Boolean,
    amountText: String,
    modifier: Modifier = Modifier,
    dateLabel: DateLabel,
    onClick: () -> Unit,
) {
    // Clickable is applied before padding, so the touch area and ripple cover the padded edges
    // too. Only start padding is set, so the amount runs to the row's end.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.width(48.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // take(3) shortens the month, e.g. "September" becomes "Sep"; a name of three letters
            // or fewer is shown whole.
            Text(text = dateLabel.month.take(3), color = AppColors.textSecondary)
            Text(text = dateLabel.dayOfMonth.toString(), color = AppColors.textPrimary)
        }
        // Weight 1f gives the title and subtitle whatever width the 48dp date column and the
        // amount leave.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            // maxLines 1 on both texts keeps every row the same height however long the title or
            // subtitle is.
            Text(text = title, color = AppColors.textPrimary, maxLines = 1)
            Text(text = subtitle, color = AppColors.textSecondary, maxLines = 1)
        }
        Text(
            text = amountText,
            color = when {
                // Pending is checked before credit, so a pending credit is greyed rather than
                // shown in the success colour.
                isPending -> AppColors.subtleText
                isCredit -> AppColors.success
                else -> AppColors.textPrimary
            },
        )
    }
}

package app.transactions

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

/** The wallet's transaction rows. */
object TransactionCells {

    /**
     * One transaction: the [date] badge (month name, day of month), [title] over [subtitle], the
     * [conversion] text of a foreign transaction under them, and the [amount] at the end (greyed
     * while [isPending], in the success colour when [isCredit]). Taps are handled by [modifier];
     * the row itself adds no click target, so [isSelected] and [onClick] are not read here.
     */
    @Composable
    @JvmStatic
    fun TransactionCell(
        title: String?,
        subtitle: String?,
        isPending: Boolean,
        isCredit: Boolean,
        amount: String,
        modifier: Modifier,
        date: Pair<String, Int>,
        isSelected: Boolean,
        conversion: String?,
        onClick: (Any) -> Unit,
    ) {
        Row(
            modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.width(48.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = date.first.take(3), color = AppColors.textSecondary)
                Text(text = date.second.toString(), color = AppColors.textPrimary)
            }
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(text = title.orEmpty(), color = AppColors.textPrimary, maxLines = 1)
                subtitle?.let { Text(text = it, color = AppColors.textSecondary, maxLines = 1) }
                conversion?.let { Text(text = it, color = AppColors.subtleText, maxLines = 1) }
            }
            Text(
                text = amount,
                color = when {
                    isPending -> AppColors.subtleText
                    isCredit -> AppColors.success
                    else -> AppColors.textPrimary
                },
            )
        }
    }
}

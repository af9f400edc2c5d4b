package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.confirmation.ConfirmationAction
import com.alleria.uberprocard.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Pieces of the pay advance confirmation screen that its composable lambdas (app.confirmation.ConfirmationBanner,
 * ConfirmationContent) call by name.
 */
object ConfirmationComposables {
    /**
     * The loaded summary: the amount, the pay back date (already formatted by the caller) and, when the advance comes
     * from the backup balance, a note; EwaConfirmationScreen shows it once loaded. [onAction] takes the screen's actions;
     * the summary itself sends none.
     */
    @JvmStatic
    @Composable
    fun EwaConfirmationSummary(
        isUsingBackupBalance: Boolean,
        amount: Double,
        payBackDate: String,
        onAction: (ConfirmationAction) -> Unit,
    ) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.ewa_confirmation_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(24.dp))
            Text(NumberFormat.getCurrencyInstance(Locale.US).format(amount), style = MaterialTheme.typography.displaySmall)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.ewa_confirmation_pay_back, payBackDate), style = MaterialTheme.typography.bodyLarge)
            if (isUsingBackupBalance) {
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.ewa_confirmation_backup_balance),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

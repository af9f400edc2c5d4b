package ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.core.impl.R
import com.alleria.account.core.impl.main.AccountMainAction
import com.alleria.account.core.impl.main.AccountMainArguments
import com.alleria.account.core.impl.main.HandleAccountTypeSheetUpgradeClick
import com.alleria.account.core.impl.main.Paycard
import com.alleria.models.api.wallet.kyc.EligibleForUpgrade

/**
 * One feature line of the account type sheet (showAccountTypeBottomSheet): its description and,
 * when there is one, the second string beside it (Paycard's debit card item: the Gold label).
 */
@Composable
internal fun showAccountTypeItem(descriptionRes: Int, secondRes: Int?) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(descriptionRes), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        if (secondRes != null) {
            Text(text = stringResource(secondRes), style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * The foot of the account type sheet: for a restricted account the organization that manages it,
 * and for a Paycard eligible for upgrade the upgrade button (HandleAccountTypeSheetUpgradeClick).
 */
@Composable
internal fun showAccountTypeContent(
    accountTypeDetails: AccountMainArguments,
    orgName: String,
    isRestrictedAccount: Boolean,
    onAction: (AccountMainAction) -> Unit,
) {
    if (isRestrictedAccount) {
        Text(text = stringResource(R.string.account_type_sheet_restricted, orgName), style = MaterialTheme.typography.bodyMedium)
    }
    if (accountTypeDetails is Paycard && accountTypeDetails.upgradeStatus is EligibleForUpgrade) {
        Button(onClick = { onAction(HandleAccountTypeSheetUpgradeClick(accountTypeDetails)) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.account_type_sheet_upgrade))
        }
    }
}

package app.wallet.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui3.BodyText
import app.ui3.HeaderText
import app.ui3.LabelText
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowSpendAndLimit
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowTopSpendingCell
import com.alleria.uberprocard.R
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsToggleRenderer
import com.alleria.wallet.core.impl.main.FetchCashFlow
import com.alleria.wallet.core.impl.main.FetchTransactions
import formatting.CardFormatter

/**
 * The wallet tab's cash flow and transaction rows (the rows LazyItemRenderer draws for the
 * CashFlowRowItem and TransactionRowItem kinds). A null modifier means the plain Modifier.
 */
object WalletScreens {

    /** The cash flow could not be loaded: a message and a retry that fetches it again. */
    @Composable
    @JvmStatic
    fun showErrorMessage(modifier: Modifier?, onAction: (Any) -> Unit) =
        errorRow(modifier, stringResource(R.string.something_went_wrong)) { onAction(FetchCashFlow(false)) }

    /** The title above the week's cash flow. */
    @Composable
    @JvmStatic
    fun showHeader(modifier: Modifier?) {
        HeaderText(
            text = stringResource(R.string.wallet_home_cashflow_week_title_default),
            modifier = (modifier ?: Modifier).padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        )
    }

    /** The cash flow is locked until the account is active. */
    @Composable
    @JvmStatic
    fun showPreview(modifier: Modifier?) = messageRow(modifier, stringResource(R.string.wallet_cash_flow_locked))

    /** What is left to spend today, and the daily limit of the pay-advance feature [featureName]. */
    @Composable
    @JvmStatic
    fun showSpendAndLimit(item: CashFlowSpendAndLimit, featureName: String, onAction: (Any) -> Unit, modifier: Modifier?) {
        Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
            LabelText(text = stringResource(R.string.wallet_cash_flow_to_spend), color = AppColors.textSecondary)
            HeaderText(text = CardFormatter.format(item.amountToSpendInCents))
            item.dailyEwaLimit?.let { limit ->
                BodyText(
                    text = stringResource(R.string.wallet_cash_flow_daily_limit, featureName, CardFormatter.format(limit.toInt())),
                    color = AppColors.textSecondary,
                )
            }
        }
    }

    /** The title above the top spending rows. */
    @Composable
    @JvmStatic
    fun showTopSpendingHeader(modifier: Modifier?) {
        LabelText(
            text = stringResource(R.string.wallet_cash_flow_top_spending),
            modifier = (modifier ?: Modifier).padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        )
    }

    /** One top spending row: where the money went and how much. */
    @Composable
    @JvmStatic
    fun showTopSpendingCell(cell: CashFlowTopSpendingCell, modifier: Modifier?) {
        Row(
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            BodyText(text = cell.title)
            BodyText(text = CardFormatter.format(cell.amountInCents))
        }
    }

    /** No spending to show yet. */
    @Composable
    @JvmStatic
    fun showNoDataMessage(modifier: Modifier?) = messageRow(modifier, stringResource(R.string.wallet_cash_flow_no_data))

    /** A card for a group of deposits: [title], the [total] and how many deposits ([count]); tapping opens them. */
    @Composable
    @JvmStatic
    fun showBalanceCard(title: String, total: String, count: Int, onClick: () -> Unit, modifier: Modifier?) {
        Card(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick = onClick)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    BodyText(text = title)
                    LabelText(text = stringResource(R.string.wallet_grouped_deposits_count, count), color = AppColors.textSecondary)
                }
                BodyText(text = total, color = AppColors.positive)
            }
        }
    }

    /** The transactions could not be loaded: a message and a retry that fetches them again. */
    @Composable
    @JvmStatic
    fun showTransactionsError(modifier: Modifier?, onAction: (Any) -> Unit) =
        errorRow(modifier, stringResource(R.string.something_went_wrong)) { onAction(FetchTransactions(false)) }

    /**
     * The auto-contribution action buttons in compiled form, as the restart of their composable
     * lambda class calls it (AutoContributionsToggleRenderer variant 1): draws them with the
     * caller's composer.
     */
    @JvmStatic
    fun renderAutoContributionActions(enabled: Boolean, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
        AutoContributionsToggleRenderer(onAction, enabled).invoke(composer, changed)
    }

    @Composable
    private fun messageRow(modifier: Modifier?, text: String) {
        BodyText(text = text, modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp), color = AppColors.textSecondary)
    }

    @Composable
    private fun errorRow(modifier: Modifier?, text: String, onRetry: () -> Unit) {
        Column(
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BodyText(text = text)
            TextButton(onClick = onRetry) { BodyText(text = stringResource(R.string.try_again)) }
        }
    }
}

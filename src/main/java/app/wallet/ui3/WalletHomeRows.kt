package app.wallet.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui3.BodyText
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.wallet.core.impl.main.AccountNumbersClicked
import com.alleria.wallet.core.impl.main.AddFundsClicked
import com.alleria.wallet.core.impl.main.ActivityCardTapped
import com.alleria.wallet.core.impl.main.CardControlsClicked
import com.alleria.wallet.core.impl.main.ContentModeChanged
import com.alleria.wallet.core.impl.main.HandleGroupedDepositsClick
import com.alleria.wallet.core.impl.main.MoveFundsClicked
import com.alleria.wallet.core.impl.main.TransactionClicked
import com.alleria.wallet.core.impl.main.WalletMainViewState
import com.alleria.wallet.core.impl.main.model.ContentMode
import java.text.NumberFormat
import androidx.compose.foundation.layout.WindowInsets
import app.banner.BannerState
import com.google.android.gms.internal.measurement.B1_2

/** The business accent the card row tints its icons with (the theme's accent). */
val AppColors.businessAccent: Color @Composable get() = accentColor

/** Text of an activity card: [maxLines] lines at most, aligned by [textAlign] (TextAlign's value). */
internal object CardText {
    @Composable
    fun a(text: String, color: Color, modifier: Modifier, maxLines: Int, textAlign: Int, style: TextStyle) =
        B1_2.a(text, color, modifier, maxLines, textAlign, style)
}

/** Lazy list key of a transaction row: the transaction id, null for rows without one. */
internal val TransactionRowItem.id: String?
    get() = (this as? TransactionRowItem.TransactionItem)?.id

/** Lazy list key of a cash flow row: none of the cash flow rows carries an id. */
internal val CashFlowRowItem.id: String?
    get() = null

/** Header row: the masked account number of the wallet. */
@Composable
internal fun WalletHeader(isLoading: Boolean, state: WalletToolbarRowViewState, actionHandler: (Any) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        if (!isLoading && state.maskedAccountNumber != null) {
            BodyText(text = state.maskedAccountNumber)
        }
        // Card controls, the account number, add funds and move funds, as links in this row so the list keeps its height.
        if (!isLoading) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End)) {
                BodyText(text = stringResource(app.R.string.card_controls_title), color = AppColors.textLink,
                    modifier = Modifier.clickable { actionHandler(CardControlsClicked) })
                BodyText(text = stringResource(app.R.string.account_numbers_title), color = AppColors.textLink,
                    modifier = Modifier.clickable { actionHandler(AccountNumbersClicked) })
                BodyText(text = stringResource(app.R.string.wallet_load_add_funds_title), color = AppColors.textLink,
                    modifier = Modifier.clickable { actionHandler(AddFundsClicked) })
                BodyText(text = stringResource(app.R.string.shortcut_move_funds), color = AppColors.textLink,
                    modifier = Modifier.clickable { actionHandler(MoveFundsClicked) })
            }
        }
    }
}

/** The balance summary under the header: the available balance in dollars. */
@Composable
internal fun WalletSummary(viewState: WalletMainViewState, summaryState: MutableState<*>, actionHandler: (Any) -> Unit) {
    val balance = viewState.balanceRowViewState.currentBalance
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = NumberFormat.getCurrencyInstance(java.util.Locale.US).format(balance), style = AppTypography.title)
    }
}

/** Quick actions row; the screen's actions reach the view model only as MainActions, none of which is a quick action. */
@Composable
internal fun WalletQuickActions(isLoading: Boolean, actionHandler: (Any) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {}
}

/** Tabs between the transactions and the cash flow; a tap posts ContentModeChanged. */
@Composable
internal fun WalletContentModeTabs(options: List<ContentMode>, selected: ContentMode, actionHandler: (Any) -> Unit) {
    if (options.size < 2) return
    TabRow(selectedTabIndex = options.indexOf(selected).coerceAtLeast(0)) {
        options.forEach { mode ->
            Tab(
                selected = mode == selected,
                onClick = { actionHandler(ContentModeChanged(mode)) },
                text = {
                    Text(stringResource(if (mode is ContentMode.CashFlowContent) app.R.string.wallet_tab_cash_flow else app.R.string.wallet_tab_transactions))
                }
            )
        }
    }
}

/** One transaction row: a section label, or a transaction's title and amount. */
@Composable
internal fun WalletTransactionItem(item: TransactionRowItem, state: WalletTransactionRowsViewState, actionHandler: (Any) -> Unit) {
    when (item) {
        is TransactionRowItem.TransactionItem -> Row(
            modifier = Modifier.fillMaxWidth().clickable { actionHandler(TransactionClicked(item.transaction)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BodyText(text = item.title.orEmpty())
            BodyText(text = item.value, color = if (item.isDepositOrCredit) AppColors.positive else Color.Unspecified)
        }
        // Today's driver deposits as one row: a tap opens the group (HandleGroupedDepositsClick).
        is TransactionRowItem.GroupedUberTransactions -> WalletScreens.showBalanceCard(
            stringResource(app.R.string.notification_control_deposits_title), item.totalAmount, item.amountOfDisbursements,
            { actionHandler(HandleGroupedDepositsClick(item.transactions)) }, null
        )
        is TransactionRowItem.TransactionSectionLabel -> Text(
            text = item.title, style = AppTypography.label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        else -> Unit
    }
}

/** The row under the last transaction while more are loading. */
@Composable
internal fun TransactionsLoadingItem() {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
        CircularProgressIndicator()
    }
}

/** One cash flow row. */
@Composable
internal fun CashFlowRowItem(item: CashFlowRowItem, actionHandler: (Any) -> Unit, state: WalletCashFlowRowsViewState) {
    when (item) {
        is CashFlowRowItem.CashFlowTopSpendingEmptyState -> CashFlowPlaceholder()
        else -> Unit
    }
}

/** Body of an activity card: its texts, and its action's label when it has one. */
@Composable
internal fun ActivityCardBody(card: ActivityCard, actionHandler: (Any) -> Unit, isOnboardingAction: Boolean) {
    Column(modifier = Modifier.padding(16.dp)) {
        ActivityCardContent(card, card.primaryText, card.secondaryText, AppColors.textPrimary, card.action != null)
        card.action?.let { BodyText(text = it.text, color = AppColors.textLink, modifier = Modifier.clickable { actionHandler(ActivityCardTapped(card)) }) }
    }
}

/** A generic screen's toolbar: [title] as its label, the navigation click as its back action. */
internal fun BannerState.setToolbar(title: String, onNavigationClick: () -> Unit) {
    label = title
    primaryAction = onNavigationClick
}

/** A generic screen's content padding: the window insets it pads by. */
internal fun BannerState.setContentPadding(contentPadding: WindowInsets) = setWindowInsets(contentPadding)

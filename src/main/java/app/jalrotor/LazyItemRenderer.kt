/*
 * Renders one row of a lazy list by index, choosing how to read the row from the integer kind
 * given at construction. The kinds cover location choices, organization search results, account
 * cells, notification settings, statements, savings contributions, address suggestions, cash-flow
 * rows and wallet transactions. In each branch, items[index] is cast to that kind's row type and
 * extra to its screen state. Clicks and paging requests go out through the single onAction
 * callback. Some branches call onAction during composition to request more data when a row near
 * the end of the list is shown.
 */
package app.jalrotor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alleria.account.core.impl.main.AccountMainEventLambda
import com.alleria.account.core.impl.main.AccountMainViewState
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.velvinex.impl.controls.VelviNexComponents
import com.alleria.account.velvinex.impl.controls.NotificationSettingsContent
import com.alleria.account.statements.impl.list.Content as ContentState
import com.alleria.account.statements.impl.list.HeaderElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import com.alleria.account.statements.impl.list.StatementsListBase
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowErrorState
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowHeader
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowLockedState
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowSpendAndLimit
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowTopSpendingCell
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowTopSpendingEmptyState
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowTopSpendingHeader
import com.alleria.models.api.wallet.TransactionRowItem.GroupedUberTransactions
import com.alleria.models.api.wallet.TransactionRowItem.NoTransactions
import com.alleria.models.api.wallet.TransactionRowItem.TransactionItem
import com.alleria.models.api.wallet.TransactionRowItem.TransactionSectionLabel
import com.alleria.models.api.wallet.TransactionRowItem.TransactionsError
import com.alleria.wallet.core.impl.main.FetchTransactions
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewState as AtmScreenState
import com.alleria.wallet.savings.impl.landing.TransactionViewObject as ContributionItem
import com.alleria.wallet.savings.impl.landing.LabelViewObject as LabelItem
import com.alleria.wallet.savings.impl.landing.LandingMarker
import com.alleria.wallet.savings.impl.landing.ContributionRow
import com.alleria.wallet.savings.impl.landing.SectionTitle
import com.alleria.wallet.savings.impl.landing.LoadMoreTransactions
import com.alleria.models.api.wallet.CashFlowRowItem as CashFlowRow
import com.alleria.models.api.wallet.TransactionRowItem as TransactionRow
import app.account.cells.AccountCell
import app.account.cells.AccountCell.Divider as AccountStateCell
import app.account.cells.AccountTypeUpgradeCell
import app.account.cells.Header
import app.account.cells.LocationPicker
import app.account.cells.NavigationCell
import app.account.cells.SectionHeader as SectionCell
import app.addresssearch.LazyStringValue as AddressSearchItem
import app.addresssearch.AddressSearchScreens
import app.addresssearch.AddressSearchViewState
import app.addresssearch.EnterManually
import app.addresssearch.GroupedItem
import app.addresssearch.Item
import app.config.PaletteAccess
import app.theme.AppTheme
import formatting.CardFormatter
import app.onboarding.orgsearch.OrganizationListEvent
import app.onboarding.orgsearch.OrganizationRow
import app.onboarding.orgsearch.OrganizationSearchViewState
import app.parcel6.LogoItem
import cards.InfoCard
import androidx.compose.ui.res.stringResource
import app.transactions.TransactionCells
import app.ui.interaction.ThrottledClickSlide
import app.ui2.AccountScreens
import app.ui2.LocationPickerCards
import app.ui2.renderAnimatedRow
import app.ui2.ResourceText
import app.ui2.StatementListContent
import app.ui3.TextComponents
import app.wallet.ui3.WalletCashFlowRowsViewState
import app.wallet.ui3.WalletScreens
import app.wallet.ui3.WalletTransactionRowsViewState

/**
 * Holds the list, the extra state and the callback for one list; invoke is called once per visible
 * index. The kind must match the element type of items, or the cast in its branch throws.
 */
class LazyItemRenderer(
    private val items: List<*>,
    private val onAction: (Any) -> Unit,
    private val extra: Any?,
    private val kind: Int,
) {
    /**
     * Takes the same four values with onAction placed before kind. Callers can then pick whichever
     * argument order suits them.
     */
    constructor(items: List<*>, extra: Any?, onAction: (Any) -> Unit, kind: Int) : this(items, onAction, extra, kind)

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Values 0 to 7 each have a branch, and any other value falls to the wallet transaction
        // branch. Kinds 5 and 7 and the fallback cast extra to a non-null type, so they need extra
        // to be set. The other kinds accept null extra.
        when (kind) {
            0 -> {
                val location = items[index] as LocationUi
                val selected = extra as String?
                renderAnimatedRow(location, selected == location.id, remember(onAction, location) { { onAction(location) } })
                Spacer(Modifier.height(4.dp))
            }
            1 -> {
                val org = items[index] as Organization
                // The remembered lambda forwards whatever value OrganizationRow passes to it,
                // rather than capturing org.
                OrganizationRow(org, remember(onAction) { { onAction(it) } })
                val state = extra as OrganizationSearchViewState
                // Paging fires when the row is third from the end of state.organizations. With 20
                // organizations, lastIndex is 19, so the request is sent while row 17 is composed.
                // It repeats on each composition of that row while showClose is true and isLoading
                // is false.
                if (state.showClose && !state.isLoading && index == state.organizations.lastIndex - 2) {
                    onAction(OrganizationListEvent.LoadMore)
                }
            }
            2 -> {
                // The when is used as a statement with no else, so an AccountCell of any other
                // subtype renders nothing.
                when (val cell = items[index] as AccountCell) {
                    is Header -> AccountScreens.AccountTypeLabel(cell, onAction)
                    is LocationPicker -> {
                        // Padding is applied on three sides only, with no bottom inset.
                        val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        // The first callback forwards its argument unchanged. The second is an
                        // AccountMainEventLambda built with 0 and remembered per onAction; the
                        // address-search branch builds the same class with 1.
                        LocationPickerCards.LocationPickerCard(
                            cell,
                            { onAction(it) },
                            remember(onAction) { AccountMainEventLambda(onAction, 0) },
                            modifier,
                        )
                    }
                    is AccountTypeUpgradeCell -> AccountScreens.UpgradeStatusRow(cell, onAction)
                    is AccountStateCell -> AccountScreens.AccountStateRow(extra as AccountMainViewState?, onAction)
                    is NavigationCell -> AccountScreens.NavigationRow(cell, onAction)
                    is SectionCell -> AccountScreens.SectionTitle(cell, onAction)
                }
            }
            3 -> {
                val setting = items[index] as NotificationSetting
                // Keyed on extra, so the switch shows setting.enabled as read when the content
                // object last changed; other recompositions keep the remembered value.
                val enabled = remember(extra as NotificationSettingsContent?) { mutableStateOf(setting.enabled) }
                // The click handler only reports the setting to onAction. Nothing in this branch
                // writes enabled, so the row's state follows the remembered value.
                VelviNexComponents.SettingRow(
                    ResourceText.text(setting.titleResId),
                    ResourceText.text(setting.descriptionResId),
                    { onAction(setting) },
                    enabled.value,
                )
            }
            4 -> {
                val element = items[index] as StatementsListBase
                val state = extra as ContentState?
                when (element) {
                    is HeaderElement -> StatementListContent.statementLabel(element)
                    is StatementItemElement -> StatementListContent.statementItem(element, remember(onAction, element, state) { { onAction(element) } })
                    is StatementGroupElement -> StatementListContent.statementGroup(element) { onAction(element) }
                }
            }
            5 -> {
                val item = items[index] as LandingMarker
                val state = extra as AtmScreenState
                // Request the next page when the item two before the last one is shown
                if (state.canLoadMoreTransactions && !state.isLoadingTransactions && index == state.transactionViewObjects.lastIndex - 2) {
                    // Because this check runs on every composition of that row, the request
                    // repeats until isLoadingTransactions turns true or canLoadMoreTransactions
                    // turns false.
                    onAction(LoadMoreTransactions)
                }
                when (item) {
                    is LabelItem -> SectionTitle(item.label)
                    is ContributionItem -> ContributionRow(item.transaction.toSavingsTransaction())
                }
            }
            6 -> {
                val state = extra as AddressSearchViewState?
                val item = items[index] as AddressSearchItem
                // Together with the spacer after the row, each address row gets 4dp above and 4dp
                // below, so neighbouring rows sit 8dp apart.
                Spacer(Modifier.height(4.dp))
                when (item) {
                    is Item -> {
                        val suggestion = item.suggestion
                        AddressSearchScreens.AddressSuggestionRow(suggestion.address, { onAction(item) })
                    }
                    is GroupedItem -> {
                        val suggestion = item.suggestion
                        val address = suggestion.address
                        // A null addressLine2, state or zip becomes an empty string before
                        // formatting. The numeric score is passed in as text.
                        val text = ResourceText.format(
                            2131887763,
                            address.addressLine1,
                            address.addressLine2 ?: "",
                            suggestion.score.toString(),
                            address.city,
                            address.state ?: "",
                            address.zip ?: "",
                        )
                        // The click lambda is remembered against onAction, state, item and the
                        // formatted text, so a change to any of them gives a new lambda.
                        AddressSearchScreens.AddressSuggestionCard(suggestion, remember(onAction, state, item, text) { { onAction(item) } })
                    }
                    is EnterManually -> AddressSearchScreens.SearchInputField(item.userInput, remember(onAction) { AccountMainEventLambda(onAction, 1) })
                }
                Spacer(Modifier.height(4.dp))
            }
            7 -> {
                val cashFlowItem = items[index] as CashFlowRow
                // Row types not listed here fall to the else branch and render nothing.
                when (cashFlowItem) {
                    is CashFlowErrorState -> WalletScreens.showErrorMessage(null, onAction)
                    is CashFlowHeader -> WalletScreens.showHeader(null)
                    is CashFlowLockedState -> WalletScreens.showPreview(null)
                    is CashFlowSpendAndLimit -> WalletScreens.showSpendAndLimit(cashFlowItem, ResourceText.text((extra as WalletCashFlowRowsViewState).ewaFeatureNameRes), onAction, null)
                    is CashFlowTopSpendingHeader -> WalletScreens.showTopSpendingHeader(null)
                    is CashFlowTopSpendingCell -> WalletScreens.showTopSpendingCell(cashFlowItem, null)
                    is CashFlowTopSpendingEmptyState -> WalletScreens.showNoDataMessage(null)
                    else -> {}
                }
            }
            else -> {
                val state = extra as WalletTransactionRowsViewState
                val item = items[index] as TransactionRow
                // The fetch request fires only on the very last row. With 10 rows, it fires at
                // index 9. An empty list has lastIndex of -1, which no index matches. The request
                // repeats on each composition of that row while isTransactionsLoading stays false.
                if (index == state.transactionRowItems.lastIndex && !state.isTransactionsLoading) {
                    onAction(FetchTransactions(true))
                }
                when (item) {
                    is GroupedUberTransactions -> {
                        // One resource string is formatted with the text of another resource as
                        // its argument.
                        val resValue = ResourceText.format(2131887889, ResourceText.text(2131886244))
                        WalletScreens.showBalanceCard(resValue, item.totalAmount, item.amountOfDisbursements, { onAction(item) }, null)
                    }
                    is NoTransactions -> {
                        val modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp)
                        val empty = ResValue(2131887390)
                        InfoCard(2131231156, stringResource(2131887396), 2131887396, empty, modifier)
                    }
                    is TransactionSectionLabel -> {
                        val modifier = Modifier.padding(16.dp, 16.dp, 0.dp, 0.dp)
                        TextComponents.StyledText(item.title, modifier)
                        item.description?.let {
                            TextComponents.HintText(ResourceText.text(it), Modifier.padding(16.dp, 4.dp, 16.dp, 8.dp), AppTheme.hintTextColor)
                        }
                    }
                    is TransactionItem -> {
                        val transaction = item.transaction
                        // The month is the enum constant's uppercase name, paired with the day of
                        // the month as a number.
                        val date = Pair(transaction.zonedTimestamp.month.name, transaction.zonedTimestamp.dayOfMonth)
                        val fees = transaction.currencyConversion
                        val conversion = fees?.let { CardFormatter.formatConversion(it.originalAmount, it.currencyCode) }
                        // Conversion text is shown only for international transactions that carry
                        // a currencyConversion; every other transaction passes null.
                        val text = if (transaction.isInternationalTransaction) conversion else null
                        val hint = ResourceText.text(2131888010)
                        // The click goes through a throttled modifier that carries the hint text,
                        // so rapid repeated taps may not each reach onAction.
                        val clickableModifier = with(ThrottledClickSlide) { Modifier.onThrottledClick(false, hint, null) { onAction(item) } }
                        // The trailing lambda forwards whatever value TransactionCell passes,
                        // separately from the row click above.
                        TransactionCells.TransactionCell(item.title, item.transactionType, transaction.pending, item.isDepositOrCredit, item.value, clickableModifier, date, false, text) { onAction(it) }
                    }
                    is TransactionsError -> WalletScreens.showTransactionsError(null, onAction)
                    else -> {}
                }
            }
        }
    }
}

/**
 * A savings goal transaction as the savings landing's contribution row takes it: money in (a
 * positive amount, shown with "+") is a contribution, money out a withdrawal.
 */
private fun com.alleria.models.api.wallet.Transaction.toSavingsTransaction() = savingsmodels.SavingsTransaction(
    type = if (amount.signum() > 0) savingsmodels.SavingsTransactionType.CONTRIBUTION else savingsmodels.SavingsTransactionType.WITHDRAWAL,
    amount = kotlin.math.abs(amountAsCents),
    date = zonedTimestamp.toLocalDate(),
    title = description ?: formattedType.orEmpty(),
    subtitle = formattedType.orEmpty(),
)

/*
 * Builds and drives a screen that lists a group of deposit transactions. createStateHolder takes
 * the transactions and an installed-app flag from the navigation input, and createViewState turns
 * them into a formatted total, a count, a local timestamp and one row per usable transaction.
 * handleAction receives user events: clicks and close are forwarded as screen output, and Load
 * runs a flow that sets the loading flag, requests the organization ID, then emits either a
 * deep-link launch or an error dialog.
 */
package app.ui.compose

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.diagnostics.loggerFor
import app.ui3.logApiError
import formatting.CardFormatter.formatCents
import app.logging.LoggerTagDelegate
import app.logging.logError
import app.model.Failure
import app.model.Success
import app.preauth.OrganizationRepository
import app.suspend.LocationRepository
import app.transactions.TransactionsRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListStateHolder
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class GroupedDepositTransactionsListViewModel(
    private val analytics: EventTracker,
    private val locationRepository: LocationRepository,
    private val organizationRepository: OrganizationRepository,
    val transactionsRepository: TransactionsRepository,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * The input must be a GroupedDepositTransactionsListInput or the cast throws; the holder keeps
     * its transactions and installed-app flag for createViewState to read.
     */
    override fun createStateHolder(): StateHolder {
        val input = this.input as GroupedDepositTransactionsListInput
        return GroupedDepositTransactionsListStateHolder(input.transactions, input.isUberDriverAppInstalled)
    }

    override fun createViewState(holder: StateHolder): ViewState {
        holder as GroupedDepositTransactionsListStateHolder
        val transactions = holder.transactions

        // An empty group is logged and shown as a blank, non-loading state with no rows and the
        // button hidden, so transactions[0] below is never read from an empty list.
        if (transactions.isEmpty()) {
            logger.logError(IllegalStateException("GroupedDepositTransactionsInput.transactions is empty"))
            return GroupedDepositTransactionsListViewState(
                isLoading = false,
                totalAmount = "",
                amountOfDeposits = 0,
                timeString = "",
                deposits = emptyList(),
                showUberButton = false
            )
        }

        // Sums every transaction, including any later left out of deposits; for example, -1250 and
        // -750 cents total -2000, which becomes 2000 before formatting.
        val totalTransactionsAmount = transactions.sumOf { it.amountAsCents }
        // Amounts are negated before formatting and shown with a plus sign
        val displayTotal = "+ " + formatCents(totalTransactionsAmount * -1)
        val timeStringFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy @ h:mm a")
        // The whole group uses the first transaction's timestamp, shown in the device's default
        // zone; ZonedDateTime.parse throws if the string lacks a zone or offset.
        val timeString = ZonedDateTime.parse(transactions[0].timestamp)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(timeStringFormatter)
        // Counts all transactions, so amountOfDeposits can exceed deposits.size when rows are
        // skipped below.
        val count = transactions.size
        val deposits = transactions.mapNotNull { transaction ->
            if (transaction.description == null || transaction.formattedType == null) {
                return@mapNotNull null
            }
            GroupedDepositItem(
                title = transaction.description.orEmpty(),
                source = transaction.formattedType.orEmpty(),
                amount = "+ " + formatCents(transaction.amountAsCents * -1),
                transaction = transaction
            )
        }

        return GroupedDepositTransactionsListViewState(
            isLoading = false,
            totalAmount = displayTotal,
            amountOfDeposits = count,
            timeString = timeString,
            deposits = deposits,
            showUberButton = holder.isUberDriverAppInstalled
        )
    }

    init {
        initialize()
    }

    /** The screen's events, routed as SideEffectCoroutine.handleGroupedDepositEvent does. */
    fun handleAction(event: GroupedDepositTransactionsListEvent) {
        // Each event runs in its own coroutine in viewModelScope, so it is cancelled when the
        // ViewModel is cleared, and several loads can be in flight at once.
        viewModelScope.launch {
            when (event) {
                is GroupedDepositTransactionsListEvent.Load -> loadDepositTransactions()
                is GroupedDepositTransactionsListEvent.TransactionClicked -> emitEvent(
                    GroupedDepositOutput(GroupedDepositTransactionsListOutput.TransactionClicked(event.transaction))
                )
                is GroupedDepositTransactionsListEvent.CloseClicked ->
                    emitEvent(GroupedDepositOutput(GroupedDepositTransactionsListOutput.CloseClicked))
            }
        }
    }

    private suspend fun loadDepositTransactions() {
        setLoading(true)
        analytics.trackEvent("wallet:transactionDetails|root:primary.tap")
        val accountIdStr = locationRepository.getAccountId().value
        val logTag = LoggerTagDelegate()
        // Loading is cleared on every path, including after an exception, except cancellation.
        try {
            when (val result = organizationRepository.getActiveOrganizationID(accountIdStr)) {
                is Success -> {
                    // The Uri builder encodes the organization ID as the accountID query value
                    // after the fixed parameters.
                    val uri = Uri.parse(
                        "uberdriver://wallet_transactions?trackingID=upc&productID=payouts"
                    ).buildUpon()
                        .appendQueryParameter("accountID", result.value)
                        .build()
                        .toString()
                    emitEvent(LaunchUberDriverApp(uri))
                    setLoading(false)
                }
                is Failure -> {
                    // The failure supplies its own dialog content, unlike the fixed error code
                    // used for unexpected exceptions below.
                    loggerFor(logTag).logApiError(result.value)
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                    setLoading(false)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine's cancellation goes on instead of turning into an error
            // dialog in the catch below.
            throw e
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905
            val dialogContent = DialogContent.Error(errorCode = 905)
            loggerFor(logTag).logError(e)
            emitEvent(ShowErrorDialog(dialogContent))
            setLoading(false)
        }
    }

    private suspend fun setLoading(isLoading: Boolean) {
        // Assumes the current view state is this screen's type; withLoading copies it, so all
        // other fields are kept.
        updateViewState { (it as GroupedDepositTransactionsListViewState).withLoading(isLoading) }
    }
}

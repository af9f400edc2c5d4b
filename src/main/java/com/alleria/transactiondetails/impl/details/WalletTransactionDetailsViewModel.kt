/*
 * Drives the wallet transaction details screen: the transaction passed in as input seeds a state
 * holder, and a first view state is derived from it with formatted times, a category tag, reward
 * status and amount, and payment type, while the map and adjustment fields hold placeholders and
 * loading is on. When loading turns on, loadTransactionDetails fetches two results concurrently,
 * turns any adjustments into formatted totals, and emits a copy of the current view state with the
 * map and adjustment data and loading off. User actions become emitted events, mostly navigation
 * outputs. Any failure ends loading with the map marked unavailable.
 */
package com.alleria.transactiondetails.impl.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import com.alleria.models.api.wallet.TransactionType
import com.alleria.navigation.api.base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import app.coordinator.StateHolder
import app.coordinator.ViewState
import formatting.CardFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.messaging.ConversationKitInitializer
import app.preauth.PayoutRepository
import app.money.toCents
import app.ui3.ErrorReporter
import app.model.Failure
import com.alleria.networking.api.models.Either
import app.model.NTuple2
import app.model.Success
import app.parcel6.RewardStatus
import ui.theme.DarkModeChecker
import util.reportError
import util.toPersistentList
import account.model.DisbursementAdjustment
import account.model.WalletProvider
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal class WalletTransactionDetailsViewModel(
    val conversationKitInitializer: ConversationKitInitializer,
    val payoutRepository: PayoutRepository,
    private val isDarkModeEnabled: DarkModeChecker,
    private val eventTracker: EventTracker,
    val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Only a switch into loading starts a fetch, on the injected dispatcher; false does nothing,
     * and each true starts another fetch.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            viewModelScope.launch(dispatcher) {
                loadTransactionDetails()
            }
        }
    }

    override fun createStateHolder(): StateHolder {
        // The input must be a WalletTransactionDetailsInput or this cast throws; a missing
        // description or type becomes an empty string.
        val transaction = (input as WalletTransactionDetailsInput).transaction
        return WalletTransactionDetailsStateHolder(
            formattedAmount = transaction.formattedAmount,
            description = transaction.description.orEmpty(),
            formattedType = transaction.formattedType.orEmpty(),
            transaction = transaction,
            isDisbursement = transaction.isDisbursement,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Smart-casts the holder for the rest of the method; any other StateHolder type throws
        // here.
        stateHolder as WalletTransactionDetailsStateHolder
        val transaction = stateHolder.transaction
        val reward = stateHolder.transaction.reward
        // Reward statuses other than PENDING and PAID, and transactions without a reward, leave
        // the status null.
        val rewardStatus = when (reward?.status) {
            RewardStatus.PENDING -> PendingStatus.PENDING
            RewardStatus.PAID -> PaidStatus.PAID
            else -> null
        }
        // The timestamp must parse as an ISO zoned date-time or this throws, with no catch around
        // it; it is shifted to the device zone and shown as abbreviated month, day, year, "@",
        // then 12-hour time with AM/PM.
        val formattedTimestamp = transaction.timestamp
            .let { ZonedDateTime.parse(it) }
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("MMM d, yyyy @ h:mm a"))
        // Same format as above, but a missing posted time stays null instead of failing.
        val postedTimestamp = transaction.postedTimestamp
            ?.let { ZonedDateTime.parse(it) }
            ?.withZoneSameInstant(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("MMM d, yyyy @ h:mm a"))

        // Advances and their repayments share one tag, as do backup balance and its repayments;
        // any other type gets no tag.
        val tagType = when (transaction.transactionType) {
            TransactionType.REWARD -> TransactionCategory.REWARD
            TransactionType.BANK_DISBURSEMENT -> TransactionCategory.BANK_DISBURSEMENT
            TransactionType.CARD_DISBURSEMENT -> TransactionCategory.CARD_DISBURSEMENT
            TransactionType.ADVANCE,
            TransactionType.ADVANCE_REPAYMENT -> TransactionCategory.ADVANCE

            TransactionType.BACKUP_BALANCE,
            TransactionType.BACKUP_BALANCE_REPAYMENT -> TransactionCategory.BACKUP_BALANCE

            else -> null
        }

        val rewardAmount = reward?.rewardAmount
            ?.let { CardFormatter.format(it) }

        // Only the two wallet providers get named payment types; a null or any other requester
        // counts as OTHER.
        val paymentType = when (transaction.tokenRequester) {
            WalletProvider.APPLE_PAY -> PaymentType.APPLE_PAY
            WalletProvider.ANDROID_PAY -> PaymentType.GOOGLE_PAY
            else -> PaymentType.OTHER
        }

        // Adjustments, map flags and the location are placeholders, and isLoading is true, until
        // loadTransactionDetails emits a copy with loaded values.
        return WalletTransactionDetailsViewState(
            formattedAmount = stateHolder.formattedAmount,
            description = stateHolder.description,
            formattedType = stateHolder.formattedType,
            timestamp = formattedTimestamp,
            postedTimestamp = postedTimestamp,
            transaction = transaction,
            tagType = tagType,
            rewardStatus = rewardStatus,
            rewardAmount = rewardAmount,
            paymentType = paymentType,
            disbursementAdjustments = null,
            loadMap = false,
            showMapViewUnavailable = false,
            merchantLatLng = LatLng(0.0, 0.0),
            isDarkModeEnabled = isDarkModeEnabled.isDarkModeEnabled(),
            isLoading = true,
        )
    }

    /**
     * The screen's actions: rewards and advance info and the reward card open their screens, a
     * reported issue opens the dispute intake, every help/support row opens the help page.
     */
    fun handleAction(action: TransactionDetailsAction) {
        // Launched so the suspending emitEvent can be called from a plain UI callback.
        viewModelScope.launch {
            when (action) {
                is TransactionDetailsAction.CategoryInfoClicked -> when (action.category) {
                    TransactionCategory.REWARD -> emitEvent(SendOutput(WalletTransactionDetailsOutput.NavigateToEarnedRewards))
                    TransactionCategory.ADVANCE -> emitEvent(SendOutput(WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet))
                    else -> emitEvent(LazyStringValue)
                }
                TransactionDetailsAction.ActionCardClicked -> emitEvent(SendOutput(WalletTransactionDetailsOutput.NavigateToEarnedRewards))
                TransactionDetailsAction.ReportIssueClicked -> emitEvent(SendOutput(WalletTransactionDetailsOutput.NavigateToDispute()))
                // A map tap, the last case, emits the tapped address as a maps search URL to
                // launch instead of a navigation output.
                TransactionDetailsAction.ContactSupportClicked,
                TransactionDetailsAction.LearnMoreClicked,
                TransactionDetailsAction.GetHelpClicked -> emitEvent(LazyStringValue)
                is TransactionDetailsAction.MapClicked -> emitEvent(LaunchMapsIntent(action.address.mapsSearchUrl()))
            }
        }
    }

    /**
     * Adjustment amounts are summed and subtracted from the transaction amount after toCents, so
     * they are treated as the same unit. Example: base 10000 with adjustments 500 and -200 gives a
     * total of 300 shown with "+ ", a net paid of 9700, and rows "+ " 500 and an unprefixed -200.
     */
    suspend fun buildDisbursementAdjustments(
        transactionAdjustments: List<DisbursementAdjustment>
    ): DisbursementAdjustmentsValues? {
        // An empty list yields null, the same as having no adjustments, so the view state keeps
        // disbursementAdjustments null.
        if (transactionAdjustments.isEmpty()) return null
        val stateHolder = getStateHolder() as WalletTransactionDetailsStateHolder

        val originalAmount = stateHolder.transaction.amount.toCents()
        val totalAdjustmentAmount = transactionAdjustments.sumOf { it.amount }
        val netAmount = originalAmount.minus(totalAdjustmentAmount)

        val listOfAdjustments = transactionAdjustments.map { adjustment ->
            val adjustmentPrefix = if (adjustment.amount > 0) "+ " else ""
            val formattedAdjustmentAmount = CardFormatter.format(adjustment.amount)
            FormattedDisbursementAdjustment(
                label = adjustment.label,
                amount = adjustmentPrefix + formattedAdjustmentAmount,
            )
        }

        val totalAdjustmentPrefix = if (totalAdjustmentAmount > 0) "+ " else ""
        return DisbursementAdjustmentsValues(
            basePayAmount = CardFormatter.format(originalAmount),
            adjustmentAmount = totalAdjustmentPrefix + CardFormatter.format(
                totalAdjustmentAmount
            ),
            totalPaidAmount = CardFormatter.format(netAmount),
            adjustments = listOfAdjustments.toPersistentList()
        )
    }

    /**
     * Reads the state holder first, so it must exist before this runs; onLoadingChanged calls it
     * on the injected dispatcher.
     */
    internal suspend fun loadTransactionDetails() {
        val stateHolder = getStateHolder() as WalletTransactionDetailsStateHolder
        try {
            // Both ContributionFrequencyMapping calls, built with index 0 and 1, run concurrently;
            // coroutineScope returns only after both finish, and if one throws the other is
            // cancelled and the exception reaches the catch below.
            val (merchantDetailsResponse, disbursementAdjustmentsResponse) = coroutineScope {
                val merchantDetails = async {
                    ContributionFrequencyMapping(stateHolder, this@WalletTransactionDetailsViewModel, 0)()
                }
                val disbursementAdjustments = async {
                    ContributionFrequencyMapping(stateHolder, this@WalletTransactionDetailsViewModel, 1)()
                }
                Pair(merchantDetails.await(), disbursementAdjustments.await())
            }

            // The first result is read as the merchant location; a null success means no location,
            // not a failure.
            val merchantLatLng = when (merchantDetailsResponse) {
                is Either.Failure -> {
                    ErrorReporter.reportError(logger, merchantDetailsResponse.value)
                    // A failed location ends the load here, before the second result is examined.
                    _viewState.emit(
                        (viewState.value as WalletTransactionDetailsViewState).copy(
                            loadMap = true,
                            showMapViewUnavailable = true,
                            isLoading = false,
                        )
                    )
                    return
                }
                is Either.Success -> merchantDetailsResponse.value as LatLng?
            }

            // The second result is read as a possibly null adjustments list.
            val transactionAdjustments = when (disbursementAdjustmentsResponse) {
                is Either.Failure -> {
                    ErrorReporter.reportError(logger, disbursementAdjustmentsResponse.value)
                    _viewState.emit(
                        (viewState.value as WalletTransactionDetailsViewState).copy(
                            loadMap = true,
                            showMapViewUnavailable = true,
                            isLoading = false,
                        )
                    )
                    return
                }
                is Either.Success -> @Suppress("UNCHECKED_CAST") (disbursementAdjustmentsResponse.value as List<DisbursementAdjustment>?)
            }

            // A null list and an empty list both leave disbursementAdjustments null.
            val adjustments = transactionAdjustments?.let {
                buildDisbursementAdjustments(transactionAdjustments = it)
            }
            // Without a merchant location the map is flagged as unavailable
            _viewState.emit(
                (viewState.value as WalletTransactionDetailsViewState).copy(
                    loadMap = true,
                    showMapViewUnavailable = merchantLatLng == null,
                    merchantLatLng = merchantLatLng ?: LatLng(0.0, 0.0),
                    disbursementAdjustments = adjustments,
                    isLoading = false,
                )
            )
        } catch (e: Exception) {
            // Anything thrown by the fetches, the casts or the formatting is reported and ends
            // loading with the map marked unavailable, keeping the other fields of the current
            // state.
            ErrorReporter.reportError(logger, e)
            _viewState.emit(
                (viewState.value as WalletTransactionDetailsViewState).copy(
                    loadMap = true,
                    showMapViewUnavailable = true,
                    isLoading = false,
                )
            )
        }
    }
}

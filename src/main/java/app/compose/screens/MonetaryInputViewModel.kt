/*
 * Runs an amount-entry pad: it builds a state holder from the navigation input, derives the first
 * view state from that holder, and runs user actions on the injected dispatcher. sendAction sends
 * each action to one of three handlers. Submitting an amount fetches its transfer fee and emits
 * either an insufficient-amount event or a continue event. Continue either emits directly or
 * resubmits the amount when a fee applies, and the third handler reads the card on file and then
 * navigates or emits. Each network handler sets reload on the view state before its call and
 * clears it on every outcome except the card-exist navigation.
 */
package app.compose.screens

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.diagnostics.loggerFor
import formatting.CardFormatter
import app.logging.LoggerTagDelegate
import app.logging.logException
import com.alleria.networking.api.models.Either.Failure
import com.alleria.networking.api.models.Either.Success
import app.model.UnknownError
import app.model.failure
import app.suspend.LocationRepository
import app.suspend.TabaPayRepository
import app.contract.WalletAccountRepositoryContract as WalletAccountRepository
import app.ui2.FundsUtils
import app.ui3.reportError
import kotlinx.collections.immutable.toPersistentList
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.wallet.TransferType
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import app.messaging.TextSource
import com.alleria.monetaryinput.impl.MonetaryInputPadStateHolder
import com.alleria.monetaryinput.impl.R
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MonetaryInputViewModel(
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val tabaPayRepository: TabaPayRepository,
    override val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineDispatcher
): BaseViewModel(savedStateHandle) {

    /**
     * Calls the base initialize() during construction, before any sendAction call can reach this
     * instance.
     */
    init {
        initialize()
    }

    /**
     * Sets reload, fetches the fee for the amount at the stored location, clears reload, then
     * emits exactly one event: insufficient amount, continue with the fee, or an error message.
     */
    private suspend fun submitAmount(amountEntered: FragmentLambda) {
        updateViewState<DetailsViewModel> { copy(reload = true) }
        // Going through toString gives BigDecimal the double's short decimal text, so 12.5 stays
        // 12.5 rather than the double's exact binary expansion, before CardFormatter.toCents
        // converts it.
        val amount = CardFormatter.toCents(BigDecimal(amountEntered.value.toString()))
        // A null locationId is sent to getTransferFee as an empty string; the fee call is not
        // skipped.
        val accountId = locationRepository.getPreferences().locationId.orEmpty()
        val logger = LoggerTagDelegate()
        try {
            when(val result = walletAccountRepository.getTransferFee(amount, accountId)) {
                is Success -> {
                    val fee = result.value //in cents
                    updateViewState<DetailsViewModel> { copy(reload = false) }
                    when {
                        // Equality counts as not covered: with amount and fee both 500 cents, the
                        // dialog shows the formatted fee instead of continuing.
                        amount <= fee -> emitEvent(DisconnectAccountOutput(
                            CardFormatter.formatDollars(fee)))
                        else -> emitEvent(DetailsAction(amountEntered.value, fee))
                    }
                }
                is Failure -> {
                   val error = result.value
                    reportError(loggerFor(logger), error)
                    updateViewState<DetailsViewModel> { copy(reload = false) }
                    // Only the failure's dialog message reaches the event; the error itself goes
                    // to reportError above.
                    emitEvent(CardActionState(error.dialogContent.message))
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions are handled as an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            logException(loggerFor(logger), e)
            updateViewState<DetailsViewModel> { copy(reload = false) }
            emitEvent(CardActionState(error.dialogContent.message))
            // Builds a failure value after the event has already been emitted.
            Either.failure(error)
        }
    }

    /**
     * Without a transfer fee, the amount continues at once with a null fee. With one, it goes back
     * through sendAction, so submitAmount runs in a newly launched coroutine rather than inline.
     */
    private suspend fun handleContinue(viewUpdater: CoreButtonUpdater) {
        val stateHolder = getStateHolder<MonetaryInputPadStateHolder>()
        if(!stateHolder.hasTransferFee)
            emitEvent(DetailsAction(viewUpdater.value, null))
        else
            sendAction(FragmentLambda(viewUpdater.value))
    }
    /**
     * Only a CardExist result navigates, and that branch leaves reload set. Any other card info, a
     * failure or an exception clears reload and emits ConfirmedTotal.
     */
    private suspend fun loadCardInfo() {
        updateViewState<DetailsViewModel> { copy(reload = true) }
        val logger = LoggerTagDelegate()
        try {
            when(val result = tabaPayRepository.getCardInfoOrDefault()) {
                is Success -> {
                    val info = result.value
                    if(info is TabaPayCardInfo.CardExist)
                        navigateTo(CardExistStateUpdater(info))
                    else {
                        updateViewState<DetailsViewModel> { copy(reload = false) }
                        emitEvent(ConfirmedTotal)
                    }
                }
                is Failure -> {
                    reportError(loggerFor(logger), result.value)
                    updateViewState<DetailsViewModel> { copy(reload = false) }
                    emitEvent(ConfirmedTotal)
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions are handled as an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            logException(loggerFor(logger), e)
            updateViewState<DetailsViewModel> { copy(reload = false) }
            emitEvent(ConfirmedTotal)
            Either.failure(error)
        }
    }

    /**
     * Builds the pad's holder from one of two input variants; only ExternalTransfer carries a
     * transfer type and the type list.
     */
    override fun createStateHolder(): StateHolder =
        when(val input = getInput<MonetaryInputPadInput>()) {
            is MonetaryInputPadInput.ExternalTransfer -> {
                val currentTransferType = input.cardTransferType
                val transferTypes = input.transferTypes
                // The limit comes from the info for the currently selected transfer type, not from
                // the input directly.
                val transferTypeInfo = transferTypes.getTransferTypeInfo(currentTransferType)
                val maxTransferAmount = CardFormatter.fromCents(transferTypeInfo.limit).toDouble()
                val back = input.showBack
                val title = StringOrResValue.ResValue(R.string.instant_payment_amount)
                // Only TRANSFER_DEBIT_INSTANT turns on the fee lookup in handleContinue; every
                // other type continues with a null fee.
                val hasFee = currentTransferType == TransferType.TRANSFER_DEBIT_INSTANT
                val secondaryTitle = input.pillValues.toPersistentList()
                val fundSources = input.fundSourceValues
                val pillText = StringOrResValue.ResValue(R.string.maximum_prefix, arrayOf(CardFormatter.formatAmount(maxTransferAmount, true)))
                MonetaryInputPadStateHolder(
                    cardTransferType = currentTransferType,
                    transferTypes = transferTypes,
                    showBack = back,
                    showDecimal = true,
                    limit = maxTransferAmount,
                    startingValue = 0.0,
                    title = title,
                    hasTransferFee = hasFee,
                    pillValues = secondaryTitle,
                    fundSourceValues = fundSources,
                    limitText = pillText
                )
            }
            is MonetaryInputPadInput.Default -> {
                // A missing limit becomes 9999.99 and a missing starting value becomes 0.0.
                val limit = input.limit ?: 9999.99
                val showBack = input.showBack
                val showDecimal = input.showDecimal
                val title = input.titleStringOrRes
                val startingValue = input.startingValue ?: 0.0
                val secondaryTitles = input.pillValues
                val fundSources = input.fundSourceValues
                // A caller-supplied limitText wins; otherwise the maximum text is built from the
                // resolved limit.
                val pillText = input.limitText ?:
                    StringOrResValue.ResValue(R.string.maximum_prefix, arrayOf(CardFormatter.formatAmount(limit, true)))
                // Positional arguments: no transfer type, no type list and hasTransferFee false,
                // so Default inputs never look up a fee.
                MonetaryInputPadStateHolder(
                    null, null, showBack, showDecimal, limit, startingValue, title, false,
                    secondaryTitles, fundSourceValues = fundSources, limitText = pillText
                )
            }
        }

    /**
     * The cast assumes the holder came from createStateHolder and fails for any other StateHolder
     * type.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        val stateHolder = stateHolder as MonetaryInputPadStateHolder
        val title = stateHolder.title
        val back = stateHolder.showBack
        val decimal = stateHolder.showDecimal
        val startingValue = stateHolder.startingValue
        // A positive value with cents prints with two decimals, for example 12.5 as "12.50". A
        // whole value drops its fraction through toInt, for example 12.0 as "12". Zero or a
        // negative value shows "0".
        val startingString =
            if (startingValue > 0.0)
                if (FundsUtils.hasNonZeroCents(BigDecimal(startingValue.toString())))
                    // Locale.US keeps a period as the decimal separator whatever the device
                    // locale.
                    String.format(Locale.US, "%.2f", startingValue)
                else
                    startingValue.toInt().toString()
            else
                "0"
        val limit = stateHolder.limit
        val fundSourceValues = stateHolder.fundSourceValues
        val fundSourceList = stateHolder.pillValues.toPersistentList()
        val limitText = stateHolder.limitText

        return DetailsViewModel(
            false,
            title,
            limit,
            back,
            decimal,
            startingValue,
            startingString,
            fundSourceValues,
            fundSourceList,
            limitText
        )
    }

    /**
     * Each call launches its own coroutine in viewModelScope on the injected dispatcher, so two
     * quick calls can overlap. Their handlers each set and clear reload.
     */
    fun sendAction(action: MonetaryInputAction) {
        viewModelScope.launch(scope) {
            when (action) {
                is FragmentLambda -> submitAmount(action)
                is CoreButtonUpdater -> handleContinue(action)
                is InventorySnapshot -> loadCardInfo()
            }
        }
    }

    /** What the pad's screen and fragment send: [sendAction] takes the actions. */
    sealed interface Event {
        /**
         * The actions the screen sends, each carrying the entered value or the card flow's result.
         */
        sealed interface Action : Event {
            /** An amount whose transfer fee is looked up before continuing (FragmentLambda). */
            data class SubmitAmount(val value: Double) : Action

            /** Continue pressed with the entered amount (CoreButtonUpdater). */
            data class ContinueClicked(val value: Double) : Action

            /** The add/update card flow returned: the card on file is read again (InventorySnapshot). */
            data class CardUpdated(val result: Parcelable) : Action
        }
    }

    /** The effects the fragment handles. */
    sealed interface ViewEffect : app.coordinator.ViewEffect {
        /**
         * Wraps a pad output for the fragment to pass on.
         */
        data class SendOutput(val output: MonetaryInputPadOutput) : ViewEffect

        /** Amount entered and its fee in cents (null: no fee applies) (DetailsAction). */
        data class Continue(val inputValue: Double, val transferFee: Int?) : ViewEffect

        /** The fee, in dollars without a currency sign, is not covered by the amount (DisconnectAccountOutput). */
        data class ShowInsufficientFundsDialog(val balance: String) : ViewEffect

        /** The fee lookup failed; the dialog closes the pad (CardActionState). */
        data class ShowTerminatingErrorDialog(val message: TextSource?) : ViewEffect

        data class ShowFormattedToast(@StringRes val message: Int) : ViewEffect

        data object ShowCannotModifyRouteError : ViewEffect

        /** No debit card on file: offers the add/update card flow (ConfirmedTotal). */
        data object ShowUpdateRouteDialog : ViewEffect
    }
}

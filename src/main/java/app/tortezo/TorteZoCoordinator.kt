/*
 * Runs a card reorder or card upgrade flow as a view model. createStateHolder turns the input flow
 * type into a state holder whose mode (REORDER, UPGRADE_FROM_DIGITAL or UPGRADE_FROM_INSTANT)
 * decides the first screen, the shipping range used, the analytics names and the submit call.
 * Screen outputs and the Activity's callbacks become actions, and sendEvent runs each action as
 * one suspend step on the injected dispatcher. Steps fetch shipping info, address deliverability
 * and instant-card presence, store results in the shared holder, then emit a destination or an
 * error dialog. verifyAddress or loadReplacementOptions must store the shipping range first,
 * because the confirmation and success steps return silently without it.
 */
package app.tortezo

import account.model.CardReorderReason
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.config.AppConfiguration
import app.config.AppFlavor
import app.diagnostics.logError
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.coordinator.StateHolder
import com.alleria.R
import app.logging.logException
import app.logging.tags.batchRequestLogTag
import app.logging.tags.requestLogTag
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.error
import app.preauth.PreAuthInstantCardHandler
import app.suspend.WalletAccountRepository
import app.transactions.AddressVerifier
import app.ui3.reportApiError
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput.ContinueClicked
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.api.reissue.UpgradeCardLandingOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Only rename the range ends for readability. For a range of 3 to 7 business days, minDays is 3
 * and maxDays is 7; the texts below use both as strings.
 */
private val ShippingInfo.ShippingTimeBusinessDayRange.minDays: Int get() = start
private val ShippingInfo.ShippingTimeBusinessDayRange.maxDays: Int get() = end

class TorteZoCoordinator(
    private val appConfiguration: AppConfiguration,
    private val instantCardRepository: PreAuthInstantCardHandler,
    private val walletAccountRepository: WalletAccountRepository,
    private val getUsDeliverableAddress: AddressVerifier,
    private val analyticsTracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Precondition: the screen must be started with a TorteZoCoordinatorInput. Any other input
     * type throws ClassCastException at this cast.
     */
    private fun getInput(): TorteZoCoordinatorInput = input as TorteZoCoordinatorInput

    /**
     * Each call reads the current holder again, so a value written by updateHolder earlier in a
     * step is seen by the next read.
     */
    private suspend fun requireStateHolder(): TorteZoCoordinatorStateHolder = getStateHolder() as TorteZoCoordinatorStateHolder

    /**
     * Casts the holder so that transforms can use the data class copy() on the concrete type.
     */
    private suspend fun updateHolder(transform: (TorteZoCoordinatorStateHolder) -> TorteZoCoordinatorStateHolder) =
        updateStateHolder { transform(it as TorteZoCoordinatorStateHolder) }

    init {
        initialize()
    }

    /**
     * Each flow type maps to exactly one mode. The when has no else branch, so a new flow type
     * won't compile until it gets a branch here. No branch sets shippingTimeRange; later steps
     * fill it in.
     */
    override fun createStateHolder(): TorteZoCoordinatorStateHolder {
        val input = getInput()
        return when (val flow = input.flowType) {
            is TorteZoFlowType.ReorderCard -> {
                // The reason may arrive from the input already. routeInitialState skips the reason
                // screen only when skipReasonSelection is set and this reason is non-null.
                TorteZoCoordinatorStateHolder(
                    recipientName = flow.address.fullName,
                    reorderReason = flow.reason,
                    address = flow.address,
                    cardId = flow.cardId,
                    hasInstantCard = false,
                    skipReasonSelection = flow.skipReasonSelection,
                    isFromWallet = input.isFromWallet,
                    cardLastFour = flow.cardLastFour,
                    mode = ReorderMode.REORDER,
                )
            }

            is TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard -> {
                // There is no card id and no reason, so placeOrder would return at its guards.
                // onSubmitSwipe therefore sends this mode to submitUpgradeOrder. The empty
                // cardLastFour also makes buildEstimatedDelivery return null.
                TorteZoCoordinatorStateHolder(
                    recipientName = flow.address.fullName,
                    reorderReason = null,
                    address = flow.address,
                    cardId = null,
                    hasInstantCard = flow.hasInstantCard,
                    skipReasonSelection = false,
                    isFromWallet = input.isFromWallet,
                    cardLastFour = "",
                    mode = ReorderMode.UPGRADE_FROM_DIGITAL,
                )
            }

            is TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard -> {
                // The reason is fixed to DAMAGED, so placeOrder passes its guard and picks the
                // reissue or reorder call by that reason's ordinal. The empty cardLastFour makes
                // buildEstimatedDelivery return null for this mode.
                TorteZoCoordinatorStateHolder(
                    recipientName = flow.address.fullName,
                    reorderReason = CardReorderReason.DAMAGED,
                    address = flow.address,
                    cardId = flow.cardId,
                    hasInstantCard = false,
                    skipReasonSelection = false,
                    isFromWallet = input.isFromWallet,
                    cardLastFour = "",
                    mode = ReorderMode.UPGRADE_FROM_INSTANT,
                )
            }
        }
    }

    /**
     * The reason screen is never the first screen, so the address step is loaded with false and
     * verifyAddress shows its in-progress view state over this screen.
     */
    internal suspend fun onCardReorderReasonOutput(output: CardReorderReasonOutput) {
        when (output) {
            is CardReorderReasonOutput.BackClicked -> emitEvent(TorteZoDestination.Back)
            is CardReorderReasonOutput.CloseClicked -> {
                val holder = requireStateHolder()
                // Every close and every unexpected output finishes with code 0. Only
                // onConfettiContinueClicked finishes with -1, after a successful order.
                emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
            }
            is CardReorderReasonOutput.Continue -> {
                // This suspend update finishes before the address step is launched. placeOrder,
                // buildHeaderText and buildEstimatedDelivery all read this reason later.
                updateHolder { it.copy(reorderReason = output.reorderReason) }
                analyticsTracker.trackEvent(
                    "physicalCard:reorder|reason:primary.tap",
                    mapOf("reason" to output.reorderReason.name)
                )
                sendEvent(TorteZoAction.LoadAddressConfirmation(false))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Submit doesn't choose the call itself. SubmitOrder reaches onSubmitSwipe, which picks the
     * upgrade or reorder submit by mode.
     */
    suspend fun onCardOrderConfirmationOutput(output: CardOrderConfirmationOutput) {
        when (output) {
            is CardOrderConfirmationOutput.Submit -> sendEvent(TorteZoAction.SubmitOrder)
            is CardOrderConfirmationOutput.BackClicked -> emitEvent(TorteZoDestination.Back)
            is CardOrderConfirmationOutput.CloseClicked -> {
                val holder = requireStateHolder()
                emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The button starts the address step as a follow-up screen (false), the same as the reason
     * screen's continue.
     */
    suspend fun onCardLandingOutput(output: CardLandingOutput) {
        when (output) {
            is CardLandingOutput.ButtonClicked -> sendEvent(TorteZoAction.LoadAddressConfirmation(false))
            is CardLandingOutput.CloseClicked -> {
                val holder = requireStateHolder()
                emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The outcome depends on the deliverable flag this output carries. Continuing to confirmation
     * relies on the shipping range that verifyAddress stored before it opened this screen.
     */
    suspend fun onAddressConfirmationOutput(output: AddressConfirmationOutput) {
        when (output) {
            is AddressConfirmationOutput.PrimaryButtonClicked -> {
                // trackPageView picks the name by mode. In UPGRADE_FROM_INSTANT mode nothing is
                // tracked.
                trackPageView(
                    "physicalCard:upgrade|addressVerification:primary.tap",
                    "physicalCard:reorder|addressVerification:primary.tap"
                )
                val address = output.address
                if (!output.isDeliverable) {
                    // An undeliverable address opens entry prefilled with that address, so the
                    // user edits it rather than starting over.
                    emitEvent(TorteZoDestination.AddressEntry(address))
                } else {
                    sendEvent(TorteZoAction.ShowOrderConfirmation)
                }
            }
            is AddressConfirmationOutput.SecondaryButtonClicked -> {
                trackPageView(
                    "physicalCard:upgrade|addressVerification:secondary.tap",
                    "physicalCard:reorder|addressVerification:secondary.tap"
                )
                // The secondary button opens entry with no address, unlike the undeliverable
                // primary case.
                emitEvent(TorteZoDestination.AddressEntry(null))
            }
            is AddressConfirmationOutput.BackClicked -> emitEvent(TorteZoDestination.Back)
            is AddressConfirmationOutput.CloseClicked -> {
                val holder = requireStateHolder()
                emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun onReplacementCardOutput(output: ReplacementCardOutput) {
        when (output) {
            ReplacementCardOutput.CloseClicked -> {
                val holder = requireStateHolder()
                emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
            }
            // Passes true here. The routes that loadReplacementOptions takes straight to the
            // reason screen pass false.
            ReplacementCardOutput.ContinueWithCardOrder -> emitEvent(NavigateToCardReorderReason(true))
            ReplacementCardOutput.ContinueWithCardActivation -> emitEvent(TorteZoDestination.CardActivation)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * This is the landing that routeInitialState opens for UPGRADE_FROM_INSTANT. Its button starts
     * the address step as a follow-up screen.
     */
    suspend fun onUpgradeLandingOutput(output: UpgradeCardLandingOutput) {
        when (output) {
            is UpgradeCardLandingOutput.ButtonClicked -> sendEvent(TorteZoAction.LoadAddressConfirmation(false))
            is UpgradeCardLandingOutput.CloseClicked -> {
                val holder = requireStateHolder()
                emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /*
     * The step results as TorteZoCoordinatorActivity passes them; each runs the same step as the
     * matching output above, in its own coroutine like sendEvent.
     */

    fun onBackClicked() {
        // emitEvent is a suspend call, so these non-suspend callbacks launch a coroutine for it.
        viewModelScope.launch(dispatcher) { emitEvent(TorteZoDestination.Back) }
    }

    /** Close ends the flow with the same result as the close of any step. */
    fun onCloseClicked() {
        viewModelScope.launch(dispatcher) {
            val holder = requireStateHolder()
            emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
        }
    }

    fun onCardTypeSelected(reason: CardReorderReason) {
        // The chosen reason is wrapped as a Continue output, so it goes through the same store,
        // track and load path as the reason screen.
        viewModelScope.launch(dispatcher) { onCardReorderReasonOutput(CardReorderReasonOutput.Continue(reason)) }
    }

    /** The address was confirmed as it is: the order confirmation follows. */
    fun onAddressConfirmed() = sendEvent(TorteZoAction.ShowOrderConfirmation)

    /** The order was confirmed: it is submitted as the mode requires. */
    fun onCardOrderConfirmed() = sendEvent(TorteZoAction.SubmitOrder)

    /**
     * The landing screen's continue: ordering a card goes on to the address step, otherwise the
     * card already received is activated.
     */
    fun onCardOrderConfirmed(isCardOrder: Boolean) {
        // Ordering needs shipping info and an address check, so it goes through the loading
        // action.
        if (isCardOrder) {
            sendEvent(TorteZoAction.LoadAddressConfirmation(false))
        } else {
            // Activation needs no data, so the destination is emitted directly rather than through
            // an action.
            viewModelScope.launch(dispatcher) { emitEvent(TorteZoDestination.CardActivation) }
        }
    }

    /** A card picked from the order list goes on to the address step. */
    fun onListSelection() = sendEvent(TorteZoAction.LoadAddressConfirmation(false))

    /** Address confirmation's result that reopens entry (secondary button): runs its output step. */
    fun onReorderAddressConfirmed(updateAddressResult: AddressConfirmationOutput) {
        // Either button's output goes through the normal address step, including its analytics and
        // the deliverability check.
        viewModelScope.launch(dispatcher) { onAddressConfirmationOutput(updateAddressResult) }
    }

    /** The replacement sheet's choice (activate the card received, or order one): runs its output step. */
    fun onReplacementCardSelected(output: ReplacementCardOutput) {
        // The sheet only appears when loadReplacementOptions found an instant card.
        viewModelScope.launch(dispatcher) { onReplacementCardOutput(output) }
    }

    /**
     * The starting view state is the same fixed value whatever the holder holds. verifyAddress and
     * showLoading replace it later.
     */
    override fun createViewState(holder: StateHolder): TorteZoCoordinatorViewState {
        return TorteZoCoordinatorViewState(false, true, false)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the change to loading starts the flow. A change to not loading does nothing, and
        // each change to loading runs routeInitialState again.
        if (isLoading) sendEvent(TorteZoAction.Start)
    }

    /**
     * The new address is stored before the range check, so it is kept even when no range exists
     * yet and nothing is emitted.
     */
    suspend fun loadAddressState(address: Address) {
        updateHolder { it.copy(address = address) }
        val range = requireStateHolder().shippingTimeRange ?: return
        val recipientName = requireStateHolder().recipientName
        val estimatedDelivery = buildEstimatedDelivery(range)
        // The close button is hidden when the holder is standalone.
        val showClose = !requireStateHolder().isStandalone
        emitEvent(
            TorteZoDestination.UpdatedCardOrderConfirmation(estimatedDelivery, address, range, recipientName, showClose)
        )
    }

    /**
     * Fetches shipping info and deliverability in parallel inside coroutineScope. If either call
     * throws, the scope cancels the other one and the exception reaches the catch below.
     */
    suspend fun verifyAddress(isFirstScreen: Boolean) {
        if (!isFirstScreen) {
            // Only follow-up screens show this state. It keeps the current content visibility and
            // sets the other two flags over it. A first screen skips it.
            updateViewState { TorteZoCoordinatorViewState((it as TorteZoCoordinatorViewState).isContentVisible, true, true) }
        }
        // The holder's address is read once, before the calls, so the check uses the address as it
        // stood when the step began.
        val address = requireStateHolder().address
        val logger = LoggerTagDelegate()
        try {
            val results = coroutineScope {
                val shippingInfo = async { walletAccountRepository.getShippingInfo() }
                val deliverableAddress = async { getUsDeliverableAddress(address) }
                Pair(shippingInfo.await(), deliverableAddress.await())
            }
            val shippingInfoResult = results.first
            val addressResult = results.second
            // The shipping failure is checked first. When both calls fail, only the shipping error
            // is reported and shown.
            when (shippingInfoResult) {
                is Failure -> {
                    reportApiError(batchRequestLogTag(logger), shippingInfoResult.error)
                    showLoading()
                    emitEvent(TorteZoDestination.ErrorDialog(shippingInfoResult.error.dialogContent))
                }
                is Success -> when (addressResult) {
                    is Failure -> {
                        reportApiError(batchRequestLogTag(logger), addressResult.error)
                        showLoading()
                        emitEvent(TorteZoDestination.ErrorDialog(addressResult.error.dialogContent))
                    }
                    is Success -> {
                        val shippingInfo = shippingInfoResult.value
                        val deliverableAddress = addressResult.value
                        // REORDER and UPGRADE_FROM_INSTANT use the reissue range, and
                        // UPGRADE_FROM_DIGITAL uses the initial range. This choice feeds every
                        // delivery text later.
                        val range = when (requireStateHolder().mode) {
                            ReorderMode.REORDER -> shippingInfo.reissue.shippingTimeBusinessDayRange
                            ReorderMode.UPGRADE_FROM_DIGITAL -> shippingInfo.initial.shippingTimeBusinessDayRange
                            ReorderMode.UPGRADE_FROM_INSTANT -> shippingInfo.reissue.shippingTimeBusinessDayRange
                        }
                        // The range is stored before navigating, because showOrderConfirmation and
                        // buildHeaderText return early without it.
                        updateHolder { it.copy(shippingTimeRange = range) }
                        showLoading()
                        trackPageView(
                            "physicalCard:upgrade|addressVerification:pageview",
                            "physicalCard:reorder|addressVerification:pageview"
                        )
                        val isDeliverable = deliverableAddress.isDeliverable
                        val showClose = !requireStateHolder().isStandalone
                        // The last argument is true whenever this step was reached from another
                        // screen, which is the same condition as the in-progress view state above.
                        val addressConfirmationInput = AddressConfirmationInput.CardReorder(
                            deliverableAddress,
                            isDeliverable,
                            showClose,
                            !isFirstScreen
                        )
                        emitEvent(NavigateToAddressConfirmation(addressConfirmationInput))
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from either call ends here with the same fixed-code error dialog, not
            // the API's own dialog content.
            logException(batchRequestLogTag(logger), e)
            showLoading()
            emitEvent(TorteZoDestination.ErrorDialog(DialogContent.Error(errorCode = 905)))
        }
    }

    suspend fun placeOrder() {
        // Without a reason or card id the method returns without a result, a dialog or analytics.
        // UPGRADE_FROM_DIGITAL never reaches here, because onSubmitSwipe routes it elsewhere.
        val reason = requireStateHolder().reorderReason ?: return
        val cardId = requireStateHolder().cardId ?: return
        val logger = LoggerTagDelegate()
        try {
            // Reasons at ordinals 2 and 3 use the reissue call, all others the reorder call
            val result = when (reason.ordinal) {
                // The branch uses the enum's declaration index. Reordering or inserting
                // CardReorderReason constants changes which call a reason uses.
                2, 3 -> walletAccountRepository.reissueCard(cardId)
                else -> walletAccountRepository.reorderCard(cardId)
            }
            when (result) {
                is Success -> sendEvent(TorteZoAction.ShowSuccess)
                is Failure -> {
                    reportApiError(requestLogTag(logger), result.error)
                    // Both REORDER and UPGRADE_FROM_INSTANT submit here, but only REORDER tracks
                    // the error event.
                    if (requireStateHolder().mode == ReorderMode.REORDER) {
                        analyticsTracker.trackEvent("physicalCard:reorder|confirmation:error.show")
                    }
                    emitEvent(TorteZoDestination.ErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            logException(requestLogTag(logger), e)
            if (requireStateHolder().mode == ReorderMode.REORDER) {
                analyticsTracker.trackEvent("physicalCard:reorder|confirmation:error.show")
            }
            emitEvent(TorteZoDestination.ErrorDialog(dialogContent))
        }
    }

    /**
     * Needs no card id or reason. Only UPGRADE_FROM_DIGITAL reaches this method, so the error
     * event always uses the upgrade name.
     */
    suspend fun submitUpgradeOrder() {
        val logger = LoggerTagDelegate()
        try {
            when (val result = walletAccountRepository.submitOrder()) {
                is Success -> sendEvent(TorteZoAction.ShowSuccess)
                is Failure -> {
                    reportApiError(requestLogTag(logger), result.error)
                    analyticsTracker.trackEvent("physicalCard:upgrade|confirmation:error.show")
                    emitEvent(TorteZoDestination.ErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            logException(requestLogTag(logger), e)
            analyticsTracker.trackEvent("physicalCard:upgrade|confirmation:error.show")
            emitEvent(TorteZoDestination.ErrorDialog(dialogContent))
        }
    }

    /**
     * Checks for an instant card and fetches shipping info in parallel. Every failure or exception
     * still leads to the reason screen, so the user can order a card without the replacement
     * choice. The range is stored only when both calls succeed.
     */
    suspend fun loadReplacementOptions() {
        val logger = LoggerTagDelegate()
        try {
            val results = coroutineScope {
                val hasInstantCard = async { instantCardRepository.hasInstantCard() }
                val shippingInfo = async { walletAccountRepository.getShippingInfo() }
                Pair(hasInstantCard.await(), shippingInfo.await())
            }
            val instantCardResult = results.first
            val shippingInfoResult = results.second
            when (instantCardResult) {
                is Success -> when (shippingInfoResult) {
                    is Success -> {
                        val hasInstantCard = instantCardResult.value
                        val range = shippingInfoResult.value.reissue.shippingTimeBusinessDayRange
                        updateHolder { it.copy(shippingTimeRange = range) }
                        showLoading()
                        // With an instant card, the user first chooses between activating it and
                        // ordering a card, and the sheet gets the reissue range.
                        if (hasInstantCard) {
                            emitEvent(TorteZoDestination.ReplacementCard(range))
                        } else {
                            emitEvent(NavigateToCardReorderReason(false))
                        }
                    }
                    is Failure -> {
                        reportApiError(batchRequestLogTag(logger), shippingInfoResult.error)
                        showLoading()
                        emitEvent(NavigateToCardReorderReason(false))
                    }
                }
                is Failure -> {
                    reportApiError(batchRequestLogTag(logger), instantCardResult.error)
                    showLoading()
                    emitEvent(NavigateToCardReorderReason(false))
                }
            }
        } catch (e: Exception) {
            logException(batchRequestLogTag(logger), e)
            showLoading()
            emitEvent(NavigateToCardReorderReason(false))
        }
    }

    /**
     * Returns without navigating when no range is stored. The estimated delivery text may be null,
     * as it is for both upgrade modes.
     */
    suspend fun showOrderConfirmation() {
        val range = requireStateHolder().shippingTimeRange ?: return
        val recipientName = requireStateHolder().recipientName
        val address = requireStateHolder().address
        val estimatedDelivery = buildEstimatedDelivery(range)
        val showClose = !requireStateHolder().isStandalone
        emitEvent(
            TorteZoDestination.CardOrderConfirmation(estimatedDelivery, address, range, recipientName, showClose)
        )
    }

    /**
     * Picks the first screen. A reorder with a preset reason skips the reason step and loads the
     * address as the first screen. Other reorders first check for an instant card. A digital
     * upgrade goes straight to the address, and an instant upgrade opens its landing without any
     * fetch.
     */
    suspend fun routeInitialState() {
        val holder = requireStateHolder()
        when (holder.mode) {
            ReorderMode.REORDER -> {
                if (holder.skipReasonSelection && holder.reorderReason != null) {
                    sendEvent(TorteZoAction.LoadAddressConfirmation(true))
                } else {
                    sendEvent(TorteZoAction.LoadReplacementOptions)
                }
            }

            ReorderMode.UPGRADE_FROM_DIGITAL -> sendEvent(TorteZoAction.LoadAddressConfirmation(true))

            ReorderMode.UPGRADE_FROM_INSTANT -> {
                // The landing needs no load, so the view state is switched here, as a load step
                // would do once it completes.
                showLoading()
                emitEvent(TorteZoDestination.UpgradeCardLanding)
            }
        }
    }

    /**
     * Returns null without a stored range, and showSuccess then shows nothing. For example,
     * REORDER with reason ordinal 2, last four 1234 and range 3 to 7 gives a title with arguments
     * 1234, 3 and 7, and a subtitle with 7.
     */
    suspend fun buildHeaderText(): Pair<StringOrResValue, StringOrResValue>? {
        val holder = requireStateHolder()
        val range = holder.shippingTimeRange
        val cardLastFour = holder.cardLastFour
        if (range == null) return null
        val maxDays = range.maxDays
        val minDays = range.minDays
        // Branches follow the reorder reason's ordinal; no reason falls through to the default text
        val title: StringOrResValue = when (holder.reorderReason?.ordinal) {
            0, 1, 4 -> {
                // The two flavors need different argument shapes. One passes three plain strings,
                // and the other nests a string resource as the second argument.
                if (appConfiguration.flavor == AppFlavor.Branch) {
                    StringOrResValue.ResValue(2131886434, cardLastFour, minDays.toString(), maxDays.toString())
                } else {
                    StringOrResValue.ResValue(
                        2131886435,
                        args = listOf(
                            StringOrResValue.StringValue(cardLastFour),
                            StringOrResValue.ResValue(2131886244),
                            StringOrResValue.StringValue(minDays.toString()),
                            StringOrResValue.StringValue(maxDays.toString())
                        )
                    )
                }
            }

            2 -> {
                // UPGRADE_FROM_INSTANT fixes its reason, and it takes the same instant or
                // non-instant choice as the default branch rather than the card-specific text.
                if (requireStateHolder().mode != ReorderMode.UPGRADE_FROM_INSTANT) {
                    StringOrResValue.ResValue(
                        2131886431,
                        holder.cardLastFour,
                        range.minDays.toString(),
                        range.maxDays.toString()
                    )
                } else {
                    // hasInstantCard comes from the input only for UPGRADE_FROM_DIGITAL; the other
                    // flow types start with false.
                    val titleRes = if (requireStateHolder().hasInstantCard) 2131886433 else 2131886432
                    StringOrResValue.ResValue(titleRes, range.minDays.toString(), range.maxDays.toString())
                }
            }

            else -> {
                // This branch covers a null reason, as in UPGRADE_FROM_DIGITAL, as well as ordinal
                // 3 and any ordinal above 4.
                val titleRes = if (requireStateHolder().hasInstantCard) 2131886433 else 2131886432
                StringOrResValue.ResValue(titleRes, range.minDays.toString(), range.maxDays.toString())
            }
        }
        // The subtitle uses only the upper bound, so for a range of 3 to 7 it gets 7.
        val subtitle = StringOrResValue.ResValue(2131886436, range.maxDays.toString())
        return Pair(title, subtitle)
    }

    /**
     * Example: REORDER with reason ordinal 0, last four 1234, a range of 2 to 5 and neither
     * special flavor gives the three-string text with 1234, 2 and 5.
     */
    suspend fun buildEstimatedDelivery(range: ShippingInfo.ShippingTimeBusinessDayRange): StringOrResValue? {
        val cardLastFour = requireStateHolder().cardLastFour
        val reason = requireStateHolder().reorderReason
        // isBlank covers the empty cardLastFour that both upgrade modes set, so upgrades never get
        // an estimated delivery text.
        if (cardLastFour.isBlank() || reason == null) return null
        // Ordinal 2 has its own text, ordinal 3 has none, the others share the flavor-specific text
        when (reason.ordinal) {
            2 -> return StringOrResValue.ResValue(
                2131887637,
                cardLastFour,
                range.minDays.toString(),
                range.maxDays.toString()
            )
            0, 1, 4 -> Unit
            else -> return null
        }
        // This flavor nests a string resource as the second argument, as the matching flavor
        // branch in buildHeaderText does.
        if (appConfiguration.flavor == AppFlavor.UberProCard) {
            return StringOrResValue.ResValue(
                2131887639,
                args = listOf(
                    StringOrResValue.StringValue(cardLastFour),
                    StringOrResValue.ResValue(2131886244),
                    StringOrResValue.StringValue(range.minDays.toString()),
                    StringOrResValue.StringValue(range.maxDays.toString())
                )
            )
        }
        return StringOrResValue.ResValue(
            2131887638,
            args = listOf(
                StringOrResValue.StringValue(cardLastFour),
                StringOrResValue.StringValue(range.minDays.toString()),
                StringOrResValue.StringValue(range.maxDays.toString())
            )
        )
    }

    /**
     * Each call launches a separate coroutine and returns at once, so the caller doesn't wait for
     * the step. Callers that need an order store their data with a suspend call before sending.
     */
    fun sendEvent(action: TorteZoAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is TorteZoAction.LoadAddressConfirmation -> verifyAddress(action.isFirstScreen)
                TorteZoAction.SubmitUpgrade -> submitUpgradeOrder()
                TorteZoAction.SubmitReorder -> placeOrder()
                TorteZoAction.ShowSuccess -> showSuccess()
                // SubmitOrder doesn't submit directly. onSubmitSwipe turns it into SubmitUpgrade
                // or SubmitReorder by mode.
                TorteZoAction.SubmitOrder -> onSubmitSwipe()
                TorteZoAction.ShowOrderConfirmation -> showOrderConfirmation()
                TorteZoAction.LoadReplacementOptions -> loadReplacementOptions()
                TorteZoAction.Start -> routeInitialState()
            }
        }
    }

    /**
     * An output the coordinator doesn't handle is logged, and the flow finishes with code 0, like
     * a close.
     */
    suspend fun handleUnexpectedOutput() {
        logError("Unexpected output", logger)
        val holder = requireStateHolder()
        emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, 0)))
    }

    /**
     * Each caller passes both names, and the mode picks one. UPGRADE_FROM_INSTANT tracks nothing
     * through this method.
     */
    suspend fun trackPageView(upgradePage: String, reorderPage: String) {
        when (requireStateHolder().mode) {
            ReorderMode.REORDER -> analyticsTracker.trackEvent(reorderPage)
            ReorderMode.UPGRADE_FROM_DIGITAL -> analyticsTracker.trackEvent(upgradePage)
            ReorderMode.UPGRADE_FROM_INSTANT -> Unit
        }
    }

    suspend fun showLoading() {
        // Every load step calls this once its result is in, just before it navigates or shows an
        // error, so the in-progress state set by verifyAddress is replaced.
        updateViewState { TorteZoCoordinatorViewState(true, false, false) }
    }

    suspend fun showSuccess() {
        // Without a stored range, buildHeaderText is null and this returns before tracking or
        // navigation.
        val (titleText, messageText) = buildHeaderText() ?: return
        val buttonText = StringOrResValue.ResValue(2131886430)
        val footerText = StringOrResValue.ResValue(2131886592)
        trackPageView("physicalCard:upgrade|success:pageview", "physicalCard:reorder|success:pageview")
        val input = ConfettiSuccessInput(
            imageRes = R.drawable.ic_transactions_check_circled_green,
            message2 = buttonText,
            title = titleText,
            message = messageText,
            buttonText = footerText
        )
        emitEvent(TorteZoDestination.ConfettiSuccess(input))
    }

    suspend fun onConfettiContinueClicked(clicked: ContinueClicked?) {
        // A null or any other output goes through handleUnexpectedOutput and finishes with 0. Only
        // a real ContinueClicked finishes with -1.
        if (clicked !is ContinueClicked) {
            handleUnexpectedOutput()
            return
        }
        val holder = requireStateHolder()
        emitEvent(TorteZoDestination.Finish(TorteZoCoordinatorOutput(holder.isFromWallet, -1)))
    }

    /**
     * UPGRADE_FROM_DIGITAL tracks the upgrade swipe and submits the upgrade order. REORDER and
     * UPGRADE_FROM_INSTANT both fall through to the reorder submit.
     */
    suspend fun onSubmitSwipe() {
        val tracker = analyticsTracker
        val holder = requireStateHolder()
        when (holder.mode) {
            ReorderMode.UPGRADE_FROM_DIGITAL -> {
                tracker.trackEvent("physicalCard:upgrade|confirmation:submit.swipe")
                sendEvent(TorteZoAction.SubmitUpgrade)
                return
            }

            ReorderMode.REORDER, ReorderMode.UPGRADE_FROM_INSTANT -> Unit
        }
        // Only REORDER tracks a swipe here, so an instant upgrade submits without a swipe event.
        if (holder.mode == ReorderMode.REORDER) tracker.trackEvent("physicalCard:reorder|confirmation:submit.swipe")
        sendEvent(TorteZoAction.SubmitReorder)
    }
}

/*
 * Runs a card activation flow as a coordinator view model. It picks the first screen from the
 * activation type kept in the state holder, then routes each screen's output back through intake
 * to a handler that navigates, calls a repository, or finishes the flow with an output. sendEffect
 * and intake launch their work on viewModelScope with the injected dispatcher, so both return
 * before the action runs. The state holder keeps the activation type, the create-account flag, and
 * the name on card and card account collected along the way; handlers read it with
 * currentStateHolder and replace it through updateHolder. Repository calls show the coordinator
 * loader first, and a Failure result or a thrown exception becomes an error dialog or a finish
 * output.
 */
package app.cardactivation

import com.alleria.uberprocard.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.model.error
import app.coordinator.StateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.api.BarcodeScannerOutput
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorStateHolder
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryOutput
import app.config.AppConfiguration
import app.config.AppFlavor
import app.config.AppConfiguration as AppConfigurationImpl
import app.coordinator.CoordinatorViewState
import app.ui3.logApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.diagnostics.loggerFor
import app.logging.LoggerTagDelegate as LogTagProvider
import app.logging.logError as error
import setpin.SetPinResult
import walletdata.InstantCardRepository
import app.suspend.LocationRepository as LocationRepositoryImpl
import app.preauth.PayRepository
import app.preauth.PreAuthWalletHandler as UnauthenticatedWalletRepository
import app.pipeline.WalletAccountRepository as WalletAccountRepositoryImpl
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository

/**
 * Handles the logic to activate a standard card or an instant card.
 */
class CardActivationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val appConfiguration: AppConfiguration,
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val instantCardRepository: InstantCardRepository,
    private val unauthenticatedWalletRepository: UnauthenticatedWalletRepository,
    private val payRepository: PayRepository,
) : BaseViewModel(savedStateHandle) {
    init {
        initialize()
    }

    /**
     * Casts the base holder to the concrete type. This works because createStateHolder builds that
     * type; any other holder would throw ClassCastException here.
     */
    private suspend fun currentStateHolder(): CardActivationCoordinatorStateHolder =
        getStateHolder() as CardActivationCoordinatorStateHolder

    /**
     * The transform gets the current holder as its receiver and returns a replacement, usually
     * through copy, as in copy(nameOnCard = output.name) in handleNameEntryOutput.
     */
    private suspend fun updateHolder(transform: CardActivationCoordinatorStateHolder.() -> CardActivationCoordinatorStateHolder) =
        updateStateHolder { (it as CardActivationCoordinatorStateHolder).transform() }

    /** The coordinator's loading state is its overlay (the loader over the current screen). */
    private suspend fun setLoading(isLoading: Boolean) =
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, isLoading) }

    override fun createStateHolder(): CardActivationCoordinatorStateHolder {
        // The coordinator input must be a CardActivationCoordinatorInput, otherwise this cast
        // throws while the holder is being created.
        val activationType = (input as CardActivationCoordinatorInput).activationType
        // Only an Instant type whose flow is CardAlreadyActivated makes this true; a Standard type
        // or any other instant flow gives false. handleConfettiContinue uses this flag to decide
        // whether to fetch organization settings before finishing.
        val createAccountFlow =
            activationType is CardActivationType.Instant &&
                activationType.flowType is InstantCardFlowType.CardAlreadyActivated
        // The remaining positional fields start as null and are filled later through updateHolder.
        return CardActivationCoordinatorStateHolder(activationType, createAccountFlow, null, null, null)
    }

    override fun createViewState(holder: StateHolder): CoordinatorViewState {
        // The view state starts with the loader hidden and does not look at the holder.
        return CoordinatorViewState(false, 3)
    }

    override fun onLoadingChanged(isFirstStart: Boolean) {
        // Only the first start sends StartActivation, so the first screen opens once; later calls
        // do nothing.
        if (isFirstStart) {
            sendEffect(StartActivation)
        }
    }

    /**
     * Runs the given action on the view model scope.
     */
    internal fun sendEffect(action: CardActivationAction) {
        // The coroutine is launched and the function returns at once. Note that
        // ActivateInstantCard leads to the account lookup, while AttachInstantCard is the action
        // that activates the instant card.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ActivateInstantCard -> lookUpCardAccount(action.activationMethod)
                is ActivateStandardBarcode -> activateStandardCard(action)
                is AttachInstantCard -> activateInstantCard(action.instantCardActivationMethod, action.replace)
                is StartActivation -> startActivation()
            }
        }
    }

    /**
     * Opens the first screen matching the activation type.
     */
    suspend fun startActivation() {
        when (val activationType = currentStateHolder().activationType) {
            is CardActivationType.Instant -> {
                val flowType = activationType.flowType
                // An already activated instant card skips scanning: with a card it goes straight
                // to PIN setup, and without one it jumps to the success screen.
                if (flowType is InstantCardFlowType.CardAlreadyActivated) {
                    val card = flowType.card
                    if (card != null) {
                        navigateToSetPin(card)
                    } else {
                        showConfettiSuccess()
                    }
                } else if (flowType is InstantCardFlowType.AttachToAccount && flowType.showSelection) {
                    // An attach flow with showSelection opens manual name entry first. Every other
                    // instant flow opens the scanner.
                    emitEvent(NavigateToInstantCardNameEntry)
                } else {
                    // The second scanner flag is true for instant flows, matching how
                    // activateStandardCard rebuilds the scanner input for an Instant type.
                    emitEvent(NavigateToBarcodeScanner(BarcodeScannerInput(false, true, false)))
                }
            }

            is CardActivationType.Standard -> {
                val isReplacement = activationType.hasExistingActiveCard
                val barcode = activationType.barcode
                // A barcode that came with the activation type is activated at once with
                // forDeepLink set, so an error dialog can reopen the scanner. The return keeps the
                // scanner from also opening.
                if (barcode != null) {
                    sendEffect(ActivateStandardBarcode(barcode, true))
                    return
                }
                if ((appConfiguration as AppConfigurationImpl).flavor == AppFlavor.UberProCard &&
                    activationType.unlockBalance
                ) {
                    emitEvent(NavigateToBarcodeScanner(BarcodeScannerInput(false, false, isReplacement)))
                } else {
                    emitEvent(NavigateToBarcodeScanner(BarcodeScannerInput(false, false, isReplacement)))
                }
            }
        }
    }

    /**
     * Called when a user successfully scans a barcode/QR code or enters their card information in the instant card manual flow.
     */
    suspend fun lookUpCardAccount(method: InstantCardActivationMethod) {
        // Only instant activation types are looked up; any other type returns before the loader is
        // shown.
        val instant = currentStateHolder().activationType as? CardActivationType.Instant ?: return
        setLoading(true)
        val tagProvider = LogTagProvider()
        try {
            // A camera scan looks up an account reservation by barcode, while manual entry looks
            // up an unclaimed user by name on card and last four digits.
            val result =
                when (method) {
                    is InstantCardActivationMethod.Camera ->
                        unauthenticatedWalletRepository.fetchAccountReservation(barcode = method.barcode)

                    is InstantCardActivationMethod.ManualEntry ->
                        unauthenticatedWalletRepository.findUnclaimedUser(method.nameOnCard, method.cardLastFour)
                }
            when (result) {
                is Success -> {
                    val user = result.value
                    setLoading(false)
                    // Only the LookUpAccount flow hands the lookup result to the caller; in other
                    // flows a success just hides the loader.
                    if (instant.flowType is InstantCardFlowType.LookUpAccount) {
                        // The result carries the user token, the organization id and the method
                        // used, so the caller knows how the card was identified.
                        val lookUpResult = InstantCardLookUpResult(user.userToken, user.organizationId, method)
                        emitEvent(
                            SendOutputAndFinish(
                                CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult(lookUpResult)
                            )
                        )
                    }
                }

                is Failure -> {
                    loggerFor(tagProvider).logApiError(result.error)
                    val error = result.error
                    setLoading(false)
                    // A null scanner input means dismissing this dialog does not reopen the
                    // scanner through intake.
                    emitEvent(ShowErrorDialog(error.dialogContent, null))
                }
            }
        } catch (e: Exception) {
            // This method has no setLoading(false) after the try, so each branch, including this
            // catch, hides the loader itself.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            loggerFor(tagProvider).error(e)
            setLoading(false)
            emitEvent(ShowErrorDialog(error.dialogContent, null))
            Either.failure(error)
        }
    }

    /**
     * Activates a standard card from its barcode.
     */
    private suspend fun activateStandardCard(action: ActivateStandardBarcode) {
        // The loader is hidden again at the end of the method after success, failure or exception
        // alike.
        setLoading(true)
        val tagProvider = LogTagProvider()
        try {
            // The repository is cast to its concrete class inside the try, so a failed cast is
            // caught below and shown as an error dialog.
            val result = (walletAccountRepository as WalletAccountRepositoryImpl).getCard(action.barcode)
            when (result) {
                is Success -> navigateToSetPin(result.value)

                is Failure -> {
                    loggerFor(tagProvider).logApiError(result.error)
                    val dialogContent = result.error.dialogContent
                    // Reopen the scanner after the error only when asked to.
                    val scannerInput =
                        if (action.forDeepLink) {
                            val activationType = currentStateHolder().activationType
                            BarcodeScannerInput(
                                false,
                                activationType is CardActivationType.Instant,
                                when (activationType) {
                                    is CardActivationType.Standard -> activationType.hasExistingActiveCard
                                    is CardActivationType.Instant -> false
                                },
                            )
                        } else {
                            // Barcodes scanned in the scanner pass forDeepLink false, so their
                            // error dialog reopens nothing.
                            null
                        }
                    emitEvent(ShowErrorDialog(dialogContent, scannerInput))
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            loggerFor(tagProvider).error(e)
            // This builds the same scanner input as the Failure branch, so a thrown exception on a
            // deep link also leads back to the scanner.
            val scannerInput =
                if (action.forDeepLink) {
                    val activationType = currentStateHolder().activationType
                    BarcodeScannerInput(
                        false,
                        activationType is CardActivationType.Instant,
                        when (activationType) {
                            is CardActivationType.Standard -> activationType.hasExistingActiveCard
                            is CardActivationType.Instant -> false
                        },
                    )
                } else {
                    null
                }
            emitEvent(ShowErrorDialog(dialogContent, scannerInput))
            Either.failure(error)
        }
        // This runs after the try/catch, so it covers the success path, which only emits
        // navigation.
        setLoading(false)
    }

    /**
     * Activates an instant card using the provided method.
     *
     * @param method The method used to activate the instant card.
     * @param replace Whether to replace an existing card.
     */
    suspend fun activateInstantCard(
        method: InstantCardActivationMethod,
        replace: Boolean,
    ) {
        // The loader stays up until the end of the method, whichever branch runs.
        setLoading(true)
        val tagProvider = LogTagProvider()
        try {
            // The replace flag from the attach flow is passed unchanged to both activation calls.
            val result =
                when (method) {
                    is InstantCardActivationMethod.Camera ->
                        instantCardRepository.api.activateByBarcode(method.barcode, replace)

                    is InstantCardActivationMethod.ManualEntry ->
                        instantCardRepository.api.activateByNumber(method.nameOnCard, method.cardLastFour, replace)
                }
            // A successful activation returns the card, which goes straight to PIN setup.
            when (result) {
                is Success -> navigateToSetPin(result.value)

                is Failure -> {
                    loggerFor(tagProvider).logApiError(result.error)
                    // The dialog has no scanner input, so dismissing it leaves the user on the
                    // current screen.
                    emitEvent(ShowErrorDialog(result.error.dialogContent, null))
                }
            }
        } catch (e: Exception) {
            // A thrown exception gets a generic error dialog built from the error code, not from a
            // server response.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            loggerFor(tagProvider).error(e)
            emitEvent(ShowErrorDialog(dialogContent, null))
            Either.failure(error)
        }
        // Hides the loader after success, failure or exception.
        setLoading(false)
    }

    /**
     * Called from intake for every scanner output. Any subtype not listed here ends the flow
     * through finishWithError.
     */
    suspend fun handleScannerOutput(output: BarcodeScannerOutput) {
        when (output) {
            is BarcodeScannerOutput.BarcodeScanned -> {
                // A card has been scanned; continue with the appropriate flow.
                when (val activationType = currentStateHolder().activationType) {
                    is CardActivationType.Standard -> {
                        // A barcode scanned for a standard card passes forDeepLink false, so an
                        // error dialog does not reopen the scanner.
                        sendEffect(ActivateStandardBarcode(output.barcode, false))
                    }

                    is CardActivationType.Instant -> {
                        // The instant flow type picks the action. LookUpAccount only looks the
                        // account up, AttachToAccount activates the card with the flow's replace
                        // flag, and an already activated card ignores the scan.
                        when (val flowType = activationType.flowType) {
                            is InstantCardFlowType.LookUpAccount ->
                                sendEffect(ActivateInstantCard(InstantCardActivationMethod.Camera(output.barcode)))

                            is InstantCardFlowType.AttachToAccount ->
                                sendEffect(
                                    AttachInstantCard(
                                        InstantCardActivationMethod.Camera(output.barcode),
                                        flowType.replace,
                                    )
                                )

                            is InstantCardFlowType.CardAlreadyActivated -> {
                                // no-op
                            }
                        }
                    }
                }
            }

            is BarcodeScannerOutput.ManualEntryClicked -> emitEvent(NavigateToInstantCardNameEntry)
            is BarcodeScannerOutput.BackClicked -> emitEvent(NavigateBack)
            is BarcodeScannerOutput.CloseClicked -> finishCancelled()
            else -> finishWithError()
        }
    }

    /**
     * Every output of the flow's screens comes in here (and the scanner input an error dialog hands
     * back on dismissal, which reopens the scanner); each goes to its screen's handler, and an
     * output no handler takes ends the flow as unexpected.
     */
    fun intake(output: Any?) {
        // Outputs are handled in a launched coroutine. Because when takes the first matching
        // branch, SetPinOutput.Success must stay above the general SetPinOutput branch: a success
        // becomes SetPinResult(null) and leads to the success screen, while any other set-PIN
        // output becomes null and finishes the flow.
        viewModelScope.launch(dispatcher) {
            when (output) {
                is BarcodeScannerOutput -> handleScannerOutput(output)
                is InstantCardNameEntryOutput -> handleNameEntryOutput(output)
                is InstantCardNumberEntryOutput -> handleNumberEntryOutput(output)
                is ConfettiSuccessOutput.ContinueClicked -> handleConfettiContinue(output)
                is SetPinOutput.Success -> handleSetPinResult(SetPinResult(null))
                is SetPinOutput -> handleSetPinResult(null)
                is BarcodeScannerInput -> emitEvent(NavigateToBarcodeScanner(output))
                // A null output is ignored, and the flow stays where it is.
                null -> Unit
                else -> finishWithError()
            }
        }
    }

    suspend fun handleConfettiContinue(output: ConfettiSuccessOutput.ContinueClicked) {
        if (output !is ConfettiSuccessOutput.ContinueClicked) {
            finishWithError()
            return
        }
        // Outside the create-account flow, continuing from the success screen finishes at once,
        // with no network call.
        if (!currentStateHolder().isCreateAccountFlow) {
            emitEvent(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(withSuccess = true)))
            return
        }
        setLoading(true)
        val tagProvider = LogTagProvider()
        try {
            // The location repository is cast to its concrete class inside the try, so a failure
            // here still finishes the flow through the catch.
            val organizationId = (locationRepository as LocationRepositoryImpl).getCurrentLocation().organizationId.orEmpty()
            when (val result = payRepository.getOrganizationSettings(organizationId)) {
                is Success -> {
                    val settings = result.value
                    val cardAccount = currentStateHolder().cardAccount
                    // Card account details open only when the holder has a card account from
                    // handleSetPinResult and the organization enables them. Otherwise the flow
                    // finishes.
                    if (cardAccount != null && settings.cardAccountDetailsEnabled) {
                        emitEvent(NavigateToCardAccountDetails(cardAccount))
                    } else {
                        emitEvent(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(withSuccess = true)))
                    }
                }

                is Failure -> {
                    // A failure to load settings is logged, but the flow still finishes
                    // successfully, because the card was already activated.
                    loggerFor(tagProvider).logApiError(result.error)
                    emitEvent(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(withSuccess = true)))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            loggerFor(tagProvider).error(e)
            // An exception here also finishes successfully, with no error dialog.
            emitEvent(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(withSuccess = true)))
            Either.failure(error)
        }
        // Hides the loader after any of the branches above.
        setLoading(false)
    }

    suspend fun handleNameEntryOutput(output: InstantCardNameEntryOutput) {
        when (output) {
            is InstantCardNameEntryOutput.Continue -> {
                // The name is kept in the holder because the number entry screen returns only the
                // card number; handleNumberEntryOutput reads it back.
                updateHolder { copy(nameOnCard = output.name) }
                emitEvent(NavigateToInstantCardNumberEntry)
            }

            is InstantCardNameEntryOutput.BackClicked -> emitEvent(NavigateBack)
            is InstantCardNameEntryOutput.CloseClicked -> finishCancelled()
            else -> finishWithError()
        }
    }

    suspend fun handleNumberEntryOutput(output: InstantCardNumberEntryOutput) {
        when (output) {
            is InstantCardNumberEntryOutput.Continue -> {
                // Without an instant type or a stored name, the output is dropped silently and no
                // screen changes.
                val instant = currentStateHolder().activationType as? CardActivationType.Instant ?: return
                val nameOnCard = currentStateHolder().nameOnCard ?: return
                val method = InstantCardActivationMethod.ManualEntry(nameOnCard, output.cardNumber)
                // Routing follows handleScannerOutput: LookUpAccount looks the account up,
                // AttachToAccount activates with the flow's replace flag, and CardAlreadyActivated
                // does nothing.
                when (val flowType = instant.flowType) {
                    is InstantCardFlowType.LookUpAccount -> sendEffect(ActivateInstantCard(method))

                    is InstantCardFlowType.AttachToAccount ->
                        sendEffect(AttachInstantCard(method, flowType.replace))

                    is InstantCardFlowType.CardAlreadyActivated -> {
                        // no-op
                    }
                }
            }

            is InstantCardNumberEntryOutput.BackClicked -> emitEvent(NavigateBack)
            is InstantCardNumberEntryOutput.CloseClicked -> finishCancelled()
            else -> finishWithError()
        }
    }

    /**
     * Handles the result of the set pin screen; a missing result finishes the flow.
     */
    suspend fun handleSetPinResult(result: SetPinResult?) {
        // A null result finishes the flow as successful without showing the success screen. intake
        // passes null for any set-PIN output other than Success.
        if (result == null) {
            emitEvent(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(withSuccess = true)))
            return
        }
        // The card account is stored for handleConfettiContinue. When reached through intake, the
        // result is SetPinResult(null), so cardAccount stays null and continuing later finishes
        // instead of opening account details.
        updateHolder { copy(cardAccount = result.cardAccount) }
        showConfettiSuccess()
    }

    suspend fun finishCancelled() {
        // In this class, only cancelling reports withSuccess = false; the other finish paths
        // report true.
        emitEvent(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(withSuccess = false)))
    }

    suspend fun showConfettiSuccess() {
        val title = StringOrResValue.ResValue(R.string.confetti_success_title)
        val detail =
            if ((appConfiguration as AppConfigurationImpl).flavor == AppFlavor.UberProCard) {
                StringOrResValue.ResValue(intArrayOf(2131886242), R.string.confetti_success_detail_pro_plural)
            } else {
                StringOrResValue.ResValue(R.string.confetti_success_detail_plural)
            }
        val continueButton = StringOrResValue.ResValue(R.string.btn_continue_to_your_wallet)
        // The success screen's continue button comes back through intake as
        // ConfettiSuccessOutput.ContinueClicked.
        emitEvent(
            NavigateToConfettiSuccess(
                ConfettiSuccessInput(
                    imageRes = R.drawable.ic_transactions_check_circled_green,
                    title = title,
                    message = detail,
                    buttonText = continueButton,
                )
            )
        )
    }

    suspend fun finishWithError() {
        // Reached from intake and from every handler's else branch for an output it does not
        // handle. The exception is only logged, never thrown.
        logger.error(IllegalStateException("Unexpected output"))
        emitEvent(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(withSuccess = true)))
    }

    /**
     * Shared by standard card fetch, instant activation and an already activated instant card. The
     * set-PIN screen comes back through intake as a SetPinOutput.
     */
    suspend fun navigateToSetPin(card: Card) {
        emitEvent(
            NavigateToSetPin(
                SetPinInput(
                    activeCard = card,
                    showCloseDialog = true,
                )
            )
        )
    }
}

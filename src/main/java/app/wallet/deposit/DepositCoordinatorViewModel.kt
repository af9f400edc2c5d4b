/*
 * Coordinates the wallet deposit flow by choosing its first screen from the deposit type and the
 * wallet preferences. When loading turns on, a StartDepositFlow event starts a coroutine on the
 * injected dispatcher. That coroutine sends cash deposits to the learn-more screen or the cash
 * deposit screen, and check deposits to the business or regular check screen. The state holder is
 * built from the coordinator input.
 */
package app.wallet.deposit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.logging.logWarning
import app.coordinator.CoordinatorViewState
import app.wallet.deposit.transform.DepositTransform
import app.preauth.WalletManagerRepository
import com.alleria.models.api.wallet.DepositType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreOutput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class DepositCoordinatorViewModel(
    walletRepository: WalletManagerRepository,
    dispatcherProvider: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    private val walletRepository: WalletManagerRepository = walletRepository

    private val dispatcherProvider: CoroutineDispatcher = dispatcherProvider

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    /**
     * This block follows the property initializers, which run in declaration order, so those
     * fields are already set when initialize() runs.
     */
    init {
        initialize()
    }

    /**
     * Only a switch to loading starts the flow, and a switch back to not loading does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            this.emitEvent(StartDepositFlow)
        }
    }

    override fun createStateHolder(): DepositCoordinatorStateHolder {
        val input: DepositCoordinatorInput = this.input as DepositCoordinatorInput
        // The deposit type and the business flag come from the coordinator input, and the third
        // argument is always false here.
        return DepositCoordinatorStateHolder(input.depositType, input.isBusiness, false)
    }

    override fun createViewState(stateHolder: StateHolder): CoordinatorViewState {
        return CoordinatorViewState(false, 3)
    }

    suspend fun handleLearnMoreOutput(output: CashDepositLearnMoreOutput) {
        when (output) {
            is CashDepositLearnMoreOutput.CloseClicked -> navigate(CloseDeposit)
            is CashDepositLearnMoreOutput.GetStartedClicked -> {
                val stateHolder = getStateHolder() as DepositCoordinatorStateHolder
                // In learn-more-only mode, Get Started just closes the flow. Otherwise, wallet
                // preferences are updated with DepositTransform(16) before the cash deposit screen
                // opens.
                if (stateHolder.isLearnMoreOnly) {
                    navigate(CloseDeposit)
                } else {
                    walletRepository.updateWalletPreferences(DepositTransform(16))
                    navigate(NavigateToCashDeposit)
                }
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun routeByDepositType() {
        when ((getStateHolder() as DepositCoordinatorStateHolder).depositType) {
            DepositType.Cash -> handleCashDeposit()
            DepositType.Check -> handleCheckDeposit()
        }
    }

    fun emitEvent(event: DepositCoordinatorAction) {
        // Each event runs in its own viewModelScope coroutine on the injected dispatcher, so it is
        // cancelled when the view model is cleared. Only StartDepositFlow leads to routing.
        viewModelScope.launch(dispatcherProvider) {
            if (event is StartDepositFlow) {
                routeByDepositType()
            }
        }
    }

    suspend fun handleUnexpectedOutput() {
        // Reached for any learn-more output other than CloseClicked or GetStartedClicked, and ends
        // the flow with an error close.
        logger.logWarning("Unexpected output")
        navigate(CloseOnError)
    }

    suspend fun handleCashDeposit() {
        val preferences = walletRepository.getWalletPreferences()
        // If the learn-more screen has not been seen, it opens with no state change. Otherwise,
        // the state holder is updated with DepositTransform(17) before the cash deposit screen
        // opens.
        if (!preferences.hasSeenCashDepositLearnMore) {
            navigate(NavigateToCashDepositLearnMore(null))
            return
        }
        updateStateHolder(DepositTransform(17))
        navigate(NavigateToCashDeposit)
    }

    suspend fun handleCheckDeposit() {
        val preferences = walletRepository.getWalletPreferences()
        // The business check screen needs both the preference switch and a business input. If
        // either is missing, the flow falls through to the regular check screen.
        if (preferences.isBusinessCheckDepositEnabled) {
            val stateHolder = getStateHolder() as DepositCoordinatorStateHolder
            if (stateHolder.isBusiness) {
                navigate(NavigateToBusinessCheckDeposit(false))
                return
            }
        }
        navigate(NavigateToCheckDeposit)
    }

    /** Screen changes go out as effects to the coordinator activity. */
    private suspend fun navigate(effect: ViewEffect) = emitEvent(effect)
}

/*
 * Drives a payback flow as a coordinator view model, with its state holder built from the
 * coordinator input's outstanding transactions. Screen changes go out as effects through
 * emitEvent. navigate sends them from a coroutine on viewModelScope that runs on the injected
 * dispatcher. handleOutput emits in the caller's own coroutine instead.
 */
package app.dranoza

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import android.util.Log
import app.coordinator.ViewEffect
import com.alleria.R
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationInput
import formatting.CardFormatter
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorInput
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LorraNixViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactor: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so initialize()
        // runs after savedStateHandle above is assigned.
        initialize()
    }

    /**
     * Only the switch to loading navigates, to the confirmation screen for the input's outstanding
     * transactions; switching back to not loading does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // navigate only launches a coroutine, so this returns before the effect is emitted.
            navigate(ConfirmationCompanion(LorraNixConfirmationInput((input as LorraNixCoordinatorInput).outstandingTransactions)))
        }
    }

    override fun createStateHolder(): StateHolder {
        // This cast throws if input is not a LorraNixCoordinatorInput.
        return LorraNixCoordinatorStateHolder(
            (input as LorraNixCoordinatorInput).outstandingTransactions
        )
    }

    /**
     * The view state is the same fixed CoordinatorViewState(true, false) whatever state holder is
     * passed in.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)


    suspend fun handleOutput() {
        // Any output reaching here is logged at verbose level and then treated like a cancel: it
        // emits the same ConfirmationEffect.
        Log.v("LorraNixViewModel", "Unexpected output")
        emitEvent(ConfirmationEffect)
    }

    fun navigate(action: ViewEffect) {
        // viewModelScope is cancelled when the view model is cleared, so an effect whose coroutine
        // has not yet emitted by then is dropped.
        viewModelScope.launch(interactor) {
            emitEvent(action)
        }
    }

    /**
     * A payback that went through shows the success screen with the amount paid; leaving the
     * confirmation, or closing the success screen, ends the flow.
     */
    fun handleEvent(event: ConfirmationEvent) {
        // The success message gets two formatted arguments in this order: the payback amount
        // first, then the previous outstanding amount.
        when (event) {
            is ConfirmationEvent.ConfirmationSelected -> navigate(
                NavigateToSuccess(
                    ConfettiSuccessInput(
                        imageRes = R.drawable.ic_transactions_check_circled_green,
                        title = StringOrResValue.ResValue(R.string.lorranix_payback_success_title),
                        message = StringOrResValue.ResValue(
                            R.string.lorranix_payback_success_message,
                            CardFormatter.format(event.paybackAmount),
                            CardFormatter.format(event.previousOutstandingAmount),
                        ),
                        buttonText = StringOrResValue.ResValue(R.string.lorranix_payback_success_button),
                    )
                )
            )
            // Both cases share one branch and emit the same ConfirmationEffect.
            ConfirmationEvent.ConfirmationCancelled,
            ConfirmationEvent.SuccessDismissed -> navigate(ConfirmationEffect)
        }
    }
}

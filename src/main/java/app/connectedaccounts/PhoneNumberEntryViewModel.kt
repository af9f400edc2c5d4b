/*
 * Builds the phone-number entry screen's state from its input and turns user actions into outputs.
 * The base class's input is cast to PhoneNumberEntryInput, and createViewState copies its texts
 * and flags and adds the default country code. Each action is mapped to an output in a coroutine
 * and sent out as a Confirmation event. The screen keeps no state of its own.
 */
package app.connectedaccounts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryAction
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryEffectListener
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class PhoneNumberEntryViewModel(
    private val dependencies: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {
    /**
     * This runs during construction. screenInput is a getter with no backing field, so nothing of
     * its own is left uninitialized at this point.
     */
    init {
        initialize()
    }

    /**
     * The cast runs again on every read. An input of any other type makes it throw
     * ClassCastException.
     */
    private val screenInput: PhoneNumberEntryInput
        get() = input as PhoneNumberEntryInput

    override fun createStateHolder(): StateHolder = NoStateHolder

    /**
     * Loading always starts false and the country code is always CountryCode.DEFAULT. Every other
     * field is copied unchanged from the screen input.
     */
    override fun createViewState(stateHolder: StateHolder) = with(screenInput) {
        PhoneNumberEntryViewState(
            isLoading = false,
            buttonDisabledText = buttonDisabledText,
            buttonEnabledText = buttonEnabledText,
            subtitleRes = subtitleRes,
            titleRes = titleRes,
            viewHeaderRes = viewHeaderRes,
            showBack = showBack,
            showClose = showClose,
            showMessagingRatesDisclaimer = showMessagingRatesDisclaimer,
            countryCode = CountryCode.DEFAULT,
            suggestedPhoneNumber = suggestedPhoneNumber,
            showFindAccount = showFindAccount,
        )
    }

    /** Each action runs in its own coroutine on [dispatcher] and ends up as the screen's output. */
    fun handleAction(action: PhoneNumberEntryAction) {
        viewModelScope.launch(dispatcher) { process(action) }
    }

    private suspend fun process(action: PhoneNumberEntryAction) {
        // The when is an expression with no else branch, so every new action type must get a
        // mapping here before the code compiles.
        val output = when (action) {
            PhoneNumberEntryAction.BackClicked -> PhoneNumberEntryOutput.BackClicked
            PhoneNumberEntryAction.FindAccountClicked -> PhoneNumberEntryOutput.FindAccountClicked
            // The input's tag goes back with the number, so the coordinator knows which entry it was.
            is PhoneNumberEntryAction.ContinueClicked -> PhoneNumberEntryOutput.ContinueClicked(
                formattedPhoneNumber = action.formattedPhoneNumber,
                strippedPhoneNumber = action.strippedPhoneNumber,
                tag = screenInput.tag,
            )
        }
        // Every output, including back and find-account, leaves through the same Confirmation
        // event.
        emitEvent(PhoneNumberEntryEffectListener.Confirmation(output))
    }
}

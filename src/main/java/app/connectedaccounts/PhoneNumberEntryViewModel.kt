package app.connectedaccounts

import androidx.lifecycle.SavedStateHandle
import app.analytics2.EventTracker
import app.coroutines.CoroutineContextProvider
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput

internal class PhoneNumberEntryViewModel(
    private val dependencies: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<PhoneNumberEntryInput, NoStateHolder>(savedStateHandle) {
    /**
     * State is set up at construction, after savedStateHandle is assigned.
     */
    init {
        initState()
    }

    /**
     * There is no state beyond the input, so view state comes only from input.
     */
    override fun createStateHolder() = NoStateHolder

    /**
     * Display settings are copied from input, but isLoading always starts false and countryCode is
     * always the default rather than read from input.
     */
    override fun createViewState(stateHolder: NoStateHolder) = with(input) {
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
}

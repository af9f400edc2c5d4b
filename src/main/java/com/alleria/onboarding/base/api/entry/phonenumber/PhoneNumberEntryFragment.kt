/*
 * Hosts the phone-number entry screen. Compose content collects the view model's state and passes
 * user actions back to its handleAction. A Confirmation effect and the system back press become
 * PhoneNumberEntryOutput values passed to sendOutput.
 */
package com.alleria.onboarding.base.api.entry.phonenumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.connectedaccounts.PhoneNumberEntryViewModel
import app.connectedaccounts.PhoneNumberEntryViewState
import com.alleria.navigation.api.base.BaseViewModel
import app.coordinator.ViewEffect
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler

@AndroidEntryPoint
class PhoneNumberEntryFragment : Hilt_PhoneNumberEntryFragment<PhoneNumberEntryInput, PhoneNumberEntryOutput>(
    PHONE_NUMBER_ENTRY_KEY
), ViewEffectHandler {

    private val entryViewModel by viewModels<PhoneNumberEntryViewModel>()

    /**
     * Exposes the same view model instance under the BaseViewModel type that the superclass
     * declares.
     */
    override val viewModel: BaseViewModel
        get() = entryViewModel

    @Composable
    override fun ScreenContent() {
        val viewState by entryViewModel.viewState.collectAsState()

        PhoneNumberEntryScreen(
            viewState = viewState as PhoneNumberEntryViewState,
            onAction = entryViewModel::handleAction
        )
    }

    override fun handleEffect(effect: ViewEffect) {
        // The when has no else branch, so any effect other than Confirmation is ignored.
        when (effect) {
            is PhoneNumberEntryEffectListener.Confirmation -> sendOutput(effect.data)
        }
    }

    override fun onSystemBackClick() {
        sendOutput(PhoneNumberEntryOutput.BackClicked)
    }

    companion object {
        const val PHONE_NUMBER_ENTRY_KEY = "phone_number_entry_key"
    }
}

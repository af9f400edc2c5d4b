package com.alleria.onboarding.base.api.entry.phonenumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler

@AndroidEntryPoint
class PhoneNumberEntryFragment : FragmentScreen<PhoneNumberEntryInput, PhoneNumberEntryOutput>(
    PHONE_NUMBER_ENTRY_KEY
), ViewEffectHandler {

    override val viewModel by viewModels<PhoneNumberEntryViewModel>()

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()

        PhoneNumberEntryScreen(
            viewState = viewState,
            onAction = viewModel::handleAction
        )
    }

    /**
     * Confirmation is the only effect, and it hands its data straight to the screen output.
     */
    override fun handleEffect(effect: PhoneNumberEntryEffect) {
        when (effect) {
            is PhoneNumberEntryEffectListener.Confirmation -> sendOutput(effect.data)
        }
    }

    /**
     * System back does not pop on its own; it reports BackClicked so the coordinator decides where
     * to go.
     */
    override fun onSystemBackClick() {
        sendOutput(PhoneNumberEntryOutput.BackClicked)
    }

    companion object {
        const val PHONE_NUMBER_ENTRY_KEY = "phone_number_entry_key"
    }
}

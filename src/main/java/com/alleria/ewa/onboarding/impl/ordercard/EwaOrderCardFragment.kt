package com.alleria.ewa.onboarding.impl.ordercard

import androidx.compose.runtime.Composable
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardInput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import com.alleria.ewa.onboarding.impl.EwaOnboardingStepScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * The EWA onboarding step that asks for a card: the input's title and message and an order button
 * (enabled as the input says). Back, help and the button go back to the coordinator.
 */
@AndroidEntryPoint
internal class EwaOrderCardFragment :
    Hilt_EwaOrderCardFragment<EwaOrderCardInput, EwaOrderCardOutput>(ORDER_CARD_KEY) {

    companion object {
        const val ORDER_CARD_KEY = "ewa_order_card_key"
    }

    @Composable
    override fun ScreenContent() {
        EwaOnboardingStepScreen(
            imageRes = null,
            title = input.title,
            message = input.message,
            buttonRes = R.string.ewa_order_card_action,
            buttonEnabled = input.enableButton,
            onButtonClicked = { sendOutput(EwaOrderCardOutput.OrderCardClicked) },
            onBackClicked = { sendOutput(EwaOrderCardOutput.BackClicked) },
            onHelpClicked = { sendOutput(EwaOrderCardOutput.HelpClicked) },
        )
    }

    override fun onSystemBackClick() {
        sendOutput(EwaOrderCardOutput.BackClicked)
    }
}

package com.alleria.ewa.onboarding.impl.adddirectdeposit

import androidx.compose.runtime.Composable
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositInput
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import com.alleria.ewa.onboarding.impl.EwaOnboardingStepScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * The EWA onboarding step that asks for a direct deposit: the input's picture, title and message
 * and an add button. Back, help and the button go back to the coordinator.
 */
@AndroidEntryPoint
internal class EwaAddDirectDepositFragment :
    Hilt_EwaAddDirectDepositFragment<EwaAddDirectDepositInput, EwaAddDirectDepositOutput>(ADD_DIRECT_DEPOSIT_KEY) {

    companion object {
        const val ADD_DIRECT_DEPOSIT_KEY = "ewa_add_direct_deposit_key"
    }

    @Composable
    override fun ScreenContent() {
        EwaOnboardingStepScreen(
            imageRes = input.imageRes,
            title = input.title,
            message = input.message,
            buttonRes = R.string.ewa_add_direct_deposit_action,
            buttonEnabled = true,
            onButtonClicked = { sendOutput(EwaAddDirectDepositOutput.AddDirectDepositClicked) },
            onBackClicked = { sendOutput(EwaAddDirectDepositOutput.BackClicked) },
            onHelpClicked = { sendOutput(EwaAddDirectDepositOutput.HelpClicked) },
        )
    }

    override fun onSystemBackClick() {
        sendOutput(EwaAddDirectDepositOutput.BackClicked)
    }
}

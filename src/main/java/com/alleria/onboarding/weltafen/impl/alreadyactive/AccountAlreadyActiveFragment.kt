/*
 * Shows a screen, which takes no input, telling the user the account is already active. The
 * secondary action and the system back button both send CloseClicked, while the continue message
 * sends ContinueClicked. Callers therefore see the same output for either way of closing and a
 * distinct one for going on.
 */
package com.alleria.onboarding.weltafen.impl.alreadyactive

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.weltafen.impl.R
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen

@AndroidEntryPoint
internal class AccountAlreadyActiveFragment :
    Hilt_AccountAlreadyActiveFragment<NoInput, AccountAlreadyActiveComponent>(
        ACCOUNT_ALREADY_ACTIVE_KEY,
    ) {

    @Composable
    override fun ScreenContent() {
        GenericScreen(
            getString(R.string.account_already_active_heading),
            getString(
                R.string.account_already_active_description,
                getString(R.string.replacement_common_content_wallet_account)
            ),
        ) {
            setLabelAndActions(
                secondaryAction = {
                    sendOutput(`AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$CloseClicked`)
                },
            )
            badgeCount = R.drawable.img_account_active
            // Continue sends ContinueClicked.
            setMessage(
                getString(R.string.account_already_active_continue),
                onClick = {
                    sendOutput(`AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$ContinueClicked`)
                },
            )
        }
    }

    /**
     * Back yields the same CloseClicked output as the secondary action, so callers need only one
     * close path.
     */
    override fun onSystemBackClick() {
        sendOutput(`AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$CloseClicked`)
    }

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val ACCOUNT_ALREADY_ACTIVE_KEY = "account_already_active_key"
    }
}

/*
 * Shows the account-closed screen by passing the app configuration and the input's date to
 * AccountClosedContent, then turning its button callback into AccountClosedOutput.ButtonClicked
 * via sendOutput. System back is ignored, so the screen can only be left through that output.
 */
package com.alleria.wallet.core.impl.accountclosed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import navigation.BottomNavigationHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountClosedFragment :
    Hilt_AccountClosedFragment<AccountClosedInput, AccountClosedOutput>(ACCOUNT_CLOSED_KEY) {

    @Composable
    override fun ScreenContent() {
        val appConfig = appConfiguration
        AccountClosedContent(appConfig, input.dateString) { wasUberDriverInstalled ->
            sendOutput(AccountClosedOutput.ButtonClicked(wasUberDriverInstalled))
        }
    }

    override fun onSystemBackClick() {
        // Do nothing, back button disabled
    }

    // Hides the bottom navigation when the host activity provides one
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? BottomNavigationHost)?.hideBottomNavigation()
    }

    companion object {
        /**
         * Passed to the base class constructor along with the input and output types.
         */
        const val ACCOUNT_CLOSED_KEY = "account_closed_key"
    }
}

/*
 * Shows the account type choice screen. It renders the view model's state with ContentScreen and
 * routes user actions to viewModel.handleAction. The view model reports back through handleEffect,
 * where SendOutput effects become fragment output via sendOutput. A page view event is logged each
 * time the view is created, and back presses are ignored.
 */
package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import app.rewards.ui.AccountTypeSelectionViewModel
import accounttypes.ContentScreen
import app.rewards.ui.SendOutput
import app.coordinator.ViewEffect
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import app.parcelables.SheetAction

@AndroidEntryPoint
internal class AccountTypeSelectionFragment : Hilt_AccountTypeSelectionFragment<NoInput, SheetAction>(ACCOUNT_TYPE_SELECTION_KEY), ViewEffectHandler {
    companion object {
        const val ACCOUNT_TYPE_SELECTION_KEY = "account_type_selection_key"
    }

    /**
     * Only SendOutput is handled, so any other ViewEffect passed in is dropped without action.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    override val viewModel: AccountTypeSelectionViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes ContentScreen on every new viewState emission.
        val uiState by viewModel.viewState.collectAsState()

        ContentScreen(uiState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        // Ignore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calls super first, then tracks. The event fires again whenever the view is recreated,
        // such as after returning from the back stack.
        super.onViewCreated(view, savedInstanceState)
        // track current view
        eventTracker.trackEvent("onboardingV2:kyc|accountTypeSelection:pageview")
    }
}

/*
 * Hosts the business-type selection screen, which takes no input. ScreenContent draws
 * BusinessTypeSelectionContent from the view model's state and sends each user action to
 * viewModel.handleAction. The view model reports results as SendOutputEffect values, which
 * handleEffect passes on through sendOutput. The system back press skips the view model and sends
 * BackClicked directly.
 */
package com.alleria.wallet.onboarding.impl.signup.businesstypeselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.navigation.fragments.ViewEffectHandler
import app.ui2.BusinessTypeSelectionContent
import androidx.compose.runtime.collectAsState
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import businesstype.BusinessTypeSelectionViewModel
import app.coordinator.ViewEffect as OutputEffect
import businesstype.BusinessTypeSelectionEffect as SendOutputEffect

@AndroidEntryPoint
internal class BusinessTypeSelectionFragment :
    Hilt_BusinessTypeSelectionFragment<NoInput, BusinessTypeSelectionOutput>(BUSINESS_TYPE_SELECTION_KEY),
    ViewEffectHandler {
    companion object {
        /**
         * Key passed to the base class constructor along with the NoInput and
         * BusinessTypeSelectionOutput type arguments.
         */
        const val BUSINESS_TYPE_SELECTION_KEY = "business_type_selection_key"
    }

    override val viewModel: BusinessTypeSelectionViewModel by viewModels()

    override fun handleEffect(effect: OutputEffect) {
        // Only SendOutputEffect is matched, and the when is used as a statement, so any other
        // effect type is silently ignored.
        when (effect) {
            is SendOutputEffect -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the content whenever the view model's state changes.
        val state by viewModel.state.collectAsState()
        BusinessTypeSelectionContent(
            state = state,
            handleAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(BusinessTypeSelectionOutput.BackClicked)
    }
}

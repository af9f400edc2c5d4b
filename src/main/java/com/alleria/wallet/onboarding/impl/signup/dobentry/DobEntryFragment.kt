/*
 * Hosts the date-of-birth entry screen. A Compose screen renders the handler's state and sends
 * user actions to the handler. The fragment turns the handler's back effects and the system back
 * press into DobEntryOutput values that it sends upward.
 */
package com.alleria.wallet.onboarding.impl.signup.dobentry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import dagger.hilt.android.AndroidEntryPoint
import dobentryflow.DobEntryBackOutput
import dobentryflow.DobEntryEffect
import app.dobentry.DobEntryHandler
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import screens.DobEntryScreen
import androidx.compose.runtime.collectAsState as collectAsViewState

@AndroidEntryPoint
internal class DobEntryFragment :
    Hilt_DobEntryFragment<DobEntryInput, DobEntryOutput>(
        DOB_ENTRY_KEY,
    ),
    ViewEffectHandler {
    override val viewModel: DobEntryHandler by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // The early return ignores any effect that is not a DobEntryEffect; a back effect forwards
        // the output it carries.
        when (val effect = viewEffect as? DobEntryEffect ?: return) {
            is DobEntryBackOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // This is collected as Compose state, so each new handler state recomposes the screen.
        val state by viewModel.state.collectAsViewState()
        DobEntryScreen(
            model = state,
            actionHandler = viewModel::handleAction,
        )
    }

    /**
     * System back bypasses the handler and sends BackClicked directly.
     */
    override fun onSystemBackClick() {
        sendOutput(DobEntryOutput.BackClicked)
    }

    companion object {
        const val DOB_ENTRY_KEY = "dob_entry_key"
    }
}

/*
 * Hosts the GalveMex landing screen in a Compose fragment whose base class is keyed by
 * BENEFITS_MARKETPLACE_LANDING_KEY. The view model's state flows into GalveMexLandingScreen, and
 * screen actions flow back to the view model. SendOutput effects and the system back press both
 * reach the caller through sendOutput as a GalveMexLandingOutput. Creating the view logs one
 * page-view event to the event tracker and to Braze.
 */
package com.alleria.galvemex.impl.landing

import com.braze.Braze
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.galvemex.landing.GalveMexLandingViewModel
import app.coordinator.ViewEffect
import app.galvemex.landing.GalveMexLandingEvent
import app.galvemex.landing.GalveMexLandingViewState
import app.galvemex.landing.SendOutput
import app.navigation.fragments.ViewEffectHandler
import app.ui3.GalveMexLandingScreen
import androidx.compose.runtime.collectAsState
import braze.BrazeUserUpdater
import com.alleria.navigation.api.state.NoInput
import javax.inject.Inject

/**
 * Takes no input and reports its results to the caller as GalveMexLandingOutput.
 */
internal class GalveMexLandingFragment :
    Hilt_GalveMexLandingFragment<NoInput, GalveMexLandingOutput>(
        BENEFITS_MARKETPLACE_LANDING_KEY
    ),
    ViewEffectHandler {
    @Inject lateinit var brazeTracker: BrazeUserUpdater

    override val viewModel: GalveMexLandingViewModel by viewModels()

    /**
     * SendOutput is the only effect, and its output is passed to the caller unchanged.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        // The cast requires every effect routed here to be a GalveMexLandingEvent, and anything
        // else throws ClassCastException before the when runs.
        when (val effect = viewEffect as GalveMexLandingEvent) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // Each new view state triggers recomposition, and the state must be a
        // GalveMexLandingViewState or the cast fails.
        GalveMexLandingScreen(
            state = state as GalveMexLandingViewState,
            onAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // The system back press is reported to the caller as BackClicked.
        sendOutput(GalveMexLandingOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("galveMex:landing|root:pageview")
        Braze.getInstance(requireContext()).logCustomEvent("galveMex:landing|root:pageview")
    }

    companion object {
        const val BENEFITS_MARKETPLACE_LANDING_KEY = "benefits_marketplace_landing_key"
    }
}

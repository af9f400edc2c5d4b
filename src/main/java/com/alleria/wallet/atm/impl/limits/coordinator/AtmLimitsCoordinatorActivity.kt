/*
 * Hosts the ATM limits flow. The view model's effects either push AtmLimitsFragment or end the
 * flow. The fragment's output, received under a fixed key, goes back to the view model. Rendering
 * only switches the header and overlay visibility from the coordinator state.
 */
package com.alleria.wallet.atm.impl.limits.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.coordinator.ViewEffect as BaseEffect
import app.coordinator.ViewState as BaseViewState
import app.coordinator.CoordinatorViewState as NavigationViewState
import atmlimits.AtmLimitsCoordinatorEffect
import atmlimits.AtmLimitsCoordinatorViewModel
import atmlimits.FinishCoordinator
import atmlimits.ShowAtmLimits
import app.navigation.EntryPointNavigationActivity
import com.alleria.wallet.atm.api.limits.coordinator.AtmLimitsCoordinatorOutput
import com.alleria.navigation.api.base.listenForFragmentOutput
import com.alleria.wallet.atm.impl.limits.AtmLimitsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AtmLimitsCoordinatorActivity : EntryPointNavigationActivity(50) {

    override val viewModel: AtmLimitsCoordinatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so outputs arrive from the first pushed fragment on. Only outputs
        // published under KEY_ATM_LIMITS_COORDINATOR reach onAtmLimitsOutput.
        listenForFragmentOutput(KEY_ATM_LIMITS_COORDINATOR) { output ->
            viewModel.onAtmLimitsOutput(output)
        }
    }

    override fun renderViewState(viewState: BaseViewState) {
        // Any other ViewState type throws ClassCastException here.
        viewState as NavigationViewState

        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: BaseEffect) {
        effect as AtmLimitsCoordinatorEffect

        when (effect) {
            is ShowAtmLimits -> pushFragment { AtmLimitsFragment() }
            is FinishCoordinator -> effect.atmLimitState?.let {
                setOutputResult(AtmLimitsCoordinatorOutput.Finish(it))
            } ?: finish()
        }
    }

    companion object {
        private const val KEY_ATM_LIMITS_COORDINATOR = "atm_limits_key"
    }
}

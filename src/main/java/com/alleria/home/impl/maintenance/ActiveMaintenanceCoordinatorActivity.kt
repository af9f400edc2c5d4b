package com.alleria.home.impl.maintenance

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentInput
import com.alleria.navigation.api.base.BaseNavigationActivity
import app.coordinator.CoordinatorViewState
import dagger.hilt.android.AndroidEntryPoint
import maintenance.ActiveMaintenanceViewModel
import maintenance.FinishEffect
import maintenance.NavigateToActiveMaintenanceFragment

@AndroidEntryPoint
class ActiveMaintenanceCoordinatorActivity : BaseNavigationActivity() {

    override val viewModel: ActiveMaintenanceViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun handleEffect(viewEffect: ViewEffect) {
        // Only two effect types are handled. Navigating pushes the fragment with the effect's
        // input, and FinishEffect closes the activity.
        when (viewEffect) {
            is NavigateToActiveMaintenanceFragment -> {
                pushFragment {
                    ActiveMaintenanceFragment().apply {
                        arguments = bundleOf(
                            "input_key" to ActiveMaintenanceFragmentInput(viewEffect.maintenanceTimeEnd, viewEffect.maintenanceAlertId)
                        )
                    }
                }
            }

            is FinishEffect -> finish()
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The overlay (the loading cover) follows every new state.
        setOverlayVisible((viewState as CoordinatorViewState).isOverlayVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result under this key finishes the activity. The key must match the one
        // ActiveMaintenanceFragment registers in its constructor.
        listenForFragmentResult(ActiveMaintenanceFragment.ACTIVE_MAINTENANCE_KEY) { _ ->
            finish()
        }
    }
}

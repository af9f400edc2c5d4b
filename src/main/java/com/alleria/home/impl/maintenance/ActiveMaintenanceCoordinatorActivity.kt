package com.alleria.home.impl.maintenance

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.navigation.api.base.BaseNavigationActivity
import app.coordinator.CoordinatorViewState
import dagger.hilt.android.AndroidEntryPoint
import maintenance.ActiveMaintenanceViewModel
import maintenance.FinishEffect
import maintenance.NavigateToActiveMaintenanceFragment
import maintenance.OutputEffect
import maintenance.composableLambdaCache

@AndroidEntryPoint
class ActiveMaintenanceCoordinatorActivity :
    BaseNavigationActivity<ActiveMaintenanceViewModel, CoordinatorViewState, OutputEffect>() {

    override val viewModel: ActiveMaintenanceViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun handleEffect(effect: OutputEffect) {
        // Only two effect types are handled. Navigating pushes the fragment with the effect's
        // input, and FinishEffect closes the activity.
        when (effect) {
            is NavigateToActiveMaintenanceFragment -> {
                pushFragment {
                    fragment(ActiveMaintenanceFragment::class, effect.input)
                }
            }

            is FinishEffect -> finish()
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        // Loading and error are shown from every new state, so each state must carry both values.
        showLoading(viewState.isLoading)
        showError(viewState.error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result under this key finishes the activity. The key must match the one
        // ActiveMaintenanceFragment registers in its constructor.
        listenForFragmentResult(ActiveMaintenanceFragment.ACTIVE_MAINTENANCE_KEY) { _ ->
            finish()
        }
        setContent(composableLambdaCache)
    }
}

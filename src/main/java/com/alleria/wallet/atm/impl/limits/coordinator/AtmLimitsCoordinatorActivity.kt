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
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.wallet.atm.api.limits.coordinator.AtmLimitsCoordinatorOutput
import com.alleria.navigation.api.base.listenForFragmentOutput
import com.alleria.wallet.atm.impl.limits.AtmLimitsFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentManager
import app.ui3.ViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
internal class AtmLimitsCoordinatorActivity : BaseNavigationActivity(), GeneratedComponentManager<Any> {

    override val viewModel: AtmLimitsCoordinatorViewModel by viewModels()

    /**
     * The activity's own component, as ZalroTecCoordinatorActivity builds it: Hilt's view-model factory
     * reads the view-model keys from it (the view model takes a dispatcher, so the default factory
     * cannot build it).
     */
    private val activityComponentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(app.navigation.ActivityContextListener(this, 50))
    }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = activityComponentManager.savedStateHandleHolder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
        // Outputs sent under KEY_ATM_LIMITS_COORDINATOR are forwarded to the view model, which
        // turns them into effects.
        listenForFragmentOutput(KEY_ATM_LIMITS_COORDINATOR) { output ->
            viewModel.onAtmLimitsOutput(output)
        }
    }

    override fun renderViewState(viewState: BaseViewState) {
        // The cast throws ClassCastException if the view model emits any other state type.
        viewState as NavigationViewState

        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: BaseEffect) {
        effect as AtmLimitsCoordinatorEffect

        // With an atmLimitState the result goes back through setOutputResult; without one the
        // activity just finishes with no output.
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

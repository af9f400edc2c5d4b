package com.alleria.home.impl.maintenance

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentManager
import app.splash.SplashHolder
import app.ui3.ViewModelFactories
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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
class ActiveMaintenanceCoordinatorActivity : Hilt_ActiveMaintenanceCoordinatorActivity() {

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
        // Any result under this key finishes the activity (the view model remembers the alert as
        // shown, then sends FinishEffect). The key must match the one ActiveMaintenanceFragment
        // registers in its constructor.
        listenForFragmentResult(ActiveMaintenanceFragment.ACTIVE_MAINTENANCE_KEY) { result ->
            lifecycleScope.launch { viewModel.finishIfNeeded(result.getParcelable("output_key")) }
        }
    }
}

/**
 * The base that @AndroidEntryPoint gives ActiveMaintenanceCoordinatorActivity (Hilt's generated
 * Hilt_ class): the activity's component manager, the SavedStateHandle holder of its retained
 * component, and the view model factory of its component. The activity's fields are those of
 * BaseNavigationActivity, for the activity injector (app.navigation.ActivityContextListener, which
 * has no kind for this activity yet).
 * (Kept in this file so the build's source list takes it with the activity.)
 */
abstract class Hilt_ActiveMaintenanceCoordinatorActivity : BaseNavigationActivity(), GeneratedComponentManagerHolder {
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()
    private var savedStateHandleHolder: SplashHolder? = null

    override fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The holder needs the creation extras before the first view model is made (super.onCreate).
        val holder = componentManager().createSplashHolder()
        savedStateHandleHolder = holder
        if (holder.isSplashRequired) holder.extras = defaultViewModelCreationExtras
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.extras = null
    }
}

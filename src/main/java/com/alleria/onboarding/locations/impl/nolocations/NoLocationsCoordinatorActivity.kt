package com.alleria.onboarding.locations.impl.nolocations

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.comparison.FadeAnimation
import app.component.ComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.home.support.HomeActivityLauncher
import app.navigation.ActivityContextListener
import app.onboarding.navigation.pushDestination
import app.onboarding.nolocations.NavigateToHome
import app.onboarding.nolocations.NoLocationsEffect
import app.onboarding.nolocations.NoLocationsLambda
import app.onboarding.nolocations.NoLocationsViewModel
import app.onboarding.nolocations.ShowErrorDialog
import app.onboarding.nolocations.ShowNoLocations
import app.ui3.ViewModelFactories
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Shown after a log-in that found no work location: checks the locations again and either says
 * that the user has none (the screen's button leaves) or opens the home screen.
 */
class NoLocationsCoordinatorActivity : BaseNavigationActivity(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()

    init {
        // Registered in init so the fields are injected before onCreate.
        addOnContextAvailableListener(ActivityContextListener(this, 107))
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    private fun getComponentManager(): ComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: ComponentManager(this).also { componentManager = it }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var homeNavigator: HomeActivityLauncher

    override val viewModel: NoLocationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once a result arrives under "generic_simple_key" (the screen's button), this activity
        // closes.
        listenForFragmentResult("generic_simple_key") { finish() }
        // The overlay is the loading animation.
        setOverlayContent { FadeAnimation() }
    }

    /**
     * super is not called, so system back never finishes the activity. The user leaves only
     * through the effects below.
     */
    @Suppress("MissingSuperCall", "OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back presses are ignored
    }

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState type makes this cast throw a ClassCastException.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Any effect that is not a NoLocationsEffect makes this cast throw.
        when (viewEffect as NoLocationsEffect) {
            is ShowNoLocations -> pushDestination(NoLocationsLambda(1, this))
            is NavigateToHome -> homeNavigator.startHomeActivity(this)
            // The dialog's button loads the locations again.
            is ShowErrorDialog -> SimpleDialog.show(
                (viewEffect as ShowErrorDialog).dialogContent,
                supportFragmentManager,
                "NoLocationsCoordinatorActivity",
            ) { NoLocationsLambda(0, this)(null) }
            else -> Unit
        }
    }
}

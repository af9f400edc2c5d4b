package com.alleria.onboarding.locations.impl.nolocations

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import contactsupport.AppContactSupportNavigator
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentManager
import app.navigation.ActivityContextListener
import app.ui3.ViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import generic.GenericNavigator
import app.home.support.HomeActivityLauncher
import javax.inject.Inject
import nolocations.ContactSupportEffect
import nolocations.HomeEffect
import nolocations.NoLocationsEffect
import app.onboarding.nolocations.NoLocationsViewModel
import nolocations.RetryEffect
import app.onboarding.nolocations.SettingsDefaults
import app.onboarding.nolocations.ShowErrorDialog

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

    @Inject
    lateinit var contactSupportNavigator: AppContactSupportNavigator

    @Inject
    lateinit var genericNavigator: GenericNavigator

    override val viewModel: NoLocationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        genericNavigator // fails fast if the generic navigator was not injected
        // Once a result arrives under "generic_simple_key", this activity closes.
        registerResultListener("generic_simple_key") { finish() }
        setOverlayContent(SettingsDefaults)
    }

    /**
     * super is not called, so system back never finishes the activity. The user leaves only
     * through the effects below.
     */
    override fun onBackPressed() {
        // Back presses are ignored
    }

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState type makes this cast throw a ClassCastException.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Any effect that is not a NoLocationsEffect makes this cast throw.
        effect as NoLocationsEffect

        when (effect) {
            is RetryEffect -> pushFragment { NoLocationsFragment() }
            is HomeEffect -> homeNavigator.startHomeActivity(this)
            is ContactSupportEffect -> contactSupportNavigator.showContactSupportBottomSheet(this, "NoLocationsCoordinatorActivity")
            is ShowErrorDialog -> {
                // Button results from the dialog are passed back to the view model as actions.
                SimpleDialog.show(
                    parentDialog = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    dialogKey = "NoLocationsCoordinatorActivity",
                    callback = { viewModel.handleAction(it) }
                )
            }

        }
    }
}

/*
 * Hosts the ATM locator screen: onCreate runs the base setup, registers a listener for fragment
 * output under "atm_locator_key", then pushes the locator fragment. A lazily built
 * ComponentManager supplies both the generated component and the saved-state holder fetched in
 * setUp. The holder is kept in a field so onDestroy can clear it. Coordinator view state drives
 * header and overlay visibility, and the Finish effect closes the activity.
 */
package com.alleria.wallet.atm.impl.locator.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.lannovia.ZalroTecEffect
import app.lannovia.ZalroTecViewModel
import app.withdraw2.NavigationStateLambda
import com.alleria.navigation.api.base.BaseNavigationActivity
import app.component.ComponentManager
import app.coordinator.CoordinatorViewState
import dagger.hilt.internal.GeneratedComponentManager
import app.navigation.ActivityContextListener
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.navigation.api.base.listenForFragmentOutput
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ContextHelper
import app.ui3.ViewModelFactories

class ZalroTecCoordinatorActivity() : BaseNavigationActivity(),
    GeneratedComponentManager<Any> {

    @JvmField
    var contextHelper: ContextHelper? = null

    /**
     * Volatile so the double-checked lock in componentManager sees a fully published instance
     * across threads.
     */
    @Volatile
    @JvmField
    var activityComponentManager: ComponentManager? = null

    /**
     * Lock that guards the one-time creation in componentManager.
     */
    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 16))
    }

    override val viewModel: ZalroTecViewModel by viewModels()

    /**
     * Calls super.onCreate itself, so onCreate must call this first; the holder is fetched only
     * when the application is a GeneratedComponentManager, otherwise contextHelper stays null.
     */
    fun setUp(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val contextHelper = componentManager().savedStateHandleHolder.also {
                this.contextHelper = it
            }

            // Hand the default creation extras to the helper when it asks for them
            if (contextHelper.isInvalid) {
                contextHelper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUp(savedInstanceState)
        // Registered before the fragment is pushed; each result under this key is passed to the
        // navigation lambda.
        listenForFragmentOutput("atm_locator_key") { NavigationStateLambda(this, 26).invoke(it) }
        pushFragment { ZalroTecFragment() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when setUp skipped the holder, in which case nothing is cleared.
        val contextHelper = this.contextHelper
        if (contextHelper != null) {
            contextHelper.clear()
        }
    }

    fun componentManager(): ComponentManager {
        // The unlocked check skips synchronizing once the manager exists; the locked re-check
        // stops two threads from both creating one.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ComponentManager(this)
                }
            }
        }
        // Non-null here, since the branch above has assigned it.
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState type makes this cast throw ClassCastException.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Finish is the only effect handled; a non-ZalroTecEffect fails the cast.
        when (viewEffect as ZalroTecEffect) {
            ZalroTecEffect.Finish -> finish()
        }
    }
}

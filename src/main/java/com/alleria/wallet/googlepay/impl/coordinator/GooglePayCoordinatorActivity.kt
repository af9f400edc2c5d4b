package com.alleria.wallet.googlepay.impl.coordinator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment
import components.GeneratedComponentManager
import app.diskcache.ActionDispatcher
import app.diskcache.CallbackDispatcher
import app.ui3.ViewModelFactories
import googlepay.CloseEffect
import googlepay.FragmentResultCallback
import googlepay.GooglePayCoordinatorEffect
import googlepay.GooglePayViewModel
import googlepay.NavigateEffect
import googlepay.ShowDialogEffect
import googlepay.ShowMessageEffect
import googlepay.ShowSuccessEffect
import javax.inject.Inject
import app.navigation.ActivityContextListener
import managers.ComponentManager
import app.rewards.earned.MappingLambda
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.timefilter.ContextHelper
import walletcard.WalletCardNavigator

class GooglePayCoordinatorActivity : BaseNavigationActivity(), GeneratedComponentManager<Any> {

    /**
     * Scoped to this activity's store and created only on the first read of viewModel.
     */
    val viewModelDelegate = ViewModelLazy(
            GooglePayViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    var injected = false

    var stateHolder: ContextHelper? = null

    override val viewModel: BaseViewModel
        get() = viewModelDelegate.value

    /**
     * Hands the inherited factory to ViewModelFactories as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.withFallback(this, super.defaultViewModelProviderFactory)

    init {
        // Registered in init so the listener is in place before onCreate dispatches
        // context-available callbacks.
        addOnContextAvailableListener(ActivityContextListener(this, 18))
    }

    override fun handleEffect(effect: ViewEffect) {
        // Throws ClassCastException if an effect of another coordinator type arrives.
        effect as GooglePayCoordinatorEffect
        when (effect) {
            is CloseEffect -> {
                finish()
            }
            is ShowDialogEffect -> {
                pushFragment(CallbackDispatcher(6, this, effect))
            }
            is ShowSuccessEffect -> {
                pushFragment(MappingLambda(1))
            }
            is ShowMessageEffect -> {
                pushFragment(ActionDispatcher(effect, 3))
            }
            is NavigateEffect -> {
                pushFragment(CallbackDispatcher(5, this, effect))
            }
        }
    }

    override fun generatedComponent(): Any {
        return ensureComponentManager().generatedComponent()
    }

    fun ensureComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Component state is only wired up when the application itself is a GeneratedComponentManager.
     */
    fun initCoordinator(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getApplication() is GeneratedComponentManager<*>) {
            val ref = ensureComponentManager().getContextHelper()
            this.stateHolder = ref
            if (ref.needsInjection()) {
                // Stored on the holder until onDestroy clears it.
                ref.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initCoordinator(savedInstanceState)
        // These keys must match the keys under which the child fragments post their results.
        setResultListener("google_pay_prompt_key", FragmentResultCallback(this, 0))
        setResultListener("google_pay_success_key", FragmentResultCallback(this, 1))
        // Fails early when the navigator has not been injected.
        walletCardNavigator
        setResultListener("set_pin_key", FragmentResultCallback(this, 2))
        setResultListener("add_card_to_google_pay", FragmentResultCallback(this, 3))
    }

    override fun renderViewState(viewState: ViewState) {
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If no fragment has this tag, the result goes only to super.
        val fragment = supportFragmentManager.findFragmentByTag("AddCardToGooglePayFragment") as? AddCardToGooglePayFragment
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so the holder keeps no extras from a destroyed activity.
        stateHolder?.creationExtras = null
    }
}

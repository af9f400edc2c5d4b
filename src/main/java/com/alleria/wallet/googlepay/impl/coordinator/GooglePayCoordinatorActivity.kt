/*
 * Hosts the Google Pay flow: the view model emits effects that handleEffect turns into pushed
 * screens or a finished activity. Each screen's result comes back under a fragment-result key
 * registered in onCreate and goes to the matching view-model callback. A component manager is
 * built once under a lock. When the application supports generated components, it supplies a
 * splash holder that keeps this activity's creation extras until onDestroy clears them.
 */
package com.alleria.wallet.googlepay.impl.coordinator

import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayInput
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayOutput
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptFragment
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptOutput
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessFragment
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessOutput
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import app.generated.GeneratedComponentManager
import app.onboarding.navigation.pushDestination
import app.ui3.ViewModelFactories
import googlepay.CloseEffect
import googlepay.GooglePayCoordinatorEffect
import googlepay.GooglePayViewModel
import googlepay.NavigateEffect
import googlepay.ShowPromptEffect
import googlepay.ShowSetPinEffect
import googlepay.ShowSuccessEffect
import javax.inject.Inject
import app.navigation.ActivityContextListener
import app.component.ComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.splash.SplashHolder
import walletcard.WalletCardNavigator

class GooglePayCoordinatorActivity : BaseNavigationActivity(), GeneratedComponentManager<Any> {

    /**
     * Each lambda runs only when viewModel is first read, so the store, the overridden factory
     * below and the extras are taken from the activity at that point.
     */
    val viewModelDelegate = ViewModelLazy(
            GooglePayViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator
    /**
     * Volatile so the unlocked null check in ensureComponentManager sees a fully published
     * instance.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Set in initCoordinator; stays null when the application is not a GeneratedComponentManager,
     * which the safe call in onDestroy allows for.
     */
    var stateHolder: SplashHolder? = null

    override val viewModel: GooglePayViewModel
        get() = viewModelDelegate.value

    /**
     * Each read calls ViewModelFactories.withFallback again with this activity and the superclass
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.withFallback(this, super.defaultViewModelProviderFactory)

    init {
        // Registered in the constructor so it is in place before the context-available dispatch
        // that precedes onCreate.
        addOnContextAvailableListener(ActivityContextListener(this, 18))
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Any other ViewEffect type throws ClassCastException here.
        val effect = viewEffect as GooglePayCoordinatorEffect
        when (effect) {
            is CloseEffect -> {
                // Ends the flow with the effect's output; nothing is pushed.
                finishWithOutput(effect.output)
            }
            is ShowSetPinEffect -> {
                pushFragment {
                    config = AnimationType.Push
                    // The set-PIN screen comes from the injected navigator; its result returns
                    // under walletCardNavigator.setPinKey.
                    walletCardNavigator.createSetPinFragment(SetPinInput(effect.card, false))
                }
            }
            is ShowPromptEffect -> {
                pushDestination {
                    // Its result returns under "google_pay_prompt_key", handled in onCreate.
                    it.clazz = GooglePayPromptFragment::class.java
                    it.input = NoInput
                    it.config = AnimationType.Present
                }
            }
            is ShowSuccessEffect -> {
                // The first screen of the flow comes in without the push animation.
                pushDestination {
                    // Result returns under "google_pay_success_key".
                    it.clazz = GooglePaySuccessFragment::class.java
                    it.input = NoInput
                    it.config = if (effect.isFirstScreen) AnimationType.Present else AnimationType.Push
                }
            }
            is NavigateEffect -> {
                // Google Pay shows the card under the app's name.
                pushDestination {
                    it.clazz = AddCardToGooglePayFragment::class.java
                    // The label is read from the package manager on each push; the screen's result
                    // returns under "add_card_to_google_pay".
                    it.input = AddCardToGooglePayInput(
                        applicationInfo.loadLabel(packageManager).toString(),
                        effect.tokenIdInYellowPath
                    )
                    it.config = AnimationType.Push
                }
            }
        }
    }

    override fun generatedComponent(): Any {
        // The first call creates the component manager as a side effect.
        return ensureComponentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the outer check skips the lock once the field is set, and the inner
     * one stops two threads from each building a ComponentManager. The !! holds since the field is
     * assigned before returning and never cleared.
     */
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

    fun initCoordinator(savedInstanceState: Bundle?) {
        // super.onCreate runs here, so onCreate must call this before registering listeners or
        // touching the view model.
        super.onCreate(savedInstanceState)
        if (getApplication() is GeneratedComponentManager<*>) {
            val ref = ensureComponentManager().createSplashHolder()
            this.stateHolder = ref
            // Only a holder that requires the splash gets the extras; onDestroy clears them.
            if (ref.isSplashRequired) {
                ref.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initCoordinator(savedInstanceState)
        // output() yields null when the result bundle has no "output_key" entry, and reading
        // viewModel here can create it.
        listenForFragmentResult("google_pay_prompt_key") {
            viewModel.onPromptOutput(it.output<GooglePayPromptOutput>())
        }
        listenForFragmentResult("google_pay_success_key") {
            viewModel.onSuccessOutput(it.output<GooglePaySuccessOutput>())
        }
        // Fails early when the navigator has not been injected.
        listenForFragmentResult(walletCardNavigator.setPinKey) {
            viewModel.onSetPinOutput(it.output<SetPinOutput>())
        }
        listenForFragmentResult("add_card_to_google_pay") {
            viewModel.onAddCardOutput(it.output<AddCardToGooglePayOutput>())
        }
    }

    /** The screen's output, which its fragment puts under "output_key". */
    private inline fun <reified T : android.os.Parcelable> Bundle.output(): T? =
        BundleCompat.getParcelable(this, "output_key", T::class.java)

    override fun renderViewState(viewState: ViewState) {
        // Throws for any ViewState that is not a CoordinatorViewState; header visibility follows
        // isContentVisible.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing is forwarded when no fragment has this tag or the tagged fragment is another
        // type.
        val fragment = supportFragmentManager.findFragmentByTag("AddCardToGooglePayFragment") as? AddCardToGooglePayFragment
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras set in initCoordinator so the holder no longer refers to this
        // activity's extras.
        stateHolder?.extras = null
    }
}

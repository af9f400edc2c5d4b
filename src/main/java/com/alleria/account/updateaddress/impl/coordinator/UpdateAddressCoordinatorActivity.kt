/*
 * Runs the update-address flow as one activity that hosts a stack of screen fragments. The view
 * model emits effects, and handleEffect turns each one into a fragment push, a back-stack pop, a
 * dialog, a toast or a finish with output. Screens send their results back under string keys that
 * onCreate registers, and each result goes to viewModel.onEvent. onCreate must do its steps in
 * order: component setup, which also runs the base onCreate, then the result listeners, then
 * viewModel.start(). A component manager is created lazily and shared, and the splash holder's
 * extras are cleared in onDestroy.
 */
package com.alleria.account.updateaddress.impl.coordinator

import app.navigation.ActivityContextListener
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alleria.account.updateaddress.impl.R
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchFragment
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import app.comparison.ToastPresenter
import app.generated.GeneratedComponentManager
import app.component.ComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import javax.inject.Inject
import navigator.GenericNavigator
import app.home.support.HomeActivityHolder
import app.splash.SplashHolder
import app.ui3.OfferScreenContent
import app.ui3.ViewModelFactories
import account.updateaddress.viewmodel.AddressEntryAction
import account.updateaddress.viewmodel.AddressEntryDefaults
import account.updateaddress.viewmodel.FinishNavigation
import account.updateaddress.viewmodel.NavigateToAddressConfirmation
import account.updateaddress.viewmodel.NavigateToAddressEntry
import viewmodel.NavigateToAddressSearch
import account.updateaddress.viewmodel.NavigateToPhoneCodeEntry
import viewmodel.NavigateToSearch
import account.updateaddress.viewmodel.NavigateToSelectSecondaryAddress
import account.updateaddress.viewmodel.NavigateToRaltaRel
import viewmodel.PopBackStackOrFinish
import account.updateaddress.viewmodel.PopUpToAddressEntry
import viewmodel.PopUpToSecondaryScreen
import account.updateaddress.viewmodel.ShowErrorDialog
import account.updateaddress.viewmodel.ShowResendTimeoutToast
import account.updateaddress.viewmodel.UpdateAddressViewModel

internal class UpdateAddressCoordinatorActivity :
    BaseNavigationActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Built through the factory from defaultViewModelProviderFactory below, not the plain default
     * one.
     */
    override val viewModel: UpdateAddressViewModel by viewModels()

    /**
     * Volatile so the double-checked lock in getComponentManager sees a manager that another
     * thread has set.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    /**
     * Kept only so onDestroy can clear the extras it was given.
     */
    private var extrasHolder: SplashHolder? = null
    /**
     * Makes sure injection runs once, even if the context-available callback fires more than once.
     */
    private var injected = false

    @Inject
    lateinit var genericNavigator: GenericNavigator

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    init {
        addOnContextAvailableListener {
            // The listener is registered in init, before any context exists, so injection happens
            // before onCreate's body reads the injected fields.
            if (!injected) {
                injected = true
                ActivityContextListener(this, 105).onContextAvailable(it)
            }
        }
    }

    /**
     * Wraps the base default factory instead of replacing it, so view models it does not handle
     * still get built.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(activity = this, defaultFactory = super.defaultViewModelProviderFactory)

    override fun renderViewState(viewState: ViewState) {
        // Only a CoordinatorViewState is accepted; any other state type throws ClassCastException
        // here.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewEffect) {
        // The cast throws ClassCastException for any effect that is not an AddressEntryAction.
        effect as AddressEntryAction
        when (effect) {
            is FinishNavigation -> {
                // The toast is skipped when there is no message resource. It goes to the home
                // activity when one is held, because this activity finishes on the next line.
                effect.toastMessageRes?.let {
                    customToast.showToast(homeActivityContextProvider.activity ?: this, it)
                }
                finishWithOutput(effect.output)
            }

            is NavigateToAddressConfirmation -> {
                pushFragment { AddressConfirmationFragment().withInput(effect.input) }
            }

            is NavigateToAddressEntry -> {
                pushFragment { AddressEntryFragment().withInput(effect.input) }
            }

            is NavigateToAddressSearch -> {
                // Takes its data from viewModel.searchInput, not from the effect. NavigateToSearch
                // and PopUpToSecondaryScreen do the same.
                pushFragment { AddressSearchFragment().withInput(viewModel.searchInput) }
            }

            is NavigateToPhoneCodeEntry -> {
                pushFragment { PhoneCodeEntryFragment().withInput(effect.input) }
            }

            is NavigateToSearch -> {
                pushFragment { AddressSearchFragment().withInput(viewModel.searchInput) }
            }

            is NavigateToSelectSecondaryAddress -> {
                pushFragment { SelectSecondaryAddressFragment().withInput(effect.input) }
            }

            is NavigateToRaltaRel -> {
                pushFragment { RaltaRelFragment().withInput(effect.input) }
            }

            is PopBackStackOrFinish -> {
                popBackStackOrFinish()
            }

            is PopUpToAddressEntry -> {
                // Flags 0 pop only the entries above the one named "AddressEntryFragment" and keep
                // that entry. If no entry has that name, nothing is popped.
                supportFragmentManager.popBackStack("AddressEntryFragment", 0)
            }

            is PopUpToSecondaryScreen -> {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so with a null name the whole back stack is
                // cleared before a fresh search screen is pushed.
                supportFragmentManager.popBackStack(null, 1)
                pushFragment { AddressSearchFragment().withInput(viewModel.searchInput) }
            }

            is ShowErrorDialog -> {
                SimpleDialog.Companion.show(effect.dialogContent, supportFragmentManager, OfferScreenContent.simpleNameOf(this))
            }

            is ShowResendTimeoutToast -> {
                customToast.showToast(this, R.string.security_code_sent_toast)
                // Called after the toast so the phone-code screen in the fragment manager starts
                // its resend wait.
                PhoneCodeEntryFragment.Companion.setResendTimeout(supportFragmentManager)
            }
        }
    }

    /** Hands [input] to the screen under "input_key", where its base fragment reads it. */
    private fun Fragment.withInput(input: Parcelable): Fragment = apply {
        arguments = bundleOf("input_key" to input)
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * The first null check skips the lock once a manager exists. The second check, inside the
     * lock, stops two threads from each creating one.
     */
    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initComponent(savedInstanceState: Bundle?) {
        // The base onCreate runs here, not in onCreate, so this method must be called first and
        // only once per creation.
        super.onCreate(savedInstanceState)
        // Splash setup happens only when the application itself is a GeneratedComponentManager;
        // otherwise extrasHolder stays null.
        if (application is GeneratedComponentManager<*>) {
            val componentManager = getComponentManager()
            val holder = componentManager.createSplashHolder()
            extrasHolder = holder
            // The holder only takes the creation extras while it has none.
            if (holder.isSplashRequired) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        // Results are matched by key, so each key must equal the one its screen sends under; the
        // RaltaRel key uses the fragment's own constant for that reason.
        listenForFragmentResult("address_search_key") { output -> viewModel.onEvent(output) }
        listenForFragmentResult("select_secondary_address_key") { output -> viewModel.onEvent(output) }
        listenForFragmentResult(RaltaRelFragment.VERIFIED_ADDRESS_KEY) { output -> viewModel.onEvent(output) }
        listenForFragmentResult("address_confirmation_key") { output -> viewModel.onEvent(output) }
        listenForFragmentResult("address_entry_key") { output -> viewModel.onEvent(output) }
        listenForFragmentResult(genericNavigator.genericSimpleKey) { output -> viewModel.onEvent(output) }
        listenForFragmentResult("phone_code_entry_key") { output -> viewModel.onEvent(output) }
        setOverlayContent { (AddressEntryDefaults.DEFAULT_CONFIG as ComposableLambda).invoke(currentComposer, 0) }
        // The effect collector runs from here on, so the first screen is not lost.
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the extras after the base onDestroy drops the holder's reference to this
        // activity's creation extras.
        extrasHolder?.extras = null
    }
}

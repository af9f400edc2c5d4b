/*
 * Hosts the update-email flow: the activity injects its dependencies once a context is available,
 * fetches UpdateEmailViewModel on demand through an activity-level factory, and turns that view
 * model's states and effects into screen changes. On creation it registers three fragment-result
 * listeners that pass each result bundle's "output_key" value to a ResultHandler with its own
 * index, starts an EventCollector coroutine, and installs overlay content. renderViewState toggles
 * header and overlay visibility, while handleEffect pushes fragments, shows toasts and dialogs, or
 * finishes with an output. The component manager is created once under a lock, and its saved-state
 * holder is cleared in onDestroy.
 */
package com.alleria.account.updateemail.impl.coordinator

import account.updateemail.viewmodel.EventCollector
import account.updateemail.viewmodel.EffectAction
import account.updateemail.viewmodel.NavigateToEmailEntry
import account.updateemail.viewmodel.ResultHandler
import account.updateemail.viewmodel.ShowDialog
import account.updateemail.viewmodel.ShowEmailEntry
import account.updateemail.viewmodel.ShowGenericError
import account.updateemail.viewmodel.ShowPhoneChange
import account.updateemail.viewmodel.ShowSecurityCheck
import account.updateemail.viewmodel.ToastAndFinish
import account.updateemail.viewmodel.UpdateEmailDefaults
import account.updateemail.viewmodel.UpdateEmailFragmentFactory
import account.updateemail.viewmodel.UpdateEmailViewModel
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.comparison.ToastPresenter
import app.component.ComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.coordinators.CoordinatorInjector
import javax.inject.Inject
import app.dialogs.DialogCallback
import app.generated.GeneratedComponentManager
import app.home.support.HomeActivityHolder
import securitycheck.SecurityCheckNavigator as Navigator
import app.events.EventEmitter as ResultDispatcher
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ConfirmationViewModel
import androidx.compose.runtime.currentComposer
import app.onboarding.navigation.pushDestination
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import app.tooltip.ActionDispatcher
import app.ui3.OfferScreenContent
import app.ui3.ViewModelFactories
import com.alleria.account.updateemail.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import kotlinx.coroutines.launch

class UpdateEmailCoordinatorActivity
    : BaseNavigationActivity(), GeneratedComponentManager<Any> {

    // Built in init from this activity's store, factory and creation extras; the view model is
    // resolved only on first access to viewModel.
    private val viewModelLazy: ViewModelLazy<UpdateEmailViewModel>

    // Read without the lock in componentManager(); @Volatile makes a manager written under the
    // lock visible to those unlocked reads.
    @Volatile private var componentManager: ComponentManager? = null
    private val lock = Any()
    private var injected = false

    @Inject lateinit var customToast: ToastPresenter
    @Inject lateinit var homeActivityContextProvider: HomeActivityHolder
    @Inject lateinit var securityCheckNavigator: Navigator
    @Inject lateinit var genericNavigator: navigator.GenericNavigator
    @Inject lateinit var resultHandler: ResultDispatcher
    /** The app's sticky events under the name StickyEventCollector reads ([resultHandler]). */
    val eventHandler: ResultDispatcher get() = resultHandler
    // Set in onCreateSetup only when the application is a GeneratedComponentManager, so it can
    // stay null; onDestroy clears it.
    private var presenterHolder: ConfirmationViewModel? = null

    init {
        // Registered in init so injection runs when super.onCreate dispatches context
        // availability, before onCreate reads the injected lateinit fields.
        addOnContextAvailableListener(
            CoordinatorInjector(this, 8)
        )
        // Kept as a lambda so the overridden factory is read when the view model is first
        // requested, not during construction.
        val factoryProducer = { defaultViewModelProviderFactory }

        viewModelLazy = ViewModelLazy(
            UpdateEmailViewModel::class,
            { viewModelStore },
            factoryProducer,
            { defaultViewModelCreationExtras }
        )
    }

    // The first call creates the component manager.
    override fun generatedComponent() = componentManager().generatedComponent()

    // Wraps the platform default factory with the activity factory from ViewModelFactories;
    // viewModelLazy reaches it through factoryProducer.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Double-checked locking: an existing manager is returned without locking; otherwise the null
    // check is repeated under the lock, so concurrent first callers all get one instance.
    fun componentManager(): ComponentManager {
        return componentManager ?: synchronized(lock) {
            if (componentManager == null) {
                componentManager = ComponentManager(this)
            }
            componentManager!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because it calls super.onCreate and prepares the saved-state holder
        // before listeners are registered.
        this.onCreateSetup(savedInstanceState)

        // Each of the three listeners hands its result to a ResultHandler; the indexes 0, 1 and 2
        // tell the handlers apart.
        listenForFragmentResult(
            id = "email_entry_key",
            handler = ResultHandler(this, 0)
        )

        // Reading the lateinit property fails fast when it was not injected.
        securityCheckNavigator
        listenForFragmentResult(
            id = "security_check_key",
            handler = ResultHandler(this, 1)
        )

        // Bare read, for the same fail-fast reason as securityCheckNavigator above.
        genericNavigator
        listenForFragmentResult(
            id = "generic_simple_key",
            handler = ResultHandler(this, 2)
        )

        // lifecycleScope cancels this collector when the activity is destroyed.
        lifecycleScope.launch(block = EventCollector(this, null, 1))

        // The unchecked cast means content of another shape fails with ClassCastException only
        // when the overlay is composed.
        @Suppress("UNCHECKED_CAST")
        setOverlayContent { (UpdateEmailDefaults.content as Any as (Any?, Int) -> Any?)(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because presenterHolder stays null when the application is not a
        // GeneratedComponentManager.
        presenterHolder?.clear()
    }

    override val viewModel: UpdateEmailViewModel
        get() = viewModelLazy.value

    fun onCreateSetup(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationContext = getApplication()
        if (applicationContext is GeneratedComponentManager<*>) {
            val component = componentManager().savedStateHandleHolder
            presenterHolder = component
            // Extras are set only on an invalid holder; a valid holder keeps its existing state.
            if (component.isInvalid) {
                component.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /** Hands the fragment's "output_key" value to [handler]. */
    // Its JVM signature would clash with the inherited listenForFragmentResult(String, (Bundle) -> Unit).
    @Suppress("DEPRECATION")
    @JvmName("listenForFragmentOutput")
    private fun listenForFragmentResult(id: String, handler: (Any?) -> Any?) =
        listenForFragmentResult(id) { bundle: Bundle -> handler(bundle.get("output_key")) }

    override fun renderViewState(viewState: ViewState) {
        // Any ViewState other than CoordinatorViewState throws ClassCastException here.
        val state = viewState as CoordinatorViewState
        setHeaderVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Any effect that is not an EffectAction throws ClassCastException before dispatch.
        val effect = viewEffect as EffectAction
        when (effect) {
            is NavigateToEmailEntry -> {
                // Pushes EmailEntryFragment with the effect's input and the push animation.
                pushDestination { it.clazz = EmailEntryFragment::class.java; it.input = effect.input; it.config = AnimationType.Push }
            }

            is ShowEmailEntry -> {
                // The factory's index, 0 here and 1 for phone change, selects which fragment it
                // builds.
                pushFragment(
                    block = UpdateEmailFragmentFactory(this, effect, 0)
                )
            }

            is ShowPhoneChange -> {
                pushFragment(
                    block = UpdateEmailFragmentFactory(this, effect, 1)
                )
            }

            is ToastAndFinish -> {
                val toastMessage = effect.toastMessage
                // A toast appears only when a message is present, shown on the held home activity
                // or else on this one; the output is delivered either way.
                if (toastMessage != null) {
                    customToast
                        .showToast(
                            homeActivityContextProvider.activity ?: this,
                            toastMessage.toInt()
                        )
                }
                finishWithOutput(effect.output)
            }

            is ShowSecurityCheck -> {
                // Opens the security check on this activity's fragment manager, then shows the
                // success toast on this activity.
                this.securityCheckNavigator
                    .show(supportFragmentManager)
                this.customToast
                    .showToast(
                        this,
                        R.string.successfully_updated_email
                    )
            }

            is ShowDialog -> {
                // The dialog is tagged with this class's simple name, and its positive button runs
                // an ActionDispatcher that holds the effect.
                SimpleDialog.show(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = OfferScreenContent.simpleNameOf(this),
                    positiveAction = { ActionDispatcher(5, effect, this)() }
                )
            }

            is ShowGenericError -> {
                // All texts come from string resources, and DialogCallback, bound to this activity
                // with index 4, is the dialog's callback.
                SimpleDialog.show(
                    title = getString(R.string.generic_error_heading),
                    content = getString(R.string.generic_error_body),
                    acknowledgeText = getString(R.string.done),
                    dismissText = getString(R.string.cancel),
                    dialogCallback = DialogCallback(this, 4),
                    fragmentManager = supportFragmentManager
                )
            }
        }
    }

    companion object {
        /** Compose's stability flags of this class (read by ResultHandler). */
        const val INITIAL_STATE: Int = 0
    }
}

/*
 * Runs the log-in coordinator screen: it turns view effects from LoginCoordinatorViewModel into
 * fragment pushes, launches of other activities, dialogs and finishing, and renders coordinator
 * state as header and overlay visibility. Results come back along two routes: fragment results are
 * registered by key in onCreate, and activity results arrive through the three launchers, which
 * feed actions to the view model. The view model is started only on a fresh launch, after the
 * fragment result listeners are in place. A lazily built component manager supplies the generated
 * component, guarded so that only one instance is ever created.
 */
package com.alleria.onboarding.login.impl.coordinator

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.comparison.FadeAnimation
import app.comparison.ToastPresenter
import app.component.ComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.generated.GeneratedComponentManager
import app.home.support.HomeActivityLauncher
import app.location.selection.LocationSelectionLauncher
import app.login.CloseLogin
import app.login.ForwardToSignUp
import app.login.HandleDirectDeposit
import app.login.HandleUpdatePhoneCoordinatorOutput
import app.login.LoginActivityCallback
import app.login.LoginCoordinatorLambda
import app.login.LoginCoordinatorViewModel
import app.login.NavigateToGooglePay
import app.login.NavigateToHome
import app.login.NavigateToLocations
import app.login.NavigateToPasscodeEntry
import app.login.NavigateToUpdatePhone
import app.login.NavigateToWelcome
import app.login.OpenExternalLink
import app.login.PopUpToPhoneNumberEntry
import app.login.ShowEntryScreen
import app.login.ShowErrorDialog
import app.login.ShowPhoneCodeEntry
import app.login.ShowToastAndStartPhoneCodeResendTimeout
import app.login.ShowWelcomeScreen
import app.navigation.ActivityContextListener
import app.onboarding.navigation.pushDestination
import app.ui3.ViewModelFactories
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import customtabs.CustomTabsLauncher
import directdeposit.DirectDepositNavigator
import googlepay.WalletGooglePayNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch
import updatephone.UpdatePhoneNavigator

/**
 * The log-in flow: phone number, SMS code and passcode screens, then the location selection (for
 * a user without one), the welcome screen and home; see [LoginCoordinatorViewModel].
 */
class LoginCoordinatorActivity :
    BaseNavigationActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile makes a manager assigned inside the lock visible to other threads that read it
     * without taking the lock.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()

    init {
        // Registered in init so that the listener is in place before the activity's context
        // becomes available during creation.
        addOnContextAvailableListener(ActivityContextListener(this, 109))
    }

    @Inject
    lateinit var onboardingLocationsNavigator: LocationSelectionLauncher

    @Inject
    lateinit var directDepositNavigator: DirectDepositNavigator

    @Inject
    lateinit var updatePhoneNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var walletGooglePayNavigator: WalletGooglePayNavigator

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var customToast: ToastPresenter

    /**
     * Built through defaultViewModelProviderFactory below, because viewModels() without a factory
     * argument uses that property.
     */
    private val loginViewModel: LoginCoordinatorViewModel by viewModels()

    override val viewModel: LoginCoordinatorViewModel
        get() = loginViewModel

    /**
     * Property initializers run during construction, which meets the rule that activity result
     * launchers are registered before the activity is started.
     */
    val locationSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginActivityCallback(this, 0))

    val googlePayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginActivityCallback(this, 1))

    /**
     * Uses the deprecated getParcelableExtra. If the result has no data or no "output_key" extra,
     * the action carries null.
     */
    @Suppress("DEPRECATION")
    val updatePhoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.sendAction(HandleUpdatePhoneCoordinatorOutput(result.data?.getParcelableExtra<UpdatePhoneCoordinatorOutput>("output_key")))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory so that view models are created through ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun handleEffect(viewEffect: ViewEffect) {
        // Binding the subject to effect lets each branch read that subtype's fields, such as
        // input. An effect of any other type falls through with no action.
        when (val effect = viewEffect) {
            // The user picks a location as part of logging in.
            is NavigateToLocations -> onboardingLocationsNavigator.launchLocationSelection(
                this, false, false, locationSelectionLauncher, LocationSelectionFlow.LOGIN
            )

            is ShowEntryScreen -> pushDestination {
                // The first screen is presented, and the screens after it are pushed.
                it.clazz = PhoneNumberEntryFragment::class.java
                // A new default input is built each time, so any earlier entry is not carried
                // over.
                it.input = PhoneNumberEntryInput()
                it.config = AnimationType.Present
            }

            is ShowPhoneCodeEntry -> pushDestination {
                it.clazz = PhoneCodeEntryFragment::class.java
                // The effect's input is passed through unchanged.
                it.input = effect.input
                it.config = AnimationType.Push
            }

            is NavigateToPasscodeEntry -> pushDestination {
                it.clazz = PasscodeEntryFragment::class.java
                it.input = effect.input
                it.config = AnimationType.Push
            }

            is ShowWelcomeScreen -> pushDestination {
                it.clazz = WelcomeFragment::class.java
                it.input = effect.input
                it.config = AnimationType.Push
                // The log-in is done: back must not return to its screens.
                it.cancellable = true
            }

            is NavigateToWelcome -> popBackStackOrFinish()

            // With flags 0, this pops down to the named entry and leaves it on top.
            is PopUpToPhoneNumberEntry -> supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)

            is ForwardToSignUp -> finishWithOutput(LoginCoordinatorOutput.NavigateToSignUp)

            is NavigateToHome -> HomeActivityLauncher.startHomeActivity(this)

            // From log-in, Google Pay is always offered for the card just ordered.
            is NavigateToGooglePay -> walletGooglePayNavigator.launch(this, googlePayLauncher, GooglePayFlowType.InitialCardOrder)

            is HandleDirectDeposit -> pushFragment {
                // The animation is set before the fragment is built, and the fragment is the value
                // the block returns.
                config = AnimationType.Push
                // The take-over screen is built for the source carried by the effect.
                directDepositNavigator.createTakeOverFragment(effect.source)
            }

            is CloseLogin -> finish()

            is OpenExternalLink -> intentLauncher.launchUrl(this, getString(2131887910), false)

            is ShowToastAndStartPhoneCodeResendTimeout -> {
                // The toast is shown before the timeout is applied.
                customToast.showToast(this, 2131886944)
                // After the toast, the resend timeout is applied to the phone code screen.
                PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
            }

            is ShowErrorDialog -> SimpleDialog.show(effect.dialogContent, supportFragmentManager, "LoginCoordinatorActivity")

            // The user no longer has the number: nothing is known to pre-fill.
            is NavigateToUpdatePhone -> updatePhoneNavigator.launchUpdatePhone(this, updatePhoneLauncher, null, null)
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    fun componentManager(): ComponentManager {
        // This first check skips the lock once the manager exists.
        if (componentManager == null) {
            synchronized(componentLock) {
                // This check is repeated under the lock because two threads can both pass the
                // first check before either one assigns the manager.
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // This cannot be null here, since the block above assigns the manager whenever it was
        // missing.
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must match the one its fragment sets its result with.
        listenForFragmentResult("welcome_key", LoginCoordinatorLambda(this, 0))
        // These listeners are registered on every creation, including recreation, and before
        // start() below, so results from any screen start() shows are caught.
        listenForFragmentResult("phone_number_entry_key", LoginCoordinatorLambda(this, 1))
        listenForFragmentResult("passcode_entry_key", LoginCoordinatorLambda(this, 2))
        listenForFragmentResult("phone_code_entry_key", LoginCoordinatorLambda(this, 3))
        listenForFragmentResult("DIRECT_DEPOSIT_TAKE_OVER_KEY", LoginCoordinatorLambda(this, 4))
        // The overlay is the loading animation.
        setOverlayContent { FadeAnimation() }
        // A recreated activity keeps the screens it had.
        if (savedInstanceState == null) {
            // Runs in lifecycleScope, so this coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch { viewModel.start() }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // Every state rendered here is a CoordinatorViewState; anything else throws
        // ClassCastException.
        val state = viewState as CoordinatorViewState
        // The header follows the content's visibility.
        setHeaderVisible(state.isContentVisible)
        // This shows or hides the FadeAnimation overlay set in onCreate.
        setOverlayVisible(state.isOverlayVisible)
    }
}

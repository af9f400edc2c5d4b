/*
 * Runs the UPC onboarding flow inside one activity. renderViewState casts each state to
 * CoordinatorViewState to toggle the header and overlay, and handleEffect turns each ViewEffect
 * into a screen push, a back-stack pop, a dialog, a toast, or a launch of another activity or URL.
 * onCreate first runs setUpActivity, which does the platform onCreate and splash setup through a
 * lazily built ComponentManager; only on a fresh start does it push landing and start launch block
 * variant 0. Each onboarding screen reports back through a fragment-result key with its own
 * UpcFragmentLambda variant. The update-phone and wallet-onboarding activities answer through two
 * launchers registered at construction.
 */
package com.alleria.uberprocard.onboarding.impl.coordinator

import android.os.Bundle
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.MaintenanceChecker
import customtabs.CustomTabsLauncher
import app.comparison.FadeAnimation
import app.comparison.ToastPresenter
import app.component.ComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.generated.GeneratedComponentManager
import app.home.support.HomeActivityLauncher
import app.navigation.ActivityContextListener
import app.onboarding.base.OnboardingBaseNavigator
import app.onboarding.navigation.AccountStatusNavigation
import app.onboarding.navigation.ConversationScreenCoordinator
import app.onboarding.navigation.FinishActivityEvent
import app.onboarding.navigation.NavigateBackEvent
import app.onboarding.navigation.NavigateToAccountStatus
import app.onboarding.navigation.NavigateToAccountStatusRedirect
import app.onboarding.navigation.NavigateToAppIntroduction
import app.onboarding.navigation.NavigateToLanding
import app.onboarding.navigation.NavigateToPasscodeEntry
import app.onboarding.navigation.NavigateToPhoneCodeEntry
import app.onboarding.navigation.NavigateToPhoneNumberEntry
import app.onboarding.navigation.NavigateToSignUp
import app.onboarding.navigation.NavigateToWalletOnboarding
import app.onboarding.navigation.NavigateToWelcome
import app.onboarding.navigation.OnboardingDismissEvent
import app.onboarding.navigation.OpenAppEvent
import app.onboarding.navigation.OpenWebLinkEvent
import app.onboarding.navigation.PopUpToPhoneEntry
import app.onboarding.navigation.ShowDialog
import app.onboarding.navigation.ShowResendTimeoutToastAction
import app.onboarding.navigation.UpcActivityClickHandler
import app.onboarding.navigation.UpcCoordinatorLaunchBlock
import app.onboarding.navigation.UpcFragmentLambda
import app.onboarding.navigation.UpcOnboardingCoordinatorViewModel
import app.onboarding.navigation.pushDestination
import app.onboarding.navigation.WalletOnboardingResultContract
import app.onboarding.navigation.UpdatePhoneEvent
import app.phone.UpdatePhoneNavigator
import app.splash.SplashHolder
import app.storage.LocalStorageClearer
import app.transactions.AppearanceSetter
import app.ui2.ContextUtils.openApp
import app.ui3.ViewModelFactories
import app.update.InAppUpdateHandler
import app.location.resolution.LocationResolver
import app.wallet.WalletOnboardingNavigatorHolder
import app.wallet.onboarding.WalletOnboardingNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.state.NoOutput
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingFragment
import com.alleria.uberprocard.onboarding.impl.landing.UpcLandingInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState.AlreadyActive
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState.UberRedirect
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class UpcOnboardingCoordinatorActivity : BaseNavigationActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val DEFAULT_FLAG = 0
    }
    
    @Inject
    lateinit var analyticsTracker: AppearanceSetter

    @Inject
    lateinit var getAllScheduledMaintenance: MaintenanceChecker

    /**
     * Creates the view model on the first read of the viewModel property, from this activity's
     * store, the wrapped factory below and the default creation extras; the lambdas delay those
     * lookups until that read.
     */
    private val viewModelLazy: Lazy<UpcOnboardingCoordinatorViewModel> = ViewModelLazy(
        viewModelClass = UpcOnboardingCoordinatorViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = {
            this.defaultViewModelProviderFactory
        },
        extrasProducer = {
            this.defaultViewModelCreationExtras
        }
    )

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateHandler

    @Inject
    lateinit var onboardingBaseNavigator: OnboardingBaseNavigator

    @Inject
    lateinit var updatePhoneNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var walletOnboardingNavigator: WalletOnboardingNavigatorHolder

    @Inject
    lateinit var homeNavigator: HomeActivityLauncher

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var externalNavigator: LocalStorageClearer

    @Inject
    lateinit var customToast: ToastPresenter

    /**
     * A property initializer, so registration happens during construction, before the activity is
     * started, as registerForActivityResult requires. The output_key parcelable, null when the
     * result has no data, goes with the result code to handler variant DEFAULT_FLAG, that is 0.
     */
    private val updatePhoneLauncher = registerForActivityResult(c0_2(4)) { result ->
        UpcActivityClickHandler(this, DEFAULT_FLAG)
            .invoke(result.data?.getParcelableExtra<UpdatePhoneCoordinatorOutput>("output_key"), result.resultCode)
    }

    /**
     * Wallet onboarding takes its typed input (WalletOnboardingResultContract) and returns the same
     * plain result as updatePhoneLauncher; it differs in the handler variant, DEFAULT_FLAG + 1.
     */
    private val walletOnboardingLauncher = registerForActivityResult(WalletOnboardingResultContract()) { result ->
        UpcActivityClickHandler(this, DEFAULT_FLAG + 1)
            .invoke(result.data?.getParcelableExtra<NoOutput>("output_key"), result.resultCode)
    }

    var splashHolder: SplashHolder? = null

    /**
     * Volatile so that a reader which skips the lock in getComponentManager sees a manager
     * assigned on another thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentLock = Any()
    private var injected = false

    override fun generatedComponent(): Any =
        getComponentManager().generatedComponent()

    override val viewModel: UpcOnboardingCoordinatorViewModel
        get() = viewModelLazy.value

    /**
     * viewModelLazy's factoryProducer reads this getter, so the coordinator view model is built by
     * the factory that ViewModelFactories wraps around the platform default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Called first from onCreate, so the base class's onCreate has run before the update handler,
     * the maintenance check and the screens are touched.
     */
    fun setUpActivity(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // Without a GeneratedComponentManager application no holder is made, splashHolder stays
        // null and the ?. in onDestroy skips it.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().createSplashHolder()
            splashHolder = holder
            if (holder.isSplashRequired) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Double-checked locking: the outer null check avoids the lock once the manager exists, and
     * the inner one keeps two threads that both saw null from creating two managers.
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

    init {
        // Added during construction, so it is already registered when ComponentActivity reports
        // the context as available inside its onCreate.
        addOnContextAvailableListener(ActivityContextListener(this, 9))
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        setUpActivity(savedInstanceState)
        (inAppUpdateHandler as LocationResolver).attachHost(this)
        // Runs on every creation, recreations included, unlike the landing push and launch block
        // inside the null-state check below.
        getAllScheduledMaintenance.launch(this)

        // The first screen is the same landing push as NavigateToLanding, with fromUberDriver set
        // to false. It comes before the input is handled, so the screen a deep link opens goes on
        // top of it rather than being cleared by it.
        // A recreated activity keeps the screens it had, the input's screen included.
        if (savedInstanceState == null) {
            pushLanding(false)

            // Variant 0 runs once, for a new activity. onResume launches variant 1 on every
            // return to the foreground.
            lifecycleScope.launch(block = UpcCoordinatorLaunchBlock(this, null, DEFAULT_FLAG))
        }

        // Registered outside the null-state check, so a recreated activity listens again too.
        // Every key gets its own variant, 1 for landing and 2 through 7 for the others, so results
        // from different screens reach different variants.
        listenForFragmentResult("upc_landing_key", UpcFragmentLambda(this, 1))
        listenForFragmentResult(onboardingBaseNavigator.appIntroductionResultKey, UpcFragmentLambda(this, DEFAULT_FLAG + 2))
        listenForFragmentResult(walletOnboardingNavigator.accountStatusResultKey, UpcFragmentLambda(this, DEFAULT_FLAG + 3))
        listenForFragmentResult("welcome_key", UpcFragmentLambda(this, DEFAULT_FLAG + 4))
        listenForFragmentResult("passcode_entry_key", UpcFragmentLambda(this, DEFAULT_FLAG + 5))
        listenForFragmentResult("phone_code_entry_key", UpcFragmentLambda(this, DEFAULT_FLAG + 6))
        listenForFragmentResult("phone_number_entry_key", UpcFragmentLambda(this, DEFAULT_FLAG + 7))

        // The overlay is the loading animation (PhoneEntryDefaults' default lambda).
        setOverlayContent { FadeAnimation() }
    }

    /**
     * The landing screen becomes the root: the back stack is cleared first, and no animation is
     * set.
     */
    private fun pushLanding(fromUberDriver: Boolean) = pushDestination {
        it.clazz = UpcLandingFragment::class.java
        it.cancellable = true
        it.input = UpcLandingInput(fromUberDriver)
    }

    /**
     * Runs after every onCreate as well as on each return to the foreground. On a fresh start,
     * therefore, both variant 0 from onCreate and variant 1 from here are launched, each in its
     * own coroutine.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(block = UpcCoordinatorLaunchBlock(this, null, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the extras reference is cleared; the holder itself stays in splashHolder.
        splashHolder?.extras = null
    }

    override fun renderViewState(viewState: ViewState) {
        // Any state that is not a CoordinatorViewState throws ClassCastException at this cast.
        val state = viewState as CoordinatorViewState
        setHeaderVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is PopUpToPhoneEntry -> {
                // With flags 0, FragmentManager pops every entry above the one named
                // PhoneNumberEntryFragment and leaves that entry on top; when no entry has that
                // name, nothing is popped.
                supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)
            }

            is FinishActivityEvent -> {
                finish()
            }

            is OpenAppEvent -> {
                openApp(getString(2131887919))
            }

            is NavigateToAccountStatus -> {
                // Both account-status pushes use AccountStatusNavigation and differ only in state
                // and variant: AlreadyActive with 0 here, UberRedirect with 1 in the redirect
                // branch.
                pushDestination(
                    AccountStatusNavigation(
                        this, AccountStatusInput(AlreadyActive()), 0
                    )::invoke
                )
            }

            is OnboardingDismissEvent -> {
                // This branch calls no finish, unlike FinishActivityEvent and a successfully
                // launched sign-up.
                homeNavigator.startHomeActivity(this)
            }

            is NavigateToLanding -> {
                pushLanding(effect.fromUberDriver)
            }

            is NavigateToAppIntroduction -> {
                // Variant 0 serves as the push block here, a number none of the result listeners
                // registered in onCreate use.
                pushDestination(UpcFragmentLambda(this, 0)::invoke)
            }

            is NavigateToPasscodeEntry -> {
                // The passcode, phone-code and welcome pushes pass the effect's own input with
                // AnimationType.Push. The phone-number push differs: it builds a fresh
                // PhoneNumberEntryInput and uses AnimationType.Present.
                pushDestination { it.clazz = PasscodeEntryFragment::class.java; it.input = effect.input; it.config = AnimationType.Push }
            }

            is NavigateToPhoneCodeEntry -> {
                pushDestination { it.clazz = PhoneCodeEntryFragment::class.java; it.input = effect.input; it.config = AnimationType.Push }
            }

            is NavigateToPhoneNumberEntry -> {
                // The push below runs whether or not popBackStackFirst triggered the pop.
                if (effect.popBackStackFirst) {
                    popBackStackOrFinish()
                }
                pushDestination { it.clazz = PhoneNumberEntryFragment::class.java; it.input = PhoneNumberEntryInput(); it.config = AnimationType.Present }
            }

            is NavigateToSignUp -> {
                // Pops back to the UpcLandingFragment entry first, then finishes only when
                // launchUrl returns true, so if the URL cannot be launched the activity stays
                // open.
                supportFragmentManager.popBackStack("UpcLandingFragment", 0)
                val launched = intentLauncher.launchUrl(this, effect.signUpUrl, true)
                if (launched) {
                    finish()
                }
            }

            is NavigateToAccountStatusRedirect -> {
                pushDestination(
                    AccountStatusNavigation(
                        this, AccountStatusInput(UberRedirect()), 1
                    )::invoke
                )
            }

            is NavigateToWalletOnboarding -> {
                (walletOnboardingNavigator as WalletOnboardingNavigator).launchOnboarding(
                    this, walletOnboardingLauncher, WalletOnboardingCoordinatorInput()
                )
            }

            is NavigateToWelcome -> {
                pushDestination { it.clazz = WelcomeFragment::class.java; it.input = effect.input; it.config = AnimationType.Push }
            }

            is NavigateBackEvent -> {
                popBackStackOrFinish()
            }

            is ShowDialog -> {
                // The dialog is shown under a tag equal to this class's simple name.
                SimpleDialog.show(effect.dialogContent, supportFragmentManager, "UpcOnboardingCoordinatorActivity")
            }

            is OpenWebLinkEvent -> {
                // Unlike sign-up, launchUrl gets false as its last argument and its result is
                // ignored, so the activity stays open either way.
                intentLauncher.launchUrl(this, getString(2131887910), false)
            }

            is ShowResendTimeoutToastAction -> {
                // The toast is shown first, then PhoneCodeEntryFragment.setResendTimeout is given
                // the fragment manager so it can reach the phone-code screen.
                customToast.showToast(this, 2131886944)
                PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
            }

            is UpdatePhoneEvent -> {
                // The outcome returns through updatePhoneLauncher and is handled by variant
                // DEFAULT_FLAG; the wallet flow's outcome goes through walletOnboardingLauncher
                // with variant 1.
                updatePhoneNavigator.launch(this, updatePhoneLauncher)
            }
        }
    }
}

package com.alleria.onboarding.login.impl.coordinator

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.effects2.ResultCallback
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import components.ComponentHolder
import components.ComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import customtabs.CustomTabsLauncher
import directdeposit.DirectDepositNavigator
import googlepay.WalletGooglePayNavigator
import app.home.support.HomeActivityLauncher
import app.coordinators.CoordinatorInjector
import javax.inject.Inject
import app.location.selection.LocationSelectionLauncher
import app.login.CloseLogin
import app.login.ForwardToSignUp
import app.login.HandleDirectDeposit
import app.login.LoginActivityCallback
import app.login.LoginCoordinatorViewModel
import app.login.LoginEffect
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
import app.login.ShowPasscodeScreen
import app.login.ShowToastAndStartPhoneCodeResendTimeout
import app.login.ShowWelcomeScreen
import app.timefilter.ContextHelper
import app.comparison.ToastPresenter
import ui.ScreenTags
import app.ui3.ViewModelFactories
import updatephone.UpdatePhoneNavigator

class LoginCoordinatorActivity :
    BaseNavigationActivity(),
    ComponentHolder {
    var loginSession: ContextHelper? = null

    /**
     * Volatile so a thread that skips the lock in componentManager() sees an instance another
     * thread assigned under the lock.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    var componentInjected = false
    init {
        // Added in init so the listener exists before onCreate makes the context available.
        addOnContextAvailableListener(CoordinatorInjector(this, 9))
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
    lateinit var homeNavigator: HomeActivityLauncher

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var customToast: ToastPresenter

    override val viewModel: LoginCoordinatorViewModel by viewModels()

    /**
     * The result launchers are property initializers because registration must happen before the
     * activity is started.
     */
    val locationSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginActivityCallback(this, 0))

    val googlePayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginActivityCallback(this, 1))

    val updatePhoneLauncher = registerForResult(ResultCallback(this, 12))

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory, so the viewModels() delegate above creates its view model through
     * ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun handleEffect(effect: ViewEffect) {
        // Only LoginEffect is handled here; any other ViewEffect throws ClassCastException.
        when (val loginEffect = effect as LoginEffect) {
            is NavigateToLocations -> {
                onboardingLocationsNavigator.launchLocationSelection(
                    activity = this,
                    launcher = locationSelectionLauncher
                )
            }

            is ShowEntryScreen -> pushFragment { PhoneNumberEntryFragment(loginEffect) }
            is ShowPasscodeScreen -> pushFragment { PasscodeEntryFragment(loginEffect) }

            is NavigateToWelcome -> popBackStackOrFinish()

            is PopUpToPhoneNumberEntry -> supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)

            is ForwardToSignUp -> finishWithOutput(LoginCoordinatorOutput.NavigateToSignUp)

            is NavigateToHome -> {
                homeNavigator.startHomeActivity(this)
            }

            is ShowWelcomeScreen -> pushFragment { WelcomeScreenFragment() }
            is NavigateToPasscodeEntry -> pushFragment { PasscodeEntryFragment(loginEffect) }
            is NavigateToGooglePay -> {
                // From login, Google Pay is always launched as the initial card order flow.
                val googlePayFlowType = GooglePayFlowType.InitialCardOrder
                walletGooglePayNavigator.launchGooglePay(
                    context = this,
                    launcher = googlePayLauncher,
                    googlePayFlowType = googlePayFlowType
                )
            }

            is CloseLogin -> finish()
            is OpenExternalLink -> {
                val url = getString(2131887910)
                intentLauncher.launchUrl(context = this, url = url, launchSandbox = false)
            }

            is ShowToastAndStartPhoneCodeResendTimeout -> {
                customToast.showToast(
                    context = this,
                    message = 2131886944
                )
                PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
            }

            is ShowErrorDialog -> SimpleDialog.show(
                nativeContent = loginEffect.dialogContent,
                fragmentManager = supportFragmentManager,
                tag = ScreenTags.tagOf(this)
            )

            is NavigateToUpdatePhone -> updatePhoneNavigator.launchForResult(
                this,
                updatePhoneLauncher
            )

            is HandleDirectDeposit -> pushFragment {
                DirectDepositTakeOverFragment(loginEffect, this)
            }
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second check under the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // Never null here, because the field is only ever assigned a new instance and never
        // cleared.
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupSession calls super.onCreate, so it must run before the result listeners and
        // overlay setup below.
        setupSession(savedInstanceState)
        listenForFragmentResult("welcome_key") { _, _ ->
            viewModel.welcomeScreenReturned()
        }
        listenForFragmentResult("phone_code_entry_key") { _, _ ->
            viewModel.phoneCodeScreenReturned()
        }
        listenForFragmentResult("passcode_entry_key") { _, _ ->
            viewModel.passcodeEntryScreenReturned()
        }
        listenForFragmentResult("phone_number_entry_key") { _, _ ->
            viewModel.phoneNumberEntryScreenReturned()
        }
        // The key is read from the navigator, so this listener and the navigator use the same key.
        listenForFragmentResult(directDepositNavigator.takeOverResultKey) { _, _ -> viewModel.directDepositTakeOverScreenReturned() }
        setOverlayContent { Background(GradientLight) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras so the session helper no longer holds extras from this
        // destroyed activity.
        loginSession?.extras = null
    }

    // Runs the super onCreate and hands the view model creation extras to the session holder
    fun setupSession(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application is not a ComponentHolder, no session is set up and loginSession stays
        // null, which is why onDestroy uses ?.
        if (application is ComponentHolder) {
            val daggerContext = componentManager().contextHelper()
            loginSession = daggerContext
            // Extras are handed over only when the helper reports that it needs them.
            if (daggerContext.needsExtras()) {
                daggerContext.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // Every state rendered here is assumed to be a CoordinatorViewState; anything else throws
        // ClassCastException.
        val state = viewState as CoordinatorViewState
        setHeaderVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}

/*
 * Runs a sign-up flow made of fragment screens, driven by WeltaFenCoordinatorViewModel. Each
 * screen reports back through a fragment result key, and onCreate forwards that result to the view
 * model's dispatch. The view model answers with SignUpNavigationEvent effects, and handleEffect
 * turns each one into a fragment push, a back-stack pop, a dialog or a launch of another activity
 * through an injected navigator. Results from those activities come back through launchers
 * registered at construction and either reach the view model or end this activity. renderViewState
 * only toggles the header and the fade overlay.
 */
package com.alleria.onboarding.weltafen.impl.coordinator

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentManager
import app.generated.GeneratedComponentManager
import app.ui3.ViewModelFactories
import androidx.activity.viewModels
import androidx.fragment.app.c0_2
import app.launch.AppLaunchNavigator
import R.CallbackDispatcher
import app.weltafen.coordinator.WeltaFenCoordinatorViewModel
import weltafen.CloseFlow
import app.coordinators.CoordinatorInjector
import weltafen.NavigateBack
import weltafen.NavigateToAccountAlreadyActive
import weltafen.NavigateToAppIntroduction
import weltafen.NavigateToAppLaunch
import weltafen.NavigateToContactSupport
import app.weltafen.coordinator.NavigateToDuplicateEmailBottomSheet
import weltafen.NavigateToEmailEntry
import weltafen.NavigateToHome
import weltafen.NavigateToLogin
import app.weltafen.coordinator.NavigateToPhoneCodeEntry
import weltafen.NavigateToPhoneNumberEntry
import app.weltafen.coordinator.NavigateToSsnEntry
import app.weltafen.coordinator.NavigateToTerms
import weltafen.NavigateToUpdatePhone
import app.weltafen.coordinator.NavigateToWalletOnboarding
import app.weltafen.coordinator.NavigateToWelcome
import weltafen.OpenEmailApp
import weltafen.PopUpToEmailOrSsnEntry
import app.weltafen.coordinator.PopUpToPhoneNumberEntry
import app.weltafen.coordinator.ShowErrorDialog
import app.weltafen.coordinator.ShowToastAndStartPhoneCodeResendTimeout
import app.weltafen.coordinator.SignUpNavigationEvent
import com.alleria.account.core.impl.workplaces.TextFragmentFactory
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.weltafen.impl.R
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import contactsupport.ContactSupportNavigator
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import dagger.hilt.android.AndroidEntryPoint
import factories.EffectFragmentFactory
import app.home.support.HomeActivityLauncher
import customtabs.CustomTabsLauncher
import javax.inject.Inject
import login.LoginNavigator
import onboarding.OnboardingBaseNavigator
import screens.FragmentFactory
import app.comparison.ToastPresenter
import updatephone.UpdatePhoneNavigator
import app.wallet.onboarding.WalletOnboardingNavigator
import app.comparison.FadeAnimation
import app.onboarding.navigation.WalletOnboardingResultContract
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput

@AndroidEntryPoint
class WeltaFenCoordinatorActivity :
    BaseNavigationActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile so that a thread reading the field outside the lock sees a manager that another
     * thread has fully built.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    /**
     * Guards only the creation step in componentManager().
     */
    private val componentLock = Any()

    init {
        // Kind 3 of the coordinator injector fills this activity's @Inject fields.
        addOnContextAvailableListener(CoordinatorInjector(this, 3))
    }

    @Inject
    lateinit var appLaunchNavigator: AppLaunchNavigator

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var onboardingBaseNavigator: OnboardingBaseNavigator

    @Inject
    lateinit var updatePhoneNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

    @Inject
    lateinit var homeNavigator: HomeActivityLauncher

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    override val viewModel: WeltaFenCoordinatorViewModel by viewModels()

    /**
     * The first call here builds the component manager; later calls reuse the same instance.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /** The activity's component manager, made once (double-checked under the lock). */
    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // The field is set once and never cleared, so it cannot be null once the block above has
        // run.
        return componentManager!!
    }

    /** The viewModels() delegate creates the view model through ViewModelFactories. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Reads the update-phone output from the "output_key" extra. If the result has no data or no
     * such extra, the view model is not called. The untyped getParcelableExtra is deprecated on
     * newer Android versions, hence the Suppress.
     */
    @Suppress("DEPRECATION")
    private val updatePhoneLauncher = registerActivityResultLauncher { result ->
        result.data?.getParcelableExtra<UpdatePhoneCoordinatorOutput>("output_key")?.let { viewModel.onUpdatePhoneResult(it) }
    }
    // A completed wallet onboarding goes home; any other result closes the flow.
    private val walletOnboardingLauncher = registerForActivityResult(WalletOnboardingResultContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) homeNavigator.startHomeActivity(this) else finish()
    }
    /**
     * Each log-in result goes to a new CallbackDispatcher bound to this activity. All three
     * launchers are property initializers because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val loginLauncher = registerForActivityResult(
        c0_2(4),
    ) { result -> CallbackDispatcher(this, 24).onActivityResult(result) }

    /**
     * Every listener passes its key unchanged to dispatch along with the result bundle, so the
     * view model tells screens apart by the key string. A screen whose key is not registered here
     * has its results ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult("claim_account_welcome_key") { viewModel.dispatch("claim_account_welcome_key", it) }
        // Fails early when the onboarding navigator has not been injected.
        onboardingBaseNavigator
        listenForFragmentResult("app_introduction_key") { viewModel.dispatch("app_introduction_key", it) }
        listenForFragmentResult("ssn_entry_key") { viewModel.dispatch("ssn_entry_key", it) }
        listenForFragmentResult("account_already_active_key") { viewModel.dispatch("account_already_active_key", it) }
        listenForFragmentResult("terms_key") { viewModel.dispatch("terms_key", it) }
        listenForFragmentResult("welcome_key") { viewModel.dispatch("welcome_key", it) }
        listenForFragmentResult("email_entry_key") { viewModel.dispatch("email_entry_key", it) }
        listenForFragmentResult("phone_code_entry_key") { viewModel.dispatch("phone_code_entry_key", it) }
        listenForFragmentResult("duplicate_email_bottom_sheet_key") { viewModel.dispatch("duplicate_email_bottom_sheet_key", it) }
        listenForFragmentResult("phone_number_entry_key") { viewModel.dispatch("phone_number_entry_key", it) }
        // The overlay shows this fade animation whenever the state sets isOverlayVisible.
        setOverlayContent { FadeAnimation() }
        // After the listeners are in place, the flow's first screen is pushed.
        pushFragment(FragmentFactory(10))
    }

    override fun renderViewState(viewState: ViewState) {
        // A ViewState of any other type throws ClassCastException here.
        viewState as CoordinatorViewState
        // The header follows isContentVisible, not a separate header flag.
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Any effect that is not a SignUpNavigationEvent throws ClassCastException at this cast.
        when (val event = effect as SignUpNavigationEvent) {
            is NavigateToWalletOnboarding -> walletOnboardingNavigator.launchOnboarding(
                this,
                walletOnboardingLauncher,
                WalletOnboardingCoordinatorInput(),
            )
            is ShowErrorDialog -> {
                // The last argument is a callback only when event.input is non-null and
                // navigateToWelcome is true, and it feeds a NavigateToWelcome back into
                // handleEffect. If input is present but navigateToWelcome is false, or input is
                // null, null is passed instead.
                SimpleDialog.show(
                    event.dialogContent,
                    supportFragmentManager,
                    TAG,
                    event.input?.takeIf { event.navigateToWelcome }?.let { welcomeInput -> { handleEffect(NavigateToWelcome(welcomeInput)) } },
                )
            }
            is CloseFlow -> finish()
            is NavigateToAppLaunch -> navigateToAppLaunch()
            is NavigateToPhoneNumberEntry -> pushFragment(TextFragmentFactory(event.accountPhone, 26))
            is NavigateToSsnEntry -> pushFragment(
                TextFragmentFactory(event.accountReferenceToken, 24)
            )
            is NavigateToAppIntroduction -> pushFragment(FragmentFactory(9))
            is NavigateToPhoneCodeEntry -> pushFragment(EffectFragmentFactory(event, 16))
            is NavigateToEmailEntry -> pushFragment(TextFragmentFactory(event.email, 25))
            is NavigateBack -> popBackStackOrFinish()
            is NavigateToAccountAlreadyActive -> pushFragment(FragmentFactory(11))
            is NavigateToLogin -> loginNavigator.navigateToLogin(this, loginLauncher)
            is NavigateToTerms -> pushFragment(EffectFragmentFactory(event, 15))
            is ShowToastAndStartPhoneCodeResendTimeout -> {
                // The toast comes first, then the resend timer is restarted.
                customToast.showToast(this, R.string.phone_code_entry_resend)
                // Finds the phone code entry screen through supportFragmentManager, so that screen
                // must already be in this activity's fragments.
                PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
            }
            is NavigateToDuplicateEmailBottomSheet -> showBottomSheet(EffectFragmentFactory(event, 14))
            is PopUpToEmailOrSsnEntry -> if (supportFragmentManager.findFragmentByTag("EmailEntryFragment") != null) {
                // With flag 0 the named entry is not popped itself, so the email entry screen ends
                // up on top.
                supportFragmentManager.popBackStack("EmailEntryFragment", 0)
            } else {
                // This path is taken only when no email entry fragment is found. It returns to the
                // SSN entry screen and then pushes FragmentFactory(9), the same screen that
                // NavigateToAppIntroduction opens.
                supportFragmentManager.popBackStack("SsnEntryFragment", 0)
                pushFragment(FragmentFactory(9))
            }
            is NavigateToUpdatePhone -> {
                // The transition is set before the update-phone activity is launched. Its result
                // arrives in updatePhoneLauncher.
                overridePendingTransition(2130772024, 2130772022)
                updatePhoneNavigator.launchUpdatePhone(this, updatePhoneLauncher, null, null)
            }
            is NavigateToWelcome -> pushFragment(EffectFragmentFactory(event.input, 17))
            is NavigateToContactSupport -> contactSupportNavigator.openContactSupport(this, TAG)
            is NavigateToHome -> homeNavigator.startHomeActivity(this)
            is PopUpToPhoneNumberEntry -> supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)
            is OpenEmailApp -> intentLauncher.launchUrl(this, getString(2131887910), false)
        }
    }

    /**
     * Starts the app launch activity and sets its transition. This activity is not finished here.
     */
    fun navigateToAppLaunch() {
        startActivity(appLaunchNavigator.createIntent(this))
        overridePendingTransition(2130772022, 2130772023)
    }

    /** The log-in this flow opened was cancelled (kind 24 of CallbackDispatcher): the flow closes. */
    fun onFlowCanceled() {
        finish()
    }

    companion object {
        /**
         * Tag used for the error dialog and for the contact support request.
         */
        private val TAG: String = "WeltaFenCoordinatorActivity"
        private val noFlags: Int = 0
    }
}

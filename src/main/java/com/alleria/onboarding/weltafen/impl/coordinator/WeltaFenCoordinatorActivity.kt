package com.alleria.onboarding.weltafen.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.c0_2
import applaunch.AppLaunchNavigator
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
import app.navigation.lambdas.ScreenActionDispatcher
import app.weltafen.coordinator.ShowErrorDialog
import app.weltafen.coordinator.ShowToastAndStartPhoneCodeResendTimeout
import app.weltafen.coordinator.SignUpDefaults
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
import dialogactions.DismissCallback
import dialogs.DialogListener
import factories.EffectFragmentFactory
import helpers.DialogActionMapper
import app.home.support.HomeActivityLauncher
import customtabs.CustomTabsLauncher
import javax.inject.Inject
import login.LoginNavigator
import onboarding.OnboardingBaseNavigator
import screens.FragmentFactory
import app.comparison.ToastPresenter
import updatephone.UpdatePhoneNavigator
import app.wallet.onboarding.WalletOnboardingNavigator

/**
 * Hosts the claim-account screens; each screen reports through a fragment-result key, and
 * handleEffect turns each SignUpNavigationEvent into navigation.
 */
@AndroidEntryPoint
class WeltaFenCoordinatorActivity :
    BaseNavigationActivity<WeltaFenCoordinatorViewModel>() {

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
     * Result launchers are created as property initializers because AndroidX requires registration
     * before the activity reaches STARTED, and registering later throws.
     */
    private val updatePhoneLauncher = registerActivityResultLauncher(
        CoordinatorInjector(this, 0)
    )
    private val walletOnboardingLauncher = registerActivityResultLauncher(
        CoordinatorInjector(this, 1)
    )
    private val loginLauncher = registerForActivityResult(
        c0_2(4),
        CallbackDispatcher(this, 24),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every screen key is registered on each onCreate, so listeners are reattached after
        // recreation. A key must match the one its screen sets, or that screen's result is never
        // handled.
        listenForFragmentResult("claim_account_welcome_key", ScreenActionDispatcher(this, 0))
        // Fails early when the onboarding navigator has not been injected.
        onboardingBaseNavigator
        listenForFragmentResult("app_introduction_key", ScreenActionDispatcher(this, 3))
        listenForFragmentResult("ssn_entry_key", ScreenActionDispatcher(this, 4))
        listenForFragmentResult("account_already_active_key", ScreenActionDispatcher(this, 5))
        listenForFragmentResult("terms_key", ScreenActionDispatcher(this, 6))
        listenForFragmentResult("welcome_key", ScreenActionDispatcher(this, 7))
        listenForFragmentResult("email_entry_key", ScreenActionDispatcher(this, 8))
        listenForFragmentResult("phone_code_entry_key", ScreenActionDispatcher(this, 9))
        listenForFragmentResult("duplicate_email_bottom_sheet_key", ScreenActionDispatcher(this, 10))
        listenForFragmentResult("phone_number_entry_key", ScreenActionDispatcher(this, 1))
        setOverlayContent(SignUpDefaults.defaultTransition)
        // The first screen is pushed only after all listeners and the overlay transition are in
        // place.
        pushFragment(FragmentFactory(10))
    }

    override fun renderViewState(viewState: ViewState) {
        // Throws ClassCastException if the view model emits any ViewState other than
        // CoordinatorViewState.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Any effect that is not a SignUpNavigationEvent throws ClassCastException here.
        when (val event = effect as SignUpNavigationEvent) {
            is NavigateToWalletOnboarding -> walletOnboardingNavigator.navigate(
                this,
                walletOnboardingLauncher,
                WalletOnboardingCoordinatorInput(),
            )
            is ShowErrorDialog -> {
                // TAG is the dialog's fragment tag, and the listener is built by mapping the
                // event's dismissAction.
                SimpleDialog.show(
                    event.dialogContent,
                    supportFragmentManager,
                    TAG,
                    DialogActionMapper.map(event.dismissAction, DismissCallback(6, event, this)) as DialogListener,
                )
            }
            is CloseFlow -> finish()
            is NavigateToAppLaunch -> navigateToAppLaunch()
            is NavigateToPhoneNumberEntry -> pushFragment(ScreenActionDispatcher(this, 2))
            is NavigateToSsnEntry -> pushFragment(
                TextFragmentFactory(event.accountReferenceToken, 24)
            )
            is NavigateToAppIntroduction -> pushFragment(FragmentFactory(9))
            is NavigateToPhoneCodeEntry -> pushFragment(EffectFragmentFactory(event, 16))
            is NavigateToEmailEntry -> pushFragment(TextFragmentFactory(event.email, 25))
            is NavigateBack -> navigateBack()
            is NavigateToAccountAlreadyActive -> pushFragment(FragmentFactory(11))
            is NavigateToLogin -> loginNavigator.navigateToLogin(this, loginLauncher)
            is NavigateToTerms -> pushFragment(EffectFragmentFactory(event, 15))
            is ShowToastAndStartPhoneCodeResendTimeout -> {
                // The toast is shown first, then the resend countdown is started on the phone code
                // entry screen found through supportFragmentManager.
                customToast.show(this, R.string.phone_code_entry_resend)
                PhoneCodeEntryFragment.startResendTimeout(supportFragmentManager)
            }
            is NavigateToDuplicateEmailBottomSheet -> showBottomSheet(EffectFragmentFactory(event, 14))
            is PopUpToEmailOrSsnEntry -> if (supportFragmentManager.findFragmentByTag("EmailEntryFragment") != null) {
                supportFragmentManager.U(0, "EmailEntryFragment")
            } else {
                supportFragmentManager.U(0, "SsnEntryFragment")
                pushFragment(FragmentFactory(9))
            }
            is NavigateToUpdatePhone -> {
                overridePendingTransition(2130772024, 2130772022)
                updatePhoneNavigator.launch(this, updatePhoneLauncher)
            }
            is NavigateToWelcome -> pushFragment(EffectFragmentFactory(event.input, 17))
            is NavigateToContactSupport -> contactSupportNavigator.openContactSupport(this, TAG)
            is NavigateToHome -> homeNavigator.navigateToHome(this)
            is PopUpToPhoneNumberEntry -> supportFragmentManager.U(0, "PhoneNumberEntryFragment")
            is OpenEmailApp -> intentLauncher.launch(this, getString(2131887910), false)
        }
    }

    /**
     * Starts app launch without finishing this activity, so this activity stays on the back stack.
     */
    fun navigateToAppLaunch() {
        startActivity(appLaunchNavigator.createIntent(this))
        // Must follow startActivity directly so it replaces the default transition of that start.
        overridePendingTransition(2130772022, 2130772023)
    }

    companion object {
        private val TAG: String = "WeltaFenCoordinatorActivity"
        private val noFlags: Int = 0
    }
}

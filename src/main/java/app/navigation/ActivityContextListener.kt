/*
 * Injects dependencies into the app's activities from their context-available callback, with no
 * generated per-activity injector. onContextAvailable returns early after its first run, reaches
 * the WalletComponent through the activity's own generated AppComponent, and, for a
 * BaseNavigationActivity, fills its two base fields. It then calls inject, which casts the
 * activity to the one class that matches the integer kind and assigns each of that class's fields
 * from a provider on the component. Each provider result is cast to the field's type, so a binding
 * that yields another type fails during activity creation instead of at first use.
 */
package app.navigation

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di2.AppComponent
import app.di2.WalletComponent
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injects one activity when its context becomes available (registered in the activity's
 * constructor or init block, so it runs in onCreate before super.onCreate returns). [kind] says
 * which activity [activity] is; a mismatched pair throws ClassCastException. Every field is read
 * from the singleton component reached through the activity's own component (an [AppComponent]),
 * and injection runs at most once per listener.
 */
class ActivityContextListener(
    private val activity: Any,
    private val kind: Int,
) : OnContextAvailableListener {

    /**
     * Latch for onContextAvailable, which is the only place it is read or written. It is never
     * reset, so one listener instance injects its activity at most once, even if the callback
     * fires again.
     */
    private var injected = false

    /**
     * The context argument is not read. Everything comes from the activity passed to the
     * constructor, which must already be the running activity when the callback fires.
     */
    override fun onContextAvailable(context: Context) {
        if (injected) return
        // The latch is set before any cast or provider call. If one of the steps below throws, a
        // later callback returns at once instead of retrying a half-finished injection.
        injected = true
        // Two casts in a row: the activity must implement GeneratedComponentManager, and its
        // generatedComponent() must be an AppComponent. Either failing throws ClassCastException.
        // The AppComponent's scope gives the WalletComponent that both the base fields and inject
        // read.
        val component = ((activity as GeneratedComponentManager<*>).generatedComponent() as AppComponent).scope
        // The smart cast on the private val activity lets the base fields be set without another
        // cast. An activity that is not a BaseNavigationActivity skips straight to inject and gets
        // only its kind's fields.
        if (activity is BaseNavigationActivity) {
            // The walletWidgetSettings binding is read as AppConfiguration. This assignment
            // happens before inject, so a kind branch that sets the same field replaces this
            // value.
            activity.appConfiguration = component.walletWidgetSettings.get() as app.config.AppConfiguration
            // For kind 2 the same field is set again from the same provider inside inject. The
            // provider is called twice, and the later value is the one the activity keeps.
            activity.debugOnlyKeyListener = component.debugKeyListenerProvider.get() as debug.DebugKeyListener
        }
        // Runs after the base fields, and only once the component lookup above has succeeded.
        inject(component)
    }

    /**
     * Every branch starts with a cast of activity to one concrete class, so a kind paired with the
     * wrong activity throws ClassCastException before any field in that branch is set. Each
     * assignment calls get() on its own, so two fields filled from one provider share an instance
     * only if that binding is scoped. The kinds are sparse (2, 4, 8, 9, 14, 16 and so on up to
     * 110). A number with no branch, such as 3 or 99, reaches the else case and throws
     * AssertionError carrying the kind.
     */
    private fun inject(c: WalletComponent) {
        when (kind) {
            // The home activity gets the largest set of fields. Several come from providers whose
            // names differ from the field's, for example brazeTracker from preferencesManager and
            // featureGate from workplacesSource. The cast on each line is what pins down the type
            // each one is taken as.
            2 -> {
                val a = activity as com.alleria.home.impl.HomeActivity
                a.launchRouter = c.homeRouterProvider.get() as routing.HomeRouter
                a.accountNavigator = c.accountNavigatorProvider.get() as account.AccountNavigator
                a.inAppUpdateHandler = c.inAppUpdateProviderProvider.get() as inappupdate.InAppUpdateProvider
                a.brazeTracker = c.preferencesManager.get() as app.braze.BrazeTracker
                a.sharedStateHolder = c.availabilityCheckerProvider.get() as zendesk.conversationkit.internal.AvailabilityChecker
                a.inAppMessageHandler = c.platformAdapterProvider.get() as app.platform.PlatformAdapter
                a.featureGate = c.workplacesSource.get() as app.events.EventEmitter
                a.galveMexNavigator = c.marketplaceNavigatorProvider.get() as marketplace.MarketplaceNavigator
                a.rewardsNavigator = c.rewardsNavigatorProvider.get() as app.sorting.RewardsNavigator
                a.announcementSnackbarHandler = c.announcementSnackbarHandlerProvider.get() as app.announcement.AnnouncementSnackbarHandler
                a.walletCoreNavigator = c.contactSupportNavigatorProvider.get() as contactsupport.ContactSupportNavigator
                a.ewaCoreNavigator = c.ewaCoreNavigatorProvider.get() as ewacore.EwaCoreNavigator
                a.eventTracker = c.eventTrackerProvider.get() as app.analytics2.EventTracker
                // The coroutine dispatcher binding is read here and kept on the activity as a
                // plain CoroutineDispatcher.
                a.dispatcher = c.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher
                a.notificationHandler = c.appearanceSetter.get() as app.transactions.AppearanceSetter
                a.appLaunchNavigator = c.appLaunchNavigatorProvider.get() as app.launch.AppLaunchNavigator
                a.navigationFactory = c.unacceptedTermsHandler.get() as app.transactions.UnacceptedTermsHandler
                a.homeActivityContextProvider = c.homeActivityHolderProvider.get() as app.home.support.HomeActivityHolder
                a.outInMessageManager = c.brazeInAppMessageManagerProvider.get() as com.braze.ui.inappmessage.BrazeInAppMessageManager
                // Reads mixpanelApiProvider and casts to mixpanel.MixpanelApi. Kind 4 instead
                // reads the component's mixpanelApi and casts to the library class directly.
                a.mixpanelApi = c.mixpanelApiProvider.get() as mixpanel.MixpanelApi
                a.configStore = c.maintenanceCheckerProvider.get() as app.account.MaintenanceChecker
                a.sessionTracker = c.userRepository.get() as app.suspend.UserRepository
                a.consentManager = c.locationRepository.get() as app.suspend.LocationRepository
                a.debugOnlyKeyListener = c.debugKeyListenerProvider.get() as debug.DebugKeyListener
                a.featureToggles = c.enabledFeaturesProvider.get() as features.EnabledFeatures
                a.pinLockManager = c.supportSubmitterProvider.get() as app.support2.SupportSubmitter
            }
            // The app-launch activity. Both onboarding fields below are filled from
            // onboardingNavigatorProvider with two separate get() calls.
            4 -> {
                val a = activity as com.alleria.uberprocard.UberProCardAppLaunchActivity
                a.passcodeExpiryCheck = c.passcodeExpiryCheckProvider.get() as app.passcode.PasscodeExpiryCheck
                a.onboardingBaseProvider = c.onboardingNavigatorProvider.get() as com.alleria.onboarding.base.api.OnboardingBaseNavigator
                a.onboardingBaseNavigator = c.onboardingNavigatorProvider.get() as com.alleria.onboarding.base.api.OnboardingBaseNavigator
                a.preferencesStore = c.userPreferencesRepositoryProvider.get() as app.preferences.UserPreferencesRepository
                a.authHandler = c.authHandlerProvider.get() as auth.AuthHandler
                a.authRepository = c.authSessionStore.get() as app.preauth.AuthSessionStore
                // Unlike kind 2, this reads the component's mixpanelApi and not
                // mixpanelApiProvider.
                a.mixpanelApi = c.mixpanelApi.get() as com.mixpanel.android.mpmetrics.MixpanelAPI
                a.eventTracker = c.eventTrackerProvider.get() as app.analytics2.EventTracker
                a.localStorageClearer = c.localStorageClearerProvider.get() as app.storage.LocalStorageClearer
                a.deepLinkDispatcher = c.deepLinkDispatcherProvider.get() as app.deeplink.api.DeepLinkDispatcher
                a.passcodeBiometricsNavigator = c.passcodeBiometricsCoordinatorProvider.get() as app.biometrics.PasscodeBiometricsCoordinator
            }
            // Sign-up coordinator. The contact-support navigator comes from
            // supportContactSupportNavigatorProvider, not from the contactSupportNavigatorProvider
            // that kinds 2 and 103 use, and is cast to support.ContactSupportNavigator.
            8 -> {
                val a = activity as com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity
                a.onboardingBaseNavigator = c.onboardingNavigatorProvider.get() as com.alleria.onboarding.base.api.OnboardingBaseNavigator
                a.onboardingLocationsNavigator = c.onboardingLocationsNavigatorProvider.get() as app.location.selection.LocationSelectionLauncher
                a.updatePhoneNavigator = c.updatePhoneNavigatorProvider.get() as updatephone.UpdatePhoneNavigator
                a.contactSupportNavigator = c.supportContactSupportNavigatorProvider.get() as support.ContactSupportNavigator
                a.cardActivationNavigator = c.cardActivationNavigatorProvider.get() as cardactivation.CardActivationNavigator
                a.walletOnboardingNavigator = c.walletOnboardingNavigatorProvider.get() as app.wallet.onboarding.WalletOnboardingNavigator
                a.homeNavigator = c.homeActivityLauncherProvider.get() as app.home.support.HomeActivityLauncher
                a.intentLauncher = c.intentLauncherProvider.get() as customtabs.CustomTabsLauncher
                a.customToast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            // For this onboarding coordinator, inAppUpdateHandler is filled from
            // inAppUpdateHandlerProvider as a LocationResolver. Kind 2 fills a field of the same
            // name from inAppUpdateProviderProvider as an InAppUpdateProvider.
            9 -> {
                val a = activity as com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
                a.analyticsTracker = c.appearanceSetter.get() as app.transactions.AppearanceSetter
                a.getAllScheduledMaintenance = c.maintenanceCheckerProvider.get() as app.account.MaintenanceChecker
                a.inAppUpdateHandler = c.inAppUpdateHandlerProvider.get() as app.location.resolution.LocationResolver
                a.onboardingBaseNavigator = c.onboardingNavigatorProvider.get() as com.alleria.onboarding.base.api.OnboardingBaseNavigator
                // The phone-update navigator here comes from appPhoneUpdatePhoneNavigatorProvider
                // as app.phone.UpdatePhoneNavigator. Kinds 8, 103 and 109 use
                // updatePhoneNavigatorProvider instead.
                a.updatePhoneNavigator = c.appPhoneUpdatePhoneNavigatorProvider.get() as app.phone.UpdatePhoneNavigator
                // Filled from walletOnboardingNavigatorHolderProvider as
                // WalletOnboardingNavigatorHolder. The other wallet-onboarding fields in this
                // listener are filled from walletOnboardingNavigatorProvider.
                a.walletOnboardingNavigator = c.walletOnboardingNavigatorHolderProvider.get() as app.wallet.WalletOnboardingNavigatorHolder
                a.homeNavigator = c.homeActivityLauncherProvider.get() as app.home.support.HomeActivityLauncher
                a.intentLauncher = c.intentLauncherProvider.get() as customtabs.CustomTabsLauncher
                a.externalNavigator = c.localStorageClearerProvider.get() as app.storage.LocalStorageClearer
                a.customToast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            // White-label onboarding. It reads the same inAppUpdateHandlerProvider and
            // maintenanceCheckerProvider bindings as kind 9.
            14 -> {
                val a = activity as com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity
                a.signUpNavigator = c.signUpNavigatorProvider.get() as signup.SignUpNavigator
                a.loginNavigator = c.loginNavigatorProvider.get() as login.LoginNavigator
                a.intentLauncher = c.intentLauncherProvider.get() as customtabs.CustomTabsLauncher
                a.inAppUpdateHandler = c.inAppUpdateHandlerProvider.get() as app.location.resolution.LocationResolver
                a.getAllScheduledMaintenance = c.maintenanceCheckerProvider.get() as app.account.MaintenanceChecker
            }
            // The cast is the whole branch. It still checks that the activity is this class and
            // throws ClassCastException if it isn't, but no field is assigned. Kinds 30, 50, 51,
            // 53 and 100 do the same.
            16 -> {
                val a = activity as com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
            }
            // Google Pay coordinator: only the wallet card navigator is assigned.
            18 -> {
                val a = activity as com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity
                a.walletCardNavigator = c.walletCardNavigatorProvider.get() as walletcard.WalletCardNavigator
            }
            // The address field is filled from addressPickerProvider as an AddressPicker. Kind 110
            // reads the same binding.
            23 -> {
                val a = activity as com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
                a.updateAddressNavigator = c.addressPickerProvider.get() as app.address.picker.AddressPicker
                a.cardActivationNavigator = c.cardActivationNavigatorProvider.get() as cardactivation.CardActivationNavigator
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
                a.walletCardNavigator = c.walletCardNavigatorProvider.get() as walletcard.WalletCardNavigator
            }
            // Plaid coordinator. The preferences repository and the event tracker are the same
            // bindings kinds 4 and 2 read, here stored under dataStore and eventLogger.
            28 -> {
                val a = activity as com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
                a.dataStore = c.userPreferencesRepositoryProvider.get() as app.preferences.UserPreferencesRepository
                a.eventLogger = c.eventTrackerProvider.get() as app.analytics2.EventTracker
                a.securityCheckNavigator = c.securityCheckNavigatorProvider.get() as securitycheck.SecurityCheckNavigator
                a.toast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
                a.eventHandler = c.workplacesSource.get() as app.events.EventEmitter
            }
            // Only the cast runs. See kind 16.
            30 -> {
                val a = activity as com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity
            }
            // genericNavigator is cast to navigator.GenericNavigator here. Kind 45 fills a field
            // of the same name from genericGenericNavigatorProvider as generic.GenericNavigator.
            31 -> {
                val a = activity as com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorActivity
                a.walletOnboardingNavigator = c.walletOnboardingNavigatorProvider.get() as app.wallet.onboarding.WalletOnboardingNavigator
                a.genericNavigator = c.genericNavigatorProvider.get() as navigator.GenericNavigator
            }
            32 -> {
                val a = activity as com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorActivity
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
                a.eventTracker = c.eventTrackerProvider.get() as app.analytics2.EventTracker
            }
            // handleUnacceptedTerms reads the unacceptedTermsHandler binding, the same one kind 2
            // stores as navigationFactory.
            33 -> {
                val a = activity as com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity
                a.handleUnacceptedTerms = c.unacceptedTermsHandler.get() as app.transactions.UnacceptedTermsHandler
                a.homeNavigator = c.homeActivityLauncherProvider.get() as app.home.support.HomeActivityLauncher
            }
            40 -> {
                val a = activity as com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorActivity
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
            }
            // Connected-accounts coordinator. It shares locationRepository with kind 2, where the
            // field is named consentManager.
            41 -> {
                val a = activity as com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity
                a.locationRepository = c.locationRepository.get() as app.suspend.LocationRepository
                a.toast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            // The event emitter from workplacesSource is shared with kinds 2, 28, 48, 49, 106 and
            // 108 under different field names.
            42 -> {
                val a = activity as com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
                a.eventHandler = c.workplacesSource.get() as app.events.EventEmitter
                a.securityCheckNavigator = c.securityCheckNavigatorProvider.get() as securitycheck.SecurityCheckNavigator
                a.contactSupportNavigator = c.supportContactSupportNavigatorProvider.get() as support.ContactSupportNavigator
                a.toast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            43 -> {
                val a = activity as com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
                a.disputeNavigator = c.appDisputeDisputeNavigatorProvider.get() as app.dispute.DisputeNavigator
                a.rewardsNavigator = c.rewardsNavigatorProvider.get() as app.sorting.RewardsNavigator
            }
            44 -> {
                val a = activity as com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity
                a.walletManageFundsNavigator = c.walletManageFundsNavigatorProvider.get() as managefunds.WalletManageFundsNavigator
                a.walletCardNavigator = c.walletCardNavigatorProvider.get() as walletcard.WalletCardNavigator
                a.monetaryInputPadNavigator = c.monetaryInputPadNavigatorProvider.get() as monetaryinput.MonetaryInputPadNavigator
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
            }
            45 -> {
                val a = activity as com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
                // Reads genericGenericNavigatorProvider, a different binding from the
                // genericNavigatorProvider of kinds 31, 105, 106 and 108.
                a.genericNavigator = c.genericGenericNavigatorProvider.get() as generic.GenericNavigator
                a.monetaryInputPadNavigator = c.monetaryInputPadNavigatorProvider.get() as monetaryinput.MonetaryInputPadNavigator
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
                a.toast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            46 -> {
                val a = activity as com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
                a.toast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            47 -> {
                val a = activity as com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity
                a.signUpNavigator = c.signUpNavigatorProvider.get() as signup.SignUpNavigator
            }
            // Reset-passcode coordinator. Both biometric fields come from the same bindings as
            // kind 110.
            48 -> {
                val a = activity as com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity
                a.securityCheckNavigator = c.securityCheckNavigatorProvider.get() as securitycheck.SecurityCheckNavigator
                a.eventEmitter = c.workplacesSource.get() as app.events.EventEmitter
                a.toast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
                a.passcodeBiometricsRepository = c.passcodeBiometricsRepository.get() as app.preauth.PasscodeBiometricsRepository
                a.passcodeBiometricPromptManagerFactory = c.passcodeBiometricPromptManagerFactoryProvider.get() as biometrics.PasscodeBiometricPromptManagerFactory
            }
            // Add/update-card coordinator: three fields are assigned, the last one from
            // workplacesSource.
            49 -> {
                val a = activity as com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorActivity
                a.securityCheckNavigator = c.securityCheckNavigatorProvider.get() as securitycheck.SecurityCheckNavigator
                a.toast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
                // navigationHelper: not injected until its binding can be built (app.ui2.NavigationHelper: 0 implementations [])
                a.eventHandler = c.workplacesSource.get() as app.events.EventEmitter
            }
            // Only the cast runs. See kind 16.
            50 -> {
                val a = activity as com.alleria.wallet.atm.impl.limits.coordinator.AtmLimitsCoordinatorActivity
            }
            // Only the cast runs. See kind 16.
            51 -> {
                val a = activity as com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity
            }
            // The deep-link dispatch activity. It takes the onboarding navigator under the field
            // name onboardingBaseProvider, as kind 4 does.
            52 -> {
                val a = activity as com.alleria.deeplink.impl.DeepLinkDispatchActivity
                a.navigator = c.navigatorProvider.get() as navigation.Navigator
                a.analytics = c.analyticsReporterProvider.get() as analytics.AnalyticsReporter
                a.handleUnacceptedTerms = c.unacceptedTermsHandler.get() as app.transactions.UnacceptedTermsHandler
                a.onboardingBaseProvider = c.onboardingNavigatorProvider.get() as com.alleria.onboarding.base.api.OnboardingBaseNavigator
            }
            // Only the cast runs. See kind 16.
            53 -> {
                val a = activity as com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
            }
            // Only the cast runs. See kind 16.
            100 -> {
                val a = activity as com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity
            }
            101 -> {
                val a = activity as com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity
                a.customToast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            // Card activation. The barcode scanner navigator is read only by this branch.
            102 -> {
                val a = activity as com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
                a.barcodeScannerNavigator = c.barcodeScannerNavigatorProvider.get() as scanner.BarcodeScannerNavigator
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
                a.directDepositNavigator = c.directDepositNavigatorProvider.get() as directdeposit.DirectDepositNavigator
                a.eventTracker = c.eventTrackerProvider.get() as app.analytics2.EventTracker
                a.walletCardNavigator = c.walletCardNavigatorProvider.get() as walletcard.WalletCardNavigator
            }
            // Onboarding coordinator with the widest navigator set after kind 2. Its
            // contact-support field uses contactSupportNavigatorProvider, unlike kinds 8, 42 and
            // 110.
            103 -> {
                val a = activity as com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorActivity
                a.appLaunchNavigator = c.appLaunchNavigatorProvider.get() as app.launch.AppLaunchNavigator
                a.contactSupportNavigator = c.contactSupportNavigatorProvider.get() as contactsupport.ContactSupportNavigator
                a.loginNavigator = c.loginNavigatorProvider.get() as login.LoginNavigator
                a.onboardingBaseNavigator = c.onboardingNavigatorProvider.get() as com.alleria.onboarding.base.api.OnboardingBaseNavigator
                a.updatePhoneNavigator = c.updatePhoneNavigatorProvider.get() as updatephone.UpdatePhoneNavigator
                a.walletOnboardingNavigator = c.walletOnboardingNavigatorProvider.get() as app.wallet.onboarding.WalletOnboardingNavigator
                a.homeNavigator = c.homeActivityLauncherProvider.get() as app.home.support.HomeActivityLauncher
                a.customToast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
                a.intentLauncher = c.intentLauncherProvider.get() as customtabs.CustomTabsLauncher
            }
            104 -> {
                val a = activity as com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
                a.intentLauncher = c.intentLauncherProvider.get() as customtabs.CustomTabsLauncher
                a.homeActivityContextProvider = c.homeActivityHolderProvider.get() as app.home.support.HomeActivityHolder
            }
            // Each of the three fields comes from a binding that other kinds also read.
            105 -> {
                val a = activity as com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
                a.genericNavigator = c.genericNavigatorProvider.get() as navigator.GenericNavigator
                a.customToast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
                a.homeActivityContextProvider = c.homeActivityHolderProvider.get() as app.home.support.HomeActivityHolder
            }
            106 -> {
                val a = activity as com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorActivity
                a.workplaceNavigator = c.mileRoNavigatorProvider.get() as app.workplace.MileRoNavigator
                a.genericNavigator = c.genericNavigatorProvider.get() as navigator.GenericNavigator
                a.signUpNavigator = c.signUpNavigatorProvider.get() as signup.SignUpNavigator
                a.intentLauncher = c.intentLauncherProvider.get() as customtabs.CustomTabsLauncher
                a.eventHandler = c.workplacesSource.get() as app.events.EventEmitter
            }
            // Only the home launcher is assigned.
            107 -> {
                val a = activity as com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity
                a.homeNavigator = c.homeActivityLauncherProvider.get() as app.home.support.HomeActivityLauncher
            }
            108 -> {
                val a = activity as com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
                a.customToast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
                a.homeActivityContextProvider = c.homeActivityHolderProvider.get() as app.home.support.HomeActivityHolder
                a.securityCheckNavigator = c.securityCheckNavigatorProvider.get() as securitycheck.SecurityCheckNavigator
                a.genericNavigator = c.genericNavigatorProvider.get() as navigator.GenericNavigator
                a.resultHandler = c.workplacesSource.get() as app.events.EventEmitter
            }
            // Login coordinator. It shares the location-selection launcher binding with kind 8.
            109 -> {
                val a = activity as com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity
                a.onboardingLocationsNavigator = c.onboardingLocationsNavigatorProvider.get() as app.location.selection.LocationSelectionLauncher
                a.directDepositNavigator = c.directDepositNavigatorProvider.get() as directdeposit.DirectDepositNavigator
                a.updatePhoneNavigator = c.updatePhoneNavigatorProvider.get() as updatephone.UpdatePhoneNavigator
                a.walletGooglePayNavigator = c.walletGooglePayNavigatorProvider.get() as googlepay.WalletGooglePayNavigator
                a.intentLauncher = c.intentLauncherProvider.get() as customtabs.CustomTabsLauncher
                a.customToast = c.toastPresenterProvider.get() as app.comparison.ToastPresenter
            }
            // The last kind with a branch. Any higher or unlisted number falls through to the
            // AssertionError below.
            110 -> {
                val a = activity as com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
                a.passcodeBiometricPromptManagerFactory = c.passcodeBiometricPromptManagerFactoryProvider.get() as biometrics.PasscodeBiometricPromptManagerFactory
                a.contactSupportNavigator = c.supportContactSupportNavigatorProvider.get() as support.ContactSupportNavigator
                a.confettiSuccessNavigator = c.confettiSuccessNavigatorProvider.get() as confetti.ConfettiSuccessNavigator
                a.directDepositNavigator = c.directDepositNavigatorProvider.get() as directdeposit.DirectDepositNavigator
                a.updateAddressNavigator = c.addressPickerProvider.get() as app.address.picker.AddressPicker
                a.cardActivationNavigator = c.cardActivationNavigatorProvider.get() as cardactivation.CardActivationNavigator
                a.walletCardNavigator = c.walletCardNavigatorProvider.get() as walletcard.WalletCardNavigator
                a.walletGooglePayNavigator = c.walletGooglePayNavigatorProvider.get() as googlepay.WalletGooglePayNavigator
                a.eventTracker = c.eventTrackerProvider.get() as app.analytics2.EventTracker
                a.passcodeBiometricsRepository = c.passcodeBiometricsRepository.get() as app.preauth.PasscodeBiometricsRepository
            }
            else -> throw AssertionError(kind)
        }
    }
}

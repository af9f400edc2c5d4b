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

    private var injected = false

    override fun onContextAvailable(context: Context) {
        if (injected) return
        injected = true
        val component = ((activity as GeneratedComponentManager<*>).generatedComponent() as AppComponent).scope
        if (activity is BaseNavigationActivity) {
            activity.appConfiguration = component.walletWidgetSettings.get() as app.config.AppConfiguration
            activity.debugOnlyKeyListener = component.debugKeyListenerProvider.get() as debug.DebugKeyListener
        }
        inject(component)
    }

    private fun inject(c: WalletComponent) {
        when (kind) {
            2 -> {
                val a = activity as com.alleria.home.impl.HomeActivity
                a.launchRouter = c.homeRouterProvider.get() as routing.HomeRouter
                // accountNavigator: not injected until its binding can be built (class account.AccountNavigator not in the tree)
                a.inAppUpdateHandler = c.inAppUpdateProviderProvider.get() as inappupdate.InAppUpdateProvider
                // brazeTracker: not injected until its binding can be built (class braze.BrazeTracker not in the tree)
                // sharedStateHolder: not injected until its binding can be built (class zendesk.conversationkit.internal.AvailabilityChecker not in the tree)
                a.inAppMessageHandler = c.platformAdapterProvider.get() as app.platform.PlatformAdapter
                a.featureGate = c.eventEmitter.get() as app.events.EventEmitter
                // galveMexNavigator: not injected until its binding can be built (class marketplace.MarketplaceNavigator not in the tree)
                // rewardsNavigator: not injected until its binding can be built (class app.sorting.RewardsNavigator not in the tree)
                // walletCoreNavigator: not injected until its binding can be built (class contactsupport.ContactSupportNavigator not in the tree)
                a.ewaCoreNavigator = c.ewaCoreNavigatorProvider.get() as ewacore.EwaCoreNavigator
                // eventTracker: not injected until its binding can be built (app.analytics2.EventTracker: needs delegate.AppHelper)
                // dispatcher: not injected until its binding can be built (class kotlinx.coroutines.CoroutineDispatcher not in the tree)
                // notificationHandler: not injected until its binding can be built (class app.transactions.AppearanceSetter not in the tree)
                // appLaunchNavigator: not injected until its binding can be built (class applaunch.AppLaunchNavigator not in the tree)
                // navigationFactory: not injected until its binding can be built (class app.transactions.UnacceptedTermsHandler not in the tree)
                a.homeActivityContextProvider = c.homeActivityHolder.get() as app.home.support.HomeActivityHolder
                // outInMessageManager: not injected until its binding can be built (class messaging.MessageManager not in the tree)
                // mixpanelApi: not injected until its binding can be built (mixpanel.MixpanelApi: needs com.mixpanel.android.mpmetrics.MixpanelAPI)
                // configStore: not injected until its binding can be built (class app.account.MaintenanceChecker not in the tree)
                // sessionTracker: not injected until its binding can be built (app.suspend.UserRepository: needs userstorage.UserLocalStorage)
                // consentManager: not injected until its binding can be built (app.suspend.LocationRepository: 0 implementations [])
                a.debugOnlyKeyListener = c.debugKeyListenerProvider.get() as debug.DebugKeyListener
                a.featureToggles = c.enabledFeaturesProvider.get() as features.EnabledFeatures
                // pinLockManager: not injected until its binding can be built (app.support2.SupportSubmitter: needs data.session.SessionRepository)
            }
            4 -> {
                val a = activity as com.alleria.uberprocard.UberProCardAppLaunchActivity
                // passcodeExpiryCheck: not injected until its binding can be built (class app.passcode.PasscodeExpiryCheck not in the tree)
                // onboardingBaseProvider: not injected until its binding can be built (class app.onboarding.OnboardingBaseProvider not in the tree)
                a.onboardingBaseNavigator = c.onboardingBaseNavigatorProvider.get() as com.alleria.onboarding.base.api.OnboardingBaseNavigator
                // preferencesStore: not injected until its binding can be built (class app.preferences.PreferencesStore not in the tree)
                // authHandler: not injected until its binding can be built (class app.auth.AuthHandler not in the tree)
                // authRepository: not injected until its binding can be built (app.preauth.AuthSessionStore: needs authstorage.AuthLocalStorage)
                // mixpanelApi: not injected until its binding can be built (class app.mixpanel.MixpanelApi not in the tree)
                // eventTracker: not injected until its binding can be built (app.analytics2.EventTracker: needs delegate.AppHelper)
                // localStorageClearer: not injected until its binding can be built (app.storage.LocalStorageClearer: needs app.localstorage.Blocklist)
                a.deepLinkDispatcher = c.appDeeplinkApiDeepLinkDispatcherProvider.get() as app.deeplink.api.DeepLinkDispatcher
                a.passcodeBiometricsNavigator = c.passcodeBiometricsCoordinatorProvider.get() as app.biometrics.PasscodeBiometricsCoordinator
            }
            8 -> {
                val a = activity as com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity
                // onboardingBaseNavigator: not injected until its binding can be built (class onboarding.OnboardingBaseNavigator not in the tree)
                // onboardingLocationsNavigator: not injected until its binding can be built (app.location.selection.LocationSelectionLauncher: 0 implementations [])
                // updatePhoneNavigator: not injected until its binding can be built (class phone.UpdatePhoneNavigator not in the tree)
                a.contactSupportNavigator = c.supportContactSupportNavigatorProvider.get() as support.ContactSupportNavigator
                // cardActivationNavigator: not injected until its binding can be built (class cardactivation.CardActivationNavigator not in the tree)
                // genericNavigator: not injected until its binding can be built (class generic.GenericNavigator not in the tree)
                a.walletOnboardingNavigator = c.appWalletOnboardingWalletOnboardingNavigatorProvider.get() as app.wallet.onboarding.WalletOnboardingNavigator
                // homeNavigator: not injected until its binding can be built (app.home.support.HomeActivityLauncher: 0 implementations [])
                a.intentLauncher = c.customTabsLauncher.get() as customtabs.CustomTabsLauncher
                a.customToast = c.toastPresenter.get() as app.comparison.ToastPresenter
            }
            9 -> {
                val a = activity as com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
                // analyticsTracker: not injected until its binding can be built (class app.transactions.AppearanceSetter not in the tree)
                // getAllScheduledMaintenance: not injected until its binding can be built (class app.account.MaintenanceChecker not in the tree)
                // inAppUpdateHandler: not injected until its binding can be built (class app.update.InAppUpdateHandler not in the tree)
                // onboardingBaseNavigator: not injected until its binding can be built (class app.onboarding.base.OnboardingBaseNavigator not in the tree)
                a.updatePhoneNavigator = c.appPhoneUpdatePhoneNavigatorProvider.get() as app.phone.UpdatePhoneNavigator
                // walletOnboardingNavigator: not injected until its binding can be built (class app.wallet.WalletOnboardingNavigatorHolder not in the tree)
                // homeNavigator: not injected until its binding can be built (app.home.support.HomeActivityLauncher: 0 implementations [])
                a.intentLauncher = c.customTabsLauncher.get() as customtabs.CustomTabsLauncher
                // externalNavigator: not injected until its binding can be built (app.storage.LocalStorageClearer: needs app.localstorage.Blocklist)
                a.customToast = c.toastPresenter.get() as app.comparison.ToastPresenter
            }
            14 -> {
                val a = activity as com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity
                // signUpNavigator: not injected until its binding can be built (class signup.SignUpActionProvider not in the tree)
                // loginNavigator: not injected until its binding can be built (class login.LoginNavigator not in the tree)
                a.intentLauncher = c.customTabsLauncher.get() as customtabs.CustomTabsLauncher
                // inAppUpdateHandler: not injected until its binding can be built (class update.InAppUpdateHandler not in the tree)
                // getAllScheduledMaintenance: not injected until its binding can be built (class app.account.MaintenanceChecker not in the tree)
            }
            16 -> {
                val a = activity as com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
            }
            18 -> {
                val a = activity as com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity
                // walletCardNavigator: not injected until its binding can be built (class walletcard.WalletCardNavigator not in the tree)
            }
            23 -> {
                val a = activity as com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
                a.updateAddressNavigator = c.addressPickerProvider.get() as app.address.picker.AddressPicker
                // cardActivationNavigator: not injected until its binding can be built (class navigation.AppNavigator not in the tree)
                // confettiSuccessNavigator: not injected until its binding can be built (class navigation.AppNavigator not in the tree)
                // walletCardNavigator: not injected until its binding can be built (class wallet.WalletCardNavigator not in the tree)
            }
            28 -> {
                val a = activity as com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
                // dataStore: not injected until its binding can be built (class prefs.UserPrefHelper not in the tree)
                // eventLogger: not injected until its binding can be built (class analytics.EventLogger not in the tree)
                // securityCheckNavigator: not injected until its binding can be built (class security.SecurityCheckNavigator not in the tree)
                // toast: not injected until its binding can be built (class feedback.Toast not in the tree)
            }
            else -> throw AssertionError(kind)
        }
    }
}

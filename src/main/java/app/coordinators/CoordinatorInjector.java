package app.coordinators;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity;
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity;
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity;
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity;
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorActivity;
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorActivity;
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity;
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity;
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity;
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity;
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity;
import com.alleria.navigation.api.base.BaseNavigationActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


import app.di2.AppComponent;
import app.di2.WalletComponent;
import app.config.AppConfiguration;
import app.comparison.ToastPresenter;
import app.home.support.HomeActivityHolder;
import app.home.support.HomeActivityLauncher;
import app.events.EventEmitter;
import app.common.AppUtils;
import app.networkinfo.ConfigFlagSource;
import app.location.selection.LocationSelectionLauncher;
import app.preauth.PasscodeBiometricsRepository;
import app.biometrics.BiometricPromptLauncher;
import customtabs.CustomTabsLauncher;

/**
 * Fills the dependency fields of one coordinator activity, chosen by kind. The host must be the
 * activity type that kind selects, or the cast throws ClassCastException.
 */
public final class CoordinatorInjector implements OnContextAvailableListener {
    public final int kind;
    public final BaseNavigationActivity host;

    /**
     * kind 0 to 9 pick a fixed activity each; any other value, negative included, falls to the
     * wallet onboarding branch.
     */
    public CoordinatorInjector(BaseNavigationActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Each branch has the same shape. It checks the host's own injected flag, sets it, then
        // reads the app component and its wallet scope.
        switch (kind) {
            case 0:
                StatementsCoordinatorActivity target = (StatementsCoordinatorActivity) host;
                // The flag is set before any field is filled, so every later call for this host
                // returns without reassigning anything.
                if (!target.injected) {
                    target.injected = true;
                    // The activity's component is an AppComponent, which reaches its wallet scope.
                    AppComponent generatedComponent = (AppComponent) target.generatedComponent();
                    WalletComponent walletComponent = generatedComponent.scope;
                    // Every branch fills appConfiguration and dispatchers first, from the same two
                    // providers.
                    target.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
                    target.dispatchers = (threading.Dispatchers) walletComponent.dispatchers.get();
                }
                return;

            case 1:
                UnacceptedTermsCoordinatorActivity target2 = (UnacceptedTermsCoordinatorActivity) host;
                if (!target2.injected) {
                    target2.injected = true;
                    AppComponent generatedComponent2 = (AppComponent) target2.generatedComponent();
                    WalletComponent walletComponent2 = generatedComponent2.scope;
                    target2.appConfiguration = (AppConfiguration) walletComponent2.walletWidgetSettings.get();
                    target2.dispatchers = (threading.Dispatchers) walletComponent2.dispatchers.get();
                    target2.customToast = (ToastPresenter) walletComponent2.toastPresenter.get();
                }
                return;

            case 2:
                CardActivationCoordinatorActivity target3 = (CardActivationCoordinatorActivity) host;
                if (!target3.isInjected) {
                    target3.isInjected = true;
                    AppComponent generatedComponent3 = (AppComponent) target3.generatedComponent();
                    WalletComponent walletComponent3 = generatedComponent3.scope;
                    target3.appConfiguration = (AppConfiguration) walletComponent3.walletWidgetSettings.get();
                    target3.dispatchers = (threading.Dispatchers) walletComponent3.dispatchers.get();
                    // createEventTracker is called once here, and the tracker is kept on the
                    // activity.
                    target3.eventTracker = walletComponent3.createEventTracker();
                    // Fields assigned with new get a fresh object for each activity. Fields read
                    // with get() come from the wallet scope's providers.
                    target3.barcodeScannerNavigator = new AppUtils(9);
                    target3.confettiSuccessNavigator = new noop.NoOpNavigator();
                    target3.directDepositNavigator = new directdeposit.DirectDepositNavigator(23);
                    target3.walletCardNavigator = (walletcard.WalletCardNavigator) walletComponent3.walletCardNavigator.get();
                }
                return;

            case 3:
                WeltaFenCoordinatorActivity target4 = (WeltaFenCoordinatorActivity) host;
                if (!target4.injected) {
                    target4.injected = true;
                    AppComponent generatedComponent4 = (AppComponent) target4.generatedComponent();
                    WalletComponent walletComponent4 = generatedComponent4.scope;
                    target4.appConfiguration = (AppConfiguration) walletComponent4.walletWidgetSettings.get();
                    target4.dispatchers = (threading.Dispatchers) walletComponent4.dispatchers.get();
                    // This branch fills the most navigators. Each one must be set here before the
                    // activity uses it.
                    target4.appLaunchNavigator = (applaunch.AppLaunchNavigator) walletComponent4.appLaunchNavigator.get();
                    target4.contactSupportNavigator = new contactsupport.ContactSupportNavigator();
                    target4.loginNavigator = (loginnavigation.LoginNavigator) walletComponent4.loginNavigator.get();
                    target4.onboardingBaseNavigator = (onboarding.OnboardingBaseNavigator) walletComponent4.onboardingBaseNavigator.get();
                    target4.updatePhoneNavigator = new updatephone.UpdatePhoneNavigator(1);
                    target4.walletOnboardingNavigator = (walletsignup.WalletOnboardingNavigator) walletComponent4.walletOnboardingNavigator.get();
                    target4.homeNavigator = (HomeActivityLauncher) walletComponent4.homeActivityLauncher.get();
                    target4.customToast = (ToastPresenter) walletComponent4.toastPresenter.get();
                    target4.intentLauncher = (CustomTabsLauncher) walletComponent4.customTabsLauncher.get();
                }
                return;

            case 4:
                ContactSupportCoordinatorActivity target5 = (ContactSupportCoordinatorActivity) host;
                if (!target5.injected) {
                    target5.injected = true;
                    AppComponent generatedComponent5 = (AppComponent) target5.generatedComponent();
                    WalletComponent walletComponent5 = generatedComponent5.scope;
                    target5.appConfiguration = (AppConfiguration) walletComponent5.walletWidgetSettings.get();
                    target5.dispatchers = (threading.Dispatchers) walletComponent5.dispatchers.get();
                    target5.intentLauncher = (CustomTabsLauncher) walletComponent5.customTabsLauncher.get();
                    target5.homeActivityProvider = (HomeActivityHolder) walletComponent5.homeActivityHolder.get();
                }
                return;

            case 5:
                UpdateAddressCoordinatorActivity target6 = (UpdateAddressCoordinatorActivity) host;
                if (!target6.injected) {
                    target6.injected = true;
                    AppComponent generatedComponent6 = (AppComponent) target6.generatedComponent();
                    WalletComponent walletComponent6 = generatedComponent6.scope;
                    target6.appConfiguration = (AppConfiguration) walletComponent6.walletWidgetSettings.get();
                    target6.dispatchers = (threading.Dispatchers) walletComponent6.dispatchers.get();
                    target6.genericNavigator = new navigators.DefaultNavigator(21);
                    target6.customToast = (ToastPresenter) walletComponent6.toastPresenter.get();
                    target6.homeActivityContextProvider = (HomeActivityHolder) walletComponent6.homeActivityHolder.get();
                }
                return;

            case 6:
                MileRoCoordinatorActivity target7 = (MileRoCoordinatorActivity) host;
                if (!target7.injected) {
                    target7.injected = true;
                    AppComponent generatedComponent7 = (AppComponent) target7.generatedComponent();
                    WalletComponent walletComponent7 = generatedComponent7.scope;
                    target7.appConfiguration = (AppConfiguration) walletComponent7.walletWidgetSettings.get();
                    target7.dispatchers = (threading.Dispatchers) walletComponent7.dispatchers.get();
                    target7.intentLauncher = (CustomTabsLauncher) walletComponent7.customTabsLauncher.get();
                    // The EventEmitter from the wallet scope is stored as the workplace navigator.
                    target7.workplaceNavigator = (EventEmitter) walletComponent7.eventEmitter.get();
                    target7.genericNavigator = new navigators.DefaultNavigator(21);
                    // signUpNavigator is a fresh ConfigFlagSource, not one from the wallet scope.
                    target7.signUpNavigator = new ConfigFlagSource(22);
                }
                return;

            case 7:
                NoLocationsCoordinatorActivity target8 = (NoLocationsCoordinatorActivity) host;
                if (!target8.injected) {
                    target8.injected = true;
                    AppComponent generatedComponent8 = (AppComponent) target8.generatedComponent();
                    WalletComponent walletComponent8 = generatedComponent8.scope;
                    target8.appConfiguration = (AppConfiguration) walletComponent8.walletWidgetSettings.get();
                    target8.dispatchers = (threading.Dispatchers) walletComponent8.dispatchers.get();
                    target8.contactSupportNavigator = new contactsupport.ContactSupportNavigator();
                    target8.genericNavigator = new navigators.DefaultNavigator(21);
                    target8.homeNavigator = (HomeActivityLauncher) walletComponent8.homeActivityLauncher.get();
                }
                return;

            case 8:
                UpdateEmailCoordinatorActivity target9 = (UpdateEmailCoordinatorActivity) host;
                if (!target9.injected) {
                    target9.injected = true;
                    AppComponent generatedComponent9 = (AppComponent) target9.generatedComponent();
                    WalletComponent walletComponent9 = generatedComponent9.scope;
                    target9.appConfiguration = (AppConfiguration) walletComponent9.walletWidgetSettings.get();
                    target9.dispatchers = (threading.Dispatchers) walletComponent9.dispatchers.get();
                    target9.customToast = (ToastPresenter) walletComponent9.toastPresenter.get();
                    target9.homeActivityContextProvider = (HomeActivityHolder) walletComponent9.homeActivityHolder.get();
                    // The two DefaultNavigator fields are built with different arguments, so they
                    // are separate objects.
                    target9.securityCheckNavigator = new navigators.DefaultNavigator(10);
                    target9.genericNavigator = new navigators.DefaultNavigator(21);
                    target9.resultHandler = (EventEmitter) walletComponent9.eventEmitter.get();
                    // Calls createEventTracker on the wallet scope.
                    walletComponent9.createEventTracker();
                }
                return;

            case 9:
                LoginCoordinatorActivity target10 = (LoginCoordinatorActivity) host;
                // This activity names its flag componentInjected, not injected. The once-only rule
                // is the same.
                if (!target10.componentInjected) {
                    target10.componentInjected = true;
                    AppComponent generatedComponent10 = (AppComponent) target10.generatedComponent();
                    WalletComponent walletComponent10 = generatedComponent10.scope;
                    target10.appConfiguration = (AppConfiguration) walletComponent10.walletWidgetSettings.get();
                    target10.dispatchers = (threading.Dispatchers) walletComponent10.dispatchers.get();
                    target10.onboardingLocationsNavigator = (LocationSelectionLauncher) walletComponent10.locationSelectionLauncher.get();
                    target10.directDepositNavigator = new directdeposit.DirectDepositNavigator(23);
                    target10.updatePhoneNavigator = new updatephone.UpdatePhoneNavigator(1);
                    target10.walletGooglePayNavigator = (googlepay.WalletGooglePayNavigator) walletComponent10.walletGooglePayNavigator.get();
                    target10.homeNavigator = (HomeActivityLauncher) walletComponent10.homeActivityLauncher.get();
                    target10.intentLauncher = (CustomTabsLauncher) walletComponent10.customTabsLauncher.get();
                    target10.customToast = (ToastPresenter) walletComponent10.toastPresenter.get();
                }
                return;

            default:
                // Reached for every kind not matched above. This host must therefore be a
                // WalletOnboardingCoordinatorActivity.
                WalletOnboardingCoordinatorActivity target11 = (WalletOnboardingCoordinatorActivity) host;
                if (!target11.injected) {
                    target11.injected = true;
                    AppComponent generatedComponent11 = (AppComponent) target11.generatedComponent();
                    WalletComponent walletComponent11 = generatedComponent11.scope;
                    target11.appConfiguration = (AppConfiguration) walletComponent11.walletWidgetSettings.get();
                    target11.dispatchers = (threading.Dispatchers) walletComponent11.dispatchers.get();
                    // This factory is read from a static field, not from the wallet scope. require
                    // is called on it before it is stored.
                    content.ContentItemsFactory factory = BiometricPromptLauncher.loggerHolder;
                    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
                    target11.passcodeBiometricPromptManagerFactory = factory;
                    target11.contactSupportNavigator = new contactsupport.ContactSupportNavigator();
                    target11.confettiSuccessNavigator = new noop.NoOpNavigator();
                    target11.directDepositNavigator = new directdeposit.DirectDepositNavigator(23);
                    target11.updateAddressNavigator = new navigators.DefaultNavigator(17);
                    target11.cardActivationNavigator = new noop.NoOpNavigator();
                    target11.walletCardNavigator = (walletcard.WalletCardNavigator) walletComponent11.walletCardNavigator.get();
                    target11.walletGooglePayNavigator = (googlepay.WalletGooglePayNavigator) walletComponent11.walletGooglePayNavigator.get();
                    target11.eventTracker = walletComponent11.createEventTracker();
                    target11.passcodeBiometricsRepository = (PasscodeBiometricsRepository) walletComponent11.passcodeBiometricsRepository.get();
                }
                return;
        }
    }
}

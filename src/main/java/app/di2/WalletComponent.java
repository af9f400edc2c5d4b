package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import inject.DoubleCheck;
import inject.Provider;

/**
 * The singleton component: created once by the Application's component manager (RetryPolicy kind
 * 15) and kept for the life of the process. Every binding is a provider field; the scoped ones are
 * wrapped in DoubleCheck, so each is built once, on its first get(), by {@link Binding}. Fields that
 * callers read under a second name hold the same provider object. The activity-retained component
 * ({@link NestedComponent}) is built from here for each activity.
 *
 * Generated from the callers' reads (field name, and the type they cast to) and the constructors of
 * the classes in the tree; a binding whose class or dependencies are not in the tree yet throws
 * IllegalStateException naming what is missing when it is first requested.
 */
public final class WalletComponent implements ComponentMarker, injection.Dependencies,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
    public final WalletComponent self = this;
    /** Holds the application context; read through ApplicationContextModule_ProvideContextFactory. */
    public final ApplicationContextModule componentContext;
    public final ApplicationContextModule applicationContextModule;

    /** app.suspend.StatementsSource */
    public final Provider statementsSource;
    /** app.preauth.TermsRepository */
    public final Provider<app.preauth.TermsRepository> termsRepository;
    /** app.transactions.UnacceptedTermsHandler */
    public final Provider unacceptedTermsHandler;
    /** app.signup.send.SendCodeDefaults */
    public final Provider<app.signup.send.SendCodeDefaults> sendCodeDefaults;
    /** app.signup.send.SendCodeDefaults: the same provider as sendCodeDefaults. */
    public final Provider<app.signup.send.SendCodeDefaults> authHandler;
    /** app.preauth.AuthSessionStore */
    public final Provider<app.preauth.AuthSessionStore> authSessionStore;
    /** app.suspend.LocationRepository */
    public final Provider<app.suspend.LocationRepository> locationRepository;
    /** app.suspend.LocationRepository: the same provider as locationRepository. */
    public final Provider<app.suspend.LocationRepository> locationRepositoryProvider;
    /** app.preauth.PreAuthRalvaTorHandler */
    public final Provider<app.preauth.PreAuthRalvaTorHandler> ralvaTorHandler;
    /** app.account.LoginUseCase */
    public final Provider<app.account.LoginUseCase> loginUseCase;
    /** app.analytics.IdentifierTracker */
    public final Provider<app.analytics.IdentifierTracker> identifierTracker;
    /** app.account.AccountStateLookup */
    public final Provider<app.account.AccountStateLookup> accountStateLookup;
    /** app.account.UserDetailsFetcher */
    public final Provider<app.account.UserDetailsFetcher> userDetailsFetcher;
    /** app.auth.login.LoginUriBuilder */
    public final Provider<app.auth.login.LoginUriBuilder> loginUriBuilder;
    /** app.account.OnboardingLocationsLoader */
    public final Provider<app.account.OnboardingLocationsLoader> onboardingLocationsLoader;
    /** app.metrics.MixpanelApi */
    public final Provider mixpanelApi;
    /** app.suspend.UserRepository */
    public final Provider<app.suspend.UserRepository> userRepository;
    /** app.preauth.PreAuthV2UsersHandler */
    public final Provider<app.preauth.PreAuthV2UsersHandler> v2UsersHandler;
    /** app.account.UserEmailHolder */
    public final Provider<app.account.UserEmailHolder> userEmailHolder;
    /** app.config.AppConfiguration */
    public final Provider<app.config.AppConfiguration> walletWidgetSettings;
    /** app.config.AppConfiguration: the same provider as walletWidgetSettings. */
    public final Provider<app.config.AppConfiguration> appConfigurationProvider;
    /** app.preauth.PasscodeEntryDataSource */
    public final Provider passcodeEntryDataSource;
    /** app.biometrics.BiometricsHandler */
    public final Provider biometricsHandler;
    /** app.preauth.PasscodeBiometricsRepository */
    public final Provider<app.preauth.PasscodeBiometricsRepository> passcodeBiometricsRepository;
    /** app.preauth.PayRepository */
    public final Provider payRepository;
    /** app.suspend.WalletAccountRepository */
    public final Provider walletAccountRepository;
    /** app.wallet2.DigitalWalletSummaryFetcher */
    public final Provider<app.wallet2.DigitalWalletSummaryFetcher> digitalWalletSummaryFetcher;
    /** app.suspend.SuspendSource */
    public final Provider<app.suspend.SuspendSource> suspendSource;
    /** app.preauth.OtcWithdrawalRepository */
    public final Provider<app.preauth.OtcWithdrawalRepository> otcWithdrawalRepository;
    /** app.account.UnauthenticatedRalvaTorRepository */
    public final Provider unauthenticatedRalvaTorRepository;
    /** app.preauth.PreAuthValsaVexHandler */
    public final Provider<app.preauth.PreAuthValsaVexHandler> valsaVexHandler;
    /** app.account.UnauthenticatedOrganizationLookup */
    public final Provider<app.account.UnauthenticatedOrganizationLookup> unauthenticatedOrganizationLookup;
    /** app.account.RequestHeaderFactory */
    public final Provider<app.account.RequestHeaderFactory> requestHeaderFactory;
    /** app.reporting.AnalyticsReporter */
    public final Provider analyticsReporter;
    /** app.preferences.PreferencesManager */
    public final Provider preferencesManager;
    /** app.wallet2.DigitalWalletActivityLoader */
    public final Provider<app.wallet2.DigitalWalletActivityLoader> digitalWalletActivityLoader;
    /** app.preauth.RewardsRepository */
    public final Provider<app.preauth.RewardsRepository> rewardsRepository;
    /** wallet.card.CardArrivalDateProvider */
    public final Provider<wallet.card.CardArrivalDateProvider> cardArrivalDateProvider;
    /** app.preauth.PreAuthCardProgramHandler */
    public final Provider<app.preauth.PreAuthCardProgramHandler> preAuthCardProgramHandler;
    /** app.transactions.AddressVerifier */
    public final Provider addressVerifier;
    /** app.preauth.OrganizationSettings */
    public final Provider organizationSettings;
    /** ui.theme.DarkModeChecker */
    public final Provider<ui.theme.DarkModeChecker> darkModeChecker;
    /** app.preauth.PlaidConnectionsFetcher */
    public final Provider<app.preauth.PlaidConnectionsFetcher> plaidConnectionsFetcher;
    /** app.suspend.TabaPayRepository */
    public final Provider tabaPayRepository;
    /** app.preauth.ProtoUsersRepository */
    public final Provider<app.preauth.ProtoUsersRepository> protoUsersRepository;
    /** app.workplaces.WorkplacesSource */
    public final Provider workplacesSource;
    /** app.preauth.PreAuthCommonStorageHandler */
    public final Provider<app.preauth.PreAuthCommonStorageHandler> walletDataSource;
    /** app.transactions.AppearanceSetter */
    public final Provider appearanceSetter;
    /** app.account.KycUpgradeStatusFetcher */
    public final Provider<app.account.KycUpgradeStatusFetcher> kycUpgradeStatusFetcher;
    /** app.analytics.BranchBuildConfig */
    public final Provider branchBuildConfig;
    /** app.features.FeatureToggles */
    public final Provider featureToggles;
    /** app.preauth.CydeVelRepository */
    public final Provider<app.preauth.CydeVelRepository> cydeVelRepository;
    /** Hh.b_2 */
    public final Provider tapAndPayClient;
    /** app.device.GetWalletIdAndStableHardwareId */
    public final Provider walletIdAndHardwareId;
    /** app.transactions.TabaPayService */
    public final Provider tabaPayService;
    /** app.preauth.MarqetaWalletRepository */
    public final Provider<app.preauth.MarqetaWalletRepository> marqetaWalletRepository;
    /** app.preauth.OrganizationRepository */
    public final Provider<app.preauth.OrganizationRepository> organizationRepository;
    /** app.preauth.PreAuthV2Handler */
    public final Provider<app.preauth.PreAuthV2Handler> preAuthV2Handler;
    /** app.account.OrganizationByLocation */
    public final Provider<app.account.OrganizationByLocation> organizationByLocation;
    /** app.transactions.AddressLookupService */
    public final Provider addressLookupService;
    /** app.preauth.PreAuthGaldaVoHandler */
    public final Provider<app.preauth.PreAuthGaldaVoHandler> preAuthGaldaVoHandler;
    /** app.preauth.MastercardRepository */
    public final Provider<app.preauth.MastercardRepository> mastercardRepository;
    /** app.account.GaldaVoStateResolver */
    public final Provider<app.account.GaldaVoStateResolver> galdaVoStateResolver;
    /** app.preauth.SavingsContributionsRepository */
    public final Provider<app.preauth.SavingsContributionsRepository> savingsContributionsRepository;
    /** app.preauth.PreAuthGalveMexHandler */
    public final Provider<app.preauth.PreAuthGalveMexHandler> preAuthGalveMexHandler;
    /** app.preauth.PreAuthInstantCardHandler */
    public final Provider<app.preauth.PreAuthInstantCardHandler> instantCardHandler;
    /** app.preauth.PreAuthWalletHandler */
    public final Provider<app.preauth.PreAuthWalletHandler> preAuthWalletHandler;
    /** app.wallet2.TapAndPayClientHolder */
    public final Provider<app.wallet2.TapAndPayClientHolder> tapAndPayClientHolder;
    /** app.preauth.PreAuthSearchLocationHandler */
    public final Provider<app.preauth.PreAuthSearchLocationHandler> preAuthSearchLocationHandler;
    /** app.preauth.PreAuthAutoCompleteHandler */
    public final Provider<app.preauth.PreAuthAutoCompleteHandler> preAuthAutoCompleteHandler;
    /** app.preauth.PreAuthTermsHandler */
    public final Provider<app.preauth.PreAuthTermsHandler> preAuthTermsHandler;
    /** app.account.SignUpUseCase */
    public final Provider<app.account.SignUpUseCase> signUpUseCase;
    /** app.preauth.PayrollRepository */
    public final Provider<app.preauth.PayrollRepository> payrollRepository;
    /** app.preauth.PreAuthQuavoHandler */
    public final Provider<app.preauth.PreAuthQuavoHandler> preAuthQuavoHandler;
    /** app.session.SessionProvider */
    public final Provider sessionProvider;
    /** app.preauth.PreAuthLocationHandler */
    public final Provider<app.preauth.PreAuthLocationHandler> preAuthLocationHandler;
    /** app.suspend.NotificationsRepositoryContract */
    public final Provider notificationsRepository;
    /** app.suspend.NotificationsRepositoryContract: the same provider as notificationsRepository. */
    public final Provider notificationsRepositoryProvider;
    /** app.preauth.PreAuthOrganizationsHandler */
    public final Provider<app.preauth.PreAuthOrganizationsHandler> preAuthOrganizationsHandler;
    /** app.preauth.PreAuthOrganizationChildrenHandler */
    public final Provider<app.preauth.PreAuthOrganizationChildrenHandler> preAuthOrganizationChildrenHandler;
    /** app.preauth.PreAuthWhiteLabelHandler */
    public final Provider<app.preauth.PreAuthWhiteLabelHandler> preAuthWhiteLabelHandler;
    /** app.preauth.AuthRepository */
    public final Provider authRepository;
    /** com.braze.Braze */
    public final Provider brazeClient;
    /** app.config.ColorPalette */
    public final Provider<app.config.ColorPalette> colorPaletteProvider;
    /** app.config.ThemeTokens */
    public final Provider<app.config.ThemeTokens> themeTokensProvider;
    /** app.config.Typography */
    public final Provider<app.config.Typography> typographyProvider;
    /** threading.Dispatchers */
    public final Provider dispatchers;
    /** app.comparison.ToastPresenter */
    public final Provider<app.comparison.ToastPresenter> toastPresenter;
    /** app.comparison.ToastPresenter: the same provider as toastPresenter. */
    public final Provider<app.comparison.ToastPresenter> toastPresenterProvider;
    /** app.comparison.ToastPresenter: the same provider as toastPresenter. */
    public final Provider<app.comparison.ToastPresenter> toastProvider;
    /** app.comparison.ToastPresenter: the same provider as toastPresenter. */
    public final Provider<app.comparison.ToastPresenter> customToastProvider;
    /** wallet.WalletCardNavigator */
    public final Provider walletCardNavigator;
    /** applaunch.AppLaunchNavigator */
    public final Provider appLaunchNavigator;
    /** loginnavigation.LoginNavigator */
    public final Provider loginNavigator;
    /** onboarding.OnboardingBaseNavigator */
    public final Provider onboardingBaseNavigator;
    /** walletsignup.WalletOnboardingNavigator */
    public final Provider walletOnboardingNavigator;
    /** app.home.support.HomeActivityLauncher */
    public final Provider<app.home.support.HomeActivityLauncher> homeActivityLauncher;
    /** customtabs.CustomTabsLauncher */
    public final Provider customTabsLauncher;
    /** customtabs.CustomTabsLauncher: the same provider as customTabsLauncher. */
    public final Provider intentLauncherProvider;
    /** customtabs.CustomTabsLauncher: the same provider as customTabsLauncher. */
    public final Provider customTabsLauncherProvider;
    /** customtabs.CustomTabsLauncher: the same provider as customTabsLauncher. */
    public final Provider intentLauncher;
    /** app.home.support.HomeActivityHolder */
    public final Provider<app.home.support.HomeActivityHolder> homeActivityHolder;
    /** app.events.EventEmitter */
    public final Provider eventEmitter;
    /** app.events.EventEmitter: the same provider as eventEmitter. */
    public final Provider eventHandlerProvider;
    /** app.events.EventEmitter: the same provider as eventEmitter. */
    public final Provider eventEmitterProvider;
    /** app.location.selection.LocationSelectionLauncher */
    public final Provider<app.location.selection.LocationSelectionLauncher> locationSelectionLauncher;
    /** app.location.selection.LocationSelectionLauncher: the same provider as locationSelectionLauncher. */
    public final Provider<app.location.selection.LocationSelectionLauncher> onboardingLocationsNavigatorProvider;
    /** googlepay.WalletGooglePayNavigator */
    public final Provider walletGooglePayNavigator;
    /** googlepay.WalletGooglePayNavigator: the same provider as walletGooglePayNavigator. */
    public final Provider walletGooglePayNavigatorProvider;
    /** app.passcode.flow.PasscodeVerificationArguments */
    public final Provider<app.passcode.flow.PasscodeVerificationArguments> passcodeVerificationArgumentsProvider;
    /** app.passcode.flow.PasscodeVerificationArguments: the same provider as passcodeVerificationArgumentsProvider. */
    public final Provider<app.passcode.flow.PasscodeVerificationArguments> passcodeVerificationArguments;
    /** onboarding.EwaOnboardingNavigator */
    public final Provider ewaOnboardingNavigatorProvider;
    /** advance.EwaAdvanceNavigator */
    public final Provider ewaAdvanceNavigatorProvider;
    /** payback.ManualPaybackNavigator */
    public final Provider lorraNixNavigatorProvider;
    /** app.permissions.PermissionHandler */
    public final Provider permissionHandlerProvider;
    /** walletcard.WalletCardNavigator */
    public final Provider walletCardNavigatorProvider;
    /** dispute.DisputeNavigator */
    public final Provider disputeNavigatorProvider;
    /** statements.StatementsNavigator */
    public final Provider<statements.StatementsNavigator> statementsNavigatorProvider;
    /** onboarding.FragmentLambda */
    public final Provider onboardingNavigatorProvider;
    /** inappupdate.InAppUpdateHandler */
    public final Provider inAppUpdateHandlerProvider;
    /** buildconfig.BranchBuildConfig */
    public final Provider branchBuildConfigProvider;
    /** walletatm.WalletAtmNavigator */
    public final Provider walletAtmNavigator;
    /** deposit.WalletDepositNavigator */
    public final Provider walletDepositNavigatorProvider;
    /** deeplink.DeepLinkDispatcher */
    public final Provider deepLinkDispatcherProvider;
    /** deeplink.DeepLinkDispatcher: the same provider as deepLinkDispatcherProvider. */
    public final Provider walletWidgetStore;
    /** onboarding.WalletOnboardingNavigator */
    public final Provider walletOnboardingNavigatorProvider;
    /** atm.WalletAtmNavigator */
    public final Provider walletAtmNavigatorProvider;
    /** withdraw.WalletWithdrawNavigator */
    public final Provider walletWithdrawNavigatorProvider;
    /** tracking.BrazeTracker */
    public final Provider brazeTrackerProvider;
    /** com.alleria.onboarding.base.api.OnboardingBaseNavigator */
    public final Provider<com.alleria.onboarding.base.api.OnboardingBaseNavigator> onboardingBaseNavigatorProvider;
    /** app.home.support.AppLifecycleTracker */
    public final Provider<app.home.support.AppLifecycleTracker> appLifecycleTrackerProvider;
    /** app.initialization.InAppModule */
    public final Provider<app.initialization.InAppModule> initializerProvider;
    /** routing.HomeRouter */
    public final Provider<routing.HomeRouter> homeRouterProvider;
    /** account.AccountNavigator */
    public final Provider accountNavigatorProvider;
    /** inappupdate.InAppUpdateProvider */
    public final Provider<inappupdate.InAppUpdateProvider> inAppUpdateProviderProvider;
    /** braze.BrazeTracker */
    public final Provider brazeBrazeTrackerProvider;
    /** zendesk.conversationkit.internal.AvailabilityChecker */
    public final Provider availabilityCheckerProvider;
    /** app.platform.PlatformAdapter */
    public final Provider<app.platform.PlatformAdapter> platformAdapterProvider;
    /** marketplace.MarketplaceNavigator */
    public final Provider marketplaceNavigatorProvider;
    /** app.sorting.RewardsNavigator */
    public final Provider rewardsNavigatorProvider;
    /** contactsupport.ContactSupportNavigator */
    public final Provider contactSupportNavigatorProvider;
    /** ewacore.EwaCoreNavigator */
    public final Provider<ewacore.EwaCoreNavigator> ewaCoreNavigatorProvider;
    /** app.analytics2.EventTracker */
    public final Provider<app.analytics2.EventTracker> eventTrackerProvider;
    /** kotlinx.coroutines.CoroutineDispatcher */
    public final Provider coroutineDispatcherProvider;
    /** messaging.MessageManager */
    public final Provider messageManagerProvider;
    /** mixpanel.MixpanelApi */
    public final Provider<mixpanel.MixpanelApi> mixpanelApiProvider;
    /** app.account.MaintenanceChecker */
    public final Provider maintenanceCheckerProvider;
    /** debug.DebugKeyListener */
    public final Provider<debug.DebugKeyListener> debugKeyListenerProvider;
    /** features.EnabledFeatures */
    public final Provider<features.EnabledFeatures> enabledFeaturesProvider;
    /** app.support2.SupportSubmitter */
    public final Provider<app.support2.SupportSubmitter> supportSubmitterProvider;
    /** app.passcode.PasscodeExpiryCheck */
    public final Provider passcodeExpiryCheckProvider;
    /** app.onboarding.OnboardingBaseProvider */
    public final Provider onboardingBaseProviderProvider;
    /** app.preferences.PreferencesStore */
    public final Provider preferencesStoreProvider;
    /** app.auth.AuthHandler */
    public final Provider authHandlerProvider;
    /** app.mixpanel.MixpanelApi */
    public final Provider appMixpanelMixpanelApiProvider;
    /** app.storage.LocalStorageClearer */
    public final Provider<app.storage.LocalStorageClearer> localStorageClearerProvider;
    /** app.deeplink.api.DeepLinkDispatcher */
    public final Provider<app.deeplink.api.DeepLinkDispatcher> appDeeplinkApiDeepLinkDispatcherProvider;
    /** app.biometrics.PasscodeBiometricsCoordinator */
    public final Provider<app.biometrics.PasscodeBiometricsCoordinator> passcodeBiometricsCoordinatorProvider;
    /** phone.UpdatePhoneNavigator */
    public final Provider updatePhoneNavigatorProvider;
    /** support.ContactSupportNavigator */
    public final Provider<support.ContactSupportNavigator> supportContactSupportNavigatorProvider;
    /** cardactivation.CardActivationNavigator */
    public final Provider cardActivationNavigatorProvider;
    /** generic.GenericNavigator */
    public final Provider genericNavigatorProvider;
    /** app.wallet.onboarding.WalletOnboardingNavigator */
    public final Provider<app.wallet.onboarding.WalletOnboardingNavigator> appWalletOnboardingWalletOnboardingNavigatorProvider;
    /** app.update.InAppUpdateHandler */
    public final Provider appUpdateInAppUpdateHandlerProvider;
    /** app.onboarding.base.OnboardingBaseNavigator */
    public final Provider appOnboardingBaseOnboardingBaseNavigatorProvider;
    /** app.phone.UpdatePhoneNavigator */
    public final Provider<app.phone.UpdatePhoneNavigator> appPhoneUpdatePhoneNavigatorProvider;
    /** app.wallet.WalletOnboardingNavigatorHolder */
    public final Provider walletOnboardingNavigatorHolderProvider;
    /** signup.SignUpActionProvider */
    public final Provider signUpActionProviderProvider;
    /** login.LoginNavigator */
    public final Provider loginNavigatorProvider;
    /** update.InAppUpdateHandler */
    public final Provider updateInAppUpdateHandlerProvider;
    /** app.address.picker.AddressPicker */
    public final Provider<app.address.picker.AddressPicker> addressPickerProvider;
    /** navigation.AppNavigator */
    public final Provider appNavigatorProvider;
    /** prefs.UserPrefHelper */
    public final Provider userPrefHelperProvider;
    /** analytics.EventLogger */
    public final Provider eventLoggerProvider;
    /** security.SecurityCheckNavigator */
    public final Provider securityCheckNavigatorProvider;
    /** feedback.Toast */
    public final Provider feedbackToastProvider;
    /** terms.TermsManager */
    public final Provider termsManagerProvider;
    /** app.launch.AppLaunchNavigator */
    public final Provider<app.launch.AppLaunchNavigator> appLaunchNavigatorProvider;
    /** data.session.SessionRepository */
    public final Provider<data.session.SessionRepository> sessionRepositoryProvider;
    /** app.coroutine2.UserIdentifier */
    public final Provider<app.coroutine2.UserIdentifier> userIdentifierProvider;
    /** app.coroutine2.LogoutHandler */
    public final Provider<app.coroutine2.LogoutHandler> logoutHandlerProvider;
    /** app.signup.send.JwtHandler */
    public final Provider<app.signup.send.JwtHandler> jwtHandlerProvider;
    /** auth2.AuthRepository */
    public final Provider<auth2.AuthRepository> authRepositoryProvider;
    /** authstorage.AuthLocalStorage */
    public final Provider authLocalStorageProvider;
    /** ralvator.UberLoginRepository */
    public final Provider<ralvator.UberLoginRepository> uberLoginRepositoryProvider;
    /** app.location.LocationRepository */
    public final Provider locationLocationRepositoryProvider;
    /** AtmScreenState */
    public final Provider atmScreenStateProvider;
    /** DisconnectAccountOutput */
    public final Provider disconnectAccountOutputProvider;
    /** braze.BrazeUserUpdater */
    public final Provider<braze.BrazeUserUpdater> brazeUserUpdaterProvider;
    /** app.account.WalletCardAccountLoader */
    public final Provider<app.account.WalletCardAccountLoader> walletCardAccountLoaderProvider;
    /** app.security.device.DeviceIdProvider */
    public final Provider<app.security.device.DeviceIdProvider> deviceIdProviderProvider;
    /** app.security.keystore.EncryptedHeaderProvider */
    public final Provider<app.security.keystore.EncryptedHeaderProvider> encryptedHeaderProviderProvider;
    /** userstorage.UserLocalStorage */
    public final Provider userLocalStorageProvider;
    /** app.users.remote.UsersRepository */
    public final Provider<app.users.remote.UsersRepository> usersRepositoryProvider;
    /** model.UserEmailHolder */
    public final Provider userEmailHolderProvider;
    /** app.passcodestorage.PasscodeBiometricsLocalStorage */
    public final Provider passcodeBiometricsLocalStorageProvider;
    /** app.messaging.ConversationKitInitializer */
    public final Provider<app.messaging.ConversationKitInitializer> conversationKitInitializerProvider;
    /** app.wallet2.DigitalWalletStatusFetcher */
    public final Provider<app.wallet2.DigitalWalletStatusFetcher> digitalWalletStatusFetcherProvider;
    /** app.wallet2.WalletTokenLister */
    public final Provider<app.wallet2.WalletTokenLister> walletTokenListerProvider;
    /** app.wallet.WalletManager */
    public final Provider walletManagerProvider;
    /** app.walletstorage.WalletLocalStorage */
    public final Provider walletLocalStorageProvider;
    /** app.otcwithdrawal.OtcWithdrawalManager */
    public final Provider otcWithdrawalManagerProvider;
    /** app.flow.continuation.ValsaVexManager */
    public final Provider valsaVexManagerProvider;
    /** ebtstorage.ValsaVexLocalStorage */
    public final Provider valsaVexLocalStorageProvider;
    /** app.security.keystore.DeviceIdProvider */
    public final Provider keystoreDeviceIdProviderProvider;
    /** com.google.android.gms.tapandpay.TapAndPayClient */
    public final Provider tapAndPayClientProvider;
    /** app.wallet2.WalletIdentityProvider */
    public final Provider<app.wallet2.WalletIdentityProvider> walletIdentityProviderProvider;
    /** app.rewards3.RewardsManager */
    public final Provider rewardsManagerProvider;
    /** app.rewards.RewardsLocalStorage */
    public final Provider rewardsLocalStorageProvider;
    /** app.continuation.CardProgramRepository */
    public final Provider<app.continuation.CardProgramRepository> cardProgramRepositoryProvider;
    /** app.fenrerel.FenreRelManager */
    public final Provider<app.fenrerel.FenreRelManager> fenreRelManagerProvider;
    /** app.protousers.ProtoUsersManager */
    public final Provider protoUsersManagerProvider;
    /** commonstorage.CommonLocalStorage */
    public final Provider commonLocalStorageProvider;
    /** app.cydevel.CydeVelManager */
    public final Provider cydeVelManagerProvider;
    /** app.marqeta.MarqetaManager */
    public final Provider marqetaManagerProvider;
    /** app.organizations.OrganizationsManager */
    public final Provider organizationsManagerProvider;
    /** app.organizationstorage.OrganizationLocalStorage */
    public final Provider organizationLocalStorageProvider;
    /** app.auth.AuthApiClient */
    public final Provider<app.auth.AuthApiClient> authApiClientProvider;
    /** app.galdavo.GaldaVoInfoRepository */
    public final Provider<app.galdavo.GaldaVoInfoRepository> galdaVoInfoRepositoryProvider;
    /** app.mastercard.MastercardManager */
    public final Provider mastercardManagerProvider;
    /** app.savings.SavingsManager */
    public final Provider savingsManagerProvider;
    /** benefits.marketplace.GalveMexRepository */
    public final Provider<benefits.marketplace.GalveMexRepository> galveMexRepositoryProvider;
    /** db.GalveMexLocalStorage */
    public final Provider galveMexLocalStorageProvider;
    /** app.suspend2.InstantCardManager */
    public final Provider instantCardManagerProvider;
    /** app.continuation3.SuspendWorker */
    public final Provider suspendWorkerProvider;
    /** app.searchlocations.UnauthenticatedSearchLocationRepository */
    public final Provider<app.searchlocations.UnauthenticatedSearchLocationRepository> unauthenticatedSearchLocationRepositoryProvider;
    /** autocomplete.AutoCompleteRepository */
    public final Provider<autocomplete.AutoCompleteRepository> autoCompleteRepositoryProvider;
    /** terms.UnauthenticatedTermsManager */
    public final Provider unauthenticatedTermsManagerProvider;
    /** payroll.PayrollSettingsRepository */
    public final Provider<payroll.PayrollSettingsRepository> payrollSettingsRepositoryProvider;
    /** app.coroutines.locations.QuavoUrlRepository */
    public final Provider<app.coroutines.locations.QuavoUrlRepository> quavoUrlRepositoryProvider;
    /** app.continuation2.UnauthenticatedLocationManager */
    public final Provider unauthenticatedLocationManagerProvider;
    /** app.events2.OrganizationsRepository */
    public final Provider<app.events2.OrganizationsRepository> organizationsRepositoryProvider;
    /** app.events2.OrganizationChildrenRepository */
    public final Provider<app.events2.OrganizationChildrenRepository> organizationChildrenRepositoryProvider;
    /** app.flow.coroutine.DefaultOrgFetcher */
    public final Provider<app.flow.coroutine.DefaultOrgFetcher> defaultOrgFetcherProvider;
    /** fingerprint.DeviceFingerprintHandler */
    public final Provider deviceFingerprintHandlerProvider;
    /** session.SessionIdHandler */
    public final Provider<session.SessionIdHandler> sessionIdHandlerProvider;
    /** widgets.WidgetUpdater */
    public final Provider<widgets.WidgetUpdater> widgetUpdaterProvider;
    /** analytics.AnalyticsInitializer */
    public final Provider<analytics.AnalyticsInitializer> analyticsInitializerProvider;
    /** analytics.BranchAnalyticsInitializer */
    public final Provider<analytics.BranchAnalyticsInitializer> branchAnalyticsInitializerProvider;
    /** app.analytics2.MixpanelAnalytics */
    public final Provider<app.analytics2.MixpanelAnalytics> mixpanelAnalyticsProvider;
    /** app.jobs.EmptyJob */
    public final Provider<app.jobs.EmptyJob> emptyJobProvider;
    /** app.security.NetworkSecurityInitializer */
    public final Provider<app.security.NetworkSecurityInitializer> networkSecurityInitializerProvider;
    /** logging.LoggingPlugin */
    public final Provider<logging.LoggingPlugin> loggingPluginProvider;
    /** com.mixpanel.android.mpmetrics.MixpanelAPI */
    public final Provider mixpanelAPIProvider;
    /** repository.LocationRepository */
    public final Provider repositoryLocationRepositoryProvider;
    /** session.SessionInfo */
    public final Provider sessionInfoProvider;
    /** delegate.AppHelper */
    public final Provider appHelperProvider;
    /** app.preauth.ZendeskTokenRepository */
    public final Provider<app.preauth.ZendeskTokenRepository> zendeskTokenRepositoryProvider;
    /** app.preauth.SupportRepository */
    public final Provider<app.preauth.SupportRepository> supportRepositoryProvider;
    /** app.localstorage.Blocklist */
    public final Provider blocklistProvider;
    /** app.tracking.MixpanelApi */
    public final Provider trackingMixpanelApiProvider;
    /** app.support2.SupportErrorLogger */
    public final Provider<app.support2.SupportErrorLogger> supportErrorLoggerProvider;
    /** com.squareup.moshi.Moshi */
    public final Provider moshiProvider;
    /** auth2.AuthService */
    public final Provider<auth2.AuthService> authServiceProvider;
    /** ralvator.RalvaTorApi */
    public final Provider<ralvator.RalvaTorApi> ralvaTorApiProvider;
    /** app.preauth.PreAuthDisputeBalanceHandler */
    public final Provider<app.preauth.PreAuthDisputeBalanceHandler> preAuthDisputeBalanceHandlerProvider;
    /** config.BranchBuildConfig */
    public final Provider<config.BranchBuildConfig> configBranchBuildConfigProvider;
    /** app.users.remote.UsersApi */
    public final Provider<app.users.remote.UsersApi> usersApiProvider;
    /** app.bootstrap.BranchBuildConfig */
    public final Provider bootstrapBranchBuildConfigProvider;
    /** app.continuation.CardProgramApi */
    public final Provider<app.continuation.CardProgramApi> cardProgramApiProvider;
    /** app.fenrerel.PlaidApi */
    public final Provider<app.fenrerel.PlaidApi> plaidApiProvider;
    /** app.auth.UnauthenticatedV2Api */
    public final Provider<app.auth.UnauthenticatedV2Api> unauthenticatedV2ApiProvider;
    /** app.galdavo.GaldaVoService */
    public final Provider<app.galdavo.GaldaVoService> galdaVoServiceProvider;
    /** benefits.marketplace.GalveMexService */
    public final Provider<benefits.marketplace.GalveMexService> galveMexServiceProvider;
    /** app.searchlocations.UnauthenticatedSearchLocationsService */
    public final Provider<app.searchlocations.UnauthenticatedSearchLocationsService> unauthenticatedSearchLocationsServiceProvider;
    /** autocomplete.AutoCompleteService */
    public final Provider<autocomplete.AutoCompleteService> autoCompleteServiceProvider;
    /** payroll.PayrollService */
    public final Provider<payroll.PayrollService> payrollServiceProvider;
    /** app.coroutines.locations.QuavoUrlApi */
    public final Provider<app.coroutines.locations.QuavoUrlApi> quavoUrlApiProvider;
    /** app.events2.UnauthenticatedOrganizationsService */
    public final Provider<app.events2.UnauthenticatedOrganizationsService> unauthenticatedOrganizationsServiceProvider;
    /** app.events2.UnauthenticatedOrganizationChildrenService */
    public final Provider<app.events2.UnauthenticatedOrganizationChildrenService> unauthenticatedOrganizationChildrenServiceProvider;
    /** app.flow.coroutine.WhiteLabelApi */
    public final Provider<app.flow.coroutine.WhiteLabelApi> whiteLabelApiProvider;
    /** app.branch.flow.LocationRepository */
    public final Provider flowLocationRepositoryProvider;
    /** app.debugdrawer.LoggingEventListener */
    public final Provider<app.debugdrawer.LoggingEventListener> loggingEventListenerProvider;
    /** app.config.AppBuildConfig */
    public final Provider appBuildConfigProvider;
    /** app.coroutines2.ZendeskTokenFetcher */
    public final Provider<app.coroutines2.ZendeskTokenFetcher> zendeskTokenFetcherProvider;
    /** app.support.SupportLocalStorage */
    public final Provider supportLocalStorageProvider;
    /** app.coroutines.locations.DisputeBalanceRepository */
    public final Provider<app.coroutines.locations.DisputeBalanceRepository> disputeBalanceRepositoryProvider;
    /** app.coroutines2.ZendeskTokenService */
    public final Provider<app.coroutines2.ZendeskTokenService> zendeskTokenServiceProvider;
    /** app.coroutines.locations.DisputeBalanceApi */
    public final Provider<app.coroutines.locations.DisputeBalanceApi> disputeBalanceApiProvider;
    /** app.conversation.GeocoderHolder */
    public final Provider geocoderHolderProvider;
    /** app.jalrotor.location2.AtmSearchClient */
    public final Provider atmSearchClientProvider;
    /** app.login.FeatureAccessProvider */
    public final Provider featureAccessProviderProvider;

    public WalletComponent(ApplicationContextModule applicationContextModule) {
        this.componentContext = applicationContextModule;
        this.applicationContextModule = applicationContextModule;
        this.statementsSource = DoubleCheck.wrap(new Binding(this, 0));
        this.termsRepository = DoubleCheck.wrap(new Binding(this, 1));
        this.unacceptedTermsHandler = DoubleCheck.wrap(new Binding(this, 2));
        this.sendCodeDefaults = DoubleCheck.wrap(new Binding(this, 3));
        this.authHandler = this.sendCodeDefaults;
        this.authSessionStore = DoubleCheck.wrap(new Binding(this, 4));
        this.locationRepository = DoubleCheck.wrap(new Binding(this, 5));
        this.locationRepositoryProvider = this.locationRepository;
        this.ralvaTorHandler = DoubleCheck.wrap(new Binding(this, 6));
        this.loginUseCase = DoubleCheck.wrap(new Binding(this, 7));
        this.identifierTracker = DoubleCheck.wrap(new Binding(this, 8));
        this.accountStateLookup = DoubleCheck.wrap(new Binding(this, 9));
        this.userDetailsFetcher = DoubleCheck.wrap(new Binding(this, 10));
        this.loginUriBuilder = DoubleCheck.wrap(new Binding(this, 11));
        this.onboardingLocationsLoader = DoubleCheck.wrap(new Binding(this, 12));
        this.mixpanelApi = DoubleCheck.wrap(new Binding(this, 13));
        this.userRepository = DoubleCheck.wrap(new Binding(this, 14));
        this.v2UsersHandler = DoubleCheck.wrap(new Binding(this, 15));
        this.userEmailHolder = DoubleCheck.wrap(new Binding(this, 16));
        this.walletWidgetSettings = DoubleCheck.wrap(new Binding(this, 17));
        this.appConfigurationProvider = this.walletWidgetSettings;
        this.passcodeEntryDataSource = DoubleCheck.wrap(new Binding(this, 18));
        this.biometricsHandler = DoubleCheck.wrap(new Binding(this, 19));
        this.passcodeBiometricsRepository = DoubleCheck.wrap(new Binding(this, 20));
        this.payRepository = DoubleCheck.wrap(new Binding(this, 21));
        this.walletAccountRepository = DoubleCheck.wrap(new Binding(this, 22));
        this.digitalWalletSummaryFetcher = DoubleCheck.wrap(new Binding(this, 23));
        this.suspendSource = DoubleCheck.wrap(new Binding(this, 24));
        this.otcWithdrawalRepository = DoubleCheck.wrap(new Binding(this, 25));
        this.unauthenticatedRalvaTorRepository = DoubleCheck.wrap(new Binding(this, 26));
        this.valsaVexHandler = DoubleCheck.wrap(new Binding(this, 27));
        this.unauthenticatedOrganizationLookup = DoubleCheck.wrap(new Binding(this, 28));
        this.requestHeaderFactory = DoubleCheck.wrap(new Binding(this, 29));
        this.analyticsReporter = DoubleCheck.wrap(new Binding(this, 30));
        this.preferencesManager = DoubleCheck.wrap(new Binding(this, 31));
        this.digitalWalletActivityLoader = DoubleCheck.wrap(new Binding(this, 32));
        this.rewardsRepository = DoubleCheck.wrap(new Binding(this, 33));
        this.cardArrivalDateProvider = DoubleCheck.wrap(new Binding(this, 34));
        this.preAuthCardProgramHandler = DoubleCheck.wrap(new Binding(this, 35));
        this.addressVerifier = DoubleCheck.wrap(new Binding(this, 36));
        this.organizationSettings = DoubleCheck.wrap(new Binding(this, 37));
        this.darkModeChecker = DoubleCheck.wrap(new Binding(this, 38));
        this.plaidConnectionsFetcher = DoubleCheck.wrap(new Binding(this, 39));
        this.tabaPayRepository = DoubleCheck.wrap(new Binding(this, 40));
        this.protoUsersRepository = DoubleCheck.wrap(new Binding(this, 41));
        this.workplacesSource = DoubleCheck.wrap(new Binding(this, 42));
        this.walletDataSource = DoubleCheck.wrap(new Binding(this, 43));
        this.appearanceSetter = DoubleCheck.wrap(new Binding(this, 44));
        this.kycUpgradeStatusFetcher = DoubleCheck.wrap(new Binding(this, 45));
        this.branchBuildConfig = DoubleCheck.wrap(new Binding(this, 46));
        this.featureToggles = DoubleCheck.wrap(new Binding(this, 47));
        this.cydeVelRepository = DoubleCheck.wrap(new Binding(this, 48));
        this.tapAndPayClient = DoubleCheck.wrap(new Binding(this, 49));
        this.walletIdAndHardwareId = DoubleCheck.wrap(new Binding(this, 50));
        this.tabaPayService = DoubleCheck.wrap(new Binding(this, 51));
        this.marqetaWalletRepository = DoubleCheck.wrap(new Binding(this, 52));
        this.organizationRepository = DoubleCheck.wrap(new Binding(this, 53));
        this.preAuthV2Handler = DoubleCheck.wrap(new Binding(this, 54));
        this.organizationByLocation = DoubleCheck.wrap(new Binding(this, 55));
        this.addressLookupService = DoubleCheck.wrap(new Binding(this, 56));
        this.preAuthGaldaVoHandler = DoubleCheck.wrap(new Binding(this, 57));
        this.mastercardRepository = DoubleCheck.wrap(new Binding(this, 58));
        this.galdaVoStateResolver = DoubleCheck.wrap(new Binding(this, 59));
        this.savingsContributionsRepository = DoubleCheck.wrap(new Binding(this, 60));
        this.preAuthGalveMexHandler = DoubleCheck.wrap(new Binding(this, 61));
        this.instantCardHandler = DoubleCheck.wrap(new Binding(this, 62));
        this.preAuthWalletHandler = DoubleCheck.wrap(new Binding(this, 63));
        this.tapAndPayClientHolder = DoubleCheck.wrap(new Binding(this, 64));
        this.preAuthSearchLocationHandler = DoubleCheck.wrap(new Binding(this, 65));
        this.preAuthAutoCompleteHandler = DoubleCheck.wrap(new Binding(this, 66));
        this.preAuthTermsHandler = DoubleCheck.wrap(new Binding(this, 67));
        this.signUpUseCase = DoubleCheck.wrap(new Binding(this, 68));
        this.payrollRepository = DoubleCheck.wrap(new Binding(this, 69));
        this.preAuthQuavoHandler = DoubleCheck.wrap(new Binding(this, 70));
        this.sessionProvider = DoubleCheck.wrap(new Binding(this, 71));
        this.preAuthLocationHandler = DoubleCheck.wrap(new Binding(this, 72));
        this.notificationsRepository = DoubleCheck.wrap(new Binding(this, 73));
        this.notificationsRepositoryProvider = this.notificationsRepository;
        this.preAuthOrganizationsHandler = DoubleCheck.wrap(new Binding(this, 74));
        this.preAuthOrganizationChildrenHandler = DoubleCheck.wrap(new Binding(this, 75));
        this.preAuthWhiteLabelHandler = DoubleCheck.wrap(new Binding(this, 76));
        this.authRepository = DoubleCheck.wrap(new Binding(this, 77));
        this.brazeClient = DoubleCheck.wrap(new Binding(this, 78));
        this.colorPaletteProvider = DoubleCheck.wrap(new Binding(this, 79));
        this.themeTokensProvider = DoubleCheck.wrap(new Binding(this, 80));
        this.typographyProvider = DoubleCheck.wrap(new Binding(this, 81));
        this.dispatchers = DoubleCheck.wrap(new Binding(this, 82));
        this.toastPresenter = DoubleCheck.wrap(new Binding(this, 83));
        this.toastPresenterProvider = this.toastPresenter;
        this.toastProvider = this.toastPresenter;
        this.customToastProvider = this.toastPresenter;
        this.walletCardNavigator = DoubleCheck.wrap(new Binding(this, 84));
        this.appLaunchNavigator = DoubleCheck.wrap(new Binding(this, 85));
        this.loginNavigator = DoubleCheck.wrap(new Binding(this, 86));
        this.onboardingBaseNavigator = DoubleCheck.wrap(new Binding(this, 87));
        this.walletOnboardingNavigator = DoubleCheck.wrap(new Binding(this, 88));
        this.homeActivityLauncher = DoubleCheck.wrap(new Binding(this, 89));
        this.customTabsLauncher = DoubleCheck.wrap(new Binding(this, 90));
        this.intentLauncherProvider = this.customTabsLauncher;
        this.customTabsLauncherProvider = this.customTabsLauncher;
        this.intentLauncher = this.customTabsLauncher;
        this.homeActivityHolder = DoubleCheck.wrap(new Binding(this, 91));
        this.eventEmitter = DoubleCheck.wrap(new Binding(this, 92));
        this.eventHandlerProvider = this.eventEmitter;
        this.eventEmitterProvider = this.eventEmitter;
        this.locationSelectionLauncher = DoubleCheck.wrap(new Binding(this, 93));
        this.onboardingLocationsNavigatorProvider = this.locationSelectionLauncher;
        this.walletGooglePayNavigator = DoubleCheck.wrap(new Binding(this, 94));
        this.walletGooglePayNavigatorProvider = this.walletGooglePayNavigator;
        this.passcodeVerificationArgumentsProvider = DoubleCheck.wrap(new Binding(this, 95));
        this.passcodeVerificationArguments = this.passcodeVerificationArgumentsProvider;
        this.ewaOnboardingNavigatorProvider = DoubleCheck.wrap(new Binding(this, 96));
        this.ewaAdvanceNavigatorProvider = DoubleCheck.wrap(new Binding(this, 97));
        this.lorraNixNavigatorProvider = DoubleCheck.wrap(new Binding(this, 98));
        this.permissionHandlerProvider = DoubleCheck.wrap(new Binding(this, 99));
        this.walletCardNavigatorProvider = DoubleCheck.wrap(new Binding(this, 100));
        this.disputeNavigatorProvider = DoubleCheck.wrap(new Binding(this, 101));
        this.statementsNavigatorProvider = DoubleCheck.wrap(new Binding(this, 102));
        this.onboardingNavigatorProvider = DoubleCheck.wrap(new Binding(this, 103));
        this.inAppUpdateHandlerProvider = DoubleCheck.wrap(new Binding(this, 104));
        this.branchBuildConfigProvider = DoubleCheck.wrap(new Binding(this, 105));
        this.walletAtmNavigator = DoubleCheck.wrap(new Binding(this, 106));
        this.walletDepositNavigatorProvider = DoubleCheck.wrap(new Binding(this, 107));
        this.deepLinkDispatcherProvider = DoubleCheck.wrap(new Binding(this, 108));
        this.walletWidgetStore = this.deepLinkDispatcherProvider;
        this.walletOnboardingNavigatorProvider = DoubleCheck.wrap(new Binding(this, 109));
        this.walletAtmNavigatorProvider = DoubleCheck.wrap(new Binding(this, 110));
        this.walletWithdrawNavigatorProvider = DoubleCheck.wrap(new Binding(this, 111));
        this.brazeTrackerProvider = DoubleCheck.wrap(new Binding(this, 112));
        this.onboardingBaseNavigatorProvider = DoubleCheck.wrap(new Binding(this, 113));
        this.appLifecycleTrackerProvider = DoubleCheck.wrap(new Binding(this, 114));
        this.initializerProvider = DoubleCheck.wrap(new Binding(this, 115));
        this.homeRouterProvider = DoubleCheck.wrap(new Binding(this, 116));
        this.accountNavigatorProvider = DoubleCheck.wrap(new Binding(this, 117));
        this.inAppUpdateProviderProvider = DoubleCheck.wrap(new Binding(this, 118));
        this.brazeBrazeTrackerProvider = DoubleCheck.wrap(new Binding(this, 119));
        this.availabilityCheckerProvider = DoubleCheck.wrap(new Binding(this, 120));
        this.platformAdapterProvider = DoubleCheck.wrap(new Binding(this, 121));
        this.marketplaceNavigatorProvider = DoubleCheck.wrap(new Binding(this, 122));
        this.rewardsNavigatorProvider = DoubleCheck.wrap(new Binding(this, 123));
        this.contactSupportNavigatorProvider = DoubleCheck.wrap(new Binding(this, 124));
        this.ewaCoreNavigatorProvider = DoubleCheck.wrap(new Binding(this, 125));
        this.eventTrackerProvider = DoubleCheck.wrap(new Binding(this, 126));
        this.coroutineDispatcherProvider = DoubleCheck.wrap(new Binding(this, 127));
        this.messageManagerProvider = DoubleCheck.wrap(new Binding(this, 128));
        this.mixpanelApiProvider = DoubleCheck.wrap(new Binding(this, 129));
        this.maintenanceCheckerProvider = DoubleCheck.wrap(new Binding(this, 130));
        this.debugKeyListenerProvider = DoubleCheck.wrap(new Binding(this, 131));
        this.enabledFeaturesProvider = DoubleCheck.wrap(new Binding(this, 132));
        this.supportSubmitterProvider = DoubleCheck.wrap(new Binding(this, 133));
        this.passcodeExpiryCheckProvider = DoubleCheck.wrap(new Binding(this, 134));
        this.onboardingBaseProviderProvider = DoubleCheck.wrap(new Binding(this, 135));
        this.preferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 136));
        this.authHandlerProvider = DoubleCheck.wrap(new Binding(this, 137));
        this.appMixpanelMixpanelApiProvider = DoubleCheck.wrap(new Binding(this, 138));
        this.localStorageClearerProvider = DoubleCheck.wrap(new Binding(this, 139));
        this.appDeeplinkApiDeepLinkDispatcherProvider = DoubleCheck.wrap(new Binding(this, 140));
        this.passcodeBiometricsCoordinatorProvider = DoubleCheck.wrap(new Binding(this, 141));
        this.updatePhoneNavigatorProvider = DoubleCheck.wrap(new Binding(this, 142));
        this.supportContactSupportNavigatorProvider = DoubleCheck.wrap(new Binding(this, 143));
        this.cardActivationNavigatorProvider = DoubleCheck.wrap(new Binding(this, 144));
        this.genericNavigatorProvider = DoubleCheck.wrap(new Binding(this, 145));
        this.appWalletOnboardingWalletOnboardingNavigatorProvider = DoubleCheck.wrap(new Binding(this, 146));
        this.appUpdateInAppUpdateHandlerProvider = DoubleCheck.wrap(new Binding(this, 147));
        this.appOnboardingBaseOnboardingBaseNavigatorProvider = DoubleCheck.wrap(new Binding(this, 148));
        this.appPhoneUpdatePhoneNavigatorProvider = DoubleCheck.wrap(new Binding(this, 149));
        this.walletOnboardingNavigatorHolderProvider = DoubleCheck.wrap(new Binding(this, 150));
        this.signUpActionProviderProvider = DoubleCheck.wrap(new Binding(this, 151));
        this.loginNavigatorProvider = DoubleCheck.wrap(new Binding(this, 152));
        this.updateInAppUpdateHandlerProvider = DoubleCheck.wrap(new Binding(this, 153));
        this.addressPickerProvider = DoubleCheck.wrap(new Binding(this, 154));
        this.appNavigatorProvider = DoubleCheck.wrap(new Binding(this, 155));
        this.userPrefHelperProvider = DoubleCheck.wrap(new Binding(this, 156));
        this.eventLoggerProvider = DoubleCheck.wrap(new Binding(this, 157));
        this.securityCheckNavigatorProvider = DoubleCheck.wrap(new Binding(this, 158));
        this.feedbackToastProvider = DoubleCheck.wrap(new Binding(this, 159));
        this.termsManagerProvider = DoubleCheck.wrap(new Binding(this, 160));
        this.appLaunchNavigatorProvider = DoubleCheck.wrap(new Binding(this, 161));
        this.sessionRepositoryProvider = DoubleCheck.wrap(new Binding(this, 162));
        this.userIdentifierProvider = DoubleCheck.wrap(new Binding(this, 163));
        this.logoutHandlerProvider = DoubleCheck.wrap(new Binding(this, 164));
        this.jwtHandlerProvider = DoubleCheck.wrap(new Binding(this, 165));
        this.authRepositoryProvider = DoubleCheck.wrap(new Binding(this, 166));
        this.authLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 167));
        this.uberLoginRepositoryProvider = DoubleCheck.wrap(new Binding(this, 168));
        this.locationLocationRepositoryProvider = DoubleCheck.wrap(new Binding(this, 169));
        this.atmScreenStateProvider = DoubleCheck.wrap(new Binding(this, 170));
        this.disconnectAccountOutputProvider = DoubleCheck.wrap(new Binding(this, 171));
        this.brazeUserUpdaterProvider = DoubleCheck.wrap(new Binding(this, 172));
        this.walletCardAccountLoaderProvider = DoubleCheck.wrap(new Binding(this, 173));
        this.deviceIdProviderProvider = DoubleCheck.wrap(new Binding(this, 174));
        this.encryptedHeaderProviderProvider = DoubleCheck.wrap(new Binding(this, 175));
        this.userLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 176));
        this.usersRepositoryProvider = DoubleCheck.wrap(new Binding(this, 177));
        this.userEmailHolderProvider = DoubleCheck.wrap(new Binding(this, 178));
        this.passcodeBiometricsLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 179));
        this.conversationKitInitializerProvider = DoubleCheck.wrap(new Binding(this, 180));
        this.digitalWalletStatusFetcherProvider = DoubleCheck.wrap(new Binding(this, 181));
        this.walletTokenListerProvider = DoubleCheck.wrap(new Binding(this, 182));
        this.walletManagerProvider = DoubleCheck.wrap(new Binding(this, 183));
        this.walletLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 184));
        this.otcWithdrawalManagerProvider = DoubleCheck.wrap(new Binding(this, 185));
        this.valsaVexManagerProvider = DoubleCheck.wrap(new Binding(this, 186));
        this.valsaVexLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 187));
        this.keystoreDeviceIdProviderProvider = DoubleCheck.wrap(new Binding(this, 188));
        this.tapAndPayClientProvider = DoubleCheck.wrap(new Binding(this, 189));
        this.walletIdentityProviderProvider = DoubleCheck.wrap(new Binding(this, 190));
        this.rewardsManagerProvider = DoubleCheck.wrap(new Binding(this, 191));
        this.rewardsLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 192));
        this.cardProgramRepositoryProvider = DoubleCheck.wrap(new Binding(this, 193));
        this.fenreRelManagerProvider = DoubleCheck.wrap(new Binding(this, 194));
        this.protoUsersManagerProvider = DoubleCheck.wrap(new Binding(this, 195));
        this.commonLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 196));
        this.cydeVelManagerProvider = DoubleCheck.wrap(new Binding(this, 197));
        this.marqetaManagerProvider = DoubleCheck.wrap(new Binding(this, 198));
        this.organizationsManagerProvider = DoubleCheck.wrap(new Binding(this, 199));
        this.organizationLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 200));
        this.authApiClientProvider = DoubleCheck.wrap(new Binding(this, 201));
        this.galdaVoInfoRepositoryProvider = DoubleCheck.wrap(new Binding(this, 202));
        this.mastercardManagerProvider = DoubleCheck.wrap(new Binding(this, 203));
        this.savingsManagerProvider = DoubleCheck.wrap(new Binding(this, 204));
        this.galveMexRepositoryProvider = DoubleCheck.wrap(new Binding(this, 205));
        this.galveMexLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 206));
        this.instantCardManagerProvider = DoubleCheck.wrap(new Binding(this, 207));
        this.suspendWorkerProvider = DoubleCheck.wrap(new Binding(this, 208));
        this.unauthenticatedSearchLocationRepositoryProvider = DoubleCheck.wrap(new Binding(this, 209));
        this.autoCompleteRepositoryProvider = DoubleCheck.wrap(new Binding(this, 210));
        this.unauthenticatedTermsManagerProvider = DoubleCheck.wrap(new Binding(this, 211));
        this.payrollSettingsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 212));
        this.quavoUrlRepositoryProvider = DoubleCheck.wrap(new Binding(this, 213));
        this.unauthenticatedLocationManagerProvider = DoubleCheck.wrap(new Binding(this, 214));
        this.organizationsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 215));
        this.organizationChildrenRepositoryProvider = DoubleCheck.wrap(new Binding(this, 216));
        this.defaultOrgFetcherProvider = DoubleCheck.wrap(new Binding(this, 217));
        this.deviceFingerprintHandlerProvider = DoubleCheck.wrap(new Binding(this, 218));
        this.sessionIdHandlerProvider = DoubleCheck.wrap(new Binding(this, 219));
        this.widgetUpdaterProvider = DoubleCheck.wrap(new Binding(this, 220));
        this.analyticsInitializerProvider = DoubleCheck.wrap(new Binding(this, 221));
        this.branchAnalyticsInitializerProvider = DoubleCheck.wrap(new Binding(this, 222));
        this.mixpanelAnalyticsProvider = DoubleCheck.wrap(new Binding(this, 223));
        this.emptyJobProvider = DoubleCheck.wrap(new Binding(this, 224));
        this.networkSecurityInitializerProvider = DoubleCheck.wrap(new Binding(this, 225));
        this.loggingPluginProvider = DoubleCheck.wrap(new Binding(this, 226));
        this.mixpanelAPIProvider = DoubleCheck.wrap(new Binding(this, 227));
        this.repositoryLocationRepositoryProvider = DoubleCheck.wrap(new Binding(this, 228));
        this.sessionInfoProvider = DoubleCheck.wrap(new Binding(this, 229));
        this.appHelperProvider = DoubleCheck.wrap(new Binding(this, 230));
        this.zendeskTokenRepositoryProvider = DoubleCheck.wrap(new Binding(this, 231));
        this.supportRepositoryProvider = DoubleCheck.wrap(new Binding(this, 232));
        this.blocklistProvider = DoubleCheck.wrap(new Binding(this, 233));
        this.trackingMixpanelApiProvider = DoubleCheck.wrap(new Binding(this, 234));
        this.supportErrorLoggerProvider = DoubleCheck.wrap(new Binding(this, 235));
        this.moshiProvider = DoubleCheck.wrap(new Binding(this, 236));
        this.authServiceProvider = DoubleCheck.wrap(new Binding(this, 237));
        this.ralvaTorApiProvider = DoubleCheck.wrap(new Binding(this, 238));
        this.preAuthDisputeBalanceHandlerProvider = DoubleCheck.wrap(new Binding(this, 239));
        this.configBranchBuildConfigProvider = DoubleCheck.wrap(new Binding(this, 240));
        this.usersApiProvider = DoubleCheck.wrap(new Binding(this, 241));
        this.bootstrapBranchBuildConfigProvider = DoubleCheck.wrap(new Binding(this, 242));
        this.cardProgramApiProvider = DoubleCheck.wrap(new Binding(this, 243));
        this.plaidApiProvider = DoubleCheck.wrap(new Binding(this, 244));
        this.unauthenticatedV2ApiProvider = DoubleCheck.wrap(new Binding(this, 245));
        this.galdaVoServiceProvider = DoubleCheck.wrap(new Binding(this, 246));
        this.galveMexServiceProvider = DoubleCheck.wrap(new Binding(this, 247));
        this.unauthenticatedSearchLocationsServiceProvider = DoubleCheck.wrap(new Binding(this, 248));
        this.autoCompleteServiceProvider = DoubleCheck.wrap(new Binding(this, 249));
        this.payrollServiceProvider = DoubleCheck.wrap(new Binding(this, 250));
        this.quavoUrlApiProvider = DoubleCheck.wrap(new Binding(this, 251));
        this.unauthenticatedOrganizationsServiceProvider = DoubleCheck.wrap(new Binding(this, 252));
        this.unauthenticatedOrganizationChildrenServiceProvider = DoubleCheck.wrap(new Binding(this, 253));
        this.whiteLabelApiProvider = DoubleCheck.wrap(new Binding(this, 254));
        this.flowLocationRepositoryProvider = DoubleCheck.wrap(new Binding(this, 255));
        this.loggingEventListenerProvider = DoubleCheck.wrap(new Binding(this, 256));
        this.appBuildConfigProvider = DoubleCheck.wrap(new Binding(this, 257));
        this.zendeskTokenFetcherProvider = DoubleCheck.wrap(new Binding(this, 258));
        this.supportLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 259));
        this.disputeBalanceRepositoryProvider = DoubleCheck.wrap(new Binding(this, 260));
        this.zendeskTokenServiceProvider = DoubleCheck.wrap(new Binding(this, 261));
        this.disputeBalanceApiProvider = DoubleCheck.wrap(new Binding(this, 262));
        this.geocoderHolderProvider = DoubleCheck.wrap(new Binding(this, 263));
        this.atmSearchClientProvider = DoubleCheck.wrap(new Binding(this, 264));
        this.featureAccessProviderProvider = DoubleCheck.wrap(new Binding(this, 265));
    }

    /** A new EventTracker on each call (unscoped). */
    public app.analytics2.EventTracker createEventTracker() {
        return (app.analytics2.EventTracker) new Binding(this, 126).get();
    }

    /** A new EventTracker on each call (unscoped). */
    public app.analytics2.EventTracker eventTracker() {
        return (app.analytics2.EventTracker) new Binding(this, 126).get();
    }

    /** A new SupportSubmitter on each call (unscoped). */
    public app.support2.SupportSubmitter createSupportSubmitter() {
        return (app.support2.SupportSubmitter) new Binding(this, 133).get();
    }

    /** A new GeocoderHolder on each call (unscoped). */
    public Object createGeocoder() {
        return new Binding(this, 263).get();
    }

    /** A new AtmSearchClient on each call (unscoped). */
    public Object createNotifier() {
        return new Binding(this, 264).get();
    }

    /** A new FeatureAccessProvider on each call (unscoped). */
    public Object createEventEmitter() {
        return new Binding(this, 265).get();
    }

    /** The context module; the view-model switching provider reads it through this accessor. */
    public static ApplicationContextModule getComponentContext(WalletComponent walletComponent) {
        return walletComponent.componentContext;
    }

    /**
     * Hilt's ActivityRetainedComponentManager asks for this builder (through EntryPoints) once per
     * activity; the built component lives as long as the activity's retained ViewModel.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        final WalletComponent walletComponent = this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new NestedComponent(walletComponent);
            }
        };
    }

    /** Builds the binding with the given id; see the field comments for the id order. */
    static final class Binding implements Provider {
        final WalletComponent c;
        final int id;

        Binding(WalletComponent c, int id) {
            this.c = c;
            this.id = id;
        }

        @Override
        public Object get() {
            WalletComponent c = this.c;
            switch (id) {
                case 0: // app.suspend.StatementsSource
                    throw new IllegalStateException("No binding for app.suspend.StatementsSource: class app.suspend.StatementsSource not in the tree");
                case 1: // app.preauth.TermsRepository
                    throw new IllegalStateException("No binding for app.preauth.TermsRepository: app.preauth.TermsRepository: needs terms.TermsManager");
                case 2: // app.transactions.UnacceptedTermsHandler
                    throw new IllegalStateException("No binding for app.transactions.UnacceptedTermsHandler: class app.transactions.UnacceptedTermsHandler not in the tree");
                case 3: // app.signup.send.SendCodeDefaults
                    throw new IllegalStateException("No binding for app.signup.send.SendCodeDefaults: app.signup.send.SendCodeDefaults: needs data.session.SessionRepository");
                case 4: // app.preauth.AuthSessionStore
                    throw new IllegalStateException("No binding for app.preauth.AuthSessionStore: app.preauth.AuthSessionStore: needs authstorage.AuthLocalStorage");
                case 5: // app.suspend.LocationRepository
                    throw new IllegalStateException("No binding for app.suspend.LocationRepository: app.suspend.LocationRepository: 0 implementations []");
                case 6: // app.preauth.PreAuthRalvaTorHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthRalvaTorHandler: app.preauth.PreAuthRalvaTorHandler: needs ralvator.UberLoginRepository");
                case 7: // app.account.LoginUseCase
                    throw new IllegalStateException("No binding for app.account.LoginUseCase: app.account.LoginUseCase: needs DisconnectAccountOutput");
                case 8: // app.analytics.IdentifierTracker
                    throw new IllegalStateException("No binding for app.analytics.IdentifierTracker: app.analytics.IdentifierTracker: needs braze.BrazeUserUpdater");
                case 9: // app.account.AccountStateLookup
                    throw new IllegalStateException("No binding for app.account.AccountStateLookup: app.account.AccountStateLookup: needs app.suspend.SuspendSource");
                case 10: // app.account.UserDetailsFetcher
                    throw new IllegalStateException("No binding for app.account.UserDetailsFetcher: app.account.UserDetailsFetcher: needs app.analytics2.EventTracker");
                case 11: // app.auth.login.LoginUriBuilder
                    throw new IllegalStateException("No binding for app.auth.login.LoginUriBuilder: app.auth.login.LoginUriBuilder: needs app.security.keystore.EncryptedHeaderProvider");
                case 12: // app.account.OnboardingLocationsLoader
                    throw new IllegalStateException("No binding for app.account.OnboardingLocationsLoader: app.account.OnboardingLocationsLoader: needs app.location.selection.LocationSelectionLauncher");
                case 13: // app.metrics.MixpanelApi
                    throw new IllegalStateException("No binding for app.metrics.MixpanelApi: class app.metrics.MixpanelApi not in the tree");
                case 14: // app.suspend.UserRepository
                    throw new IllegalStateException("No binding for app.suspend.UserRepository: app.suspend.UserRepository: needs userstorage.UserLocalStorage");
                case 15: // app.preauth.PreAuthV2UsersHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthV2UsersHandler: app.preauth.PreAuthV2UsersHandler: needs app.analytics.IdentifierTracker");
                case 16: // app.account.UserEmailHolder
                    throw new IllegalStateException("No binding for app.account.UserEmailHolder: app.account.UserEmailHolder: needs model.UserEmailHolder");
                case 17: // app.config.AppConfiguration
                    return new app.theme.AppTheme((app.config.ColorPalette) c.colorPaletteProvider.get(), (app.config.ColorPalette) c.colorPaletteProvider.get(), (app.config.ThemeTokens) c.themeTokensProvider.get(), (app.config.ThemeTokens) c.themeTokensProvider.get(), (app.config.Typography) c.typographyProvider.get());
                case 18: // app.preauth.PasscodeEntryDataSource
                    throw new IllegalStateException("No binding for app.preauth.PasscodeEntryDataSource: class app.preauth.PasscodeEntryDataSource not in the tree");
                case 19: // app.biometrics.BiometricsHandler
                    throw new IllegalStateException("No binding for app.biometrics.BiometricsHandler: class app.biometrics.BiometricsHandler not in the tree");
                case 20: // app.preauth.PasscodeBiometricsRepository
                    throw new IllegalStateException("No binding for app.preauth.PasscodeBiometricsRepository: app.preauth.PasscodeBiometricsRepository: needs data.session.SessionRepository");
                case 21: // app.preauth.PayRepository
                    throw new IllegalStateException("No binding for app.preauth.PayRepository: class app.preauth.PayRepository not in the tree");
                case 22: // app.suspend.WalletAccountRepository
                    throw new IllegalStateException("No binding for app.suspend.WalletAccountRepository: class app.suspend.WalletAccountRepository not in the tree");
                case 23: // app.wallet2.DigitalWalletSummaryFetcher
                    throw new IllegalStateException("No binding for app.wallet2.DigitalWalletSummaryFetcher: app.wallet2.DigitalWalletSummaryFetcher: needs app.wallet2.WalletTokenLister");
                case 24: // app.suspend.SuspendSource
                    throw new IllegalStateException("No binding for app.suspend.SuspendSource: app.suspend.SuspendSource: needs app.walletstorage.WalletLocalStorage");
                case 25: // app.preauth.OtcWithdrawalRepository
                    throw new IllegalStateException("No binding for app.preauth.OtcWithdrawalRepository: app.preauth.OtcWithdrawalRepository: needs app.otcwithdrawal.OtcWithdrawalManager");
                case 26: // app.account.UnauthenticatedRalvaTorRepository
                    throw new IllegalStateException("No binding for app.account.UnauthenticatedRalvaTorRepository: class app.account.UnauthenticatedRalvaTorRepository not in the tree");
                case 27: // app.preauth.PreAuthValsaVexHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthValsaVexHandler: app.preauth.PreAuthValsaVexHandler: needs ebtstorage.ValsaVexLocalStorage");
                case 28: // app.account.UnauthenticatedOrganizationLookup
                    throw new IllegalStateException("No binding for app.account.UnauthenticatedOrganizationLookup: app.account.UnauthenticatedOrganizationLookup: needs app.preauth.PreAuthOrganizationsHandler");
                case 29: // app.account.RequestHeaderFactory
                    throw new IllegalStateException("No binding for app.account.RequestHeaderFactory: app.account.RequestHeaderFactory: needs app.security.keystore.DeviceIdProvider");
                case 30: // app.reporting.AnalyticsReporter
                    throw new IllegalStateException("No binding for app.reporting.AnalyticsReporter: class app.reporting.AnalyticsReporter not in the tree");
                case 31: // app.preferences.PreferencesManager
                    throw new IllegalStateException("No binding for app.preferences.PreferencesManager: class app.preferences.PreferencesManager not in the tree");
                case 32: // app.wallet2.DigitalWalletActivityLoader
                    throw new IllegalStateException("No binding for app.wallet2.DigitalWalletActivityLoader: app.wallet2.DigitalWalletActivityLoader: needs app.suspend.WalletAccountRepository");
                case 33: // app.preauth.RewardsRepository
                    throw new IllegalStateException("No binding for app.preauth.RewardsRepository: app.preauth.RewardsRepository: needs app.rewards.RewardsLocalStorage");
                case 34: // wallet.card.CardArrivalDateProvider
                    throw new IllegalStateException("No binding for wallet.card.CardArrivalDateProvider: wallet.card.CardArrivalDateProvider: needs app.suspend.WalletAccountRepository");
                case 35: // app.preauth.PreAuthCardProgramHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthCardProgramHandler: app.preauth.PreAuthCardProgramHandler: needs app.continuation.CardProgramRepository");
                case 36: // app.transactions.AddressVerifier
                    throw new IllegalStateException("No binding for app.transactions.AddressVerifier: class app.transactions.AddressVerifier not in the tree");
                case 37: // app.preauth.OrganizationSettings
                    throw new IllegalStateException("No binding for app.preauth.OrganizationSettings: class app.preauth.OrganizationSettings not in the tree");
                case 38: // ui.theme.DarkModeChecker
                    throw new IllegalStateException("No binding for ui.theme.DarkModeChecker: ui.theme.DarkModeChecker: needs app.preauth.PreAuthCommonStorageHandler");
                case 39: // app.preauth.PlaidConnectionsFetcher
                    throw new IllegalStateException("No binding for app.preauth.PlaidConnectionsFetcher: app.preauth.PlaidConnectionsFetcher: needs app.fenrerel.FenreRelManager");
                case 40: // app.suspend.TabaPayRepository
                    throw new IllegalStateException("No binding for app.suspend.TabaPayRepository: class app.suspend.TabaPayRepository not in the tree");
                case 41: // app.preauth.ProtoUsersRepository
                    throw new IllegalStateException("No binding for app.preauth.ProtoUsersRepository: app.preauth.ProtoUsersRepository: needs app.protousers.ProtoUsersManager");
                case 42: // app.workplaces.WorkplacesSource
                    throw new IllegalStateException("No binding for app.workplaces.WorkplacesSource: class app.workplaces.WorkplacesSource not in the tree");
                case 43: // app.preauth.PreAuthCommonStorageHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthCommonStorageHandler: app.preauth.PreAuthCommonStorageHandler: needs commonstorage.CommonLocalStorage");
                case 44: // app.transactions.AppearanceSetter
                    throw new IllegalStateException("No binding for app.transactions.AppearanceSetter: class app.transactions.AppearanceSetter not in the tree");
                case 45: // app.account.KycUpgradeStatusFetcher
                    throw new IllegalStateException("No binding for app.account.KycUpgradeStatusFetcher: app.account.KycUpgradeStatusFetcher: needs app.suspend.WalletAccountRepository");
                case 46: // app.analytics.BranchBuildConfig
                    throw new IllegalStateException("No binding for app.analytics.BranchBuildConfig: class app.analytics.BranchBuildConfig not in the tree");
                case 47: // app.features.FeatureToggles
                    throw new IllegalStateException("No binding for app.features.FeatureToggles: class app.features.FeatureToggles not in the tree");
                case 48: // app.preauth.CydeVelRepository
                    throw new IllegalStateException("No binding for app.preauth.CydeVelRepository: app.preauth.CydeVelRepository: needs app.cydevel.CydeVelManager");
                case 49: // Hh.b_2
                    throw new IllegalStateException("No binding for Hh.b_2: class Hh.b_2 not in the tree");
                case 50: // app.device.GetWalletIdAndStableHardwareId
                    throw new IllegalStateException("No binding for app.device.GetWalletIdAndStableHardwareId: class app.device.GetWalletIdAndStableHardwareId not in the tree");
                case 51: // app.transactions.TabaPayService
                    throw new IllegalStateException("No binding for app.transactions.TabaPayService: class app.transactions.TabaPayService not in the tree");
                case 52: // app.preauth.MarqetaWalletRepository
                    throw new IllegalStateException("No binding for app.preauth.MarqetaWalletRepository: app.preauth.MarqetaWalletRepository: needs app.marqeta.MarqetaManager");
                case 53: // app.preauth.OrganizationRepository
                    throw new IllegalStateException("No binding for app.preauth.OrganizationRepository: app.preauth.OrganizationRepository: needs app.organizationstorage.OrganizationLocalStorage");
                case 54: // app.preauth.PreAuthV2Handler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthV2Handler: app.preauth.PreAuthV2Handler: needs app.analytics.IdentifierTracker");
                case 55: // app.account.OrganizationByLocation
                    throw new IllegalStateException("No binding for app.account.OrganizationByLocation: app.account.OrganizationByLocation: needs app.preauth.PreAuthLocationHandler");
                case 56: // app.transactions.AddressLookupService
                    throw new IllegalStateException("No binding for app.transactions.AddressLookupService: class app.transactions.AddressLookupService not in the tree");
                case 57: // app.preauth.PreAuthGaldaVoHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthGaldaVoHandler: app.preauth.PreAuthGaldaVoHandler: needs app.galdavo.GaldaVoInfoRepository");
                case 58: // app.preauth.MastercardRepository
                    throw new IllegalStateException("No binding for app.preauth.MastercardRepository: app.preauth.MastercardRepository: needs app.mastercard.MastercardManager");
                case 59: // app.account.GaldaVoStateResolver
                    throw new IllegalStateException("No binding for app.account.GaldaVoStateResolver: app.account.GaldaVoStateResolver: needs app.suspend.SuspendSource");
                case 60: // app.preauth.SavingsContributionsRepository
                    throw new IllegalStateException("No binding for app.preauth.SavingsContributionsRepository: app.preauth.SavingsContributionsRepository: needs app.savings.SavingsManager");
                case 61: // app.preauth.PreAuthGalveMexHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthGalveMexHandler: app.preauth.PreAuthGalveMexHandler: needs db.GalveMexLocalStorage");
                case 62: // app.preauth.PreAuthInstantCardHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthInstantCardHandler: app.preauth.PreAuthInstantCardHandler: needs app.suspend2.InstantCardManager");
                case 63: // app.preauth.PreAuthWalletHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthWalletHandler: app.preauth.PreAuthWalletHandler: needs app.continuation3.SuspendWorker");
                case 64: // app.wallet2.TapAndPayClientHolder
                    throw new IllegalStateException("No binding for app.wallet2.TapAndPayClientHolder: app.wallet2.TapAndPayClientHolder: needs com.google.android.gms.tapandpay.TapAndPayClient");
                case 65: // app.preauth.PreAuthSearchLocationHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthSearchLocationHandler: app.preauth.PreAuthSearchLocationHandler: needs app.searchlocations.UnauthenticatedSearchLocationRepository");
                case 66: // app.preauth.PreAuthAutoCompleteHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthAutoCompleteHandler: app.preauth.PreAuthAutoCompleteHandler: needs autocomplete.AutoCompleteRepository");
                case 67: // app.preauth.PreAuthTermsHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthTermsHandler: app.preauth.PreAuthTermsHandler: needs terms.UnauthenticatedTermsManager");
                case 68: // app.account.SignUpUseCase
                    throw new IllegalStateException("No binding for app.account.SignUpUseCase: app.account.SignUpUseCase: needs app.suspend.LocationRepository");
                case 69: // app.preauth.PayrollRepository
                    throw new IllegalStateException("No binding for app.preauth.PayrollRepository: app.preauth.PayrollRepository: needs payroll.PayrollSettingsRepository");
                case 70: // app.preauth.PreAuthQuavoHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthQuavoHandler: app.preauth.PreAuthQuavoHandler: needs app.coroutines.locations.QuavoUrlRepository");
                case 71: // app.session.SessionProvider
                    throw new IllegalStateException("No binding for app.session.SessionProvider: class app.session.SessionProvider not in the tree");
                case 72: // app.preauth.PreAuthLocationHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthLocationHandler: app.preauth.PreAuthLocationHandler: needs app.continuation2.UnauthenticatedLocationManager");
                case 73: // app.suspend.NotificationsRepositoryContract
                    throw new IllegalStateException("No binding for app.suspend.NotificationsRepositoryContract: class app.suspend.NotificationsRepositoryContract not in the tree");
                case 74: // app.preauth.PreAuthOrganizationsHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthOrganizationsHandler: app.preauth.PreAuthOrganizationsHandler: needs app.events2.OrganizationsRepository");
                case 75: // app.preauth.PreAuthOrganizationChildrenHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthOrganizationChildrenHandler: app.preauth.PreAuthOrganizationChildrenHandler: needs app.events2.OrganizationChildrenRepository");
                case 76: // app.preauth.PreAuthWhiteLabelHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthWhiteLabelHandler: app.preauth.PreAuthWhiteLabelHandler: needs app.flow.coroutine.DefaultOrgFetcher");
                case 77: // app.preauth.AuthRepository
                    throw new IllegalStateException("No binding for app.preauth.AuthRepository: class app.preauth.AuthRepository not in the tree");
                case 78: // com.braze.Braze
                    return com.braze.Braze.getInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 79: // app.config.ColorPalette
                    return new app.config.ColorPalette();
                case 80: // app.config.ThemeTokens
                    return new app.config.DefaultThemeTokens();
                case 81: // app.config.Typography
                    return new app.config.DefaultTypography();
                case 82: // threading.Dispatchers
                    throw new IllegalStateException("No binding for threading.Dispatchers: class threading.Dispatchers not in the tree");
                case 83: // app.comparison.ToastPresenter
                    return new app.comparison.ToastPresenter((app.config.AppConfiguration) c.walletWidgetSettings.get());
                case 84: // wallet.WalletCardNavigator
                    throw new IllegalStateException("No binding for wallet.WalletCardNavigator: class wallet.WalletCardNavigator not in the tree");
                case 85: // applaunch.AppLaunchNavigator
                    throw new IllegalStateException("No binding for applaunch.AppLaunchNavigator: class applaunch.AppLaunchNavigator not in the tree");
                case 86: // loginnavigation.LoginNavigator
                    throw new IllegalStateException("No binding for loginnavigation.LoginNavigator: class loginnavigation.LoginNavigator not in the tree");
                case 87: // onboarding.OnboardingBaseNavigator
                    throw new IllegalStateException("No binding for onboarding.OnboardingBaseNavigator: class onboarding.OnboardingBaseNavigator not in the tree");
                case 88: // walletsignup.WalletOnboardingNavigator
                    throw new IllegalStateException("No binding for walletsignup.WalletOnboardingNavigator: class walletsignup.WalletOnboardingNavigator not in the tree");
                case 89: // app.home.support.HomeActivityLauncher
                    throw new IllegalStateException("No binding for app.home.support.HomeActivityLauncher: app.home.support.HomeActivityLauncher: 0 implementations []");
                case 90: // customtabs.CustomTabsLauncher
                    return new customtabs.CustomTabsLauncher();
                case 91: // app.home.support.HomeActivityHolder
                    return new app.home.support.HomeActivityHolder();
                case 92: // app.events.EventEmitter
                    return new app.events.EventEmitter();
                case 93: // app.location.selection.LocationSelectionLauncher
                    throw new IllegalStateException("No binding for app.location.selection.LocationSelectionLauncher: app.location.selection.LocationSelectionLauncher: 0 implementations []");
                case 94: // googlepay.WalletGooglePayNavigator
                    throw new IllegalStateException("No binding for googlepay.WalletGooglePayNavigator: class googlepay.WalletGooglePayNavigator not in the tree");
                case 95: // app.passcode.flow.PasscodeVerificationArguments
                    return new app.passcode.flow.PasscodeVerificationArguments();
                case 96: // onboarding.EwaOnboardingNavigator
                    throw new IllegalStateException("No binding for onboarding.EwaOnboardingNavigator: class onboarding.EwaOnboardingNavigator not in the tree");
                case 97: // advance.EwaAdvanceNavigator
                    throw new IllegalStateException("No binding for advance.EwaAdvanceNavigator: class advance.EwaAdvanceNavigator not in the tree");
                case 98: // payback.ManualPaybackNavigator
                    throw new IllegalStateException("No binding for payback.ManualPaybackNavigator: class payback.ManualPaybackNavigator not in the tree");
                case 99: // app.permissions.PermissionHandler
                    throw new IllegalStateException("No binding for app.permissions.PermissionHandler: class app.permissions.PermissionHandler not in the tree");
                case 100: // walletcard.WalletCardNavigator
                    throw new IllegalStateException("No binding for walletcard.WalletCardNavigator: class walletcard.WalletCardNavigator not in the tree");
                case 101: // dispute.DisputeNavigator
                    throw new IllegalStateException("No binding for dispute.DisputeNavigator: class dispute.DisputeNavigator not in the tree");
                case 102: // statements.StatementsNavigator
                    return new statements.StatementsNavigator();
                case 103: // onboarding.FragmentLambda
                    throw new IllegalStateException("No binding for onboarding.FragmentLambda: class onboarding.FragmentLambda not in the tree");
                case 104: // inappupdate.InAppUpdateHandler
                    throw new IllegalStateException("No binding for inappupdate.InAppUpdateHandler: class inappupdate.InAppUpdateHandler not in the tree");
                case 105: // buildconfig.BranchBuildConfig
                    throw new IllegalStateException("No binding for buildconfig.BranchBuildConfig: class buildconfig.BranchBuildConfig not in the tree");
                case 106: // walletatm.WalletAtmNavigator
                    throw new IllegalStateException("No binding for walletatm.WalletAtmNavigator: class walletatm.WalletAtmNavigator not in the tree");
                case 107: // deposit.WalletDepositNavigator
                    throw new IllegalStateException("No binding for deposit.WalletDepositNavigator: class deposit.WalletDepositNavigator not in the tree");
                case 108: // deeplink.DeepLinkDispatcher
                    throw new IllegalStateException("No binding for deeplink.DeepLinkDispatcher: class deeplink.DeepLinkDispatcher not in the tree");
                case 109: // onboarding.WalletOnboardingNavigator
                    throw new IllegalStateException("No binding for onboarding.WalletOnboardingNavigator: class onboarding.WalletOnboardingNavigator not in the tree");
                case 110: // atm.WalletAtmNavigator
                    throw new IllegalStateException("No binding for atm.WalletAtmNavigator: class atm.WalletAtmNavigator not in the tree");
                case 111: // withdraw.WalletWithdrawNavigator
                    throw new IllegalStateException("No binding for withdraw.WalletWithdrawNavigator: class withdraw.WalletWithdrawNavigator not in the tree");
                case 112: // tracking.BrazeTracker
                    throw new IllegalStateException("No binding for tracking.BrazeTracker: class tracking.BrazeTracker not in the tree");
                case 113: // com.alleria.onboarding.base.api.OnboardingBaseNavigator
                    return new com.alleria.onboarding.base.api.OnboardingBaseNavigator();
                case 114: // app.home.support.AppLifecycleTracker
                    throw new IllegalStateException("No binding for app.home.support.AppLifecycleTracker: app.home.support.AppLifecycleTracker: needs app.preauth.AuthSessionStore");
                case 115: // app.initialization.InAppModule
                    throw new IllegalStateException("No binding for app.initialization.InAppModule: app.initialization.InAppModule: needs logging.LoggingPlugin");
                case 116: // routing.HomeRouter
                    return new routing.HomeRouter();
                case 117: // account.AccountNavigator
                    throw new IllegalStateException("No binding for account.AccountNavigator: class account.AccountNavigator not in the tree");
                case 118: // inappupdate.InAppUpdateProvider
                    return new inappupdate.InAppUpdateProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 119: // braze.BrazeTracker
                    throw new IllegalStateException("No binding for braze.BrazeTracker: class braze.BrazeTracker not in the tree");
                case 120: // zendesk.conversationkit.internal.AvailabilityChecker
                    throw new IllegalStateException("No binding for zendesk.conversationkit.internal.AvailabilityChecker: class zendesk.conversationkit.internal.AvailabilityChecker not in the tree");
                case 121: // app.platform.PlatformAdapter
                    return new app.platform.PlatformAdapter();
                case 122: // marketplace.MarketplaceNavigator
                    throw new IllegalStateException("No binding for marketplace.MarketplaceNavigator: class marketplace.MarketplaceNavigator not in the tree");
                case 123: // app.sorting.RewardsNavigator
                    throw new IllegalStateException("No binding for app.sorting.RewardsNavigator: class app.sorting.RewardsNavigator not in the tree");
                case 124: // contactsupport.ContactSupportNavigator
                    throw new IllegalStateException("No binding for contactsupport.ContactSupportNavigator: class contactsupport.ContactSupportNavigator not in the tree");
                case 125: // ewacore.EwaCoreNavigator
                    return new ewacore.EwaCoreNavigator();
                case 126: // app.analytics2.EventTracker
                    throw new IllegalStateException("No binding for app.analytics2.EventTracker: app.analytics2.EventTracker: needs delegate.AppHelper");
                case 127: // kotlinx.coroutines.CoroutineDispatcher
                    throw new IllegalStateException("No binding for kotlinx.coroutines.CoroutineDispatcher: class kotlinx.coroutines.CoroutineDispatcher not in the tree");
                case 128: // messaging.MessageManager
                    throw new IllegalStateException("No binding for messaging.MessageManager: class messaging.MessageManager not in the tree");
                case 129: // mixpanel.MixpanelApi
                    throw new IllegalStateException("No binding for mixpanel.MixpanelApi: mixpanel.MixpanelApi: needs com.mixpanel.android.mpmetrics.MixpanelAPI");
                case 130: // app.account.MaintenanceChecker
                    throw new IllegalStateException("No binding for app.account.MaintenanceChecker: class app.account.MaintenanceChecker not in the tree");
                case 131: // debug.DebugKeyListener
                    return new debug.DebugKeyListener();
                case 132: // features.EnabledFeatures
                    return new features.EnabledFeatures();
                case 133: // app.support2.SupportSubmitter
                    throw new IllegalStateException("No binding for app.support2.SupportSubmitter: app.support2.SupportSubmitter: needs data.session.SessionRepository");
                case 134: // app.passcode.PasscodeExpiryCheck
                    throw new IllegalStateException("No binding for app.passcode.PasscodeExpiryCheck: class app.passcode.PasscodeExpiryCheck not in the tree");
                case 135: // app.onboarding.OnboardingBaseProvider
                    throw new IllegalStateException("No binding for app.onboarding.OnboardingBaseProvider: class app.onboarding.OnboardingBaseProvider not in the tree");
                case 136: // app.preferences.PreferencesStore
                    throw new IllegalStateException("No binding for app.preferences.PreferencesStore: class app.preferences.PreferencesStore not in the tree");
                case 137: // app.auth.AuthHandler
                    throw new IllegalStateException("No binding for app.auth.AuthHandler: class app.auth.AuthHandler not in the tree");
                case 138: // app.mixpanel.MixpanelApi
                    throw new IllegalStateException("No binding for app.mixpanel.MixpanelApi: class app.mixpanel.MixpanelApi not in the tree");
                case 139: // app.storage.LocalStorageClearer
                    throw new IllegalStateException("No binding for app.storage.LocalStorageClearer: app.storage.LocalStorageClearer: needs app.localstorage.Blocklist");
                case 140: // app.deeplink.api.DeepLinkDispatcher
                    return new app.deeplink4.DeepLinkIntentFactory();
                case 141: // app.biometrics.PasscodeBiometricsCoordinator
                    return new app.biometrics.PasscodeBiometricsCoordinator();
                case 142: // phone.UpdatePhoneNavigator
                    throw new IllegalStateException("No binding for phone.UpdatePhoneNavigator: class phone.UpdatePhoneNavigator not in the tree");
                case 143: // support.ContactSupportNavigator
                    return new support.ContactSupportNavigator();
                case 144: // cardactivation.CardActivationNavigator
                    throw new IllegalStateException("No binding for cardactivation.CardActivationNavigator: class cardactivation.CardActivationNavigator not in the tree");
                case 145: // generic.GenericNavigator
                    throw new IllegalStateException("No binding for generic.GenericNavigator: class generic.GenericNavigator not in the tree");
                case 146: // app.wallet.onboarding.WalletOnboardingNavigator
                    return new app.wallet.onboarding.WalletOnboardingNavigator();
                case 147: // app.update.InAppUpdateHandler
                    throw new IllegalStateException("No binding for app.update.InAppUpdateHandler: class app.update.InAppUpdateHandler not in the tree");
                case 148: // app.onboarding.base.OnboardingBaseNavigator
                    throw new IllegalStateException("No binding for app.onboarding.base.OnboardingBaseNavigator: class app.onboarding.base.OnboardingBaseNavigator not in the tree");
                case 149: // app.phone.UpdatePhoneNavigator
                    return new app.phone.UpdatePhoneNavigator();
                case 150: // app.wallet.WalletOnboardingNavigatorHolder
                    throw new IllegalStateException("No binding for app.wallet.WalletOnboardingNavigatorHolder: class app.wallet.WalletOnboardingNavigatorHolder not in the tree");
                case 151: // signup.SignUpActionProvider
                    throw new IllegalStateException("No binding for signup.SignUpActionProvider: class signup.SignUpActionProvider not in the tree");
                case 152: // login.LoginNavigator
                    throw new IllegalStateException("No binding for login.LoginNavigator: class login.LoginNavigator not in the tree");
                case 153: // update.InAppUpdateHandler
                    throw new IllegalStateException("No binding for update.InAppUpdateHandler: class update.InAppUpdateHandler not in the tree");
                case 154: // app.address.picker.AddressPicker
                    return new app.address.picker.AddressPicker();
                case 155: // navigation.AppNavigator
                    throw new IllegalStateException("No binding for navigation.AppNavigator: class navigation.AppNavigator not in the tree");
                case 156: // prefs.UserPrefHelper
                    throw new IllegalStateException("No binding for prefs.UserPrefHelper: class prefs.UserPrefHelper not in the tree");
                case 157: // analytics.EventLogger
                    throw new IllegalStateException("No binding for analytics.EventLogger: class analytics.EventLogger not in the tree");
                case 158: // security.SecurityCheckNavigator
                    throw new IllegalStateException("No binding for security.SecurityCheckNavigator: class security.SecurityCheckNavigator not in the tree");
                case 159: // feedback.Toast
                    throw new IllegalStateException("No binding for feedback.Toast: class feedback.Toast not in the tree");
                case 160: // terms.TermsManager
                    throw new IllegalStateException("No binding for terms.TermsManager: class terms.TermsManager not in the tree");
                case 161: // app.launch.AppLaunchNavigator
                    return new app.launch.AppLaunchNavigator();
                case 162: // data.session.SessionRepository
                    throw new IllegalStateException("No binding for data.session.SessionRepository: data.session.SessionRepository: 2 implementations ['app.datastore.EncryptedPreferencesStore', 'app.datastore.PreferencesDataStoreRepository']");
                case 163: // app.coroutine2.UserIdentifier
                    throw new IllegalStateException("No binding for app.coroutine2.UserIdentifier: app.coroutine2.UserIdentifier: needs app.tracking.MixpanelApi");
                case 164: // app.coroutine2.LogoutHandler
                    throw new IllegalStateException("No binding for app.coroutine2.LogoutHandler: app.coroutine2.LogoutHandler: needs app.storage.LocalStorageClearer");
                case 165: // app.signup.send.JwtHandler
                    throw new IllegalStateException("No binding for app.signup.send.JwtHandler: app.signup.send.JwtHandler: needs com.squareup.moshi.Moshi");
                case 166: // auth2.AuthRepository
                    throw new IllegalStateException("No binding for auth2.AuthRepository: auth2.AuthRepository: needs auth2.AuthService");
                case 167: // authstorage.AuthLocalStorage
                    throw new IllegalStateException("No binding for authstorage.AuthLocalStorage: class authstorage.AuthLocalStorage not in the tree");
                case 168: // ralvator.UberLoginRepository
                    throw new IllegalStateException("No binding for ralvator.UberLoginRepository: ralvator.UberLoginRepository: needs ralvator.RalvaTorApi");
                case 169: // app.location.LocationRepository
                    throw new IllegalStateException("No binding for app.location.LocationRepository: class app.location.LocationRepository not in the tree");
                case 170: // AtmScreenState
                    throw new IllegalStateException("No binding for AtmScreenState: class AtmScreenState not in the tree");
                case 171: // DisconnectAccountOutput
                    throw new IllegalStateException("No binding for DisconnectAccountOutput: class DisconnectAccountOutput not in the tree");
                case 172: // braze.BrazeUserUpdater
                    throw new IllegalStateException("No binding for braze.BrazeUserUpdater: braze.BrazeUserUpdater: needs app.suspend.UserRepository");
                case 173: // app.account.WalletCardAccountLoader
                    throw new IllegalStateException("No binding for app.account.WalletCardAccountLoader: app.account.WalletCardAccountLoader: needs app.suspend.WalletAccountRepository");
                case 174: // app.security.device.DeviceIdProvider
                    throw new IllegalStateException("No binding for app.security.device.DeviceIdProvider: app.security.device.DeviceIdProvider: needs data.session.SessionRepository");
                case 175: // app.security.keystore.EncryptedHeaderProvider
                    throw new IllegalStateException("No binding for app.security.keystore.EncryptedHeaderProvider: app.security.keystore.EncryptedHeaderProvider: needs config.BranchBuildConfig");
                case 176: // userstorage.UserLocalStorage
                    throw new IllegalStateException("No binding for userstorage.UserLocalStorage: class userstorage.UserLocalStorage not in the tree");
                case 177: // app.users.remote.UsersRepository
                    throw new IllegalStateException("No binding for app.users.remote.UsersRepository: app.users.remote.UsersRepository: needs app.users.remote.UsersApi");
                case 178: // model.UserEmailHolder
                    throw new IllegalStateException("No binding for model.UserEmailHolder: class model.UserEmailHolder not in the tree");
                case 179: // app.passcodestorage.PasscodeBiometricsLocalStorage
                    throw new IllegalStateException("No binding for app.passcodestorage.PasscodeBiometricsLocalStorage: class app.passcodestorage.PasscodeBiometricsLocalStorage not in the tree");
                case 180: // app.messaging.ConversationKitInitializer
                    return new app.messaging.ConversationKitInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 181: // app.wallet2.DigitalWalletStatusFetcher
                    throw new IllegalStateException("No binding for app.wallet2.DigitalWalletStatusFetcher: app.wallet2.DigitalWalletStatusFetcher: needs app.suspend.WalletAccountRepository");
                case 182: // app.wallet2.WalletTokenLister
                    throw new IllegalStateException("No binding for app.wallet2.WalletTokenLister: app.wallet2.WalletTokenLister: needs com.google.android.gms.tapandpay.TapAndPayClient");
                case 183: // app.wallet.WalletManager
                    throw new IllegalStateException("No binding for app.wallet.WalletManager: class app.wallet.WalletManager not in the tree");
                case 184: // app.walletstorage.WalletLocalStorage
                    throw new IllegalStateException("No binding for app.walletstorage.WalletLocalStorage: class app.walletstorage.WalletLocalStorage not in the tree");
                case 185: // app.otcwithdrawal.OtcWithdrawalManager
                    throw new IllegalStateException("No binding for app.otcwithdrawal.OtcWithdrawalManager: class app.otcwithdrawal.OtcWithdrawalManager not in the tree");
                case 186: // app.flow.continuation.ValsaVexManager
                    throw new IllegalStateException("No binding for app.flow.continuation.ValsaVexManager: class app.flow.continuation.ValsaVexManager not in the tree");
                case 187: // ebtstorage.ValsaVexLocalStorage
                    throw new IllegalStateException("No binding for ebtstorage.ValsaVexLocalStorage: class ebtstorage.ValsaVexLocalStorage not in the tree");
                case 188: // app.security.keystore.DeviceIdProvider
                    throw new IllegalStateException("No binding for app.security.keystore.DeviceIdProvider: class app.security.keystore.DeviceIdProvider not in the tree");
                case 189: // com.google.android.gms.tapandpay.TapAndPayClient
                    throw new IllegalStateException("No binding for com.google.android.gms.tapandpay.TapAndPayClient: class com.google.android.gms.tapandpay.TapAndPayClient not in the tree");
                case 190: // app.wallet2.WalletIdentityProvider
                    throw new IllegalStateException("No binding for app.wallet2.WalletIdentityProvider: app.wallet2.WalletIdentityProvider: needs app.bootstrap.BranchBuildConfig");
                case 191: // app.rewards3.RewardsManager
                    throw new IllegalStateException("No binding for app.rewards3.RewardsManager: class app.rewards3.RewardsManager not in the tree");
                case 192: // app.rewards.RewardsLocalStorage
                    throw new IllegalStateException("No binding for app.rewards.RewardsLocalStorage: class app.rewards.RewardsLocalStorage not in the tree");
                case 193: // app.continuation.CardProgramRepository
                    throw new IllegalStateException("No binding for app.continuation.CardProgramRepository: app.continuation.CardProgramRepository: needs app.continuation.CardProgramApi");
                case 194: // app.fenrerel.FenreRelManager
                    throw new IllegalStateException("No binding for app.fenrerel.FenreRelManager: app.fenrerel.FenreRelManager: needs app.fenrerel.PlaidApi");
                case 195: // app.protousers.ProtoUsersManager
                    throw new IllegalStateException("No binding for app.protousers.ProtoUsersManager: class app.protousers.ProtoUsersManager not in the tree");
                case 196: // commonstorage.CommonLocalStorage
                    throw new IllegalStateException("No binding for commonstorage.CommonLocalStorage: class commonstorage.CommonLocalStorage not in the tree");
                case 197: // app.cydevel.CydeVelManager
                    throw new IllegalStateException("No binding for app.cydevel.CydeVelManager: class app.cydevel.CydeVelManager not in the tree");
                case 198: // app.marqeta.MarqetaManager
                    throw new IllegalStateException("No binding for app.marqeta.MarqetaManager: class app.marqeta.MarqetaManager not in the tree");
                case 199: // app.organizations.OrganizationsManager
                    throw new IllegalStateException("No binding for app.organizations.OrganizationsManager: class app.organizations.OrganizationsManager not in the tree");
                case 200: // app.organizationstorage.OrganizationLocalStorage
                    throw new IllegalStateException("No binding for app.organizationstorage.OrganizationLocalStorage: class app.organizationstorage.OrganizationLocalStorage not in the tree");
                case 201: // app.auth.AuthApiClient
                    throw new IllegalStateException("No binding for app.auth.AuthApiClient: app.auth.AuthApiClient: needs app.auth.UnauthenticatedV2Api");
                case 202: // app.galdavo.GaldaVoInfoRepository
                    throw new IllegalStateException("No binding for app.galdavo.GaldaVoInfoRepository: app.galdavo.GaldaVoInfoRepository: needs app.galdavo.GaldaVoService");
                case 203: // app.mastercard.MastercardManager
                    throw new IllegalStateException("No binding for app.mastercard.MastercardManager: class app.mastercard.MastercardManager not in the tree");
                case 204: // app.savings.SavingsManager
                    throw new IllegalStateException("No binding for app.savings.SavingsManager: class app.savings.SavingsManager not in the tree");
                case 205: // benefits.marketplace.GalveMexRepository
                    throw new IllegalStateException("No binding for benefits.marketplace.GalveMexRepository: benefits.marketplace.GalveMexRepository: needs benefits.marketplace.GalveMexService");
                case 206: // db.GalveMexLocalStorage
                    throw new IllegalStateException("No binding for db.GalveMexLocalStorage: class db.GalveMexLocalStorage not in the tree");
                case 207: // app.suspend2.InstantCardManager
                    throw new IllegalStateException("No binding for app.suspend2.InstantCardManager: class app.suspend2.InstantCardManager not in the tree");
                case 208: // app.continuation3.SuspendWorker
                    throw new IllegalStateException("No binding for app.continuation3.SuspendWorker: class app.continuation3.SuspendWorker not in the tree");
                case 209: // app.searchlocations.UnauthenticatedSearchLocationRepository
                    throw new IllegalStateException("No binding for app.searchlocations.UnauthenticatedSearchLocationRepository: app.searchlocations.UnauthenticatedSearchLocationRepository: needs app.searchlocations.UnauthenticatedSearchLocationsService");
                case 210: // autocomplete.AutoCompleteRepository
                    throw new IllegalStateException("No binding for autocomplete.AutoCompleteRepository: autocomplete.AutoCompleteRepository: needs autocomplete.AutoCompleteService");
                case 211: // terms.UnauthenticatedTermsManager
                    throw new IllegalStateException("No binding for terms.UnauthenticatedTermsManager: class terms.UnauthenticatedTermsManager not in the tree");
                case 212: // payroll.PayrollSettingsRepository
                    throw new IllegalStateException("No binding for payroll.PayrollSettingsRepository: payroll.PayrollSettingsRepository: needs payroll.PayrollService");
                case 213: // app.coroutines.locations.QuavoUrlRepository
                    throw new IllegalStateException("No binding for app.coroutines.locations.QuavoUrlRepository: app.coroutines.locations.QuavoUrlRepository: needs app.coroutines.locations.QuavoUrlApi");
                case 214: // app.continuation2.UnauthenticatedLocationManager
                    throw new IllegalStateException("No binding for app.continuation2.UnauthenticatedLocationManager: class app.continuation2.UnauthenticatedLocationManager not in the tree");
                case 215: // app.events2.OrganizationsRepository
                    throw new IllegalStateException("No binding for app.events2.OrganizationsRepository: app.events2.OrganizationsRepository: needs app.events2.UnauthenticatedOrganizationsService");
                case 216: // app.events2.OrganizationChildrenRepository
                    throw new IllegalStateException("No binding for app.events2.OrganizationChildrenRepository: app.events2.OrganizationChildrenRepository: needs app.events2.UnauthenticatedOrganizationChildrenService");
                case 217: // app.flow.coroutine.DefaultOrgFetcher
                    throw new IllegalStateException("No binding for app.flow.coroutine.DefaultOrgFetcher: app.flow.coroutine.DefaultOrgFetcher: needs app.flow.coroutine.WhiteLabelApi");
                case 218: // fingerprint.DeviceFingerprintHandler
                    throw new IllegalStateException("No binding for fingerprint.DeviceFingerprintHandler: class fingerprint.DeviceFingerprintHandler not in the tree");
                case 219: // session.SessionIdHandler
                    return new session.SessionIdHandler();
                case 220: // widgets.WidgetUpdater
                    return new widgets.WidgetUpdater();
                case 221: // analytics.AnalyticsInitializer
                    throw new IllegalStateException("No binding for analytics.AnalyticsInitializer: analytics.AnalyticsInitializer: needs app.branch.flow.LocationRepository");
                case 222: // analytics.BranchAnalyticsInitializer
                    throw new IllegalStateException("No binding for analytics.BranchAnalyticsInitializer: analytics.BranchAnalyticsInitializer: needs com.mixpanel.android.mpmetrics.MixpanelAPI");
                case 223: // app.analytics2.MixpanelAnalytics
                    throw new IllegalStateException("No binding for app.analytics2.MixpanelAnalytics: app.analytics2.MixpanelAnalytics: needs app.signup.send.SendCodeDefaults");
                case 224: // app.jobs.EmptyJob
                    return new app.jobs.EmptyJob();
                case 225: // app.security.NetworkSecurityInitializer
                    return new app.security.NetworkSecurityInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 226: // logging.LoggingPlugin
                    throw new IllegalStateException("No binding for logging.LoggingPlugin: logging.LoggingPlugin: needs app.config.AppBuildConfig");
                case 227: // com.mixpanel.android.mpmetrics.MixpanelAPI
                    throw new IllegalStateException("No binding for com.mixpanel.android.mpmetrics.MixpanelAPI: class com.mixpanel.android.mpmetrics.MixpanelAPI not in the tree");
                case 228: // repository.LocationRepository
                    throw new IllegalStateException("No binding for repository.LocationRepository: class repository.LocationRepository not in the tree");
                case 229: // session.SessionInfo
                    throw new IllegalStateException("No binding for session.SessionInfo: class session.SessionInfo not in the tree");
                case 230: // delegate.AppHelper
                    throw new IllegalStateException("No binding for delegate.AppHelper: class delegate.AppHelper not in the tree");
                case 231: // app.preauth.ZendeskTokenRepository
                    throw new IllegalStateException("No binding for app.preauth.ZendeskTokenRepository: app.preauth.ZendeskTokenRepository: needs app.coroutines2.ZendeskTokenFetcher");
                case 232: // app.preauth.SupportRepository
                    throw new IllegalStateException("No binding for app.preauth.SupportRepository: app.preauth.SupportRepository: needs app.support.SupportLocalStorage");
                case 233: // app.localstorage.Blocklist
                    throw new IllegalStateException("No binding for app.localstorage.Blocklist: class app.localstorage.Blocklist not in the tree");
                case 234: // app.tracking.MixpanelApi
                    throw new IllegalStateException("No binding for app.tracking.MixpanelApi: class app.tracking.MixpanelApi not in the tree");
                case 235: // app.support2.SupportErrorLogger
                    return new app.support2.SupportErrorLogger();
                case 236: // com.squareup.moshi.Moshi
                    throw new IllegalStateException("No binding for com.squareup.moshi.Moshi: class com.squareup.moshi.Moshi not in the tree");
                case 237: // auth2.AuthService
                    throw new IllegalStateException("No binding for auth2.AuthService: auth2.AuthService: 0 implementations []");
                case 238: // ralvator.RalvaTorApi
                    throw new IllegalStateException("No binding for ralvator.RalvaTorApi: ralvator.RalvaTorApi: 0 implementations []");
                case 239: // app.preauth.PreAuthDisputeBalanceHandler
                    throw new IllegalStateException("No binding for app.preauth.PreAuthDisputeBalanceHandler: app.preauth.PreAuthDisputeBalanceHandler: needs app.coroutines.locations.DisputeBalanceRepository");
                case 240: // config.BranchBuildConfig
                    throw new IllegalStateException("No binding for config.BranchBuildConfig: config.BranchBuildConfig: parameter applicationId: String");
                case 241: // app.users.remote.UsersApi
                    throw new IllegalStateException("No binding for app.users.remote.UsersApi: app.users.remote.UsersApi: 0 implementations []");
                case 242: // app.bootstrap.BranchBuildConfig
                    throw new IllegalStateException("No binding for app.bootstrap.BranchBuildConfig: class app.bootstrap.BranchBuildConfig not in the tree");
                case 243: // app.continuation.CardProgramApi
                    throw new IllegalStateException("No binding for app.continuation.CardProgramApi: app.continuation.CardProgramApi: 0 implementations []");
                case 244: // app.fenrerel.PlaidApi
                    throw new IllegalStateException("No binding for app.fenrerel.PlaidApi: app.fenrerel.PlaidApi: 0 implementations []");
                case 245: // app.auth.UnauthenticatedV2Api
                    throw new IllegalStateException("No binding for app.auth.UnauthenticatedV2Api: app.auth.UnauthenticatedV2Api: 0 implementations []");
                case 246: // app.galdavo.GaldaVoService
                    throw new IllegalStateException("No binding for app.galdavo.GaldaVoService: app.galdavo.GaldaVoService: 0 implementations []");
                case 247: // benefits.marketplace.GalveMexService
                    throw new IllegalStateException("No binding for benefits.marketplace.GalveMexService: benefits.marketplace.GalveMexService: 0 implementations []");
                case 248: // app.searchlocations.UnauthenticatedSearchLocationsService
                    throw new IllegalStateException("No binding for app.searchlocations.UnauthenticatedSearchLocationsService: app.searchlocations.UnauthenticatedSearchLocationsService: 0 implementations []");
                case 249: // autocomplete.AutoCompleteService
                    throw new IllegalStateException("No binding for autocomplete.AutoCompleteService: autocomplete.AutoCompleteService: 0 implementations []");
                case 250: // payroll.PayrollService
                    throw new IllegalStateException("No binding for payroll.PayrollService: payroll.PayrollService: 0 implementations []");
                case 251: // app.coroutines.locations.QuavoUrlApi
                    throw new IllegalStateException("No binding for app.coroutines.locations.QuavoUrlApi: app.coroutines.locations.QuavoUrlApi: 0 implementations []");
                case 252: // app.events2.UnauthenticatedOrganizationsService
                    throw new IllegalStateException("No binding for app.events2.UnauthenticatedOrganizationsService: app.events2.UnauthenticatedOrganizationsService: 0 implementations []");
                case 253: // app.events2.UnauthenticatedOrganizationChildrenService
                    throw new IllegalStateException("No binding for app.events2.UnauthenticatedOrganizationChildrenService: app.events2.UnauthenticatedOrganizationChildrenService: 0 implementations []");
                case 254: // app.flow.coroutine.WhiteLabelApi
                    throw new IllegalStateException("No binding for app.flow.coroutine.WhiteLabelApi: app.flow.coroutine.WhiteLabelApi: 0 implementations []");
                case 255: // app.branch.flow.LocationRepository
                    throw new IllegalStateException("No binding for app.branch.flow.LocationRepository: class app.branch.flow.LocationRepository not in the tree");
                case 256: // app.debugdrawer.LoggingEventListener
                    return new app.debugdrawer.LoggingEventListener();
                case 257: // app.config.AppBuildConfig
                    throw new IllegalStateException("No binding for app.config.AppBuildConfig: class app.config.AppBuildConfig not in the tree");
                case 258: // app.coroutines2.ZendeskTokenFetcher
                    throw new IllegalStateException("No binding for app.coroutines2.ZendeskTokenFetcher: app.coroutines2.ZendeskTokenFetcher: needs app.coroutines2.ZendeskTokenService");
                case 259: // app.support.SupportLocalStorage
                    throw new IllegalStateException("No binding for app.support.SupportLocalStorage: class app.support.SupportLocalStorage not in the tree");
                case 260: // app.coroutines.locations.DisputeBalanceRepository
                    throw new IllegalStateException("No binding for app.coroutines.locations.DisputeBalanceRepository: app.coroutines.locations.DisputeBalanceRepository: needs app.coroutines.locations.DisputeBalanceApi");
                case 261: // app.coroutines2.ZendeskTokenService
                    throw new IllegalStateException("No binding for app.coroutines2.ZendeskTokenService: app.coroutines2.ZendeskTokenService: 0 implementations []");
                case 262: // app.coroutines.locations.DisputeBalanceApi
                    throw new IllegalStateException("No binding for app.coroutines.locations.DisputeBalanceApi: app.coroutines.locations.DisputeBalanceApi: 0 implementations []");
                case 263: // app.conversation.GeocoderHolder
                    throw new IllegalStateException("No binding for app.conversation.GeocoderHolder: class app.conversation.GeocoderHolder not in the tree");
                case 264: // app.jalrotor.location2.AtmSearchClient
                    throw new IllegalStateException("No binding for app.jalrotor.location2.AtmSearchClient: class app.jalrotor.location2.AtmSearchClient not in the tree");
                case 265: // app.login.FeatureAccessProvider
                    throw new IllegalStateException("No binding for app.login.FeatureAccessProvider: class app.login.FeatureAccessProvider not in the tree");
                default:
                    throw new AssertionError(id);
            }
        }
    }
}

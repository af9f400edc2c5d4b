/*
 * Wires the app's process-wide object graph as one provider field per binding, each backed by a
 * numbered Binding whose get() switches on that number, builds the object and pulls its
 * dependencies from the component's other fields. Nothing is built while the constructor runs: the
 * first get() on a field builds that object, and any field read from inside a case is built first,
 * depth-first and in argument order. Alias fields copy another field's provider, so every name of
 * a type reaches one object, while the create and accessor methods run a fresh Binding and return
 * a new object per call over shared dependencies. The two static helpers compute the
 * build-description and analytics-client bindings from the application context, and
 * retainedComponentBuilder ties each activity's nested component to this instance.
 */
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
public final class WalletComponent implements ComponentMarker, injection.Dependencies, entrypoint.StartupEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
    /**
     * Refers to the instance that holds it; the Binding objects carry their own reference to the
     * component in c and do not go through this field.
     */
    public final WalletComponent self = this;

    /** Hilt's fragment getContext() flag: no module of the app sets it, so the fix stays on (Hilt's default). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // The returned set is immutable and empty, so Hilt finds no entry asking to turn the fix
        // off; a different answer would mean returning a set built from values, since adding to
        // this one throws UnsupportedOperationException.
        return java.util.Collections.emptySet();
    }
    /** Holds the application context; read through ApplicationContextModule_ProvideContextFactory. */
    public final ApplicationContextModule componentContext;
    /**
     * Holds the same module object as componentContext, since both are set from the one
     * constructor argument; the Binding cases read only componentContext, so either field reaches
     * the same application context.
     */
    public final ApplicationContextModule applicationContextModule;

    /** app.suspend.StatementsSource */
    public final Provider<app.suspend.StatementsSource> statementsSource;
    /** app.preauth.TermsRepository */
    public final Provider<app.preauth.TermsRepository> termsRepository;
    /** app.transactions.UnacceptedTermsHandler */
    public final Provider<app.transactions.UnacceptedTermsHandler> unacceptedTermsHandler;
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
    /** com.mixpanel.android.mpmetrics.MixpanelAPI */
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
    /** auth2.PhoneVerificationRepository */
    public final Provider<auth2.PhoneVerificationRepository> passcodeEntryDataSource;
    /** app.users.remote.UsersRepository */
    public final Provider<app.users.remote.UsersRepository> usersRepositoryProvider;
    /** app.biometrics.BiometricsHandler */
    public final Provider<app.biometrics.BiometricsHandler> biometricsHandler;
    /** app.preauth.PasscodeBiometricsRepository */
    public final Provider<app.preauth.PasscodeBiometricsRepository> passcodeBiometricsRepository;
    /** app.auth.flow.PayRepository */
    public final Provider payRepository;
    /** app.suspend.WalletAccountRepository */
    public final Provider<app.suspend.WalletAccountRepository> walletAccountRepository;
    /** app.wallet2.DigitalWalletSummaryFetcher */
    public final Provider<app.wallet2.DigitalWalletSummaryFetcher> digitalWalletSummaryFetcher;
    /** app.suspend.SuspendSource */
    public final Provider<app.suspend.SuspendSource> suspendSource;
    /** app.preauth.OtcWithdrawalRepository */
    public final Provider<app.preauth.OtcWithdrawalRepository> otcWithdrawalRepository;
    /** app.account.WalletCardAccountLoader */
    public final Provider<app.account.WalletCardAccountLoader> unauthenticatedRalvaTorRepository;
    /** app.preauth.PreAuthValsaVexHandler */
    public final Provider<app.preauth.PreAuthValsaVexHandler> valsaVexHandler;
    /** app.account.UnauthenticatedOrganizationLookup */
    public final Provider<app.account.UnauthenticatedOrganizationLookup> unauthenticatedOrganizationLookup;
    /** app.account.RequestHeaderFactory */
    public final Provider<app.account.RequestHeaderFactory> requestHeaderFactory;
    /** app.config2.FeatureFlagHandler */
    public final Provider<app.config2.FeatureFlagHandler> config2FeatureFlagHandlerProvider;
    /** app.braze.BrazeTracker */
    public final Provider<app.braze.BrazeTracker> preferencesManager;
    /** app.wallet2.DigitalWalletActivityLoader */
    public final Provider<app.wallet2.DigitalWalletActivityLoader> digitalWalletActivityLoader;
    /** app.preauth.RewardsRepository */
    public final Provider<app.preauth.RewardsRepository> rewardsRepository;
    /** app.preauth.PreAuthCardProgramHandler */
    public final Provider<app.preauth.PreAuthCardProgramHandler> preAuthCardProgramHandler;
    /** app.transactions.AddressVerifier */
    public final Provider<app.transactions.AddressVerifier> addressVerifier;
    /** app.cydevel.CydeVelRepository */
    public final Provider<app.cydevel.CydeVelRepository> cydeVelRepositoryProvider;
    /** ui.theme.DarkModeChecker */
    public final Provider<ui.theme.DarkModeChecker> darkModeChecker;
    /** app.preauth.PlaidConnectionsFetcher */
    public final Provider<app.preauth.PlaidConnectionsFetcher> plaidConnectionsFetcher;
    /** app.suspend.TabaPayRepository */
    public final Provider<app.suspend.TabaPayRepository> tabaPayRepository;
    /** app.preauth.ProtoUsersRepository */
    public final Provider<app.preauth.ProtoUsersRepository> protoUsersRepository;
    /** app.events.EventEmitter */
    public final Provider workplacesSource;
    /** app.events.EventEmitter: the same provider as workplacesSource. */
    public final Provider eventHandlerProvider;
    /** app.events.EventEmitter: the same provider as workplacesSource. */
    public final Provider eventEmitterProvider;
    /** payroll.PayrollSettingsRepository */
    public final Provider<payroll.PayrollSettingsRepository> payrollSettingsRepositoryProvider;
    /** app.preauth.CydeVelRepository */
    public final Provider<app.preauth.CydeVelRepository> cydeVelRepository;
    /** auth.AuthHandler */
    public final Provider<auth.AuthHandler> authHandlerProvider;
    /** app.preauth.SsoRepository */
    public final Provider<app.preauth.SsoRepository> ssoRepositoryProvider;
    /** app.preauth.PreAuthV2Handler */
    public final Provider<app.preauth.PreAuthV2Handler> preAuthV2Handler;
    /** app.preauth.PreAuthCommonStorageHandler */
    public final Provider<app.preauth.PreAuthCommonStorageHandler> walletDataSource;
    /** app.transactions.AppearanceSetter */
    public final Provider<app.transactions.AppearanceSetter> appearanceSetter;
    /** app.account.KycUpgradeStatusFetcher */
    public final Provider<app.account.KycUpgradeStatusFetcher> kycUpgradeStatusFetcher;
    /** config.BranchBuildConfig */
    public final Provider branchBuildConfig;
    /** config.BranchBuildConfig: the same provider as branchBuildConfig. */
    public final Provider branchBuildConfigProvider;
    /** com.google.android.gms.tapandpay.TapAndPayClient */
    public final Provider tapAndPayClient;
    /** app.wallet2.GetWalletIdAndStableHardwareId */
    public final Provider<app.wallet2.GetWalletIdAndStableHardwareId> walletIdAndHardwareId;
    /** app.preauth.OrganizationRepository */
    public final Provider<app.preauth.OrganizationRepository> organizationRepository;
    /** app.account.OrganizationByLocation */
    public final Provider<app.account.OrganizationByLocation> organizationByLocation;
    /** app.transactions.AddressLookupService */
    public final Provider<app.transactions.AddressLookupService> addressLookupService;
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
    /** app.preauth.PreAuthSearchLocationHandler */
    public final Provider<app.preauth.PreAuthSearchLocationHandler> preAuthSearchLocationHandler;
    /** app.preauth.PreAuthAutoCompleteHandler */
    public final Provider<app.preauth.PreAuthAutoCompleteHandler> preAuthAutoCompleteHandler;
    /** app.preauth.PreAuthTermsHandler */
    public final Provider<app.preauth.PreAuthTermsHandler> preAuthTermsHandler;
    /** app.account.SignUpUseCase */
    public final Provider<app.account.SignUpUseCase> signUpUseCase;
    /** app.preauth.PreAuthQuavoHandler */
    public final Provider<app.preauth.PreAuthQuavoHandler> preAuthQuavoHandler;
    /** braze.BrazeUserUpdater */
    public final Provider<braze.BrazeUserUpdater> brazeUserUpdaterProvider;
    /** braze.BrazeUserUpdater: the same provider as brazeUserUpdaterProvider. */
    public final Provider<braze.BrazeUserUpdater> brazeTrackerProvider;
    /** auth.SessionManager2 */
    public final Provider<auth.SessionManager2> sessionManager2Provider;
    /** notifications.InitializeNotifications */
    public final Provider<notifications.InitializeNotifications> sessionProvider;
    /** app.preauth.PreAuthLocationHandler */
    public final Provider<app.preauth.PreAuthLocationHandler> preAuthLocationHandler;
    /** app.suspend.NotificationsRepositoryContract */
    public final Provider<app.suspend.NotificationsRepositoryContract> notificationsRepository;
    /** app.preauth.PreAuthOrganizationsHandler */
    public final Provider<app.preauth.PreAuthOrganizationsHandler> preAuthOrganizationsHandler;
    /** app.preauth.PreAuthOrganizationChildrenHandler */
    public final Provider<app.preauth.PreAuthOrganizationChildrenHandler> preAuthOrganizationChildrenHandler;
    /** app.preauth.PreAuthWhiteLabelHandler */
    public final Provider<app.preauth.PreAuthWhiteLabelHandler> preAuthWhiteLabelHandler;
    /** app.wallet2.TapAndPayClientHolder */
    public final Provider<app.wallet2.TapAndPayClientHolder> tapAndPayClientHolder;
    /** com.braze.Braze */
    public final Provider brazeClient;
    /** app.statements.StatementsHolder */
    public final Provider<app.statements.StatementsHolder> statementsHolderProvider;
    /** app.statements2.StatementsServiceHolder */
    public final Provider<app.statements2.StatementsServiceHolder> statementsServiceHolderProvider;
    /** terms.TermsManager */
    public final Provider<terms.TermsManager> termsManagerProvider;
    /** com.alleria.onboarding.base.api.OnboardingBaseNavigator */
    public final Provider<com.alleria.onboarding.base.api.OnboardingBaseNavigator> onboardingNavigatorProvider;
    /** com.alleria.onboarding.base.api.OnboardingBaseNavigator: the same provider as onboardingNavigatorProvider. */
    public final Provider<com.alleria.onboarding.base.api.OnboardingBaseNavigator> onboardingBaseNavigatorProvider;
    /** auth2.AuthRepository */
    public final Provider<auth2.AuthRepository> authRepository;
    /** authstorage.AuthLocalStorage */
    public final Provider<authstorage.AuthLocalStorage> authLocalStorageProvider;
    /** app.locationstorage.LocationLocalStorage */
    public final Provider<app.locationstorage.LocationLocalStorage> locationLocalStorageProvider;
    /** ralvator.UberLoginRepository */
    public final Provider<ralvator.UberLoginRepository> uberLoginRepositoryProvider;
    /** app.support2.SupportSubmitter */
    public final Provider<app.support2.SupportSubmitter> supportSubmitterProvider;
    /** app.analytics2.EventTracker */
    public final Provider<app.analytics2.EventTracker> eventTrackerProvider;
    /** app.security.device.DeviceIdProvider */
    public final Provider<app.security.device.DeviceIdProvider> deviceIdProviderProvider;
    /** app.security.keystore.EncryptedHeaderProvider */
    public final Provider<app.security.keystore.EncryptedHeaderProvider> encryptedHeaderProviderProvider;
    /** app.location.selection.LocationSelectionLauncher */
    public final Provider<app.location.selection.LocationSelectionLauncher> onboardingLocationsNavigatorProvider;
    /** app.storage.UserLocalStorage */
    public final Provider<app.storage.UserLocalStorage> userLocalStorageProvider;
    /** useremail.UserEmailHolder */
    public final Provider<useremail.UserEmailHolder> userEmailHolderProvider;
    /** app.config.ColorPalette */
    public final Provider<app.config.ColorPalette> colorPaletteProvider;
    /** app.config.ThemeTokens */
    public final Provider<app.config.ThemeTokens> themeTokensProvider;
    /** app.config.Typography */
    public final Provider<app.config.Typography> typographyProvider;
    /** auth2.UnauthenticatedAuthService */
    public final Provider<auth2.UnauthenticatedAuthService> unauthenticatedAuthServiceProvider;
    /** app.users.remote.UsersApi */
    public final Provider<app.users.remote.UsersApi> usersApiProvider;
    /** app.passcodestorage.PasscodeBiometricsLocalStorage */
    public final Provider<app.passcodestorage.PasscodeBiometricsLocalStorage> passcodeBiometricsLocalStorageProvider;
    /** app.datastore.EncryptedPreferencesStore */
    public final Provider<app.datastore.EncryptedPreferencesStore> encryptedPreferencesStoreProvider;
    /** app.auth.flow.PayService */
    public final Provider<app.auth.flow.PayService> payServiceProvider;
    /** app.preferences.pay.PayPreferencesStore */
    public final Provider<app.preferences.pay.PayPreferencesStore> payPreferencesStoreProvider;
    /** app.pipeline.WalletAccountApi */
    public final Provider<app.pipeline.WalletAccountApi> walletAccountApiProvider;
    /** com.squareup.moshi.Moshi */
    public final Provider moshiProvider;
    /** app.messaging.ConversationKitInitializer */
    public final Provider<app.messaging.ConversationKitInitializer> conversationKitInitializerProvider;
    /** app.wallet2.DigitalWalletStatusFetcher */
    public final Provider<app.wallet2.DigitalWalletStatusFetcher> digitalWalletStatusFetcherProvider;
    /** app.wallet2.WalletTokenLister */
    public final Provider<app.wallet2.WalletTokenLister> walletTokenListerProvider;
    /** app.preauth.WalletManagerRepository */
    public final Provider<app.preauth.WalletManagerRepository> walletManagerRepositoryProvider;
    /** app.withdrawal3.OtcWithdrawalRepository */
    public final Provider<app.withdrawal3.OtcWithdrawalRepository> otcWithdrawalRepositoryProvider;
    /** app.preauth.PreAuthDisputeBalanceHandler */
    public final Provider<app.preauth.PreAuthDisputeBalanceHandler> preAuthDisputeBalanceHandlerProvider;
    /** app.flow.continuation.ValsaVexManager */
    public final Provider<app.flow.continuation.ValsaVexManager> valsaVexManagerProvider;
    /** ebtstorage.ValsaVexLocalStorage */
    public final Provider<ebtstorage.ValsaVexLocalStorage> valsaVexLocalStorageProvider;
    /** app.wallet2.WalletIdentityProvider */
    public final Provider<app.wallet2.WalletIdentityProvider> walletIdentityProviderProvider;
    /** app.contract.WalletAccountRepositoryContract */
    public final Provider<app.contract.WalletAccountRepositoryContract> walletAccountRepositoryContractProvider;
    /** app.rewards3.RewardsManager */
    public final Provider<app.rewards3.RewardsManager> rewardsManagerProvider;
    /** app.rewards.RewardsLocalStorage */
    public final Provider<app.rewards.RewardsLocalStorage> rewardsLocalStorageProvider;
    /** app.continuation.CardProgramRepository */
    public final Provider<app.continuation.CardProgramRepository> cardProgramRepositoryProvider;
    /** com.zenlenix.api.us_street.Client */
    public final Provider clientProvider;
    /** app.cydevel.CydeVelService */
    public final Provider<app.cydevel.CydeVelService> cydeVelServiceProvider;
    /** app.fenrerel.FenreRelManager */
    public final Provider<app.fenrerel.FenreRelManager> fenreRelManagerProvider;
    /** app.tabapay.TabaPayApiFacade */
    public final Provider<app.tabapay.TabaPayApiFacade> tabaPayApiFacadeProvider;
    /** app.protousers.ProtoUsersManager */
    public final Provider<app.protousers.ProtoUsersManager> protoUsersManagerProvider;
    /** payroll.PayrollService */
    public final Provider<payroll.PayrollService> payrollServiceProvider;
    /** app.cydevel.CydeVelManager */
    public final Provider<app.cydevel.CydeVelManager> cydeVelManagerProvider;
    /** app.sso.SsoManager */
    public final Provider<app.sso.SsoManager> ssoManagerProvider;
    /** app.auth.AuthApiClient */
    public final Provider<app.auth.AuthApiClient> authApiClientProvider;
    /** app.auth.UnauthenticatedV2Api */
    public final Provider<app.auth.UnauthenticatedV2Api> unauthenticatedV2ApiProvider;
    /** app.storage.CommonLocalStorage */
    public final Provider<app.storage.CommonLocalStorage> commonLocalStorageProvider;
    /** app.events2.OrganizationsRepository */
    public final Provider<app.events2.OrganizationsRepository> organizationsRepositoryProvider;
    /** app.organization.api.OrganizationLocalStorage */
    public final Provider<app.organization.api.OrganizationLocalStorage> organizationLocalStorageProvider;
    /** com.zenlenix.api.us_autocomplete_pro.Client */
    public final Provider us_autocomplete_proClientProvider;
    /** app.galdavo.GaldaVoInfoRepository */
    public final Provider<app.galdavo.GaldaVoInfoRepository> galdaVoInfoRepositoryProvider;
    /** app.savings.SavingsManager */
    public final Provider<app.savings.SavingsManager> savingsManagerProvider;
    /** benefits.marketplace.GalveMexRepository */
    public final Provider<benefits.marketplace.GalveMexRepository> galveMexRepositoryProvider;
    /** db.GalveMexLocalStorage */
    public final Provider<db.GalveMexLocalStorage> galveMexLocalStorageProvider;
    /** app.suspend2.InstantCardManager */
    public final Provider<app.suspend2.InstantCardManager> instantCardManagerProvider;
    /** app.continuation3.SuspendWorker */
    public final Provider<app.continuation3.SuspendWorker> suspendWorkerProvider;
    /** app.searchlocations.UnauthenticatedSearchLocationRepository */
    public final Provider<app.searchlocations.UnauthenticatedSearchLocationRepository> unauthenticatedSearchLocationRepositoryProvider;
    /** autocomplete.AutoCompleteRepository */
    public final Provider<autocomplete.AutoCompleteRepository> autoCompleteRepositoryProvider;
    /** terms.UnauthenticatedTermsManager */
    public final Provider<terms.UnauthenticatedTermsManager> unauthenticatedTermsManagerProvider;
    /** app.coroutines.locations.QuavoUrlRepository */
    public final Provider<app.coroutines.locations.QuavoUrlRepository> quavoUrlRepositoryProvider;
    /** app.launch.AppLaunchNavigator */
    public final Provider<app.launch.AppLaunchNavigator> appLaunchNavigatorProvider;
    /** app.datastore.PreferencesDataStoreRepository */
    public final Provider<app.datastore.PreferencesDataStoreRepository> preferencesDataStoreRepositoryProvider;
    /** app.coroutine2.UserIdentifier */
    public final Provider<app.coroutine2.UserIdentifier> userIdentifierProvider;
    /** app.coroutine2.LogoutHandler */
    public final Provider<app.coroutine2.LogoutHandler> logoutHandlerProvider;
    /** app.signup.send.JwtHandler */
    public final Provider<app.signup.send.JwtHandler> jwtHandlerProvider;
    /** app.continuation2.UnauthenticatedLocationManager */
    public final Provider<app.continuation2.UnauthenticatedLocationManager> unauthenticatedLocationManagerProvider;
    /** app.notifications.NotificationsRepository */
    public final Provider<app.notifications.NotificationsRepository> notificationsRepositoryProvider;
    /** app.events2.OrganizationChildrenRepository */
    public final Provider<app.events2.OrganizationChildrenRepository> organizationChildrenRepositoryProvider;
    /** app.flow.coroutine.DefaultOrgFetcher */
    public final Provider<app.flow.coroutine.DefaultOrgFetcher> defaultOrgFetcherProvider;
    /** app.statements.StatementsApi */
    public final Provider<app.statements.StatementsApi> statementsApiProvider;
    /** app.statements2.P2StatementsApi */
    public final Provider<app.statements2.P2StatementsApi> p2StatementsApiProvider;
    /** terms.TermsApi */
    public final Provider<terms.TermsApi> termsApiProvider;
    /** auth2.AuthService */
    public final Provider<auth2.AuthService> authServiceProvider;
    /** auth.prefs.AuthPreferencesStore */
    public final Provider<auth.prefs.AuthPreferencesStore> authPreferencesStoreProvider;
    /** app.location.store.LocationPreferencesStore */
    public final Provider<app.location.store.LocationPreferencesStore> locationPreferencesStoreProvider;
    /** ralvator.RalvaTorApi */
    public final Provider<ralvator.RalvaTorApi> ralvaTorApiProvider;
    /** app.preauth.ZendeskTokenRepository */
    public final Provider<app.preauth.ZendeskTokenRepository> zendeskTokenRepositoryProvider;
    /** app.preauth.SupportRepository */
    public final Provider<app.preauth.SupportRepository> supportRepositoryProvider;
    /** app.platform.PlatformAdapter */
    public final Provider<app.platform.PlatformAdapter> platformAdapterProvider;
    /** session.SessionIdHandler */
    public final Provider<session.SessionIdHandler> sessionIdHandlerProvider;
    /** app.preferences.UserPreferencesRepository */
    public final Provider<app.preferences.UserPreferencesRepository> userPreferencesRepositoryProvider;
    /** useremail.UserEmailApi */
    public final Provider<useremail.UserEmailApi> userEmailApiProvider;
    /** app.network.ApiServices */
    public final Provider<app.network.ApiServices> apiServicesProvider;
    /** app.security.EncryptionManager */
    public final Provider<app.security.EncryptionManager> encryptionManagerProvider;
    /** app.wallet.WalletManager */
    public final Provider<app.wallet.WalletManager> walletManagerProvider;
    /** app.walletstorage.WalletLocalStorage */
    public final Provider<app.walletstorage.WalletLocalStorage> walletLocalStorageProvider;
    /** app.withdrawal3.OtcWithdrawalService */
    public final Provider<app.withdrawal3.OtcWithdrawalService> otcWithdrawalServiceProvider;
    /** app.coroutines.locations.DisputeBalanceRepository */
    public final Provider<app.coroutines.locations.DisputeBalanceRepository> disputeBalanceRepositoryProvider;
    /** app.flow.continuation.ValsaVexApi */
    public final Provider<app.flow.continuation.ValsaVexApi> valsaVexApiProvider;
    /** app.valsavex.ValsaVexPreferencesStore */
    public final Provider<app.valsavex.ValsaVexPreferencesStore> valsaVexPreferencesStoreProvider;
    /** app.rewards3.RewardsService */
    public final Provider<app.rewards3.RewardsService> rewardsServiceProvider;
    /** app.continuation.CardProgramApi */
    public final Provider<app.continuation.CardProgramApi> cardProgramApiProvider;
    /** app.fenrerel.PlaidApi */
    public final Provider<app.fenrerel.PlaidApi> plaidApiProvider;
    /** app.tabapay.TabaPayApi */
    public final Provider<app.tabapay.TabaPayApi> tabaPayApiProvider;
    /** app.wallet.continuation.SsoApi */
    public final Provider<app.wallet.continuation.SsoApi> ssoApiProvider;
    /** app.preferences2.CommonPreferencesStore */
    public final Provider<app.preferences2.CommonPreferencesStore> commonPreferencesStoreProvider;
    /** app.events2.UnauthenticatedOrganizationsService */
    public final Provider<app.events2.UnauthenticatedOrganizationsService> unauthenticatedOrganizationsServiceProvider;
    /** app.galdavo.GaldaVoService */
    public final Provider<app.galdavo.GaldaVoService> galdaVoServiceProvider;
    /** app.savings.SavingsApi */
    public final Provider<app.savings.SavingsApi> savingsApiProvider;
    /** benefits.marketplace.GalveMexService */
    public final Provider<benefits.marketplace.GalveMexService> galveMexServiceProvider;
    /** benefits.BenefitsPreferencesStore */
    public final Provider<benefits.BenefitsPreferencesStore> benefitsPreferencesStoreProvider;
    /** app.suspend2.InstantCardApi */
    public final Provider<app.suspend2.InstantCardApi> instantCardApiProvider;
    /** app.continuation3.UnauthenticatedWalletApi */
    public final Provider<app.continuation3.UnauthenticatedWalletApi> unauthenticatedWalletApiProvider;
    /** app.searchlocations.UnauthenticatedSearchLocationsService */
    public final Provider<app.searchlocations.UnauthenticatedSearchLocationsService> unauthenticatedSearchLocationsServiceProvider;
    /** autocomplete.AutoCompleteService */
    public final Provider<autocomplete.AutoCompleteService> autoCompleteServiceProvider;
    /** app.coroutines.locations.QuavoUrlApi */
    public final Provider<app.coroutines.locations.QuavoUrlApi> quavoUrlApiProvider;
    /** app.tracking.MixpanelApi */
    public final Provider<app.tracking.MixpanelApi> trackingMixpanelApiProvider;
    /** app.support2.SupportErrorLogger */
    public final Provider<app.support2.SupportErrorLogger> supportErrorLoggerProvider;
    /** app.storage.LocalStorageClearer */
    public final Provider<app.storage.LocalStorageClearer> localStorageClearerProvider;
    /** app.continuation2.UnauthenticatedLocationApi */
    public final Provider<app.continuation2.UnauthenticatedLocationApi> unauthenticatedLocationApiProvider;
    /** app.notifications.NotificationsService2 */
    public final Provider<app.notifications.NotificationsService2> notificationsService2Provider;
    /** app.events2.UnauthenticatedOrganizationChildrenService */
    public final Provider<app.events2.UnauthenticatedOrganizationChildrenService> unauthenticatedOrganizationChildrenServiceProvider;
    /** app.flow.coroutine.WhiteLabelApi */
    public final Provider<app.flow.coroutine.WhiteLabelApi> whiteLabelApiProvider;
    /** app.coroutines2.ZendeskTokenFetcher */
    public final Provider<app.coroutines2.ZendeskTokenFetcher> zendeskTokenFetcherProvider;
    /** app.support.SupportLocalStorage */
    public final Provider<app.support.SupportLocalStorage> supportLocalStorageProvider;
    /** app.network.UserAgentInterceptor */
    public final Provider<app.network.UserAgentInterceptor> userAgentInterceptorProvider;
    /** app.network.DeviceIdInterceptor */
    public final Provider<app.network.DeviceIdInterceptor> deviceIdInterceptorProvider;
    /** app.network.AppIdInterceptor */
    public final Provider<app.network.AppIdInterceptor> appIdInterceptorProvider;
    /** app.network.DeviceSessionInterceptor */
    public final Provider<app.network.DeviceSessionInterceptor> deviceSessionInterceptorProvider;
    /** app.network.AcceptLanguageInterceptor */
    public final Provider<app.network.AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;
    /** app.wallet.WalletManagerApi */
    public final Provider<app.wallet.WalletManagerApi> walletManagerApiProvider;
    /** app.coroutines.locations.DisputeBalanceApi */
    public final Provider<app.coroutines.locations.DisputeBalanceApi> disputeBalanceApiProvider;
    /** app.coroutines2.ZendeskTokenService */
    public final Provider<app.coroutines2.ZendeskTokenService> zendeskTokenServiceProvider;
    /** devicefingerprint.DeviceFingerprintStore */
    public final Provider<devicefingerprint.DeviceFingerprintStore> deviceFingerprintStoreProvider;
    /** app.coroutines4.StatusApi */
    public final Provider<app.coroutines4.StatusApi> statusApiProvider;
    /** app.coroutines4.ScheduledMaintenanceRepository */
    public final Provider<app.coroutines4.ScheduledMaintenanceRepository> scheduledMaintenanceRepositoryProvider;
    /** app.home.support.HomeActivityLauncher */
    public final Provider<app.home.support.HomeActivityLauncher> homeActivityLauncherProvider;
    /** payout.PayoutApi */
    public final Provider<payout.PayoutApi> payoutApiProvider;
    /** app.wallet.marqeta.MarqetaBinsService */
    public final Provider<app.wallet.marqeta.MarqetaBinsService> marqetaBinsServiceProvider;
    /** kotlinx.coroutines.CoroutineScope */
    public final Provider coroutineScopeProvider;
    /** widgets.WidgetUpdater */
    public final Provider<widgets.WidgetUpdater> widgetUpdaterProvider;
    /** contactsupport.ContactSupportNavigator */
    public final Provider<contactsupport.ContactSupportNavigator> contactSupportNavigatorProvider;
    /** app.biometrics.PasscodeBiometricsCoordinator */
    public final Provider<app.biometrics.PasscodeBiometricsCoordinator> passcodeBiometricsCoordinatorProvider;
    /** app.announcement.AnnouncementSnackbarService */
    public final Provider<app.announcement.AnnouncementSnackbarService> announcementSnackbarServiceProvider;
    /** app.preauth.StatusRepository */
    public final Provider<app.preauth.StatusRepository> statusRepositoryProvider;
    /** maintenance.ActiveMaintenanceCoordinatorNavigator */
    public final Provider<maintenance.ActiveMaintenanceCoordinatorNavigator> activeMaintenanceCoordinatorNavigatorProvider;
    /** app.wallet.onboarding.WalletOnboardingNavigator */
    public final Provider<app.wallet.onboarding.WalletOnboardingNavigator> walletOnboardingNavigatorProvider;
    /** app.deeplink.api.DeepLinkHandlerContract */
    public final Provider<app.deeplink.api.DeepLinkHandlerContract> deepLinkHandlerContractProvider;
    /** payout.DisbursementAdjustmentsRepository */
    public final Provider<payout.DisbursementAdjustmentsRepository> disbursementAdjustmentsRepositoryProvider;
    /** app.wallet.marqeta.MarqetaServiceHolder */
    public final Provider<app.wallet.marqeta.MarqetaServiceHolder> marqetaServiceHolderProvider;
    /** weltafen.WeltaFenNavigator */
    public final Provider<weltafen.WeltaFenNavigator> weltaFenNavigatorProvider;
    /** login.LoginNavigator */
    public final Provider<login.LoginNavigator> loginNavigatorProvider;
    /** java.util.Set */
    public final Provider blocklistProvider;
    /** app.braze.ui.BrazeInAppMessageListener */
    public final Provider<app.braze.ui.BrazeInAppMessageListener> brazeInAppMessageListenerProvider;
    /** app.debugdrawer.LoggingEventListener */
    public final Provider<app.debugdrawer.LoggingEventListener> loggingEventListenerProvider;
    /** customtabs.CustomTabsLauncher */
    public final Provider<customtabs.CustomTabsLauncher> intentLauncherProvider;
    /** customtabs.CustomTabsLauncher: the same provider as intentLauncherProvider. */
    public final Provider<customtabs.CustomTabsLauncher> customTabsLauncherProvider;
    /** customtabs.CustomTabsLauncher: the same provider as intentLauncherProvider. */
    public final Provider<customtabs.CustomTabsLauncher> customTabsLauncher;
    /** customtabs.CustomTabsLauncher: the same provider as intentLauncherProvider. */
    public final Provider<customtabs.CustomTabsLauncher> intentLauncher;
    /** app.passcode.flow.PasscodeVerificationArguments */
    public final Provider<app.passcode.flow.PasscodeVerificationArguments> passcodeVerificationArgumentsProvider;
    /** app.passcode.flow.PasscodeVerificationArguments: the same provider as passcodeVerificationArgumentsProvider. */
    public final Provider<app.passcode.flow.PasscodeVerificationArguments> passcodeVerificationArguments;
    /** onboarding.EwaOnboardingNavigator */
    public final Provider<onboarding.EwaOnboardingNavigator> ewaOnboardingNavigatorProvider;
    /** advance.EwaAdvanceNavigator */
    public final Provider<advance.EwaAdvanceNavigator> ewaAdvanceNavigatorProvider;
    /** payback.ManualPaybackNavigator */
    public final Provider<payback.ManualPaybackNavigator> lorraNixNavigatorProvider;
    /** walletcard.WalletCardNavigator */
    public final Provider<walletcard.WalletCardNavigator> walletCardNavigatorProvider;
    /** walletcard.WalletCardNavigator: the same provider as walletCardNavigatorProvider. */
    public final Provider<walletcard.WalletCardNavigator> walletCardNavigator;
    /** app.comparison.ToastPresenter */
    public final Provider<app.comparison.ToastPresenter> toastPresenterProvider;
    /** app.comparison.ToastPresenter: the same provider as toastPresenterProvider. */
    public final Provider<app.comparison.ToastPresenter> toastProvider;
    /** app.comparison.ToastPresenter: the same provider as toastPresenterProvider. */
    public final Provider<app.comparison.ToastPresenter> customToastProvider;
    /** app.comparison.ToastPresenter: the same provider as toastPresenterProvider. */
    public final Provider<app.comparison.ToastPresenter> toastPresenter;
    /** permissions.PermissionHandler */
    public final Provider<permissions.PermissionHandler> permissionHandlerProvider;
    /** dispute.DisputeNavigator */
    public final Provider<dispute.DisputeNavigator> disputeNavigatorProvider;
    /** statements.StatementsNavigator */
    public final Provider<statements.StatementsNavigator> statementsNavigatorProvider;
    /** app.location.resolution.LocationResolver */
    public final Provider<app.location.resolution.LocationResolver> inAppUpdateHandlerProvider;
    /** walletatm.WalletAtmNavigator */
    public final Provider<walletatm.WalletAtmNavigator> walletAtmNavigator;
    /** walletatm.WalletAtmNavigator: the same provider as walletAtmNavigator. */
    public final Provider<walletatm.WalletAtmNavigator> walletAtmNavigatorProvider;
    /** managefunds.WalletManageFundsNavigator */
    public final Provider<managefunds.WalletManageFundsNavigator> walletManageFundsNavigatorProvider;
    /** deposit.WalletDepositNavigator */
    public final Provider<deposit.WalletDepositNavigator> walletDepositNavigatorProvider;
    /** app.deeplink.api.DeepLinkDispatcher */
    public final Provider<app.deeplink.api.DeepLinkDispatcher> deepLinkDispatcherProvider;
    /** app.deeplink.api.DeepLinkDispatcher: the same provider as deepLinkDispatcherProvider. */
    public final Provider<app.deeplink.api.DeepLinkDispatcher> walletWidgetStore;
    /** withdraw.WalletWithdrawNavigator */
    public final Provider<withdraw.WalletWithdrawNavigator> walletWithdrawNavigatorProvider;
    /** googlepay.WalletGooglePayNavigator */
    public final Provider<googlepay.WalletGooglePayNavigator> walletGooglePayNavigatorProvider;
    /** chat.UnreadMessagesSource */
    public final Provider<chat.UnreadMessagesSource> unreadMessagesSourceProvider;
    /** app.home.support.AppLifecycleTracker */
    public final Provider<app.home.support.AppLifecycleTracker> appLifecycleTrackerProvider;
    /** app.initializer.InAppModule */
    public final Provider<app.initializer.InAppModule> initializerProvider;
    /** routing.HomeRouter */
    public final Provider<routing.HomeRouter> homeRouterProvider;
    /** account.AccountNavigator */
    public final Provider<account.AccountNavigator> accountNavigatorProvider;
    /** inappupdate.InAppUpdateProvider */
    public final Provider<inappupdate.InAppUpdateProvider> inAppUpdateProviderProvider;
    /** zendesk.conversationkit.internal.AvailabilityChecker */
    public final Provider availabilityCheckerProvider;
    /** marketplace.MarketplaceNavigator */
    public final Provider<marketplace.MarketplaceNavigator> marketplaceNavigatorProvider;
    /** app.sorting.RewardsNavigator */
    public final Provider<app.sorting.RewardsNavigator> rewardsNavigatorProvider;
    /** app.announcement.AnnouncementSnackbarHandler */
    public final Provider<app.announcement.AnnouncementSnackbarHandler> announcementSnackbarHandlerProvider;
    /** ewacore.EwaCoreNavigator */
    public final Provider<ewacore.EwaCoreNavigator> ewaCoreNavigatorProvider;
    /** kotlinx.coroutines.CoroutineDispatcher */
    public final Provider coroutineDispatcherProvider;
    /** app.home.support.HomeActivityHolder */
    public final Provider<app.home.support.HomeActivityHolder> homeActivityHolderProvider;
    /** com.braze.ui.inappmessage.BrazeInAppMessageManager */
    public final Provider brazeInAppMessageManagerProvider;
    /** mixpanel.MixpanelApi */
    public final Provider<mixpanel.MixpanelApi> mixpanelApiProvider;
    /** app.account.MaintenanceChecker */
    public final Provider<app.account.MaintenanceChecker> maintenanceCheckerProvider;
    /** debug.DebugKeyListener */
    public final Provider<debug.DebugKeyListener> debugKeyListenerProvider;
    /** features.EnabledFeatures */
    public final Provider<features.EnabledFeatures> enabledFeaturesProvider;
    /** app.passcode.PasscodeExpiryCheck */
    public final Provider<app.passcode.PasscodeExpiryCheck> passcodeExpiryCheckProvider;
    /** updatephone.UpdatePhoneNavigator */
    public final Provider<updatephone.UpdatePhoneNavigator> updatePhoneNavigatorProvider;
    /** support.ContactSupportNavigator */
    public final Provider<support.ContactSupportNavigator> supportContactSupportNavigatorProvider;
    /** cardactivation.CardActivationNavigator */
    public final Provider<cardactivation.CardActivationNavigator> cardActivationNavigatorProvider;
    /** app.phone.UpdatePhoneNavigator */
    public final Provider<app.phone.UpdatePhoneNavigator> appPhoneUpdatePhoneNavigatorProvider;
    /** app.wallet.WalletOnboardingNavigatorHolder */
    public final Provider<app.wallet.WalletOnboardingNavigatorHolder> walletOnboardingNavigatorHolderProvider;
    /** signup.SignUpNavigator */
    public final Provider<signup.SignUpNavigator> signUpNavigatorProvider;
    /** app.address.picker.AddressPicker */
    public final Provider<app.address.picker.AddressPicker> addressPickerProvider;
    /** confetti.ConfettiSuccessNavigator */
    public final Provider<confetti.ConfettiSuccessNavigator> confettiSuccessNavigatorProvider;
    /** securitycheck.SecurityCheckNavigator */
    public final Provider<securitycheck.SecurityCheckNavigator> securityCheckNavigatorProvider;
    /** navigator.GenericNavigator */
    public final Provider<navigator.GenericNavigator> genericNavigatorProvider;
    /** scanner.BarcodeScannerNavigator */
    public final Provider<scanner.BarcodeScannerNavigator> barcodeScannerNavigatorProvider;
    /** directdeposit.DirectDepositNavigator */
    public final Provider<directdeposit.DirectDepositNavigator> directDepositNavigatorProvider;
    /** app.workplace.MileRoNavigator */
    public final Provider<app.workplace.MileRoNavigator> mileRoNavigatorProvider;
    /** biometrics.PasscodeBiometricPromptManagerFactory */
    public final Provider<biometrics.PasscodeBiometricPromptManagerFactory> passcodeBiometricPromptManagerFactoryProvider;
    /** app.dispute.DisputeNavigator */
    public final Provider<app.dispute.DisputeNavigator> appDisputeDisputeNavigatorProvider;
    /** monetaryinput.MonetaryInputPadNavigator */
    public final Provider<monetaryinput.MonetaryInputPadNavigator> monetaryInputPadNavigatorProvider;
    /** generic.GenericNavigator */
    public final Provider<generic.GenericNavigator> genericGenericNavigatorProvider;
    /** app.ui2.NavigationHelper */
    public final Provider<app.ui2.NavigationHelper> navigationHelperProvider;
    /** navigation.Navigator */
    public final Provider<navigation.Navigator> navigatorProvider;
    /** analytics.AnalyticsReporter */
    public final Provider<analytics.AnalyticsReporter> analyticsReporterProvider;
    /** app.passcode.flow.PasscodeVerificationHandler */
    public final Provider<app.passcode.flow.PasscodeVerificationHandler> passcodeVerificationHandlerProvider;
    /** Any */
    public final Provider anyProvider;
    /** tapandpay.GetTapAndPayFlow */
    public final Provider<tapandpay.GetTapAndPayFlow> getTapAndPayFlowProvider;
    /** location2.AtmSearchClient */
    public final Provider<location2.AtmSearchClient> atmSearchClientProvider;
    /** app.conversation.GeocoderHolder */
    public final Provider<app.conversation.GeocoderHolder> geocoderHolderProvider;
    /** ebtcashdata.ValsaVexRepository */
    public final Provider<ebtcashdata.ValsaVexRepository> valsaVexRepositoryProvider;
    /** forageservice.PinEntryRepository */
    public final Provider<forageservice.PinEntryRepository> pinEntryRepositoryProvider;
    /** content.ContentItemsFactory */
    public final Provider<content.ContentItemsFactory> contentItemsFactoryProvider;
    /** app.transactions.TransactionsRepository */
    public final Provider<app.transactions.TransactionsRepository> transactionsRepositoryProvider;
    /** repository.SavingsRepository */
    public final Provider<repository.SavingsRepository> savingsRepositoryProvider;
    /** app.requests.RequestBuilder */
    public final Provider<app.requests.RequestBuilder> requestBuilderProvider;
    /** wallet.card.PayoutLimitsHolder */
    public final Provider<wallet.card.PayoutLimitsHolder> payoutLimitsHolderProvider;
    /** wallet.card.CardArrivalDateProvider */
    public final Provider<wallet.card.CardArrivalDateProvider> cardArrivalDateProviderProvider;
    /** app.account.TransactionsLoaderDeps */
    public final Provider<app.account.TransactionsLoaderDeps> transactionsLoaderDepsProvider;
    /** app.wallet.util.WalletSyncHelper */
    public final Provider<app.wallet.util.WalletSyncHelper> walletSyncHelperProvider;
    /** app.conversation.ConversationClient */
    public final Provider<app.conversation.ConversationClient> conversationClientProvider;
    /** app.preauth.PayoutRepository */
    public final Provider<app.preauth.PayoutRepository> payoutRepositoryProvider;
    /** settings.MessagingSettings */
    public final Provider<settings.MessagingSettings> messagingSettingsProvider;
    /** app.event2.ChatApi */
    public final Provider<app.event2.ChatApi> chatApiProvider;
    /** tracking.ConversationSession */
    public final Provider<tracking.ConversationSession> conversationSessionProvider;
    /** events.MessagingEventDispatcher */
    public final Provider<events.MessagingEventDispatcher> messagingEventDispatcherProvider;
    /** analytics.AnalyticsProcessor */
    public final Provider<analytics.AnalyticsProcessor> analyticsProcessorProvider;
    /** app.transactions.TabaPayService */
    public final Provider<app.transactions.TabaPayService> tabaPayServiceProvider;
    /** app.wallet.WalletMarqetaRepository */
    public final Provider<app.wallet.WalletMarqetaRepository> walletMarqetaRepositoryProvider;
    /** entrypoint.MessagingEntryPointHandler */
    public final Provider<entrypoint.MessagingEntryPointHandler> messagingEntryPointHandlerProvider;
    /** app.workplace.UserLocationsRepository */
    public final Provider<app.workplace.UserLocationsRepository> userLocationsRepositoryProvider;
    /** mastercard.MastercardAtmRepository */
    public final Provider<mastercard.MastercardAtmRepository> mastercardAtmRepositoryProvider;
    /** app.network.AuthInterceptor */
    public final Provider<app.network.AuthInterceptor> authInterceptorProvider;
    /** deeplink.MfaDeepLinkHandler */
    public final Provider<deeplink.MfaDeepLinkHandler> mfaDeepLinkHandlerProvider;
    /** deeplink.ClaimWalletAccountDeepLinkHandler */
    public final Provider<deeplink.ClaimWalletAccountDeepLinkHandler> claimWalletAccountDeepLinkHandlerProvider;
    /** app.deeplink3.DeepLinkHandler */
    public final Provider<app.deeplink3.DeepLinkHandler> deepLinkHandlerProvider;
    /** app.deeplink3.LoginDeepLinkHandler */
    public final Provider<app.deeplink3.LoginDeepLinkHandler> loginDeepLinkHandlerProvider;
    /** app.deeplink3.WriteReviewDeepLinkHandler */
    public final Provider<app.deeplink3.WriteReviewDeepLinkHandler> writeReviewDeepLinkHandlerProvider;
    /** app.deeplink2.DeepLinkHandler */
    public final Provider<app.deeplink2.DeepLinkHandler> deeplink2DeepLinkHandlerProvider;
    /** analytics.AnalyticsInitializer */
    public final Provider<analytics.AnalyticsInitializer> analyticsInitializerProvider;
    /** analytics.BranchAnalyticsInitializer */
    public final Provider<analytics.BranchAnalyticsInitializer> branchAnalyticsInitializerProvider;
    /** app.analytics2.MixpanelAnalytics */
    public final Provider<app.analytics2.MixpanelAnalytics> mixpanelAnalyticsProvider;
    /** app.braze.ui.BrazeSdkInitializer */
    public final Provider<app.braze.ui.BrazeSdkInitializer> brazeSdkInitializerProvider;
    /** app.jobs.EmptyJob */
    public final Provider<app.jobs.EmptyJob> emptyJobProvider;
    /** app.security.NetworkSecurityInitializer */
    public final Provider<app.security.NetworkSecurityInitializer> networkSecurityInitializerProvider;
    /** app.support.zendesk.ZendeskChannel */
    public final Provider<app.support.zendesk.ZendeskChannel> zendeskChannelProvider;
    /** logging.LoggingPlugin */
    public final Provider<logging.LoggingPlugin> loggingPluginProvider;
    /** ui.theme.DarkModeOption */
    public final Provider<ui.theme.DarkModeOption> darkModeOptionProvider;
    /** com.joinforage.forage.android.core.ForageSDK */
    public final Provider forageSDKProvider;
    /** app.conversation.action.ChatService */
    public final Provider<app.conversation.action.ChatService> chatServiceProvider;
    /** kotlin.coroutines.Continuation */
    public final Provider continuationProvider;
    /** mastercard.MastercardService */
    public final Provider<mastercard.MastercardService> mastercardServiceProvider;
    /** app.login.FeatureAccessProvider */
    public final Provider featureAccessProviderProvider;
    /** com.google.android.play.core.review.ReviewManager */
    public final Provider reviewManagerProvider;

    /**
     * Only stores references: every field ends up either wrapping a Binding or copying another
     * field, and no get() is called, so no object of the graph is built here and no case can throw
     * during construction. Every field is final and assigned before the constructor returns, so a
     * Binding that later reads c's fields always finds them set.
     */
    public WalletComponent(ApplicationContextModule applicationContextModule) {
        // The only field the Binding cases use to reach the application context and the
        // Application, each time through the ApplicationContextModule factory methods.
        this.componentContext = applicationContextModule;
        this.applicationContextModule = applicationContextModule;
        // The number given to each Binding must equal the case label in Binding.get that builds
        // this field's type; numbers run 0 to 331 in field order, and a mismatch would hand
        // callers an object of another type, which would surface only at the caller's cast.
        this.statementsSource = DoubleCheck.wrap(new Binding(this, 0));
        this.termsRepository = DoubleCheck.wrap(new Binding(this, 1));
        this.unacceptedTermsHandler = DoubleCheck.wrap(new Binding(this, 2));
        // Key 3 builds nothing new: it returns the SessionManager2 of key 70, so this field,
        // authHandler and authHandlerProvider all lead to one session manager.
        this.sendCodeDefaults = DoubleCheck.wrap(new Binding(this, 3));
        // An alias must be assigned after the field it copies; placed before it, it would copy
        // null, because sendCodeDefaults is still unset at that point.
        this.authHandler = this.sendCodeDefaults;
        this.authSessionStore = DoubleCheck.wrap(new Binding(this, 4));
        this.locationRepository = DoubleCheck.wrap(new Binding(this, 5));
        // Both names lead to the one app.preauth.LocationRepository over the location preferences
        // store, which keys 7, 33, 67, 88, 294 and 317 also read.
        this.locationRepositoryProvider = this.locationRepository;
        this.ralvaTorHandler = DoubleCheck.wrap(new Binding(this, 6));
        this.loginUseCase = DoubleCheck.wrap(new Binding(this, 7));
        this.identifierTracker = DoubleCheck.wrap(new Binding(this, 8));
        this.accountStateLookup = DoubleCheck.wrap(new Binding(this, 9));
        this.userDetailsFetcher = DoubleCheck.wrap(new Binding(this, 10));
        this.loginUriBuilder = DoubleCheck.wrap(new Binding(this, 11));
        this.onboardingLocationsLoader = DoubleCheck.wrap(new Binding(this, 12));
        // Held as a raw Provider, so get() yields Object; keys 7, 67, 88, 188, 258, 318 and 319
        // cast it to MixpanelAPI, and all of them share the client key 13 makes.
        this.mixpanelApi = DoubleCheck.wrap(new Binding(this, 13));
        this.userRepository = DoubleCheck.wrap(new Binding(this, 14));
        this.v2UsersHandler = DoubleCheck.wrap(new Binding(this, 15));
        this.userEmailHolder = DoubleCheck.wrap(new Binding(this, 16));
        // The Binding cases read AppConfiguration through this field, never through
        // appConfigurationProvider; it is the AppTheme of key 17, built from the palette, tokens
        // and typography of keys 94 to 96.
        this.walletWidgetSettings = DoubleCheck.wrap(new Binding(this, 17));
        this.appConfigurationProvider = this.walletWidgetSettings;
        this.passcodeEntryDataSource = DoubleCheck.wrap(new Binding(this, 18));
        this.usersRepositoryProvider = DoubleCheck.wrap(new Binding(this, 19));
        this.biometricsHandler = DoubleCheck.wrap(new Binding(this, 20));
        this.passcodeBiometricsRepository = DoubleCheck.wrap(new Binding(this, 21));
        // Raw Provider like mixpanelApi; key 294's payout-limits holder is the only case that
        // reads it.
        this.payRepository = DoubleCheck.wrap(new Binding(this, 22));
        this.walletAccountRepository = DoubleCheck.wrap(new Binding(this, 23));
        this.digitalWalletSummaryFetcher = DoubleCheck.wrap(new Binding(this, 24));
        this.suspendSource = DoubleCheck.wrap(new Binding(this, 25));
        this.otcWithdrawalRepository = DoubleCheck.wrap(new Binding(this, 26));
        this.unauthenticatedRalvaTorRepository = DoubleCheck.wrap(new Binding(this, 27));
        this.valsaVexHandler = DoubleCheck.wrap(new Binding(this, 28));
        this.unauthenticatedOrganizationLookup = DoubleCheck.wrap(new Binding(this, 29));
        this.requestHeaderFactory = DoubleCheck.wrap(new Binding(this, 30));
        this.config2FeatureFlagHandlerProvider = DoubleCheck.wrap(new Binding(this, 31));
        this.preferencesManager = DoubleCheck.wrap(new Binding(this, 32));
        this.digitalWalletActivityLoader = DoubleCheck.wrap(new Binding(this, 33));
        this.rewardsRepository = DoubleCheck.wrap(new Binding(this, 34));
        this.preAuthCardProgramHandler = DoubleCheck.wrap(new Binding(this, 35));
        this.addressVerifier = DoubleCheck.wrap(new Binding(this, 36));
        this.cydeVelRepositoryProvider = DoubleCheck.wrap(new Binding(this, 37));
        this.darkModeChecker = DoubleCheck.wrap(new Binding(this, 38));
        this.plaidConnectionsFetcher = DoubleCheck.wrap(new Binding(this, 39));
        this.tabaPayRepository = DoubleCheck.wrap(new Binding(this, 40));
        this.protoUsersRepository = DoubleCheck.wrap(new Binding(this, 41));
        // One EventEmitter serves three names; key 311 receives it through workplacesSource, so
        // the MFA link handler and any holder of the other two names work with the same emitter.
        this.workplacesSource = DoubleCheck.wrap(new Binding(this, 42));
        this.eventHandlerProvider = this.workplacesSource;
        this.eventEmitterProvider = this.workplacesSource;
        this.payrollSettingsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 43));
        this.cydeVelRepository = DoubleCheck.wrap(new Binding(this, 44));
        // Key 45 again returns key 70's SessionManager2, so the auth handler that keys 2, 219, 308
        // and 310 read is the same object as sendCodeDefaults.
        this.authHandlerProvider = DoubleCheck.wrap(new Binding(this, 45));
        this.ssoRepositoryProvider = DoubleCheck.wrap(new Binding(this, 46));
        this.preAuthV2Handler = DoubleCheck.wrap(new Binding(this, 47));
        this.walletDataSource = DoubleCheck.wrap(new Binding(this, 48));
        this.appearanceSetter = DoubleCheck.wrap(new Binding(this, 49));
        this.kycUpgradeStatusFetcher = DoubleCheck.wrap(new Binding(this, 50));
        // Raw Provider; its one BranchBuildConfig is read by keys 31, 90, 113, 164, 320 and 324,
        // so package name, version and debuggable flag are computed once per process.
        this.branchBuildConfig = DoubleCheck.wrap(new Binding(this, 51));
        this.branchBuildConfigProvider = this.branchBuildConfig;
        // Raw Provider for the single TapAndPayClient that keys 33, 77, 106, 107 and 113 all
        // receive.
        this.tapAndPayClient = DoubleCheck.wrap(new Binding(this, 52));
        this.walletIdAndHardwareId = DoubleCheck.wrap(new Binding(this, 53));
        this.organizationRepository = DoubleCheck.wrap(new Binding(this, 54));
        this.organizationByLocation = DoubleCheck.wrap(new Binding(this, 55));
        this.addressLookupService = DoubleCheck.wrap(new Binding(this, 56));
        this.preAuthGaldaVoHandler = DoubleCheck.wrap(new Binding(this, 57));
        this.mastercardRepository = DoubleCheck.wrap(new Binding(this, 58));
        this.galdaVoStateResolver = DoubleCheck.wrap(new Binding(this, 59));
        this.savingsContributionsRepository = DoubleCheck.wrap(new Binding(this, 60));
        this.preAuthGalveMexHandler = DoubleCheck.wrap(new Binding(this, 61));
        this.instantCardHandler = DoubleCheck.wrap(new Binding(this, 62));
        this.preAuthWalletHandler = DoubleCheck.wrap(new Binding(this, 63));
        this.preAuthSearchLocationHandler = DoubleCheck.wrap(new Binding(this, 64));
        this.preAuthAutoCompleteHandler = DoubleCheck.wrap(new Binding(this, 65));
        this.preAuthTermsHandler = DoubleCheck.wrap(new Binding(this, 66));
        this.signUpUseCase = DoubleCheck.wrap(new Binding(this, 67));
        this.preAuthQuavoHandler = DoubleCheck.wrap(new Binding(this, 68));
        this.brazeUserUpdaterProvider = DoubleCheck.wrap(new Binding(this, 69));
        this.brazeTrackerProvider = this.brazeUserUpdaterProvider;
        this.sessionManager2Provider = DoubleCheck.wrap(new Binding(this, 70));
        this.sessionProvider = DoubleCheck.wrap(new Binding(this, 71));
        this.preAuthLocationHandler = DoubleCheck.wrap(new Binding(this, 72));
        this.notificationsRepository = DoubleCheck.wrap(new Binding(this, 73));
        this.preAuthOrganizationsHandler = DoubleCheck.wrap(new Binding(this, 74));
        this.preAuthOrganizationChildrenHandler = DoubleCheck.wrap(new Binding(this, 75));
        this.preAuthWhiteLabelHandler = DoubleCheck.wrap(new Binding(this, 76));
        this.tapAndPayClientHolder = DoubleCheck.wrap(new Binding(this, 77));
        // Raw Provider for the Braze instance; key 69's user updater is its reader among the
        // cases.
        this.brazeClient = DoubleCheck.wrap(new Binding(this, 78));
        this.statementsHolderProvider = DoubleCheck.wrap(new Binding(this, 79));
        this.statementsServiceHolderProvider = DoubleCheck.wrap(new Binding(this, 80));
        this.termsManagerProvider = DoubleCheck.wrap(new Binding(this, 81));
        this.onboardingNavigatorProvider = DoubleCheck.wrap(new Binding(this, 82));
        this.onboardingBaseNavigatorProvider = this.onboardingNavigatorProvider;
        this.authRepository = DoubleCheck.wrap(new Binding(this, 83));
        this.authLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 84));
        this.locationLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 85));
        this.uberLoginRepositoryProvider = DoubleCheck.wrap(new Binding(this, 86));
        this.supportSubmitterProvider = DoubleCheck.wrap(new Binding(this, 87));
        this.eventTrackerProvider = DoubleCheck.wrap(new Binding(this, 88));
        this.deviceIdProviderProvider = DoubleCheck.wrap(new Binding(this, 89));
        this.encryptedHeaderProviderProvider = DoubleCheck.wrap(new Binding(this, 90));
        this.onboardingLocationsNavigatorProvider = DoubleCheck.wrap(new Binding(this, 91));
        this.userLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 92));
        this.userEmailHolderProvider = DoubleCheck.wrap(new Binding(this, 93));
        this.colorPaletteProvider = DoubleCheck.wrap(new Binding(this, 94));
        this.themeTokensProvider = DoubleCheck.wrap(new Binding(this, 95));
        this.typographyProvider = DoubleCheck.wrap(new Binding(this, 96));
        this.unauthenticatedAuthServiceProvider = DoubleCheck.wrap(new Binding(this, 97));
        this.usersApiProvider = DoubleCheck.wrap(new Binding(this, 98));
        this.passcodeBiometricsLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 99));
        // The encrypted store built here, together with its EncryptionManager, is the one keys 21,
        // 70, 87 and 160 receive.
        this.encryptedPreferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 100));
        this.payServiceProvider = DoubleCheck.wrap(new Binding(this, 101));
        this.payPreferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 102));
        this.walletAccountApiProvider = DoubleCheck.wrap(new Binding(this, 103));
        // Raw Provider for the one Moshi instance that the preference stores, the JSON-reading
        // repositories, ApiServices, the JWT decoder and AuthInterceptor all receive.
        this.moshiProvider = DoubleCheck.wrap(new Binding(this, 104));
        this.conversationKitInitializerProvider = DoubleCheck.wrap(new Binding(this, 105));
        this.digitalWalletStatusFetcherProvider = DoubleCheck.wrap(new Binding(this, 106));
        this.walletTokenListerProvider = DoubleCheck.wrap(new Binding(this, 107));
        this.walletManagerRepositoryProvider = DoubleCheck.wrap(new Binding(this, 108));
        this.otcWithdrawalRepositoryProvider = DoubleCheck.wrap(new Binding(this, 109));
        this.preAuthDisputeBalanceHandlerProvider = DoubleCheck.wrap(new Binding(this, 110));
        this.valsaVexManagerProvider = DoubleCheck.wrap(new Binding(this, 111));
        this.valsaVexLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 112));
        this.walletIdentityProviderProvider = DoubleCheck.wrap(new Binding(this, 113));
        this.walletAccountRepositoryContractProvider = DoubleCheck.wrap(new Binding(this, 114));
        this.rewardsManagerProvider = DoubleCheck.wrap(new Binding(this, 115));
        this.rewardsLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 116));
        this.cardProgramRepositoryProvider = DoubleCheck.wrap(new Binding(this, 117));
        this.clientProvider = DoubleCheck.wrap(new Binding(this, 118));
        this.cydeVelServiceProvider = DoubleCheck.wrap(new Binding(this, 119));
        this.fenreRelManagerProvider = DoubleCheck.wrap(new Binding(this, 120));
        this.tabaPayApiFacadeProvider = DoubleCheck.wrap(new Binding(this, 121));
        this.protoUsersManagerProvider = DoubleCheck.wrap(new Binding(this, 122));
        this.payrollServiceProvider = DoubleCheck.wrap(new Binding(this, 123));
        this.cydeVelManagerProvider = DoubleCheck.wrap(new Binding(this, 124));
        this.ssoManagerProvider = DoubleCheck.wrap(new Binding(this, 125));
        this.authApiClientProvider = DoubleCheck.wrap(new Binding(this, 126));
        this.unauthenticatedV2ApiProvider = DoubleCheck.wrap(new Binding(this, 127));
        this.commonLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 128));
        this.organizationsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 129));
        this.organizationLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 130));
        this.us_autocomplete_proClientProvider = DoubleCheck.wrap(new Binding(this, 131));
        this.galdaVoInfoRepositoryProvider = DoubleCheck.wrap(new Binding(this, 132));
        this.savingsManagerProvider = DoubleCheck.wrap(new Binding(this, 133));
        this.galveMexRepositoryProvider = DoubleCheck.wrap(new Binding(this, 134));
        this.galveMexLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 135));
        this.instantCardManagerProvider = DoubleCheck.wrap(new Binding(this, 136));
        this.suspendWorkerProvider = DoubleCheck.wrap(new Binding(this, 137));
        this.unauthenticatedSearchLocationRepositoryProvider = DoubleCheck.wrap(new Binding(this, 138));
        this.autoCompleteRepositoryProvider = DoubleCheck.wrap(new Binding(this, 139));
        this.unauthenticatedTermsManagerProvider = DoubleCheck.wrap(new Binding(this, 140));
        this.quavoUrlRepositoryProvider = DoubleCheck.wrap(new Binding(this, 141));
        this.appLaunchNavigatorProvider = DoubleCheck.wrap(new Binding(this, 142));
        // The plain DataStore repository held here is passed both to SessionManager2 (key 70) and
        // to the DeviceIdProvider (key 89).
        this.preferencesDataStoreRepositoryProvider = DoubleCheck.wrap(new Binding(this, 143));
        this.userIdentifierProvider = DoubleCheck.wrap(new Binding(this, 144));
        this.logoutHandlerProvider = DoubleCheck.wrap(new Binding(this, 145));
        this.jwtHandlerProvider = DoubleCheck.wrap(new Binding(this, 146));
        this.unauthenticatedLocationManagerProvider = DoubleCheck.wrap(new Binding(this, 147));
        this.notificationsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 148));
        this.organizationChildrenRepositoryProvider = DoubleCheck.wrap(new Binding(this, 149));
        this.defaultOrgFetcherProvider = DoubleCheck.wrap(new Binding(this, 150));
        this.statementsApiProvider = DoubleCheck.wrap(new Binding(this, 151));
        this.p2StatementsApiProvider = DoubleCheck.wrap(new Binding(this, 152));
        this.termsApiProvider = DoubleCheck.wrap(new Binding(this, 153));
        this.authServiceProvider = DoubleCheck.wrap(new Binding(this, 154));
        this.authPreferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 155));
        this.locationPreferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 156));
        this.ralvaTorApiProvider = DoubleCheck.wrap(new Binding(this, 157));
        this.zendeskTokenRepositoryProvider = DoubleCheck.wrap(new Binding(this, 158));
        this.supportRepositoryProvider = DoubleCheck.wrap(new Binding(this, 159));
        this.platformAdapterProvider = DoubleCheck.wrap(new Binding(this, 160));
        this.sessionIdHandlerProvider = DoubleCheck.wrap(new Binding(this, 161));
        this.userPreferencesRepositoryProvider = DoubleCheck.wrap(new Binding(this, 162));
        this.userEmailApiProvider = DoubleCheck.wrap(new Binding(this, 163));
        // Every API interface case calls create on this field's object, so the first API requested
        // anywhere builds ApiServices and its five interceptors before the interface itself.
        this.apiServicesProvider = DoubleCheck.wrap(new Binding(this, 164));
        this.encryptionManagerProvider = DoubleCheck.wrap(new Binding(this, 165));
        this.walletManagerProvider = DoubleCheck.wrap(new Binding(this, 166));
        this.walletLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 167));
        this.otcWithdrawalServiceProvider = DoubleCheck.wrap(new Binding(this, 168));
        this.disputeBalanceRepositoryProvider = DoubleCheck.wrap(new Binding(this, 169));
        this.valsaVexApiProvider = DoubleCheck.wrap(new Binding(this, 170));
        this.valsaVexPreferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 171));
        this.rewardsServiceProvider = DoubleCheck.wrap(new Binding(this, 172));
        this.cardProgramApiProvider = DoubleCheck.wrap(new Binding(this, 173));
        this.plaidApiProvider = DoubleCheck.wrap(new Binding(this, 174));
        this.tabaPayApiProvider = DoubleCheck.wrap(new Binding(this, 175));
        this.ssoApiProvider = DoubleCheck.wrap(new Binding(this, 176));
        this.commonPreferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 177));
        this.unauthenticatedOrganizationsServiceProvider = DoubleCheck.wrap(new Binding(this, 178));
        this.galdaVoServiceProvider = DoubleCheck.wrap(new Binding(this, 179));
        this.savingsApiProvider = DoubleCheck.wrap(new Binding(this, 180));
        this.galveMexServiceProvider = DoubleCheck.wrap(new Binding(this, 181));
        this.benefitsPreferencesStoreProvider = DoubleCheck.wrap(new Binding(this, 182));
        this.instantCardApiProvider = DoubleCheck.wrap(new Binding(this, 183));
        this.unauthenticatedWalletApiProvider = DoubleCheck.wrap(new Binding(this, 184));
        this.unauthenticatedSearchLocationsServiceProvider = DoubleCheck.wrap(new Binding(this, 185));
        this.autoCompleteServiceProvider = DoubleCheck.wrap(new Binding(this, 186));
        this.quavoUrlApiProvider = DoubleCheck.wrap(new Binding(this, 187));
        this.trackingMixpanelApiProvider = DoubleCheck.wrap(new Binding(this, 188));
        this.supportErrorLoggerProvider = DoubleCheck.wrap(new Binding(this, 189));
        this.localStorageClearerProvider = DoubleCheck.wrap(new Binding(this, 190));
        this.unauthenticatedLocationApiProvider = DoubleCheck.wrap(new Binding(this, 191));
        this.notificationsService2Provider = DoubleCheck.wrap(new Binding(this, 192));
        this.unauthenticatedOrganizationChildrenServiceProvider = DoubleCheck.wrap(new Binding(this, 193));
        this.whiteLabelApiProvider = DoubleCheck.wrap(new Binding(this, 194));
        this.zendeskTokenFetcherProvider = DoubleCheck.wrap(new Binding(this, 195));
        this.supportLocalStorageProvider = DoubleCheck.wrap(new Binding(this, 196));
        this.userAgentInterceptorProvider = DoubleCheck.wrap(new Binding(this, 197));
        this.deviceIdInterceptorProvider = DoubleCheck.wrap(new Binding(this, 198));
        this.appIdInterceptorProvider = DoubleCheck.wrap(new Binding(this, 199));
        this.deviceSessionInterceptorProvider = DoubleCheck.wrap(new Binding(this, 200));
        this.acceptLanguageInterceptorProvider = DoubleCheck.wrap(new Binding(this, 201));
        this.walletManagerApiProvider = DoubleCheck.wrap(new Binding(this, 202));
        this.disputeBalanceApiProvider = DoubleCheck.wrap(new Binding(this, 203));
        this.zendeskTokenServiceProvider = DoubleCheck.wrap(new Binding(this, 204));
        this.deviceFingerprintStoreProvider = DoubleCheck.wrap(new Binding(this, 205));
        this.statusApiProvider = DoubleCheck.wrap(new Binding(this, 206));
        this.scheduledMaintenanceRepositoryProvider = DoubleCheck.wrap(new Binding(this, 207));
        this.homeActivityLauncherProvider = DoubleCheck.wrap(new Binding(this, 208));
        this.payoutApiProvider = DoubleCheck.wrap(new Binding(this, 209));
        this.marqetaBinsServiceProvider = DoubleCheck.wrap(new Binding(this, 210));
        // One coroutine scope for the process: key 211 builds it once, and keys 234 and 294 both
        // receive it.
        this.coroutineScopeProvider = DoubleCheck.wrap(new Binding(this, 211));
        this.widgetUpdaterProvider = DoubleCheck.wrap(new Binding(this, 212));
        this.contactSupportNavigatorProvider = DoubleCheck.wrap(new Binding(this, 213));
        this.passcodeBiometricsCoordinatorProvider = DoubleCheck.wrap(new Binding(this, 214));
        this.announcementSnackbarServiceProvider = DoubleCheck.wrap(new Binding(this, 215));
        this.statusRepositoryProvider = DoubleCheck.wrap(new Binding(this, 216));
        this.activeMaintenanceCoordinatorNavigatorProvider = DoubleCheck.wrap(new Binding(this, 217));
        this.walletOnboardingNavigatorProvider = DoubleCheck.wrap(new Binding(this, 218));
        // Key 281's Navigator takes this field's object, so the navigator and every direct reader
        // share one deep-link handler with one handler set.
        this.deepLinkHandlerContractProvider = DoubleCheck.wrap(new Binding(this, 219));
        this.disbursementAdjustmentsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 220));
        this.marqetaServiceHolderProvider = DoubleCheck.wrap(new Binding(this, 221));
        this.weltaFenNavigatorProvider = DoubleCheck.wrap(new Binding(this, 222));
        this.loginNavigatorProvider = DoubleCheck.wrap(new Binding(this, 223));
        // Raw Provider for the empty set that key 320's Braze initializer takes.
        this.blocklistProvider = DoubleCheck.wrap(new Binding(this, 224));
        this.brazeInAppMessageListenerProvider = DoubleCheck.wrap(new Binding(this, 225));
        // Single LoggingEventListener; key 324's LoggingPlugin receives this same listener.
        this.loggingEventListenerProvider = DoubleCheck.wrap(new Binding(this, 226));
        // Four field names are assigned from this provider below, so all of them give the one
        // CustomTabsLauncher.
        this.intentLauncherProvider = DoubleCheck.wrap(new Binding(this, 227));
        this.customTabsLauncherProvider = this.intentLauncherProvider;
        this.customTabsLauncher = this.intentLauncherProvider;
        this.intentLauncher = this.intentLauncherProvider;
        this.passcodeVerificationArgumentsProvider = DoubleCheck.wrap(new Binding(this, 228));
        this.passcodeVerificationArguments = this.passcodeVerificationArgumentsProvider;
        this.ewaOnboardingNavigatorProvider = DoubleCheck.wrap(new Binding(this, 229));
        this.ewaAdvanceNavigatorProvider = DoubleCheck.wrap(new Binding(this, 230));
        this.lorraNixNavigatorProvider = DoubleCheck.wrap(new Binding(this, 231));
        this.walletCardNavigatorProvider = DoubleCheck.wrap(new Binding(this, 232));
        this.walletCardNavigator = this.walletCardNavigatorProvider;
        this.toastPresenterProvider = DoubleCheck.wrap(new Binding(this, 233));
        this.toastProvider = this.toastPresenterProvider;
        this.customToastProvider = this.toastPresenterProvider;
        this.toastPresenter = this.toastPresenterProvider;
        this.permissionHandlerProvider = DoubleCheck.wrap(new Binding(this, 234));
        this.disputeNavigatorProvider = DoubleCheck.wrap(new Binding(this, 235));
        this.statementsNavigatorProvider = DoubleCheck.wrap(new Binding(this, 236));
        this.inAppUpdateHandlerProvider = DoubleCheck.wrap(new Binding(this, 237));
        this.walletAtmNavigator = DoubleCheck.wrap(new Binding(this, 238));
        this.walletAtmNavigatorProvider = this.walletAtmNavigator;
        this.walletManageFundsNavigatorProvider = DoubleCheck.wrap(new Binding(this, 239));
        this.walletDepositNavigatorProvider = DoubleCheck.wrap(new Binding(this, 240));
        this.deepLinkDispatcherProvider = DoubleCheck.wrap(new Binding(this, 241));
        this.walletWidgetStore = this.deepLinkDispatcherProvider;
        this.walletWithdrawNavigatorProvider = DoubleCheck.wrap(new Binding(this, 242));
        this.walletGooglePayNavigatorProvider = DoubleCheck.wrap(new Binding(this, 243));
        this.unreadMessagesSourceProvider = DoubleCheck.wrap(new Binding(this, 244));
        this.appLifecycleTrackerProvider = DoubleCheck.wrap(new Binding(this, 245));
        this.initializerProvider = DoubleCheck.wrap(new Binding(this, 246));
        this.homeRouterProvider = DoubleCheck.wrap(new Binding(this, 247));
        this.accountNavigatorProvider = DoubleCheck.wrap(new Binding(this, 248));
        this.inAppUpdateProviderProvider = DoubleCheck.wrap(new Binding(this, 249));
        this.availabilityCheckerProvider = DoubleCheck.wrap(new Binding(this, 250));
        this.marketplaceNavigatorProvider = DoubleCheck.wrap(new Binding(this, 251));
        this.rewardsNavigatorProvider = DoubleCheck.wrap(new Binding(this, 252));
        this.announcementSnackbarHandlerProvider = DoubleCheck.wrap(new Binding(this, 253));
        this.ewaCoreNavigatorProvider = DoubleCheck.wrap(new Binding(this, 254));
        // Raw Provider whose object is Dispatchers.IO itself, the same dispatcher many cases pass
        // directly.
        this.coroutineDispatcherProvider = DoubleCheck.wrap(new Binding(this, 255));
        this.homeActivityHolderProvider = DoubleCheck.wrap(new Binding(this, 256));
        this.brazeInAppMessageManagerProvider = DoubleCheck.wrap(new Binding(this, 257));
        this.mixpanelApiProvider = DoubleCheck.wrap(new Binding(this, 258));
        this.maintenanceCheckerProvider = DoubleCheck.wrap(new Binding(this, 259));
        this.debugKeyListenerProvider = DoubleCheck.wrap(new Binding(this, 260));
        this.enabledFeaturesProvider = DoubleCheck.wrap(new Binding(this, 261));
        this.passcodeExpiryCheckProvider = DoubleCheck.wrap(new Binding(this, 262));
        this.updatePhoneNavigatorProvider = DoubleCheck.wrap(new Binding(this, 263));
        this.supportContactSupportNavigatorProvider = DoubleCheck.wrap(new Binding(this, 264));
        this.cardActivationNavigatorProvider = DoubleCheck.wrap(new Binding(this, 265));
        this.appPhoneUpdatePhoneNavigatorProvider = DoubleCheck.wrap(new Binding(this, 266));
        this.walletOnboardingNavigatorHolderProvider = DoubleCheck.wrap(new Binding(this, 267));
        this.signUpNavigatorProvider = DoubleCheck.wrap(new Binding(this, 268));
        this.addressPickerProvider = DoubleCheck.wrap(new Binding(this, 269));
        this.confettiSuccessNavigatorProvider = DoubleCheck.wrap(new Binding(this, 270));
        this.securityCheckNavigatorProvider = DoubleCheck.wrap(new Binding(this, 271));
        this.genericNavigatorProvider = DoubleCheck.wrap(new Binding(this, 272));
        this.barcodeScannerNavigatorProvider = DoubleCheck.wrap(new Binding(this, 273));
        this.directDepositNavigatorProvider = DoubleCheck.wrap(new Binding(this, 274));
        this.mileRoNavigatorProvider = DoubleCheck.wrap(new Binding(this, 275));
        this.passcodeBiometricPromptManagerFactoryProvider = DoubleCheck.wrap(new Binding(this, 276));
        this.appDisputeDisputeNavigatorProvider = DoubleCheck.wrap(new Binding(this, 277));
        this.monetaryInputPadNavigatorProvider = DoubleCheck.wrap(new Binding(this, 278));
        this.genericGenericNavigatorProvider = DoubleCheck.wrap(new Binding(this, 279));
        this.navigationHelperProvider = DoubleCheck.wrap(new Binding(this, 280));
        this.navigatorProvider = DoubleCheck.wrap(new Binding(this, 281));
        this.analyticsReporterProvider = DoubleCheck.wrap(new Binding(this, 282));
        this.passcodeVerificationHandlerProvider = DoubleCheck.wrap(new Binding(this, 283));
        this.anyProvider = DoubleCheck.wrap(new Binding(this, 284));
        this.getTapAndPayFlowProvider = DoubleCheck.wrap(new Binding(this, 285));
        this.atmSearchClientProvider = DoubleCheck.wrap(new Binding(this, 286));
        this.geocoderHolderProvider = DoubleCheck.wrap(new Binding(this, 287));
        this.valsaVexRepositoryProvider = DoubleCheck.wrap(new Binding(this, 288));
        this.pinEntryRepositoryProvider = DoubleCheck.wrap(new Binding(this, 289));
        this.contentItemsFactoryProvider = DoubleCheck.wrap(new Binding(this, 290));
        this.transactionsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 291));
        this.savingsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 292));
        this.requestBuilderProvider = DoubleCheck.wrap(new Binding(this, 293));
        this.payoutLimitsHolderProvider = DoubleCheck.wrap(new Binding(this, 294));
        this.cardArrivalDateProviderProvider = DoubleCheck.wrap(new Binding(this, 295));
        this.transactionsLoaderDepsProvider = DoubleCheck.wrap(new Binding(this, 296));
        this.walletSyncHelperProvider = DoubleCheck.wrap(new Binding(this, 297));
        this.conversationClientProvider = DoubleCheck.wrap(new Binding(this, 298));
        this.payoutRepositoryProvider = DoubleCheck.wrap(new Binding(this, 299));
        this.messagingSettingsProvider = DoubleCheck.wrap(new Binding(this, 300));
        this.chatApiProvider = DoubleCheck.wrap(new Binding(this, 301));
        this.conversationSessionProvider = DoubleCheck.wrap(new Binding(this, 302));
        this.messagingEventDispatcherProvider = DoubleCheck.wrap(new Binding(this, 303));
        this.analyticsProcessorProvider = DoubleCheck.wrap(new Binding(this, 304));
        this.tabaPayServiceProvider = DoubleCheck.wrap(new Binding(this, 305));
        this.walletMarqetaRepositoryProvider = DoubleCheck.wrap(new Binding(this, 306));
        this.messagingEntryPointHandlerProvider = DoubleCheck.wrap(new Binding(this, 307));
        this.userLocationsRepositoryProvider = DoubleCheck.wrap(new Binding(this, 308));
        this.mastercardAtmRepositoryProvider = DoubleCheck.wrap(new Binding(this, 309));
        // ApiServices (key 164) takes this provider itself instead of its object, so building
        // ApiServices never builds the interceptor.
        this.authInterceptorProvider = DoubleCheck.wrap(new Binding(this, 310));
        this.mfaDeepLinkHandlerProvider = DoubleCheck.wrap(new Binding(this, 311));
        this.claimWalletAccountDeepLinkHandlerProvider = DoubleCheck.wrap(new Binding(this, 312));
        this.deepLinkHandlerProvider = DoubleCheck.wrap(new Binding(this, 313));
        this.loginDeepLinkHandlerProvider = DoubleCheck.wrap(new Binding(this, 314));
        this.writeReviewDeepLinkHandlerProvider = DoubleCheck.wrap(new Binding(this, 315));
        this.deeplink2DeepLinkHandlerProvider = DoubleCheck.wrap(new Binding(this, 316));
        this.analyticsInitializerProvider = DoubleCheck.wrap(new Binding(this, 317));
        this.branchAnalyticsInitializerProvider = DoubleCheck.wrap(new Binding(this, 318));
        this.mixpanelAnalyticsProvider = DoubleCheck.wrap(new Binding(this, 319));
        this.brazeSdkInitializerProvider = DoubleCheck.wrap(new Binding(this, 320));
        this.emptyJobProvider = DoubleCheck.wrap(new Binding(this, 321));
        this.networkSecurityInitializerProvider = DoubleCheck.wrap(new Binding(this, 322));
        this.zendeskChannelProvider = DoubleCheck.wrap(new Binding(this, 323));
        this.loggingPluginProvider = DoubleCheck.wrap(new Binding(this, 324));
        this.darkModeOptionProvider = DoubleCheck.wrap(new Binding(this, 325));
        this.forageSDKProvider = DoubleCheck.wrap(new Binding(this, 326));
        this.chatServiceProvider = DoubleCheck.wrap(new Binding(this, 327));
        this.continuationProvider = DoubleCheck.wrap(new Binding(this, 328));
        this.mastercardServiceProvider = DoubleCheck.wrap(new Binding(this, 329));
        this.featureAccessProviderProvider = DoubleCheck.wrap(new Binding(this, 330));
        // Key 331 is the highest number; any other number reaches the default branch of
        // Binding.get and throws AssertionError, so a new binding needs both a field here and a
        // case there.
        this.reviewManagerProvider = DoubleCheck.wrap(new Binding(this, 331));
    }

    /** A new EventTracker on each call (unscoped). */
    public app.analytics2.EventTracker createEventTracker() {
        // Runs an unwrapped Binding for key 88, so the result is not the instance
        // eventTrackerProvider holds; the dependencies it reads are still the scoped ones, so both
        // trackers talk to the same Mixpanel client, repositories and session manager.
        return (app.analytics2.EventTracker) new Binding(this, 88).get();
    }

    /** A new EventTracker on each call (unscoped). */
    public app.analytics2.EventTracker eventTracker() {
        // Same construction as createEventTracker; two calls to either method, or one to each,
        // give two distinct trackers.
        return (app.analytics2.EventTracker) new Binding(this, 88).get();
    }

    /** A new SupportSubmitter on each call (unscoped). */
    public app.support2.SupportSubmitter createSupportSubmitter() {
        // Each new submitter is built over the scoped token repository, support repository,
        // encrypted store and platform adapter, so separate submitters still work over the same
        // objects.
        return (app.support2.SupportSubmitter) new Binding(this, 87).get();
    }

    /** A new GeocoderHolder on each call (unscoped). */
    public app.conversation.GeocoderHolder createGeocoder() {
        // Key 287 takes no dependencies, so each call yields a fully independent holder.
        return (app.conversation.GeocoderHolder) new Binding(this, 287).get();
    }

    /** A new AtmSearchClient on each call (unscoped). */
    public location2.AtmSearchClient createNotifier() {
        // Key 286 needs only the application context, so every call builds a separate client on
        // that same context.
        return (location2.AtmSearchClient) new Binding(this, 286).get();
    }

    /** A new FeatureAccessProvider on each call (unscoped). */
    public Object createEventEmitter() {
        return new Binding(this, 330).get();
    }

    /** A new WalletManagerRepository on each call (unscoped). */
    public app.preauth.WalletManagerRepository createWalletRepository() {
        // A new repository per call, yet over the scoped WalletManager and wallet storage; it
        // differs from the instance in walletManagerRepositoryProvider, which key 25 hands out as
        // SuspendSource.
        return (app.preauth.WalletManagerRepository) new Binding(this, 108).get();
    }

    /** A new ReviewManager on each call (unscoped). */
    public com.google.android.play.core.review.ReviewManager reviewManager() {
        // Each call runs ReviewManagerFactory.create on the application context again.
        return (com.google.android.play.core.review.ReviewManager) new Binding(this, 331).get();
    }

    /** A new ReviewManager on each call (unscoped). */
    public com.google.android.play.core.review.ReviewManager createTransactionSync() {
        return (com.google.android.play.core.review.ReviewManager) new Binding(this, 331).get();
    }

    /**
     * The build the app runs as, read from the installed package: its application id, its version
     * name, and whether it is a debuggable build.
     */
    static config.BranchBuildConfig buildConfig(android.content.Context context) {
        String version;
        try {
            // Flags 0 asks only for the basic package record of the app's own package; the checked
            // NameNotFoundException still has to be caught.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A null version, whether from this catch or a package that declares no versionName,
            // becomes an empty string below, so BranchBuildConfig never receives null.
            version = null;
        }
        // Masks the application flags with FLAG_DEBUGGABLE, whose value is 2: flags of 3 give 3 &
        // 2 = 2, which is non-zero, so true; flags of 1 give 0, so false.
        boolean debuggable = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The package name serves as the application id, looked up again here rather than reused
        // from the package-info call.
        return new config.BranchBuildConfig(context.getPackageName(), version == null ? "" : version, debuggable);
    }

    /**
     * The Mixpanel client for the project token of the deployment (string mixpanel_token); without
     * a token, tracking starts opted out.
     */
    static com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel(android.content.Context context) {
        // Read from resources on each call; key 13 is the only caller and is scoped, so in
        // practice once per process.
        String token = context.getString(com.alleria.uberprocard.R.string.mixpanel_token);
        // The last argument, false, keeps Mixpanel's automatically tracked events off for this
        // client.
        return com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(context, token, token.isEmpty(), false);
    }

    /** The context module; the view-model switching provider reads it through this accessor. */
    public static ApplicationContextModule getComponentContext(WalletComponent walletComponent) {
        // Static and taking the component as an argument; it returns the module, not a Context, so
        // callers still go through the module's factory to get one.
        return walletComponent.componentContext;
    }

    /**
     * Hilt's ActivityRetainedComponentManager asks for this builder (through EntryPoints) once per
     * activity; the built component lives as long as the activity's retained ViewModel.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Captured so the anonymous builder's build() can pass this component to every
        // NestedComponent it makes.
        final WalletComponent walletComponent = this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                // The holder is not kept: returning this only lets Hilt chain the call, and the
                // built component receives nothing from it.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build() call makes a new NestedComponent over this same singleton
                // component; nothing here caches it.
                return new NestedComponent(walletComponent);
            }
        };
    }

    /** Builds the binding with the given id; see the field comments for the id order. */
    static final class Binding implements Provider {
        /**
         * The component whose fields a case reads; keeping it lets one Binding class serve every
         * key instead of one provider class per type.
         */
        final WalletComponent c;
        /**
         * Selects the switch case in get(); 0 to 331 are valid, anything else fails with
         * AssertionError.
         */
        final int id;

        Binding(WalletComponent c, int id) {
            this.c = c;
            this.id = id;
        }

        /**
         * A bare Binding builds afresh on every call; once-only behaviour comes entirely from the
         * DoubleCheck around each field, which is why the create methods, calling get() on a new
         * Binding, get new objects.
         */
        @Override
        public Object get() {
            // Each case constructs with new, calls a factory or static helper, or returns another
            // field's object; reading a field inside a case may build that binding first, and Java
            // evaluates arguments left to right, so dependencies are first built in parameter
            // order.
            WalletComponent c = this.c;
            switch (id) {
                // The app.suspend type is served by app.preauth.StatementsRepository; a first
                // request also builds key 79's holder over the API of key 151 and key 80's over
                // the API of key 152, and ApiServices with its interceptors if nothing has asked
                // for it yet.
                case 0: // app.suspend.StatementsSource
                    return new app.preauth.StatementsRepository((app.statements.StatementsHolder) c.statementsHolderProvider.get(), (app.statements2.StatementsServiceHolder) c.statementsServiceHolderProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // TermsRepository sits over the TermsManagerImpl of key 81, which wraps the terms
                // API of key 153; key 2 reads this same repository.
                case 1: // app.preauth.TermsRepository
                    return new app.preauth.TermsRepository((terms.TermsManager) c.termsManagerProvider.get());
                // The unaccepted-terms type is served by app.account.OnboardingFlowLauncher, built
                // from the theme configuration, the SessionManager2 reached through key 45, the
                // terms repository of key 1 and the onboarding navigator of key 82; both
                // dispatcher parameters get Dispatchers.IO. Key 245 reads it.
                case 2: // app.transactions.UnacceptedTermsHandler
                    return new app.account.OnboardingFlowLauncher((app.config.AppConfiguration) c.walletWidgetSettings.get(), (auth.AuthHandler) c.authHandlerProvider.get(), (app.preauth.TermsRepository) c.termsRepository.get(), (com.alleria.onboarding.base.api.OnboardingBaseNavigator) c.onboardingNavigatorProvider.get(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.Dispatchers.getIO());
                // Returns rather than builds: the SessionManager2 of key 70, handed out under the
                // SendCodeDefaults type, so keys 7, 67, 88, 296, 316 and 319 all talk to the one
                // session manager.
                case 3: // app.signup.send.SendCodeDefaults
                    return (auth.SessionManager2) c.sessionManager2Provider.get();
                // Joins the auth repository of key 83 (over the service of key 154), the
                // IdentifierTracker of key 8 and the auth local storage of key 84, which is the
                // AuthPreferencesStore of key 155; that same store is one of the seven key 190
                // lists.
                case 4: // app.preauth.AuthSessionStore
                    return new app.preauth.AuthSessionStore((auth2.AuthRepository) c.authRepository.get(), (app.analytics.IdentifierTracker) c.identifierTracker.get(), (authstorage.AuthLocalStorage) c.authLocalStorageProvider.get());
                // The app.suspend type is served by app.preauth.LocationRepository over the
                // location local storage of key 85, which is the LocationPreferencesStore of key
                // 156, with Dispatchers.IO.
                case 5: // app.suspend.LocationRepository
                    return new app.preauth.LocationRepository((app.locationstorage.LocationLocalStorage) c.locationLocalStorageProvider.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Wraps the login repository of key 86, which wraps the API interface key 157 gets
                // from ApiServices.
                case 6: // app.preauth.PreAuthRalvaTorHandler
                    return new app.preauth.PreAuthRalvaTorHandler((ralvator.UberLoginRepository) c.uberLoginRepositoryProvider.get());
                // Among the widest cases: with arguments evaluated left to right, a first request
                // builds keys 17, 47, 6, 4, 5, 3, 13, 12, 10, 87 and 8 in that order when they are
                // not built yet, and through key 3 the whole SessionManager2 graph of key 70. Only
                // the IO dispatcher comes from outside the fields.
                case 7: // app.account.LoginUseCase
                    return new app.account.LoginUseCase((app.config.AppConfiguration) c.walletWidgetSettings.get(), (app.preauth.PreAuthV2Handler) c.preAuthV2Handler.get(), (app.preauth.PreAuthRalvaTorHandler) c.ralvaTorHandler.get(), (app.preauth.AuthSessionStore) c.authSessionStore.get(), (app.suspend.LocationRepository) c.locationRepository.get(), (app.signup.send.SendCodeDefaults) c.sendCodeDefaults.get(), (com.mixpanel.android.mpmetrics.MixpanelAPI) c.mixpanelApi.get(), (app.account.OnboardingLocationsLoader) c.onboardingLocationsLoader.get(), (app.account.UserDetailsFetcher) c.userDetailsFetcher.get(), (app.support2.SupportSubmitter) c.supportSubmitterProvider.get(), (app.analytics.IdentifierTracker) c.identifierTracker.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Built from the application context and the BrazeUserUpdater of key 69, which
                // needs the Braze instance of key 78 and the user repository of key 14; keys 4, 7,
                // 15, 47, 67, 88, 144 and 317 share this tracker.
                case 8: // app.analytics.IdentifierTracker
                    return new app.analytics.IdentifierTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (braze.BrazeUserUpdater) c.brazeUserUpdaterProvider.get());
                // Two classes named CydeVelRepository exist: this case takes the app.cydevel one
                // of key 37, built straight on the service of key 119, beside the wallet card
                // account loader of key 27.
                case 9: // app.account.AccountStateLookup
                    return new app.account.AccountStateLookup((app.account.WalletCardAccountLoader) c.unauthenticatedRalvaTorRepository.get(), (app.cydevel.CydeVelRepository) c.cydeVelRepositoryProvider.get());
                // Takes key 88 through eventTrackerProvider, so it gets the scoped EventTracker,
                // not the fresh ones that createEventTracker and eventTracker return.
                case 10: // app.account.UserDetailsFetcher
                    return new app.account.UserDetailsFetcher((app.preauth.PreAuthV2UsersHandler) c.v2UsersHandler.get(), (app.suspend.UserRepository) c.userRepository.get(), (app.analytics2.EventTracker) c.eventTrackerProvider.get());
                // Uses the DeviceIdProvider of key 89 and the EncryptedHeaderProvider of key 90,
                // the same two objects key 30's RequestHeaderFactory and the interceptors of keys
                // 197 and 198 receive.
                case 11: // app.auth.login.LoginUriBuilder
                    return new app.auth.login.LoginUriBuilder((app.security.device.DeviceIdProvider) c.deviceIdProviderProvider.get(), (app.security.keystore.EncryptedHeaderProvider) c.encryptedHeaderProviderProvider.get());
                // Needs the application context, the theme configuration, the users handler of key
                // 15 and the location selection launcher of key 91, an
                // OnboardingLocationsNavigatorImpl built without arguments.
                case 12: // app.account.OnboardingLocationsLoader
                    return new app.account.OnboardingLocationsLoader(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.config.AppConfiguration) c.walletWidgetSettings.get(), (app.preauth.PreAuthV2UsersHandler) c.v2UsersHandler.get(), (app.location.selection.LocationSelectionLauncher) c.onboardingLocationsNavigatorProvider.get());
                // Delegates to the static mixpanel helper, so the token is read from resources
                // only on the first request; the scoped field keeps the resulting client.
                case 13: // com.mixpanel.android.mpmetrics.MixpanelAPI
                    return WalletComponent.mixpanel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // The UserRepository type is served by PreAuthUserStorageHandler over the user
                // local storage of key 92, which is the UserPreferencesRepository of key 162, one
                // of the stores key 190 lists.
                case 14: // app.suspend.UserRepository
                    return new app.preauth.PreAuthUserStorageHandler((app.storage.UserLocalStorage) c.userLocalStorageProvider.get());
                // Combines the users repository of key 19 with the IdentifierTracker of key 8;
                // keys 10, 12 and 67's chain read it.
                case 15: // app.preauth.PreAuthV2UsersHandler
                    return new app.preauth.PreAuthV2UsersHandler((app.users.remote.UsersRepository) c.usersRepositoryProvider.get(), (app.analytics.IdentifierTracker) c.identifierTracker.get());
                // Two UserEmailHolder classes exist: this app.account one wraps the useremail one
                // of key 93, which works over the email API of key 163.
                case 16: // app.account.UserEmailHolder
                    return new app.account.UserEmailHolder((useremail.UserEmailHolder) c.userEmailHolderProvider.get());
                // The ColorPalette and ThemeTokens parameters each come twice from one scoped
                // field, so AppTheme receives the same palette object in both palette slots and
                // the same tokens object in both token slots.
                case 17: // app.config.AppConfiguration
                    return new app.theme.AppTheme((app.config.ColorPalette) c.colorPaletteProvider.get(), (app.config.ColorPalette) c.colorPaletteProvider.get(), (app.config.ThemeTokens) c.themeTokensProvider.get(), (app.config.ThemeTokens) c.themeTokensProvider.get(), (app.config.Typography) c.typographyProvider.get());
                // Over the unauthenticated auth service of key 97, which comes from ApiServices.
                case 18: // auth2.PhoneVerificationRepository
                    return new auth2.PhoneVerificationRepository((auth2.UnauthenticatedAuthService) c.unauthenticatedAuthServiceProvider.get());
                // Wraps the users API of key 98; key 122's ProtoUsersManager takes that same API
                // object.
                case 19: // app.users.remote.UsersRepository
                    return new app.users.remote.UsersRepository((app.users.remote.UsersApi) c.usersApiProvider.get());
                // The BiometricsHandler type is served by biometrics.BiometricChecker, which needs
                // only the application context; key 21 reads it.
                case 20: // app.biometrics.BiometricsHandler
                    return new biometrics.BiometricChecker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Built from the passcode-biometrics storage of key 99, the checker of key 20, the
                // EncryptedPreferencesStore of key 100 with its EncryptionManager, and
                // Dispatchers.IO.
                case 21: // app.preauth.PasscodeBiometricsRepository
                    return new app.preauth.PasscodeBiometricsRepository((app.passcodestorage.PasscodeBiometricsLocalStorage) c.passcodeBiometricsLocalStorageProvider.get(), (app.biometrics.BiometricsHandler) c.biometricsHandler.get(), (app.datastore.EncryptedPreferencesStore) c.encryptedPreferencesStoreProvider.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Pairs the pay API of key 101 with the PayPreferencesStore of key 102, itself one
                // of the stores key 190 lists.
                case 22: // app.auth.flow.PayRepository
                    return new app.auth.flow.PayRepository((app.auth.flow.PayService) c.payServiceProvider.get(), (app.preferences.pay.PayPreferencesStore) c.payPreferencesStoreProvider.get());
                // The concrete class is app.pipeline.WalletAccountRepository over the API of key
                // 103 and the shared Moshi; keys 27, 50, 114, 291, 295 and 296 all read this one
                // object.
                case 23: // app.suspend.WalletAccountRepository
                    return new app.pipeline.WalletAccountRepository((app.pipeline.WalletAccountApi) c.walletAccountApiProvider.get(), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Needs the conversation-kit initializer of key 105, the status fetcher of key 106
                // and the token lister of key 107; the last two share the one TapAndPayClient of
                // key 52.
                case 24: // app.wallet2.DigitalWalletSummaryFetcher
                    return new app.wallet2.DigitalWalletSummaryFetcher((app.messaging.ConversationKitInitializer) c.conversationKitInitializerProvider.get(), (app.wallet2.DigitalWalletStatusFetcher) c.digitalWalletStatusFetcherProvider.get(), (app.wallet2.WalletTokenLister) c.walletTokenListerProvider.get());
                // No new object: key 108's WalletManagerRepository, so suspendSource and
                // walletManagerRepositoryProvider give the same instance, while
                // createWalletRepository gives a separate one.
                case 25: // app.suspend.SuspendSource
                    return (app.preauth.WalletManagerRepository) c.walletManagerRepositoryProvider.get();
                // Two OtcWithdrawalRepository classes exist: this app.preauth one wraps the
                // app.withdrawal3 one of key 109, which wraps the service of key 168.
                case 26: // app.preauth.OtcWithdrawalRepository
                    return new app.preauth.OtcWithdrawalRepository((app.withdrawal3.OtcWithdrawalRepository) c.otcWithdrawalRepositoryProvider.get());
                // Combines the wallet account repository of key 23 with the dispute-balance
                // handler of key 110, which reaches its API through keys 169 and 203.
                case 27: // app.account.WalletCardAccountLoader
                    return new app.account.WalletCardAccountLoader((app.suspend.WalletAccountRepository) c.walletAccountRepository.get(), (app.preauth.PreAuthDisputeBalanceHandler) c.preAuthDisputeBalanceHandlerProvider.get());
                // Built over the manager of key 111 (over the API of key 170) and the local
                // storage of key 112, which is the preferences store of key 171; key 288 hands out
                // this same handler under another type.
                case 28: // app.preauth.PreAuthValsaVexHandler
                    return new app.preauth.PreAuthValsaVexHandler((app.flow.continuation.ValsaVexManager) c.valsaVexManagerProvider.get(), (ebtstorage.ValsaVexLocalStorage) c.valsaVexLocalStorageProvider.get());
                // Combines the PreAuthV2Handler of key 47 with the organizations handler of key
                // 74; key 55 reads it.
                case 29: // app.account.UnauthenticatedOrganizationLookup
                    return new app.account.UnauthenticatedOrganizationLookup((app.preauth.PreAuthV2Handler) c.preAuthV2Handler.get(), (app.preauth.PreAuthOrganizationsHandler) c.preAuthOrganizationsHandler.get());
                // Uses the same device id and encrypted header providers as key 11, plus the theme
                // configuration and Dispatchers.IO.
                case 30: // app.account.RequestHeaderFactory
                    return new app.account.RequestHeaderFactory((app.security.device.DeviceIdProvider) c.deviceIdProviderProvider.get(), (app.security.keystore.EncryptedHeaderProvider) c.encryptedHeaderProviderProvider.get(), (app.config.AppConfiguration) c.walletWidgetSettings.get(), kotlinx.coroutines.Dispatchers.getIO());
                // The FeatureFlagHandler type is served by app.config2.RemoteConfigFeatures, fed
                // only the build description of key 51.
                case 31: // app.config2.FeatureFlagHandler
                    return new app.config2.RemoteConfigFeatures((config.BranchBuildConfig) c.branchBuildConfig.get());
                case 32: // app.braze.BrazeTracker
                    return new app.braze.BrazeTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Needs the TapAndPayClient of key 52, the wallet identity provider of key 113,
                // the location repository of key 5 and the wallet account contract of key 114.
                case 33: // app.wallet2.DigitalWalletActivityLoader
                    return new app.wallet2.DigitalWalletActivityLoader((com.google.android.gms.tapandpay.TapAndPayClient) c.tapAndPayClient.get(), (app.wallet2.WalletIdentityProvider) c.walletIdentityProviderProvider.get(), (app.suspend.LocationRepository) c.locationRepository.get(), (app.contract.WalletAccountRepositoryContract) c.walletAccountRepositoryContractProvider.get());
                // Joins the RewardsManager of key 115 (over the service of key 172) with the
                // app.rewards5 store of key 116, plus Dispatchers.IO; key 296 reads it.
                case 34: // app.preauth.RewardsRepository
                    return new app.preauth.RewardsRepository((app.rewards3.RewardsManager) c.rewardsManagerProvider.get(), (app.rewards.RewardsLocalStorage) c.rewardsLocalStorageProvider.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Over the card program repository of key 117 and its API of key 173; key 293
                // reads this handler.
                case 35: // app.preauth.PreAuthCardProgramHandler
                    return new app.preauth.PreAuthCardProgramHandler((app.continuation.CardProgramRepository) c.cardProgramRepositoryProvider.get());
                // The verifier type is served by an app.account class built on the street-lookup
                // client of key 118.
                case 36: // app.transactions.AddressVerifier
                    return new app.account.SmartyAddressVerifier((com.zenlenix.api.us_street.Client) c.clientProvider.get());
                // Built straight on the service of key 119, which key 124's CydeVelManager also
                // receives; keys 9 and 50 read this repository.
                case 37: // app.cydevel.CydeVelRepository
                    return new app.cydevel.CydeVelRepository((app.cydevel.CydeVelService) c.cydeVelServiceProvider.get());
                // Needs the application context, the common storage handler of key 48 (over the
                // CommonPreferencesStore of keys 128 and 177) and the theme configuration; keys
                // 293, 320 and 325 share it.
                case 38: // ui.theme.DarkModeChecker
                    return new ui.theme.DarkModeChecker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.preauth.PreAuthCommonStorageHandler) c.walletDataSource.get(), (app.config.AppConfiguration) c.walletWidgetSettings.get());
                // Wraps key 120's FenreRelRepository, which takes the API of key 174 and the
                // application context.
                case 39: // app.preauth.PlaidConnectionsFetcher
                    return new app.preauth.PlaidConnectionsFetcher((app.fenrerel.FenreRelManager) c.fenreRelManagerProvider.get());
                // The app.suspend repository type is served by an app.preauth class over the
                // facade of key 121, which wraps the API of key 175; key 305 reads it.
                case 40: // app.suspend.TabaPayRepository
                    return new app.preauth.TabaPayCardRepository((app.tabapay.TabaPayApiFacade) c.tabaPayApiFacadeProvider.get());
                // Over the ProtoUsersManager of key 122; key 308 reads this repository.
                case 41: // app.preauth.ProtoUsersRepository
                    return new app.preauth.ProtoUsersRepository((app.protousers.ProtoUsersManager) c.protoUsersManagerProvider.get());
                // Takes no arguments; its single instance is shared under three field names and
                // passed to key 311.
                case 42: // app.events.EventEmitter
                    return new app.events.EventEmitter();
                // Wraps the payroll service of key 123 from ApiServices.
                case 43: // payroll.PayrollSettingsRepository
                    return new payroll.PayrollSettingsRepository((payroll.PayrollService) c.payrollServiceProvider.get());
                // This app.preauth CydeVelRepository wraps the CydeVelManager of key 124, so both
                // CydeVelRepository classes end on the one service of key 119.
                case 44: // app.preauth.CydeVelRepository
                    return new app.preauth.CydeVelRepository((app.cydevel.CydeVelManager) c.cydeVelManagerProvider.get());
                // Same object as key 3: the SessionManager2 of key 70, here under the AuthHandler
                // type.
                case 45: // auth.AuthHandler
                    return (auth.SessionManager2) c.sessionManager2Provider.get();
                // Over key 125, where the SsoManager type is served by an SsoValidator built from
                // the API of key 176 and the shared Moshi.
                case 46: // app.preauth.SsoRepository
                    return new app.preauth.SsoRepository((app.sso.SsoManager) c.ssoManagerProvider.get());
                // The UnauthenticatedV2Api of key 127 arrives twice, directly and inside key 126's
                // AuthApiClient, and both are one object; key 140's terms manager uses it too.
                case 47: // app.preauth.PreAuthV2Handler
                    return new app.preauth.PreAuthV2Handler((app.auth.AuthApiClient) c.authApiClientProvider.get(), (app.analytics.IdentifierTracker) c.identifierTracker.get(), (app.auth.UnauthenticatedV2Api) c.unauthenticatedV2ApiProvider.get());
                // Over the common local storage of key 128, which is the CommonPreferencesStore of
                // key 177, one of the stores key 190 lists.
                case 48: // app.preauth.PreAuthCommonStorageHandler
                    return new app.preauth.PreAuthCommonStorageHandler((app.storage.CommonLocalStorage) c.commonLocalStorageProvider.get());
                // The AppearanceSetter type is served by app.account.ThemeApplier, built from the
                // theme configuration, the common storage handler of key 48, the AuthSessionStore
                // of key 4 and the application context.
                case 49: // app.transactions.AppearanceSetter
                    return new app.account.ThemeApplier((app.config.AppConfiguration) c.walletWidgetSettings.get(), (app.preauth.PreAuthCommonStorageHandler) c.walletDataSource.get(), (app.preauth.AuthSessionStore) c.authSessionStore.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Needs the theme configuration, the wallet account repository of key 23 and the
                // app.cydevel repository of key 37.
                case 50: // app.account.KycUpgradeStatusFetcher
                    return new app.account.KycUpgradeStatusFetcher((app.config.AppConfiguration) c.walletWidgetSettings.get(), (app.suspend.WalletAccountRepository) c.walletAccountRepository.get(), (app.cydevel.CydeVelRepository) c.cydeVelRepositoryProvider.get());
                // Delegates to buildConfig with the application context; the result is computed
                // once and shared by six cases.
                case 51: // config.BranchBuildConfig
                    return WalletComponent.buildConfig(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // TapAndPay.getClient on the application context; the one client then serves keys
                // 33, 77, 106, 107 and 113.
                case 52: // com.google.android.gms.tapandpay.TapAndPayClient
                    return com.google.android.gms.tapandpay.TapAndPay.getClient(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // No new object: the WalletIdentityProvider of key 113 handed out under the
                // GetWalletIdAndStableHardwareId type.
                case 53: // app.wallet2.GetWalletIdAndStableHardwareId
                    return (app.wallet2.WalletIdentityProvider) c.walletIdentityProviderProvider.get();
                // Joins the organizations repository of key 129 with the
                // OrganizationPreferencesStore of key 130; key 88's EventTracker reads it.
                case 54: // app.preauth.OrganizationRepository
                    return new app.preauth.OrganizationRepository((app.events2.OrganizationsRepository) c.organizationsRepositoryProvider.get(), (app.organization.api.OrganizationLocalStorage) c.organizationLocalStorageProvider.get());
                // The organizations repository of key 129 reaches this object twice, directly and
                // inside the handler of key 74 (which key 29 holds as well), and it is one
                // instance each time.
                case 55: // app.account.OrganizationByLocation
                    return new app.account.OrganizationByLocation((app.account.UnauthenticatedOrganizationLookup) c.unauthenticatedOrganizationLookup.get(), (app.preauth.PreAuthOrganizationsHandler) c.preAuthOrganizationsHandler.get(), (app.preauth.PreAuthLocationHandler) c.preAuthLocationHandler.get(), (app.events2.OrganizationsRepository) c.organizationsRepositoryProvider.get());
                // The lookup-service type is served by app.account.AddressAutocomplete, built on
                // the autocomplete client of key 131.
                case 56: // app.transactions.AddressLookupService
                    return new app.account.AddressAutocomplete((com.zenlenix.api.us_autocomplete_pro.Client) c.us_autocomplete_proClientProvider.get());
                // Over the info repository of key 132, which wraps the service of key 179; key 59
                // reads this handler.
                case 57: // app.preauth.PreAuthGaldaVoHandler
                    return new app.preauth.PreAuthGaldaVoHandler((app.galdavo.GaldaVoInfoRepository) c.galdaVoInfoRepositoryProvider.get());
                // Wraps the ATM repository of key 309, which pairs the service of key 329 with the
                // shared Moshi.
                case 58: // app.preauth.MastercardRepository
                    return new app.preauth.MastercardRepository((mastercard.MastercardAtmRepository) c.mastercardAtmRepositoryProvider.get());
                // Reads key 25, so it gets key 108's WalletManagerRepository under the
                // SuspendSource type, beside the handler of key 57 and the theme configuration.
                case 59: // app.account.GaldaVoStateResolver
                    return new app.account.GaldaVoStateResolver((app.suspend.SuspendSource) c.suspendSource.get(), (app.preauth.PreAuthGaldaVoHandler) c.preAuthGaldaVoHandler.get(), (app.config.AppConfiguration) c.walletWidgetSettings.get());
                // Over the SavingsManagerImpl of key 133 and its API of key 180; key 292 reads
                // this repository.
                case 60: // app.preauth.SavingsContributionsRepository
                    return new app.preauth.SavingsContributionsRepository((app.savings.SavingsManager) c.savingsManagerProvider.get());
                // Joins the repository of key 134 (over the service of key 181) with the local
                // storage of key 135, which is the BenefitsPreferencesStore of key 182 that key
                // 190 also lists.
                case 61: // app.preauth.PreAuthGalveMexHandler
                    return new app.preauth.PreAuthGalveMexHandler((benefits.marketplace.GalveMexRepository) c.galveMexRepositoryProvider.get(), (db.GalveMexLocalStorage) c.galveMexLocalStorageProvider.get());
                // Over the InstantCardManagerImpl of key 136, which wraps the API of key 183.
                case 62: // app.preauth.PreAuthInstantCardHandler
                    return new app.preauth.PreAuthInstantCardHandler((app.suspend2.InstantCardManager) c.instantCardManagerProvider.get());
                // Over the SuspendWorkerImpl of key 137 and the unauthenticated wallet API of key
                // 184.
                case 63: // app.preauth.PreAuthWalletHandler
                    return new app.preauth.PreAuthWalletHandler((app.continuation3.SuspendWorker) c.suspendWorkerProvider.get());
                // Over the repository of key 138, which wraps the service of key 185.
                case 64: // app.preauth.PreAuthSearchLocationHandler
                    return new app.preauth.PreAuthSearchLocationHandler((app.searchlocations.UnauthenticatedSearchLocationRepository) c.unauthenticatedSearchLocationRepositoryProvider.get());
                // Over the repository of key 139 and its service of key 186.
                case 65: // app.preauth.PreAuthAutoCompleteHandler
                    return new app.preauth.PreAuthAutoCompleteHandler((autocomplete.AutoCompleteRepository) c.autoCompleteRepositoryProvider.get());
                // Over key 140's UnauthenticatedTermsManagerImpl, which is built on the same
                // UnauthenticatedV2Api as keys 47 and 126.
                case 66: // app.preauth.PreAuthTermsHandler
                    return new app.preauth.PreAuthTermsHandler((terms.UnauthenticatedTermsManager) c.unauthenticatedTermsManagerProvider.get());
                // Takes the same kinds of dependency as LoginUseCase in another order; a first
                // request builds keys 47, 12, 14, 13, 3, 4, 88, 8, 87 and 5 as needed, and like
                // key 10 it takes the scoped EventTracker.
                case 67: // app.account.SignUpUseCase
                    return new app.account.SignUpUseCase((app.preauth.PreAuthV2Handler) c.preAuthV2Handler.get(), (app.account.OnboardingLocationsLoader) c.onboardingLocationsLoader.get(), (app.suspend.UserRepository) c.userRepository.get(), (com.mixpanel.android.mpmetrics.MixpanelAPI) c.mixpanelApi.get(), (app.signup.send.SendCodeDefaults) c.sendCodeDefaults.get(), (app.preauth.AuthSessionStore) c.authSessionStore.get(), (app.analytics2.EventTracker) c.eventTrackerProvider.get(), (app.analytics.IdentifierTracker) c.identifierTracker.get(), (app.support2.SupportSubmitter) c.supportSubmitterProvider.get(), (app.suspend.LocationRepository) c.locationRepository.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Over the repository of key 141 and its API of key 187.
                case 68: // app.preauth.PreAuthQuavoHandler
                    return new app.preauth.PreAuthQuavoHandler((app.coroutines.locations.QuavoUrlRepository) c.quavoUrlRepositoryProvider.get());
                // Needs the Braze instance of key 78 and the user repository of key 14;
                // brazeTrackerProvider names the same updater, and key 8 reads it.
                case 69: // braze.BrazeUserUpdater
                    return new braze.BrazeUserUpdater((com.braze.Braze) c.brazeClient.get(), (app.suspend.UserRepository) c.userRepository.get());
                // The session manager behind three types, since keys 3 and 45 return it: built
                // from the application context, the launch navigator of key 142, the stores of
                // keys 100 and 143, the user identifier of key 144, the logout handler of key 145,
                // the IO and Main dispatchers and the JWT decoder of key 146. Through key 145 it
                // reaches key 47 and so ApiServices.
                case 70: // auth.SessionManager2
                    return new auth.SessionManager2(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.launch.AppLaunchNavigator) c.appLaunchNavigatorProvider.get(), (app.datastore.EncryptedPreferencesStore) c.encryptedPreferencesStoreProvider.get(), (app.datastore.PreferencesDataStoreRepository) c.preferencesDataStoreRepositoryProvider.get(), (app.coroutine2.UserIdentifier) c.userIdentifierProvider.get(), (app.coroutine2.LogoutHandler) c.logoutHandlerProvider.get(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.Dispatchers.getMain(), (app.signup.send.JwtHandler) c.jwtHandlerProvider.get());
                // Needs only the application context.
                case 71: // notifications.InitializeNotifications
                    return new notifications.InitializeNotifications(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Over the location manager of key 147 and its API of key 191; key 55 reads this
                // handler.
                case 72: // app.preauth.PreAuthLocationHandler
                    return new app.preauth.PreAuthLocationHandler((app.continuation2.UnauthenticatedLocationManager) c.unauthenticatedLocationManagerProvider.get());
                // No new object: the NotificationsRepository of key 148, served again under the
                // contract type.
                case 73: // app.suspend.NotificationsRepositoryContract
                    return (app.notifications.NotificationsRepository) c.notificationsRepositoryProvider.get();
                // Over the organizations repository of key 129; keys 29 and 55 read this handler.
                case 74: // app.preauth.PreAuthOrganizationsHandler
                    return new app.preauth.PreAuthOrganizationsHandler((app.events2.OrganizationsRepository) c.organizationsRepositoryProvider.get());
                // Over the children repository of key 149 and its service of key 193.
                case 75: // app.preauth.PreAuthOrganizationChildrenHandler
                    return new app.preauth.PreAuthOrganizationChildrenHandler((app.events2.OrganizationChildrenRepository) c.organizationChildrenRepositoryProvider.get());
                // Over the default-organisation fetcher of key 150 and its API of key 194.
                case 76: // app.preauth.PreAuthWhiteLabelHandler
                    return new app.preauth.PreAuthWhiteLabelHandler((app.flow.coroutine.DefaultOrgFetcher) c.defaultOrgFetcherProvider.get());
                // Wraps the same TapAndPayClient that keys 33, 106, 107 and 113 use.
                case 77: // app.wallet2.TapAndPayClientHolder
                    return new app.wallet2.TapAndPayClientHolder((com.google.android.gms.tapandpay.TapAndPayClient) c.tapAndPayClient.get());
                // Braze.getInstance on the application context; key 69 is the case that reads it.
                case 78: // com.braze.Braze
                    return com.braze.Braze.getInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Over the statements API of key 151; key 0 reads it.
                case 79: // app.statements.StatementsHolder
                    return new app.statements.StatementsHolder((app.statements.StatementsApi) c.statementsApiProvider.get());
                // Over the second statements API of key 152; key 0 reads it as well.
                case 80: // app.statements2.StatementsServiceHolder
                    return new app.statements2.StatementsServiceHolder((app.statements2.P2StatementsApi) c.p2StatementsApiProvider.get());
                // The TermsManager type is served by TermsManagerImpl over the API of key 153.
                case 81: // terms.TermsManager
                    return new terms.TermsManagerImpl((terms.TermsApi) c.termsApiProvider.get());
                // Takes no arguments; keys 2, 245 and 316 read its one navigator through
                // onboardingNavigatorProvider.
                case 82: // com.alleria.onboarding.base.api.OnboardingBaseNavigator
                    return new com.alleria.onboarding.base.api.OnboardingBaseNavigator();
                // Over the auth service of key 154; key 4 reads it.
                case 83: // auth2.AuthRepository
                    return new auth2.AuthRepository((auth2.AuthService) c.authServiceProvider.get());
                // No new object: the AuthPreferencesStore of key 155 under the AuthLocalStorage
                // type, so the store key 190 lists is the one AuthSessionStore reads.
                case 84: // authstorage.AuthLocalStorage
                    return (auth.prefs.AuthPreferencesStore) c.authPreferencesStoreProvider.get();
                // No new object: the LocationPreferencesStore of key 156, the store
                // LocationRepository reads and key 190 lists.
                case 85: // app.locationstorage.LocationLocalStorage
                    return (app.location.store.LocationPreferencesStore) c.locationPreferencesStoreProvider.get();
                // Over the API of key 157; key 6 reads it.
                case 86: // ralvator.UberLoginRepository
                    return new ralvator.UberLoginRepository((ralvator.RalvaTorApi) c.ralvaTorApiProvider.get());
                // Built from the token repository of key 158, the support repository of key 159,
                // the EncryptedPreferencesStore of key 100 and the platform adapter of key 160;
                // key 160 takes the same support repository and store, so the two share them.
                case 87: // app.support2.SupportSubmitter
                    return new app.support2.SupportSubmitter((app.preauth.ZendeskTokenRepository) c.zendeskTokenRepositoryProvider.get(), (app.preauth.SupportRepository) c.supportRepositoryProvider.get(), (app.datastore.EncryptedPreferencesStore) c.encryptedPreferencesStoreProvider.get(), (app.platform.PlatformAdapter) c.platformAdapterProvider.get());
                // The widest analytics case: the Mixpanel client, location, organisation and user
                // repositories, the session manager through key 3, the SessionIdHandler of key
                // 161, the conversation-kit initializer, and both the Application and the Context
                // from the one module. Keys 10, 67, 219, 237, 245, 282, 315, 316 and 319 share the
                // scoped tracker.
                case 88: // app.analytics2.EventTracker
                    return new app.analytics2.EventTracker((com.mixpanel.android.mpmetrics.MixpanelAPI) c.mixpanelApi.get(), (app.suspend.LocationRepository) c.locationRepository.get(), (app.preauth.OrganizationRepository) c.organizationRepository.get(), (app.suspend.UserRepository) c.userRepository.get(), (app.signup.send.SendCodeDefaults) c.sendCodeDefaults.get(), (session.SessionIdHandler) c.sessionIdHandlerProvider.get(), (app.messaging.ConversationKitInitializer) c.conversationKitInitializerProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(c.componentContext), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Over the PreferencesDataStoreRepository of key 143, the same plain DataStore
                // repository key 70 receives; keys 11, 30 and 198 read this provider.
                case 89: // app.security.device.DeviceIdProvider
                    return new app.security.device.DeviceIdProvider((app.datastore.PreferencesDataStoreRepository) c.preferencesDataStoreRepositoryProvider.get());
                // Takes only the build description of key 51; keys 11, 30 and 197 read it.
                case 90: // app.security.keystore.EncryptedHeaderProvider
                    return new app.security.keystore.EncryptedHeaderProvider((config.BranchBuildConfig) c.branchBuildConfig.get());
                // The launcher type is served by
                // app.location.onboarding.OnboardingLocationsNavigatorImpl, built without
                // arguments.
                case 91: // app.location.selection.LocationSelectionLauncher
                    return new app.location.onboarding.OnboardingLocationsNavigatorImpl();
                // No new object: the UserPreferencesRepository of key 162, read by key 14 and
                // listed by key 190.
                case 92: // app.storage.UserLocalStorage
                    return (app.preferences.UserPreferencesRepository) c.userPreferencesRepositoryProvider.get();
                // Over the email API of key 163; key 16 wraps it.
                case 93: // useremail.UserEmailHolder
                    return new useremail.UserEmailHolder((useremail.UserEmailApi) c.userEmailApiProvider.get());
                // Key 17 passes this single palette to both of AppTheme's palette parameters.
                case 94: // app.config.ColorPalette
                    return new app.config.ColorPalette();
                // The ThemeTokens type is served by DefaultThemeTokens, used twice by key 17.
                case 95: // app.config.ThemeTokens
                    return new app.config.DefaultThemeTokens();
                // The Typography type is served by DefaultTypography, used once by key 17.
                case 96: // app.config.Typography
                    return new app.config.DefaultTypography();
                // Like every API interface here, obtained by calling create with the interface's
                // class on the ApiServices of key 164 and casting the result; a first request thus
                // builds ApiServices and its interceptors.
                case 97: // auth2.UnauthenticatedAuthService
                    return (auth2.UnauthenticatedAuthService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(auth2.UnauthenticatedAuthService.class);
                // Read by both key 19 and key 122, so both hold one API object.
                case 98: // app.users.remote.UsersApi
                    return (app.users.remote.UsersApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.users.remote.UsersApi.class);
                // Built from the application context and the shared Moshi; key 21 reads it.
                case 99: // app.passcodestorage.PasscodeBiometricsLocalStorage
                    return new app.passcodestorage.PasscodeBiometricsLocalStorage(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Built from the application context and the EncryptionManager of key 165, which
                // key 305 receives too; keys 21, 70, 87 and 160 share this store.
                case 100: // app.datastore.EncryptedPreferencesStore
                    return new app.datastore.EncryptedPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.security.EncryptionManager) c.encryptionManagerProvider.get());
                // The pay API from ApiServices; key 22 reads it.
                case 101: // app.auth.flow.PayService
                    return (app.auth.flow.PayService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.auth.flow.PayService.class);
                // One of the seven stores key 190 hands to LocalStorageClearer.
                case 102: // app.preferences.pay.PayPreferencesStore
                    return new app.preferences.pay.PayPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // From ApiServices; key 23 reads it.
                case 103: // app.pipeline.WalletAccountApi
                    return (app.pipeline.WalletAccountApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.pipeline.WalletAccountApi.class);
                // AppMoshi.create builds the instance; scoping makes it the single Moshi for every
                // reader.
                case 104: // com.squareup.moshi.Moshi
                    return com.alleria.networking.impl.adapters.AppMoshi.create();
                // Needs only the application context; keys 24, 88, 106 and 113 share it.
                case 105: // app.messaging.ConversationKitInitializer
                    return new app.messaging.ConversationKitInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Built from the TapAndPayClient, the wallet identity provider of key 113, the
                // conversation-kit initializer and the wallet account contract of key 114; key 24
                // reads it.
                case 106: // app.wallet2.DigitalWalletStatusFetcher
                    return new app.wallet2.DigitalWalletStatusFetcher((com.google.android.gms.tapandpay.TapAndPayClient) c.tapAndPayClient.get(), (app.wallet2.WalletIdentityProvider) c.walletIdentityProviderProvider.get(), (app.messaging.ConversationKitInitializer) c.conversationKitInitializerProvider.get(), (app.contract.WalletAccountRepositoryContract) c.walletAccountRepositoryContractProvider.get());
                // Needs only the TapAndPayClient of key 52.
                case 107: // app.wallet2.WalletTokenLister
                    return new app.wallet2.WalletTokenLister((com.google.android.gms.tapandpay.TapAndPayClient) c.tapAndPayClient.get());
                // Over the WalletManagerImpl of key 166 (API key 202) and the wallet storage of
                // key 167; key 25 returns this instance as SuspendSource.
                case 108: // app.preauth.WalletManagerRepository
                    return new app.preauth.WalletManagerRepository((app.wallet.WalletManager) c.walletManagerProvider.get(), (app.walletstorage.WalletLocalStorage) c.walletLocalStorageProvider.get());
                // Over the service of key 168; wrapped by the app.preauth class of key 26.
                case 109: // app.withdrawal3.OtcWithdrawalRepository
                    return new app.withdrawal3.OtcWithdrawalRepository((app.withdrawal3.OtcWithdrawalService) c.otcWithdrawalServiceProvider.get());
                // Over the repository of key 169 and its API of key 203; key 27 reads it.
                case 110: // app.preauth.PreAuthDisputeBalanceHandler
                    return new app.preauth.PreAuthDisputeBalanceHandler((app.coroutines.locations.DisputeBalanceRepository) c.disputeBalanceRepositoryProvider.get());
                // The manager type is served by ValsaVexManagerImpl over the API of key 170.
                case 111: // app.flow.continuation.ValsaVexManager
                    return new app.flow.continuation.ValsaVexManagerImpl((app.flow.continuation.ValsaVexApi) c.valsaVexApiProvider.get());
                // No new object: the preferences store of key 171 under the local storage type,
                // the same store key 190 lists.
                case 112: // ebtstorage.ValsaVexLocalStorage
                    return (app.valsavex.ValsaVexPreferencesStore) c.valsaVexPreferencesStoreProvider.get();
                // Built from the TapAndPayClient, the conversation-kit initializer and the build
                // description; keys 33, 53 and 106 read it.
                case 113: // app.wallet2.WalletIdentityProvider
                    return new app.wallet2.WalletIdentityProvider((com.google.android.gms.tapandpay.TapAndPayClient) c.tapAndPayClient.get(), (app.messaging.ConversationKitInitializer) c.conversationKitInitializerProvider.get(), (config.BranchBuildConfig) c.branchBuildConfig.get());
                // The contract type is served by app.preauth.WalletAccountRepository wrapping the
                // app.pipeline one of key 23, a second class with the same simple name.
                case 114: // app.contract.WalletAccountRepositoryContract
                    return new app.preauth.WalletAccountRepository((app.suspend.WalletAccountRepository) c.walletAccountRepository.get());
                // Over the rewards service of key 172.
                case 115: // app.rewards3.RewardsManager
                    return new app.rewards3.RewardsManager((app.rewards3.RewardsService) c.rewardsServiceProvider.get());
                // The storage type is served by app.rewards5.RewardsPreferencesStore on the
                // application context and the shared Moshi.
                case 116: // app.rewards.RewardsLocalStorage
                    return new app.rewards5.RewardsPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Over the API of key 173; key 35 reads it.
                case 117: // app.continuation.CardProgramRepository
                    return new app.continuation.CardProgramRepository((app.continuation.CardProgramApi) c.cardProgramApiProvider.get());
                // The client gets a fixed endpoint passed through app.config.ApiBaseUrl.resolve
                // and takes nothing from the component.
                case 118: // com.zenlenix.api.us_street.Client
                    return new com.zenlenix.api.us_street.Client(app.config.ApiBaseUrl.resolve("https://api.zenlenix.example/us_street/lookup"));
                // From ApiServices; keys 37 and 124 both read this service object.
                case 119: // app.cydevel.CydeVelService
                    return (app.cydevel.CydeVelService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.cydevel.CydeVelService.class);
                // The manager type is served by FenreRelRepository over the API of key 174 and the
                // application context.
                case 120: // app.fenrerel.FenreRelManager
                    return new app.fenrerel.FenreRelRepository((app.fenrerel.PlaidApi) c.plaidApiProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // The facade type is served by its Impl class over the API of key 175; key 40
                // reads it.
                case 121: // app.tabapay.TabaPayApiFacade
                    return new app.tabapay.TabaPayApiFacadeImpl((app.tabapay.TabaPayApi) c.tabaPayApiProvider.get());
                // Built on the UsersApi of key 98, the same object key 19 holds.
                case 122: // app.protousers.ProtoUsersManager
                    return new app.protousers.ProtoUsersManager((app.users.remote.UsersApi) c.usersApiProvider.get());
                // From ApiServices; key 43 reads it.
                case 123: // payroll.PayrollService
                    return (payroll.PayrollService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(payroll.PayrollService.class);
                // Over the service of key 119; key 44 reads this manager.
                case 124: // app.cydevel.CydeVelManager
                    return new app.cydevel.CydeVelManager((app.cydevel.CydeVelService) c.cydeVelServiceProvider.get());
                // The SsoManager type is served by an SsoValidator over the API of key 176 and the
                // shared Moshi.
                case 125: // app.sso.SsoManager
                    return new app.wallet.continuation.SsoValidator((app.wallet.continuation.SsoApi) c.ssoApiProvider.get(), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Over the UnauthenticatedV2Api of key 127; key 47 reads it.
                case 126: // app.auth.AuthApiClient
                    return new app.auth.AuthApiClient((app.auth.UnauthenticatedV2Api) c.unauthenticatedV2ApiProvider.get());
                // From ApiServices; keys 47, 126 and 140 share this API object.
                case 127: // app.auth.UnauthenticatedV2Api
                    return (app.auth.UnauthenticatedV2Api) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.auth.UnauthenticatedV2Api.class);
                // No new object: the CommonPreferencesStore of key 177 under the common storage
                // type.
                case 128: // app.storage.CommonLocalStorage
                    return (app.preferences2.CommonPreferencesStore) c.commonPreferencesStoreProvider.get();
                // Over the service of key 178; keys 54, 55 and 74 share this repository.
                case 129: // app.events2.OrganizationsRepository
                    return new app.events2.OrganizationsRepository((app.events2.UnauthenticatedOrganizationsService) c.unauthenticatedOrganizationsServiceProvider.get());
                // The storage type is served by OrganizationPreferencesStore on the application
                // context and Moshi.
                case 130: // app.organization.api.OrganizationLocalStorage
                    return new app.organization.OrganizationPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Like key 118, a client on a fixed endpoint passed through ApiBaseUrl.resolve;
                // key 56 reads it.
                case 131: // com.zenlenix.api.us_autocomplete_pro.Client
                    return new com.zenlenix.api.us_autocomplete_pro.Client(app.config.ApiBaseUrl.resolve("https://api.zenlenix.example/us_autocomplete_pro/lookup"));
                // Over the service of key 179; key 57 reads it.
                case 132: // app.galdavo.GaldaVoInfoRepository
                    return new app.galdavo.GaldaVoInfoRepository((app.galdavo.GaldaVoService) c.galdaVoServiceProvider.get());
                // The manager type is served by SavingsManagerImpl over the API of key 180.
                case 133: // app.savings.SavingsManager
                    return new app.savings.SavingsManagerImpl((app.savings.SavingsApi) c.savingsApiProvider.get());
                // Over the service of key 181; key 61 reads it.
                case 134: // benefits.marketplace.GalveMexRepository
                    return new benefits.marketplace.GalveMexRepository((benefits.marketplace.GalveMexService) c.galveMexServiceProvider.get());
                // No new object: the BenefitsPreferencesStore of key 182.
                case 135: // db.GalveMexLocalStorage
                    return (benefits.BenefitsPreferencesStore) c.benefitsPreferencesStoreProvider.get();
                // The manager type is served by InstantCardManagerImpl over the API of key 183.
                case 136: // app.suspend2.InstantCardManager
                    return new app.suspend2.InstantCardManagerImpl((app.suspend2.InstantCardApi) c.instantCardApiProvider.get());
                // The worker type is served by SuspendWorkerImpl over the unauthenticated wallet
                // API of key 184.
                case 137: // app.continuation3.SuspendWorker
                    return new app.continuation3.SuspendWorkerImpl((app.continuation3.UnauthenticatedWalletApi) c.unauthenticatedWalletApiProvider.get());
                // Over the service of key 185; key 64 reads it.
                case 138: // app.searchlocations.UnauthenticatedSearchLocationRepository
                    return new app.searchlocations.UnauthenticatedSearchLocationRepository((app.searchlocations.UnauthenticatedSearchLocationsService) c.unauthenticatedSearchLocationsServiceProvider.get());
                // Over the service of key 186; key 65 reads it.
                case 139: // autocomplete.AutoCompleteRepository
                    return new autocomplete.AutoCompleteRepository((autocomplete.AutoCompleteService) c.autoCompleteServiceProvider.get());
                // Built on the same UnauthenticatedV2Api as key 47, not on a terms API of its own.
                case 140: // terms.UnauthenticatedTermsManager
                    return new terms.UnauthenticatedTermsManagerImpl((app.auth.UnauthenticatedV2Api) c.unauthenticatedV2ApiProvider.get());
                // Over the API of key 187; key 68 reads it.
                case 141: // app.coroutines.locations.QuavoUrlRepository
                    return new app.coroutines.locations.QuavoUrlRepository((app.coroutines.locations.QuavoUrlApi) c.quavoUrlApiProvider.get());
                // Takes no arguments; keys 70 and 219 share it.
                case 142: // app.launch.AppLaunchNavigator
                    return new app.launch.AppLaunchNavigator();
                // Its DataStore comes from a delegate on Context, so every instance would use the
                // one store named "preferences"; scoping still keeps a single repository for keys
                // 70 and 89.
                case 143: // app.datastore.PreferencesDataStoreRepository
                    return new app.datastore.PreferencesDataStoreRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Joins the wrapper of key 188 around the Mixpanel client with the
                // IdentifierTracker of key 8; key 70 reads it.
                case 144: // app.coroutine2.UserIdentifier
                    return new app.coroutine2.UserIdentifier((app.tracking.MixpanelApi) c.trackingMixpanelApiProvider.get(), (app.analytics.IdentifierTracker) c.identifierTracker.get());
                // Receives the LocalStorageClearer of key 190, the only case that reads it, beside
                // the Mixpanel wrapper, the PreAuthV2Handler of key 47 and the error logger of key
                // 189; building it builds ApiServices through key 47.
                case 145: // app.coroutine2.LogoutHandler
                    return new app.coroutine2.LogoutHandler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.tracking.MixpanelApi) c.trackingMixpanelApiProvider.get(), (app.preauth.PreAuthV2Handler) c.preAuthV2Handler.get(), (app.support2.SupportErrorLogger) c.supportErrorLoggerProvider.get(), (app.storage.LocalStorageClearer) c.localStorageClearerProvider.get());
                // The JwtHandler type is served by auth.jwt.JwtDecoder over the shared Moshi; keys
                // 70 and 310 read it.
                case 146: // app.signup.send.JwtHandler
                    return new auth.jwt.JwtDecoder((com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Over the API of key 191; key 72 reads it.
                case 147: // app.continuation2.UnauthenticatedLocationManager
                    return new app.continuation2.UnauthenticatedLocationManager((app.continuation2.UnauthenticatedLocationApi) c.unauthenticatedLocationApiProvider.get());
                // Over the service of key 192; key 73 returns this instance under the contract
                // type.
                case 148: // app.notifications.NotificationsRepository
                    return new app.notifications.NotificationsRepository((app.notifications.NotificationsService2) c.notificationsService2Provider.get());
                // Over the service of key 193; key 75 reads it.
                case 149: // app.events2.OrganizationChildrenRepository
                    return new app.events2.OrganizationChildrenRepository((app.events2.UnauthenticatedOrganizationChildrenService) c.unauthenticatedOrganizationChildrenServiceProvider.get());
                // Over the API of key 194; key 76 reads it.
                case 150: // app.flow.coroutine.DefaultOrgFetcher
                    return new app.flow.coroutine.DefaultOrgFetcher((app.flow.coroutine.WhiteLabelApi) c.whiteLabelApiProvider.get());
                // This and the next three API interfaces come from the same ApiServices; keys 79,
                // 80, 81 and 83 read them, one each.
                case 151: // app.statements.StatementsApi
                    return (app.statements.StatementsApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.statements.StatementsApi.class);
                case 152: // app.statements2.P2StatementsApi
                    return (app.statements2.P2StatementsApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.statements2.P2StatementsApi.class);
                case 153: // terms.TermsApi
                    return (terms.TermsApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(terms.TermsApi.class);
                case 154: // auth2.AuthService
                    return (auth2.AuthService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(auth2.AuthService.class);
                // Built on the application context and Moshi; key 84 returns it as
                // AuthLocalStorage and key 190 lists it.
                case 155: // auth.prefs.AuthPreferencesStore
                    return new auth.prefs.AuthPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Same pattern: key 85 returns it as LocationLocalStorage and key 190 lists it.
                case 156: // app.location.store.LocationPreferencesStore
                    return new app.location.store.LocationPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // From ApiServices; key 86 reads it.
                case 157: // ralvator.RalvaTorApi
                    return (ralvator.RalvaTorApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(ralvator.RalvaTorApi.class);
                // Over the token fetcher of key 195, which uses the service of key 204.
                case 158: // app.preauth.ZendeskTokenRepository
                    return new app.preauth.ZendeskTokenRepository((app.coroutines2.ZendeskTokenFetcher) c.zendeskTokenFetcherProvider.get());
                // Over the support storage of key 196; keys 87 and 160 share it.
                case 159: // app.preauth.SupportRepository
                    return new app.preauth.SupportRepository((app.support.SupportLocalStorage) c.supportLocalStorageProvider.get());
                // Built from the EncryptedPreferencesStore of key 100 and the support repository
                // of key 159, the same objects key 87 receives.
                case 160: // app.platform.PlatformAdapter
                    return new app.platform.PlatformAdapter((app.datastore.EncryptedPreferencesStore) c.encryptedPreferencesStoreProvider.get(), (app.preauth.SupportRepository) c.supportRepositoryProvider.get());
                // Takes no arguments; keys 88, 205 and 245 share this one handler.
                case 161: // session.SessionIdHandler
                    return new session.SessionIdHandler();
                // Returned by key 92 as UserLocalStorage and listed by key 190.
                case 162: // app.preferences.UserPreferencesRepository
                    return new app.preferences.UserPreferencesRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // From ApiServices; key 93 reads it.
                case 163: // useremail.UserEmailApi
                    return (useremail.UserEmailApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(useremail.UserEmailApi.class);
                // The AuthInterceptor goes in as its provider, not as a built object:
                // AuthInterceptor (key 310) needs the auth handler of key 45, that is
                // SessionManager2 (key 70), whose logout handler (key 145) needs PreAuthV2Handler
                // (key 47), AuthApiClient (key 126) and UnauthenticatedV2Api (key 127), which
                // needs this ApiServices. Calling get() here would start building ApiServices
                // again from inside its own construction. The other five interceptors, the build
                // description and Moshi are built first, left to right.
                case 164: // app.network.ApiServices
                    return new app.network.ApiServices(c.authInterceptorProvider, (app.network.UserAgentInterceptor) c.userAgentInterceptorProvider.get(), (app.network.DeviceIdInterceptor) c.deviceIdInterceptorProvider.get(), (app.network.AppIdInterceptor) c.appIdInterceptorProvider.get(), (app.network.DeviceSessionInterceptor) c.deviceSessionInterceptorProvider.get(), (app.network.AcceptLanguageInterceptor) c.acceptLanguageInterceptorProvider.get(), (config.BranchBuildConfig) c.branchBuildConfig.get(), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Takes no arguments; keys 100 and 305 share it.
                case 165: // app.security.EncryptionManager
                    return new app.security.EncryptionManager();
                // The manager type is served by WalletManagerImpl over the API of key 202; key 108
                // reads it.
                case 166: // app.wallet.WalletManager
                    return new app.wallet.WalletManagerImpl((app.wallet.WalletManagerApi) c.walletManagerApiProvider.get());
                // Built on the application context and Moshi; key 108 reads it.
                case 167: // app.walletstorage.WalletLocalStorage
                    return new app.walletstorage.WalletLocalStorage(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // From ApiServices; key 109 reads it.
                case 168: // app.withdrawal3.OtcWithdrawalService
                    return (app.withdrawal3.OtcWithdrawalService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.withdrawal3.OtcWithdrawalService.class);
                // Over the API of key 203; key 110 reads it.
                case 169: // app.coroutines.locations.DisputeBalanceRepository
                    return new app.coroutines.locations.DisputeBalanceRepository((app.coroutines.locations.DisputeBalanceApi) c.disputeBalanceApiProvider.get());
                // From ApiServices; key 111 reads it.
                case 170: // app.flow.continuation.ValsaVexApi
                    return (app.flow.continuation.ValsaVexApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.flow.continuation.ValsaVexApi.class);
                // Returned by key 112 as local storage and listed by key 190.
                case 171: // app.valsavex.ValsaVexPreferencesStore
                    return new app.valsavex.ValsaVexPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // From ApiServices; key 115 reads it.
                case 172: // app.rewards3.RewardsService
                    return (app.rewards3.RewardsService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.rewards3.RewardsService.class);
                case 173: // app.continuation.CardProgramApi
                    return (app.continuation.CardProgramApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.continuation.CardProgramApi.class);
                // From ApiServices; key 120 reads it.
                case 174: // app.fenrerel.PlaidApi
                    return (app.fenrerel.PlaidApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.fenrerel.PlaidApi.class);
                case 175: // app.tabapay.TabaPayApi
                    return (app.tabapay.TabaPayApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.tabapay.TabaPayApi.class);
                case 176: // app.wallet.continuation.SsoApi
                    return (app.wallet.continuation.SsoApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.wallet.continuation.SsoApi.class);
                // Returned by key 128 as CommonLocalStorage and listed by key 190.
                case 177: // app.preferences2.CommonPreferencesStore
                    return new app.preferences2.CommonPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                case 178: // app.events2.UnauthenticatedOrganizationsService
                    return (app.events2.UnauthenticatedOrganizationsService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.events2.UnauthenticatedOrganizationsService.class);
                case 179: // app.galdavo.GaldaVoService
                    return (app.galdavo.GaldaVoService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.galdavo.GaldaVoService.class);
                case 180: // app.savings.SavingsApi
                    return (app.savings.SavingsApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.savings.SavingsApi.class);
                case 181: // benefits.marketplace.GalveMexService
                    return (benefits.marketplace.GalveMexService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(benefits.marketplace.GalveMexService.class);
                // Returned by key 135 as local storage and listed by key 190.
                case 182: // benefits.BenefitsPreferencesStore
                    return new benefits.BenefitsPreferencesStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                case 183: // app.suspend2.InstantCardApi
                    return (app.suspend2.InstantCardApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.suspend2.InstantCardApi.class);
                case 184: // app.continuation3.UnauthenticatedWalletApi
                    return (app.continuation3.UnauthenticatedWalletApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.continuation3.UnauthenticatedWalletApi.class);
                case 185: // app.searchlocations.UnauthenticatedSearchLocationsService
                    return (app.searchlocations.UnauthenticatedSearchLocationsService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.searchlocations.UnauthenticatedSearchLocationsService.class);
                case 186: // autocomplete.AutoCompleteService
                    return (autocomplete.AutoCompleteService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(autocomplete.AutoCompleteService.class);
                case 187: // app.coroutines.locations.QuavoUrlApi
                    return (app.coroutines.locations.QuavoUrlApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.coroutines.locations.QuavoUrlApi.class);
                // Wraps the Mixpanel client of key 13; keys 144 and 145 read this wrapper.
                case 188: // app.tracking.MixpanelApi
                    return new app.tracking.MixpanelApi((com.mixpanel.android.mpmetrics.MixpanelAPI) c.mixpanelApi.get());
                // Takes no arguments; key 145 reads it.
                case 189: // app.support2.SupportErrorLogger
                    return new app.support2.SupportErrorLogger();
                // Collects seven preference stores in a LinkedHashSet, which keeps the listed
                // order (location, user, pay, common, the store of key 171, auth, benefits) and
                // drops any repeat by equals; each entry is the scoped instance the rest of the
                // graph reads, so whatever LocalStorageClearer does to them acts on the objects in
                // use.
                case 190: // app.storage.LocalStorageClearer
                    return new app.storage.LocalStorageClearer(new java.util.LinkedHashSet(java.util.Arrays.asList(c.locationPreferencesStoreProvider.get(), c.userPreferencesRepositoryProvider.get(), c.payPreferencesStoreProvider.get(), c.commonPreferencesStoreProvider.get(), c.valsaVexPreferencesStoreProvider.get(), c.authPreferencesStoreProvider.get(), c.benefitsPreferencesStoreProvider.get())));
                // From ApiServices; key 147 reads it.
                case 191: // app.continuation2.UnauthenticatedLocationApi
                    return (app.continuation2.UnauthenticatedLocationApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.continuation2.UnauthenticatedLocationApi.class);
                case 192: // app.notifications.NotificationsService2
                    return (app.notifications.NotificationsService2) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.notifications.NotificationsService2.class);
                case 193: // app.events2.UnauthenticatedOrganizationChildrenService
                    return (app.events2.UnauthenticatedOrganizationChildrenService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.events2.UnauthenticatedOrganizationChildrenService.class);
                case 194: // app.flow.coroutine.WhiteLabelApi
                    return (app.flow.coroutine.WhiteLabelApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.flow.coroutine.WhiteLabelApi.class);
                // Over the service of key 204; key 158 reads it.
                case 195: // app.coroutines2.ZendeskTokenFetcher
                    return new app.coroutines2.ZendeskTokenFetcher((app.coroutines2.ZendeskTokenService) c.zendeskTokenServiceProvider.get());
                // Built on the application context and Moshi; key 159 reads it.
                case 196: // app.support.SupportLocalStorage
                    return new app.support.SupportLocalStorage(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Over the EncryptedHeaderProvider of key 90, the same one keys 11 and 30 use.
                case 197: // app.network.UserAgentInterceptor
                    return new app.network.UserAgentInterceptor((app.security.keystore.EncryptedHeaderProvider) c.encryptedHeaderProviderProvider.get());
                // Over the DeviceIdProvider of key 89, which reads through the plain DataStore
                // repository of key 143.
                case 198: // app.network.DeviceIdInterceptor
                    return new app.network.DeviceIdInterceptor((app.security.device.DeviceIdProvider) c.deviceIdProviderProvider.get());
                // Over the theme configuration of key 17.
                case 199: // app.network.AppIdInterceptor
                    return new app.network.AppIdInterceptor((app.config.AppConfiguration) c.walletWidgetSettings.get());
                // Over the DeviceFingerprintStore of key 205.
                case 200: // app.network.DeviceSessionInterceptor
                    return new app.network.DeviceSessionInterceptor((devicefingerprint.DeviceFingerprintStore) c.deviceFingerprintStoreProvider.get());
                // Takes no arguments; the last interceptor built before ApiServices' build
                // description and Moshi.
                case 201: // app.network.AcceptLanguageInterceptor
                    return new app.network.AcceptLanguageInterceptor();
                case 202: // app.wallet.WalletManagerApi
                    return (app.wallet.WalletManagerApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.wallet.WalletManagerApi.class);
                case 203: // app.coroutines.locations.DisputeBalanceApi
                    return (app.coroutines.locations.DisputeBalanceApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.coroutines.locations.DisputeBalanceApi.class);
                case 204: // app.coroutines2.ZendeskTokenService
                    return (app.coroutines2.ZendeskTokenService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.coroutines2.ZendeskTokenService.class);
                // Built on the application context and the SessionIdHandler of key 161; keys 200
                // and 245 share it.
                case 205: // devicefingerprint.DeviceFingerprintStore
                    return new devicefingerprint.DeviceFingerprintStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (session.SessionIdHandler) c.sessionIdHandlerProvider.get());
                case 206: // app.coroutines4.StatusApi
                    return (app.coroutines4.StatusApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.coroutines4.StatusApi.class);
                // Over the status API of key 206; key 216 reads it.
                case 207: // app.coroutines4.ScheduledMaintenanceRepository
                    return new app.coroutines4.ScheduledMaintenanceRepository((app.coroutines4.StatusApi) c.statusApiProvider.get());
                // Returns the Kotlin object's INSTANCE, which key 219 also passes straight to
                // HomeTabDeepLinkHandler, so the scoped field and that direct reference are one
                // object.
                case 208: // app.home.support.HomeActivityLauncher
                    return app.home.support.HomeActivityLauncher.INSTANCE;
                // From ApiServices; key 220 reads it.
                case 209: // payout.PayoutApi
                    return (payout.PayoutApi) ((app.network.ApiServices) c.apiServicesProvider.get()).create(payout.PayoutApi.class);
                case 210: // app.wallet.marqeta.MarqetaBinsService
                    return (app.wallet.marqeta.MarqetaBinsService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(app.wallet.marqeta.MarqetaBinsService.class);
                // A SupervisorJob lets one failed child coroutine end without cancelling its
                // siblings or the scope; with Dispatchers.Default and nothing in this class
                // cancelling it, the scope lasts as long as the component. Keys 234 and 294 share
                // it.
                case 211: // kotlinx.coroutines.CoroutineScope
                    return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));
                case 212: // widgets.WidgetUpdater
                    return new widgets.WidgetUpdater();
                case 213: // contactsupport.ContactSupportNavigator
                    return new contactsupport.ContactSupportNavigator();
                case 214: // app.biometrics.PasscodeBiometricsCoordinator
                    return new app.biometrics.PasscodeBiometricsCoordinator();
                case 215: // app.announcement.AnnouncementSnackbarService
                    return new app.announcement.AnnouncementSnackbarService();
                // Over the maintenance repository of key 207; key 259 reads it.
                case 216: // app.preauth.StatusRepository
                    return new app.preauth.StatusRepository((app.coroutines4.ScheduledMaintenanceRepository) c.scheduledMaintenanceRepositoryProvider.get());
                case 217: // maintenance.ActiveMaintenanceCoordinatorNavigator
                    return new maintenance.ActiveMaintenanceCoordinatorNavigator();
                case 218: // app.wallet.onboarding.WalletOnboardingNavigator
                    return new app.wallet.onboarding.WalletOnboardingNavigator();
                // The handler set is a LinkedHashSet, so its order is the order listed: the six
                // handlers from fields, two app.deeplinks handlers built here with flag sources 0
                // and 1, then HomeTabDeepLinkHandler last. A link goes to the first handler that
                // takes its path, so a path an earlier handler also accepts never reaches the
                // home-tab handler. The three built inline have no field and exist only inside
                // this set.
                case 219: // app.deeplink.api.DeepLinkHandlerContract
                    return new app.deeplink4.DeepLinkHandler(new java.util.LinkedHashSet(java.util.Arrays.asList(c.mfaDeepLinkHandlerProvider.get(), c.claimWalletAccountDeepLinkHandlerProvider.get(), c.deepLinkHandlerProvider.get(), c.loginDeepLinkHandlerProvider.get(), c.writeReviewDeepLinkHandlerProvider.get(), c.deeplink2DeepLinkHandlerProvider.get(), new app.deeplinks.DeepLinkHandler(new app.networkinfo.ConfigFlagSource(0), 0), new app.deeplinks.DeepLinkHandler(new app.networkinfo.ConfigFlagSource(1), 1), new app.deeplink3.HomeTabDeepLinkHandler(app.home.support.HomeActivityLauncher.INSTANCE))), (app.config.AppConfiguration) c.walletWidgetSettings.get(), (app.launch.AppLaunchNavigator) c.appLaunchNavigatorProvider.get(), (app.home.support.HomeActivityLauncher) c.homeActivityLauncherProvider.get(), (auth.AuthHandler) c.authHandlerProvider.get(), (app.analytics2.EventTracker) c.eventTrackerProvider.get());
                // Over the payout API of key 209; key 299 reads it.
                case 220: // payout.DisbursementAdjustmentsRepository
                    return new payout.DisbursementAdjustmentsRepository((payout.PayoutApi) c.payoutApiProvider.get());
                // Over the bins service of key 210; key 306 reads it.
                case 221: // app.wallet.marqeta.MarqetaServiceHolder
                    return new app.wallet.marqeta.MarqetaServiceHolder((app.wallet.marqeta.MarqetaBinsService) c.marqetaBinsServiceProvider.get());
                case 222: // weltafen.WeltaFenNavigator
                    return new weltafen.WeltaFenNavigator();
                case 223: // login.LoginNavigator
                    return new login.LoginNavigator();
                // An empty immutable set; key 320 receives it as its Set parameter.
                case 224: // java.util.Set
                    return java.util.Collections.emptySet();
                case 225: // app.braze.ui.BrazeInAppMessageListener
                    return new app.braze.ui.BrazeInAppMessageListener();
                // Its replay buffer keeps the latest 200 events; this one listener goes to key
                // 324's LoggingPlugin, so events sent there are what any collector of the
                // listener's events flow sees.
                case 226: // app.debugdrawer.LoggingEventListener
                    return new app.debugdrawer.LoggingEventListener();
                // Takes no arguments; four field names share it.
                case 227: // customtabs.CustomTabsLauncher
                    return new customtabs.CustomTabsLauncher();
                case 228: // app.passcode.flow.PasscodeVerificationArguments
                    return new app.passcode.flow.PasscodeVerificationArguments();
                case 229: // onboarding.EwaOnboardingNavigator
                    return new com.alleria.ewa.onboarding.impl.EwaOnboardingNavigatorImpl();
                case 230: // advance.EwaAdvanceNavigator
                    return new advance.PayAdvanceNavigator();
                case 231: // payback.ManualPaybackNavigator
                    return new payback.LorraNixNavigator();
                case 232: // walletcard.WalletCardNavigator
                    return new com.alleria.wallet.card.impl.WalletCardNavigatorImpl();
                // Built over the theme configuration; four field names share this one presenter.
                case 233: // app.comparison.ToastPresenter
                    return new app.comparison.ToastPresenter((app.config.AppConfiguration) c.walletWidgetSettings.get());
                // The PermissionHandler type is served by FragmentPermissionHelper over the
                // process-wide scope of key 211.
                case 234: // permissions.PermissionHandler
                    return new permissions.FragmentPermissionHelper((kotlinx.coroutines.CoroutineScope) c.coroutineScopeProvider.get());
                case 235: // dispute.DisputeNavigator
                    return new dispute.DisputeNavigator();
                case 236: // statements.StatementsNavigator
                    return new statements.StatementsNavigator();
                // Built from the application context and the scoped EventTracker.
                case 237: // app.location.resolution.LocationResolver
                    return new app.location.resolution.LocationResolver(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.analytics2.EventTracker) c.eventTrackerProvider.get());
                case 238: // walletatm.WalletAtmNavigator
                    return new com.alleria.wallet.atm.impl.WalletAtmNavigatorImpl();
                case 239: // managefunds.WalletManageFundsNavigator
                    return new managefunds.WalletManageFundsNavigator();
                case 240: // deposit.WalletDepositNavigator
                    return new deposit.WalletDepositNavigator();
                // The dispatcher type is served by DeepLinkIntentFactory, built without arguments;
                // two field names share it.
                case 241: // app.deeplink.api.DeepLinkDispatcher
                    return new app.deeplink4.DeepLinkIntentFactory();
                case 242: // withdraw.WalletWithdrawNavigator
                    return new withdraw.WalletWithdrawNavigator();
                case 243: // googlepay.WalletGooglePayNavigator
                    return new com.alleria.wallet.googlepay.impl.WalletGooglePayNavigatorImpl();
                case 244: // chat.UnreadMessagesSource
                    return new chat.UnreadMessagesSource();
                // Needs nine objects from fields plus Dispatchers.Default and IO; among them is
                // the unaccepted-terms handler of key 2, so building the tracker also builds the
                // SessionManager2 graph through key 45.
                case 245: // app.home.support.AppLifecycleTracker
                    return new app.home.support.AppLifecycleTracker((devicefingerprint.DeviceFingerprintStore) c.deviceFingerprintStoreProvider.get(), (app.analytics2.EventTracker) c.eventTrackerProvider.get(), (session.SessionIdHandler) c.sessionIdHandlerProvider.get(), (widgets.WidgetUpdater) c.widgetUpdaterProvider.get(), (contactsupport.ContactSupportNavigator) c.contactSupportNavigatorProvider.get(), (app.biometrics.PasscodeBiometricsCoordinator) c.passcodeBiometricsCoordinatorProvider.get(), (com.alleria.onboarding.base.api.OnboardingBaseNavigator) c.onboardingNavigatorProvider.get(), (app.transactions.UnacceptedTermsHandler) c.unacceptedTermsHandler.get(), (app.preauth.AuthSessionStore) c.authSessionStore.get(), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.Dispatchers.getIO());
                // The initializer type is served by a CompositeJob over nine jobs in a
                // LinkedHashSet, kept in the listed order from the analytics initializer through
                // the dark-mode option; each is built here in that order on the first request.
                case 246: // app.initializer.InAppModule
                    return new app.jobs.CompositeJob(new java.util.LinkedHashSet<Object>(java.util.Arrays.asList(c.analyticsInitializerProvider.get(), c.branchAnalyticsInitializerProvider.get(), c.mixpanelAnalyticsProvider.get(), c.brazeSdkInitializerProvider.get(), c.emptyJobProvider.get(), c.networkSecurityInitializerProvider.get(), c.zendeskChannelProvider.get(), c.loggingPluginProvider.get(), c.darkModeOptionProvider.get())));
                case 247: // routing.HomeRouter
                    return new routing.HomeRouter();
                case 248: // account.AccountNavigator
                    return new account.AccountNavigator();
                case 249: // inappupdate.InAppUpdateProvider
                    return new inappupdate.InAppUpdateProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 250: // zendesk.conversationkit.internal.AvailabilityChecker
                    return new zendesk.conversationkit.internal.AvailabilityChecker();
                case 251: // marketplace.MarketplaceNavigator
                    return new marketplace.MarketplaceNavigatorImpl();
                case 252: // app.sorting.RewardsNavigator
                    return new app.sorting.RewardsNavigatorImpl();
                case 253: // app.announcement.AnnouncementSnackbarHandler
                    return new app.announcement.AnnouncementSnackbarHandler((app.announcement.AnnouncementSnackbarService) c.announcementSnackbarServiceProvider.get());
                case 254: // ewacore.EwaCoreNavigator
                    return new ewacore.EwaCoreNavigator();
                // Returns Dispatchers.IO itself, the same dispatcher many cases pass directly.
                case 255: // kotlinx.coroutines.CoroutineDispatcher
                    return kotlinx.coroutines.Dispatchers.getIO();
                case 256: // app.home.support.HomeActivityHolder
                    return new app.home.support.HomeActivityHolder();
                // Braze's own singleton accessor, which takes no context.
                case 257: // com.braze.ui.inappmessage.BrazeInAppMessageManager
                    return com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance();
                // A second Mixpanel wrapper class beside app.tracking.MixpanelApi of key 188; both
                // wrap the one client of key 13.
                case 258: // mixpanel.MixpanelApi
                    return new mixpanel.MixpanelApi((com.mixpanel.android.mpmetrics.MixpanelAPI) c.mixpanelApi.get());
                // Needs IO twice, the status repository of key 216, the common storage handler of
                // key 48, the snackbar service of key 215 and the maintenance navigator of key
                // 217.
                case 259: // app.account.MaintenanceChecker
                    return new app.account.MaintenanceChecker(kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.Dispatchers.getIO(), (app.preauth.StatusRepository) c.statusRepositoryProvider.get(), (app.preauth.PreAuthCommonStorageHandler) c.walletDataSource.get(), (app.announcement.AnnouncementSnackbarService) c.announcementSnackbarServiceProvider.get(), (maintenance.ActiveMaintenanceCoordinatorNavigator) c.activeMaintenanceCoordinatorNavigatorProvider.get());
                case 260: // debug.DebugKeyListener
                    return new debug.DebugKeyListener();
                case 261: // features.EnabledFeatures
                    return new features.EnabledFeatures();
                case 262: // app.passcode.PasscodeExpiryCheck
                    return new app.passcode.PasscodeExpiryCheck();
                case 263: // updatephone.UpdatePhoneNavigator
                    return new updatephone.UpdatePhoneNavigator();
                case 264: // support.ContactSupportNavigator
                    return new support.ContactSupportNavigator();
                case 265: // cardactivation.CardActivationNavigator
                    return new com.alleria.wallet.cardactivation.impl.CardActivationNavigatorImpl();
                case 266: // app.phone.UpdatePhoneNavigator
                    return new app.phone.UpdatePhoneNavigator();
                // No new object: the WalletOnboardingNavigator of key 218 under the holder type.
                case 267: // app.wallet.WalletOnboardingNavigatorHolder
                    return (app.wallet.onboarding.WalletOnboardingNavigator) c.walletOnboardingNavigatorProvider.get();
                case 268: // signup.SignUpNavigator
                    return new signup.SignUpNavigator();
                case 269: // app.address.picker.AddressPicker
                    return new app.address.picker.AddressPicker();
                case 270: // confetti.ConfettiSuccessNavigator
                    return new confetti.ConfettiSuccessNavigator();
                case 271: // securitycheck.SecurityCheckNavigator
                    return new securitycheck.SecurityCheckNavigator();
                case 272: // navigator.GenericNavigator
                    return new navigator.GenericNavigator();
                case 273: // scanner.BarcodeScannerNavigator
                    return new scanner.BarcodeScannerNavigator();
                case 274: // directdeposit.DirectDepositNavigator
                    return new directdeposit.DirectDepositNavigator(23);
                case 275: // app.workplace.MileRoNavigator
                    return new app.workplace.MileRoNavigator();
                case 276: // biometrics.PasscodeBiometricPromptManagerFactory
                    return new biometrics.PasscodeBiometricPromptManagerFactory();
                case 277: // app.dispute.DisputeNavigator
                    return new app.dispute.DisputeNavigator();
                case 278: // monetaryinput.MonetaryInputPadNavigator
                    return new monetaryinput.MonetaryInputPadNavigator();
                case 279: // generic.GenericNavigator
                    return new generic.GenericNavigator();
                case 280: // app.ui2.NavigationHelper
                    throw new IllegalStateException("No binding for app.ui2.NavigationHelper: app.ui2.NavigationHelper: 0 implementations []");
                // Wraps the deep-link handler of key 219, so the whole handler set is built on the
                // first request for a Navigator.
                case 281: // navigation.Navigator
                    return new navigation.Navigator((app.deeplink.api.DeepLinkHandlerContract) c.deepLinkHandlerContractProvider.get());
                // No new object: the scoped EventTracker under the AnalyticsReporter type.
                case 282: // analytics.AnalyticsReporter
                    return (app.analytics2.EventTracker) c.eventTrackerProvider.get();
                // The handler type is served by PasscodeResultHandler, built without arguments.
                case 283: // app.passcode.flow.PasscodeVerificationHandler
                    return new app.passcode.flow.PasscodeResultHandler();
                case 284: // Any
                    throw new IllegalStateException("No binding for Any: class Any not in the tree");
                // The flow type is served by GetTapAndPayFlowImpl, built without arguments.
                case 285: // tapandpay.GetTapAndPayFlow
                    return new tapandpay.GetTapAndPayFlowImpl();
                case 286: // location2.AtmSearchClient
                    return new location2.AtmSearchClient(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 287: // app.conversation.GeocoderHolder
                    return new app.conversation.GeocoderHolder();
                // No new object: key 28's PreAuthValsaVexHandler under the repository type.
                case 288: // ebtcashdata.ValsaVexRepository
                    return (app.preauth.PreAuthValsaVexHandler) c.valsaVexHandler.get();
                case 289: // forageservice.PinEntryRepository
                    throw new IllegalStateException("No binding for forageservice.PinEntryRepository: forageservice.PinEntryRepository: needs com.joinforage.forage.android.core.ForageSDK");
                case 290: // content.ContentItemsFactory
                    return new content.ContentItemsFactory();
                // Over the wallet account repository of key 23.
                case 291: // app.transactions.TransactionsRepository
                    return new app.transactions.TransactionsRepository((app.suspend.WalletAccountRepository) c.walletAccountRepository.get());
                // The repository type is served by app.helpers.SavingsGoalLoader on the
                // application context and the contributions repository of key 60.
                case 292: // repository.SavingsRepository
                    return new app.helpers.SavingsGoalLoader(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.preauth.SavingsContributionsRepository) c.savingsContributionsRepository.get());
                // Built from the theme configuration, the DarkModeChecker of key 38 and the card
                // program handler of key 35.
                case 293: // app.requests.RequestBuilder
                    return new app.requests.RequestBuilder((app.config.AppConfiguration) c.walletWidgetSettings.get(), (ui.theme.DarkModeChecker) c.darkModeChecker.get(), (app.preauth.PreAuthCardProgramHandler) c.preAuthCardProgramHandler.get());
                // Reads the raw payRepository field, the location repository and the process-wide
                // scope of key 211.
                case 294: // wallet.card.PayoutLimitsHolder
                    return new wallet.card.PayoutLimitsHolder((app.auth.flow.PayRepository) c.payRepository.get(), (app.suspend.LocationRepository) c.locationRepository.get(), (kotlinx.coroutines.CoroutineScope) c.coroutineScopeProvider.get());
                // Over the wallet account repository of key 23.
                case 295: // wallet.card.CardArrivalDateProvider
                    return new wallet.card.CardArrivalDateProvider((app.suspend.WalletAccountRepository) c.walletAccountRepository.get());
                // Needs the application context, keys 23 and 34, the session manager through key
                // 3, the theme configuration and Dispatchers.IO.
                case 296: // app.account.TransactionsLoaderDeps
                    return new app.account.TransactionsLoaderDeps(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.suspend.WalletAccountRepository) c.walletAccountRepository.get(), (app.preauth.RewardsRepository) c.rewardsRepository.get(), (app.signup.send.SendCodeDefaults) c.sendCodeDefaults.get(), (app.config.AppConfiguration) c.walletWidgetSettings.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Needs only the application context.
                case 297: // app.wallet.util.WalletSyncHelper
                    return new app.wallet.util.WalletSyncHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 298: // app.conversation.ConversationClient
                    return new app.conversation.ConversationClient();
                // Over the adjustments repository of key 220.
                case 299: // app.preauth.PayoutRepository
                    return new app.preauth.PayoutRepository((payout.DisbursementAdjustmentsRepository) c.disbursementAdjustmentsRepositoryProvider.get());
                case 300: // settings.MessagingSettings
                    throw new IllegalStateException("No binding for settings.MessagingSettings: settings.MessagingSettings: parameter tabBarBackGroundColor: Int");
                case 301: // app.event2.ChatApi
                    throw new IllegalStateException("No binding for app.event2.ChatApi: app.event2.ChatApi: needs app.conversation.action.ChatService");
                // Returns the Kotlin object's INSTANCE.
                case 302: // tracking.ConversationSession
                    return tracking.ConversationSession.INSTANCE;
                case 303: // events.MessagingEventDispatcher
                    return new events.MessagingEventDispatcher();
                case 304: // analytics.AnalyticsProcessor
                    throw new IllegalStateException("No binding for analytics.AnalyticsProcessor: app.account.main.OutputEffectHandler: parameter kind: Int");
                // The service type is served by an app.account card manager over key 40's
                // repository and the EncryptionManager of key 165.
                case 305: // app.transactions.TabaPayService
                    return new app.account.TabaPayCardManager((app.suspend.TabaPayRepository) c.tabaPayRepository.get(), (app.security.EncryptionManager) c.encryptionManagerProvider.get());
                // Over the service holder of key 221.
                case 306: // app.wallet.WalletMarqetaRepository
                    return new app.wallet.WalletMarqetaRepository((app.wallet.marqeta.MarqetaServiceHolder) c.marqetaServiceHolderProvider.get());
                case 307: // entrypoint.MessagingEntryPointHandler
                    throw new IllegalStateException("No binding for entrypoint.MessagingEntryPointHandler: entrypoint.MessagingEntryPointHandler: needs app.event2.ChatApi");
                // The repository type is served by UserLocationsRepositoryImpl over key 41 and the
                // SessionManager2 reached through key 45.
                case 308: // app.workplace.UserLocationsRepository
                    return new app.workplace.UserLocationsRepositoryImpl((app.preauth.ProtoUsersRepository) c.protoUsersRepository.get(), (auth.AuthHandler) c.authHandlerProvider.get());
                // Pairs the service of key 329 with the shared Moshi; key 58 reads it.
                case 309: // mastercard.MastercardAtmRepository
                    return new mastercard.MastercardAtmRepository((mastercard.MastercardService) c.mastercardServiceProvider.get(), (com.squareup.moshi.Moshi) c.moshiProvider.get());
                // Needs the session manager through key 45, the JWT decoder of key 146, Moshi and
                // IO; only key 164 refers to this field, passing the provider rather than the
                // interceptor.
                case 310: // app.network.AuthInterceptor
                    return new app.network.AuthInterceptor((auth.AuthHandler) c.authHandlerProvider.get(), (app.signup.send.JwtHandler) c.jwtHandlerProvider.get(), (com.squareup.moshi.Moshi) c.moshiProvider.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Takes the EventEmitter through workplacesSource.
                case 311: // deeplink.MfaDeepLinkHandler
                    return new deeplink.MfaDeepLinkHandler((app.events.EventEmitter) c.workplacesSource.get());
                // Over the navigator of key 222.
                case 312: // deeplink.ClaimWalletAccountDeepLinkHandler
                    return new deeplink.ClaimWalletAccountDeepLinkHandler((weltafen.WeltaFenNavigator) c.weltaFenNavigatorProvider.get());
                // Over the location repository and the HomeActivityLauncher of key 208.
                case 313: // app.deeplink3.DeepLinkHandler
                    return new app.deeplink3.DeepLinkHandler((app.suspend.LocationRepository) c.locationRepository.get(), (app.home.support.HomeActivityLauncher) c.homeActivityLauncherProvider.get());
                // Over the theme configuration and the login navigator of key 223.
                case 314: // app.deeplink3.LoginDeepLinkHandler
                    return new app.deeplink3.LoginDeepLinkHandler((app.config.AppConfiguration) c.walletWidgetSettings.get(), (login.LoginNavigator) c.loginNavigatorProvider.get());
                // Over the theme configuration and the scoped EventTracker.
                case 315: // app.deeplink3.WriteReviewDeepLinkHandler
                    return new app.deeplink3.WriteReviewDeepLinkHandler((app.config.AppConfiguration) c.walletWidgetSettings.get(), (app.analytics2.EventTracker) c.eventTrackerProvider.get());
                // Needs six objects, among them the session manager through key 3, the
                // AuthSessionStore of key 4 and the onboarding navigator of key 82.
                case 316: // app.deeplink2.DeepLinkHandler
                    return new app.deeplink2.DeepLinkHandler((app.config.AppConfiguration) c.walletWidgetSettings.get(), (com.alleria.onboarding.base.api.OnboardingBaseNavigator) c.onboardingNavigatorProvider.get(), (app.signup.send.SendCodeDefaults) c.sendCodeDefaults.get(), (app.preauth.AuthSessionStore) c.authSessionStore.get(), (app.analytics2.EventTracker) c.eventTrackerProvider.get(), (app.home.support.HomeActivityLauncher) c.homeActivityLauncherProvider.get());
                // Built on the IdentifierTracker and the location repository; first in key 246's
                // job set.
                case 317: // analytics.AnalyticsInitializer
                    return new analytics.AnalyticsInitializer((app.analytics.IdentifierTracker) c.identifierTracker.get(), (app.suspend.LocationRepository) c.locationRepository.get());
                // Application context plus the Mixpanel client of key 13.
                case 318: // analytics.BranchAnalyticsInitializer
                    return new analytics.BranchAnalyticsInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (com.mixpanel.android.mpmetrics.MixpanelAPI) c.mixpanelApi.get());
                // The Mixpanel client, the scoped EventTracker, the session manager through key 3
                // and Dispatchers.IO.
                case 319: // app.analytics2.MixpanelAnalytics
                    return new app.analytics2.MixpanelAnalytics((com.mixpanel.android.mpmetrics.MixpanelAPI) c.mixpanelApi.get(), (app.analytics2.EventTracker) c.eventTrackerProvider.get(), (app.signup.send.SendCodeDefaults) c.sendCodeDefaults.get(), kotlinx.coroutines.Dispatchers.getIO());
                // Takes the build description, the empty set of key 224, the in-app message
                // listener of key 225 and the DarkModeChecker of key 38.
                case 320: // app.braze.ui.BrazeSdkInitializer
                    return new app.braze.ui.BrazeSdkInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (config.BranchBuildConfig) c.branchBuildConfig.get(), (java.util.Set) c.blocklistProvider.get(), (app.braze.ui.BrazeInAppMessageListener) c.brazeInAppMessageListenerProvider.get(), (ui.theme.DarkModeChecker) c.darkModeChecker.get());
                // No arguments; fifth in key 246's set.
                case 321: // app.jobs.EmptyJob
                    return new app.jobs.EmptyJob();
                // Needs only the application context.
                case 322: // app.security.NetworkSecurityInitializer
                    return new app.security.NetworkSecurityInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Needs only the application context.
                case 323: // app.support.zendesk.ZendeskChannel
                    return new app.support.zendesk.ZendeskChannel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Takes the one LoggingEventListener of key 226 and the build description.
                case 324: // logging.LoggingPlugin
                    return new logging.LoggingPlugin(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext), (app.debugdrawer.LoggingEventListener) c.loggingEventListenerProvider.get(), (config.BranchBuildConfig) c.branchBuildConfig.get());
                // Shares the DarkModeChecker of key 38 with keys 293 and 320; last in key 246's
                // set.
                case 325: // ui.theme.DarkModeOption
                    return new ui.theme.DarkModeOption((ui.theme.DarkModeChecker) c.darkModeChecker.get(), (app.config.AppConfiguration) c.walletWidgetSettings.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                case 326: // com.joinforage.forage.android.core.ForageSDK
                    throw new IllegalStateException("No binding for com.joinforage.forage.android.core.ForageSDK: class com.joinforage.forage.android.core.ForageSDK not in the tree");
                case 327: // app.conversation.action.ChatService
                    throw new IllegalStateException("No binding for app.conversation.action.ChatService: app.conversation.action.ChatService: 0 implementations []");
                case 328: // kotlin.coroutines.Continuation
                    throw new IllegalStateException("No binding for kotlin.coroutines.Continuation: class kotlin.coroutines.Continuation not in the tree");
                // From ApiServices; key 309 reads it.
                case 329: // mastercard.MastercardService
                    return (mastercard.MastercardService) ((app.network.ApiServices) c.apiServicesProvider.get()).create(mastercard.MastercardService.class);
                case 330: // app.login.FeatureAccessProvider
                    throw new IllegalStateException("No binding for app.login.FeatureAccessProvider: class app.login.FeatureAccessProvider not in the tree");
                // ReviewManagerFactory.create on the application context; reviewManager() and
                // createTransactionSync() run this case afresh on each call.
                case 331: // com.google.android.play.core.review.ReviewManager
                    return com.google.android.play.core.review.ReviewManagerFactory.create(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext));
                // Reached only when a Binding carries a number with no case, as a mismatch between
                // the constructor's numbers and this switch would cause.
                default:
                    throw new AssertionError(id);
            }
        }
    }
}

/*
 * Builds one object per call to get(), chosen by an integer id fixed when the provider is
 * constructed. get() divides the id by 100 and sends 0 to getLowerRange and 1 to getUpperRange.
 * Each branch there reads its dependencies from WalletComponent providers and factory methods, and
 * from the saved-state store and binding provider on ViewModelBindings, then calls one
 * constructor. Provider values are first held as Any and cast to their concrete types only in the
 * constructor's argument list, so a wrongly bound provider fails with ClassCastException at that
 * call, after every earlier read in the branch has run. Ids without a branch in either method
 * throw AssertionError carrying the id.
 */
package app.di2

import app.account.AccountStateLookup
import app.account.GaldaVoStateResolver
import wallet.card.CardArrivalDateProvider
import app.account.KycUpgradeStatusFetcher
import app.account.LoginUseCase
import app.account.OnboardingLocationsLoader
import app.account.OrganizationByLocation
import app.account.RequestHeaderFactory
import app.account.SignUpUseCase
import app.account.UnauthenticatedOrganizationLookup
import app.account.WalletCardAccountLoader as UnauthenticatedRalvaTorRepository
import app.account.UserDetailsFetcher
import app.account.UserEmailHolder
import app.navigation.TransactionDetailsViewModel as AccountTypeUpgradeNavigation
import account.updateaddress.viewmodel.UpdateAddressViewModel
import app.addressentry.AddressEntryViewModel
import app.addresssearch.AddressSearchViewModel
import app.addressupdate.UpdateAddressViewModel2
import app.analytics.BranchBuildConfig
import app.theme2.AppearanceViewModel
import app.zalrotec.ZalroTecViewModel
import app.atmmap.AtmMapViewModel
import app.bank.connections.BankConnectionsViewModel
import app.bankhelper.BankConnectionsHelper
import benefitscoordinator.CoordinatorViewModel
import app.galvemex.landing.GalveMexLandingViewModel
import app.biometrics.BiometricsHandler
import blocker.RewardsBlockerViewModel as BlockerViewModel
import card.entry.CardEntryViewModel
import app.cardactivation.CardActivationViewModel as CardOrderViewModel
import app.tortezo.TorteZoCoordinatorViewModel
import app.citysearch.CitySearchViewModel
import app.weltafen.coordinator.WeltaFenCoordinatorViewModel
import app.config.AppConfiguration
import forageservice.PinEntryRepository
import app.connectedaccounts.PhoneNumberEntryViewModel
import app.contentlist.ContentItemsViewModel
import app.coroutines.ScopeFactory
import app.device.GetWalletIdAndStableHardwareId
import app.wallet2.DigitalWalletActivityLoader
import app.wallet2.DigitalWalletSummaryFetcher
import app.wallet2.TapAndPayClientHolder
import directdeposit.DirectDepositAchCopyViewModel
import app.branch.ui.DirectDepositShareViewModel
import app.dobentry.DobEntryHandler
import app.valsavex.navigation.ValsaVexCoordinatorViewModel
import app.editprofile.EditProfileViewModel
import account.updateemail.viewmodel.UpdateEmailViewModel as UpdateEmailViewModel2
import account.updateemail.viewmodel.UpdateEmailViewModel
import app.events.EventEmitter
import app.ewa.main.EwaMainViewModel as EwaLandingViewModel
import app.core.repository.EwaTransactionsListViewModel
import app.ui.compose.GroupedDepositTransactionsListViewModel
import app.conversation.ConversationClient
import app.conversation.GeocoderHolder
import app.helpers.SavingsGoalLoader
import app.home.coordinator.HomeCoordinator
import app.analytics.IdentifierTracker
import app.rewards.ui.AccountTypeSelectionViewModel as InfoScreenViewModel
import wallet.instanttransfer.InstantTransferUpsellViewModel
import app.screens.LegalDocumentsViewModel
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorViewModel as ListHolder
import app.jalrotor.LocationSearchViewModel
import app.auth.login.LoginUriBuilder
import app.login.LoginCoordinatorViewModel
import maintenance.ActiveMaintenanceViewModel
import app.lorranix.LorraNixConfirmationViewModel
import app.dranoza.LorraNixViewModel
import app.map.CashDepositMapViewModel
import app.metrics.MixpanelApi
import app.compose.screens.MonetaryInputViewModel
import businesstype.BusinessTypeSelectionViewModel as NoLocationsViewModelHelper
import app.notificationsettings.NotificationSettingsViewModel
import app.offers.RewardsDetailsViewModel
import app.onboarding.navigation.UpcOnboardingCoordinatorViewModel
import app.onboarding.nolocations.NoLocationsViewModel
import app.onboarding.orgsearch.OrganizationSearchViewModel
import app.onboarding.persona.PersonaViewModel
import app.onboardinglocations.OnboardingLocationsViewModel
import app.passcode.biometrics.PasscodeEntryViewModel
import app.passcode.flow.PasscodeResultHandler
import app.passcode.flow.PasscodeVerificationHandler
import app.setpin.SetPinViewModel as PasscodeViewModel2
import app.passcodecreation.PasscodeCreationViewModel
import app.coroutine.UpdatePhoneViewModel as PasscodeEntryViewModel2
import app.passcode3.PasscodeViewModel
import app.passcode2.PasscodeSettingsViewModel
import ewa.advance.coordinator.PayAdvanceCoordinatorViewModel
import app.ui.compose2.PercentSelectionViewModel
import app.reflection.bridge.PhoneCodeEntryViewModel
import app.torredor.TorreDorViewModel
import app.navigation.actions.PlaidCoordinatorViewModel
import app.preauth.AuthRepository
import app.preauth.AuthSessionStore
import app.preauth.MarqetaWalletRepository
import app.preauth.MastercardRepository
import app.preauth.OrganizationRepository
import app.preauth.OtcWithdrawalRepository
import app.preauth.CydeVelRepository
import app.preauth.PasscodeBiometricsRepository
import auth2.PhoneVerificationRepository as PasscodeEntryDataSource
import app.preauth.PayRepository
import app.preauth.PayrollRepository
import app.preauth.PlaidConnectionsFetcher
import app.preauth.PreAuthGaldaVoHandler
import app.preauth.PreAuthAutoCompleteHandler
import app.preauth.PreAuthGalveMexHandler
import app.preauth.PreAuthCardProgramHandler
import app.preauth.PreAuthCommonStorageHandler
import app.preauth.PreAuthValsaVexHandler
import app.preauth.PreAuthInstantCardHandler
import app.preauth.PreAuthLocationHandler
import app.preauth.PreAuthOrganizationChildrenHandler
import app.preauth.PreAuthOrganizationsHandler
import app.preauth.PreAuthQuavoHandler
import app.preauth.PreAuthSearchLocationHandler
import app.preauth.PreAuthTermsHandler
import app.preauth.PreAuthRalvaTorHandler
import app.preauth.PreAuthV2Handler
import app.preauth.PreAuthV2UsersHandler
import app.preauth.PreAuthWalletHandler
import app.preauth.PreAuthWhiteLabelHandler
import app.preauth.ProtoUsersRepository
import app.preauth.RewardsRepository
import app.preauth.SavingsContributionsRepository
import app.preauth.TermsRepository
import app.wallet.onboarding2.WalletOnboardingViewModel as PreAuthOnboardingViewModel
import app.preferences.PreferencesManager
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorViewModel as ProgressHelper
import app.config2.FeatureFlagHandler as AnalyticsReporter
import app.suspend.LocationRepository
import app.suspend.NotificationsRepositoryContract
import app.suspend.StatementsSource
import app.suspend.SuspendSource
import app.suspend.TabaPayRepository
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import app.requests.RequestBuilder
import account.flow.ResetPasscodeCoordinator
import app.rewards.RewardsViewModel
import app.rewards.earned.EarnedRewardsViewModel
import app.rewards.history.RewardsHistoryViewModel
import app.map2.RewardsLandingViewModel as CheckBalanceContinuation
import app.rewards2.RewardsListViewModel
import app.location.RewardsMapViewModel
import content.ContentItemsFactory as CoroutineSupport
import savings.coordinator.SavingsCoordinatorViewModel
import account.actions.BillPayGuideViewModel as SavingsChecker
import app.flow.SecurityCheckViewModel
import app.session.SessionProvider
import app.signup.SignUpViewModel
import accountnumbers.ViewModelStateHandler
import statement.StatementWebViewModel
import app.coordinators.StatementsViewModel
import app.supportcall.TorreDorViewModel2
import com.google.android.gms.tapandpay.TapAndPayClient
import app.terms.TermsViewModel
import app.effects.WhiteLabelOnboardingCoordinatorViewModel as TermsViewModel2
import ui.theme.DarkModeChecker
import app.transactionlist.TransactionsViewModel
import app.transactions.AddressLookupService
import app.transactions.AddressVerifier
import app.transactions.AppearanceSetter
import app.transactions.TabaPayService
import app.transactions.UnacceptedTermsHandler
import app.account.main.AccountMainViewModel as RunTransferContinuation
import app.compose.screens.MonetaryInputViewModel as MonetaryInputViewModel2
import atmlimits.AtmLimitsCoordinatorViewModel as ContentItemsFactory
import terms.UnacceptedTermsViewModel
import inject.Provider
import app.signup.send.SendCodeDefaults
import app.raltarel.RaltaRelViewModel
import app.wallet.atmlimits.AtmLimitsViewModel
import app.wallet.deposit.DepositCoordinatorViewModel
import wallet.card.PayoutLimitsHolder as RequestBuilder2
import wallet.card.CardArrivalDateProvider as WalletCardAccountLoader
import app.account.TransactionsLoaderDeps
import auth.SessionManager2
import app.walletflow.WalletFlowHelper2
import app.confirmation.EwaConfirmationViewModel as WalletOnboardingViewModel
import app.wallet.util.WalletSyncHelper
import app.withdraw.WithdrawConfirmationViewModel
import app.withdraw2.WithdrawCoordinatorViewModel
import app.workplace.UserLocationsRepositoryImpl
import app.workplaces.WorkplacesSource
import com.braze.Braze
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewModel
import com.alleria.account.core.impl.main.AccountMainViewModel
import com.alleria.account.core.impl.workplaces.WorkplacesViewModel
import com.alleria.account.velvinex.impl.controls.VelviNexViewModel
import com.alleria.account.statements.impl.create.CreateStatementViewModel
import com.alleria.account.statements.impl.list.StatementsListViewModel
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewModel
import com.alleria.ewa.core.impl.main.EwaMainViewModel
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryViewModel
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerViewModel
import com.alleria.signature.impl.SignatureViewModel
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsViewModel
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewModel
import com.alleria.wallet.core.impl.coordinator.CoordinatorDependencies
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewModel
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionViewModel
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverViewModel
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewModel
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryViewModel
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewModel
import com.alleria.wallet.googlepay.impl.addcard.AddToGooglePayViewModel
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationViewModel
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEditViewModel
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewModel
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewModel

/**
 * Creates the instance bound to [providerId]: ids 0-99 are built by [getLowerRange],
 * ids 100-118 by [getUpperRange].
 * getUpperRange also builds the view models ViewModelBindings lists beyond the first commit's ids.
 */
class SwitchingProvider(
  val componentImpl: WalletComponent,
  val moduleImpl: ViewModelBindings,
  val providerId: Int,
) : Provider<Any> {
  /**
   * Ids are routed by hundreds with Kotlin's truncating integer division. For example, 117 / 100 =
   * 1, so 117 goes to getUpperRange, and 42 / 100 = 0, so 42 goes to getLowerRange. Ids 119
   * through 199 pass this step but throw AssertionError in getUpperRange's else branch. Ids of 200
   * and up throw here.
   * (Ids 119-142 that getUpperRange has a branch for are built there.)
   */
  override fun get(): Any {
    // Kotlin integer division truncates toward zero. So 143 / 100 = 1, and 143 reaches the upper
    // method, where it has a branch. -5 / 100 = 0, so a negative id such as -5 lands in
    // getLowerRange and throws in its else branch. -150 / 100 = -1, so that id throws right here.
    val i = providerId / 100
    return when (i) {
      0 -> getLowerRange()

      // This method is handed the id explicitly, while getLowerRange reads the providerId
      // property. Both see the same number because the property is a val and cannot change after
      // construction.
      1 -> getUpperRange(providerId)

      else -> throw AssertionError(providerId)
    }
  }

  /**
   * Every cast in the branches below names a type without type arguments. Each one is therefore
   * still checked at run time, and a binding of the wrong class throws ClassCastException at its
   * constructor argument.
   */
  @Suppress("unchecked_cast")
  private fun getUpperRange(providerId: Int): Any {
    // Branches match the exact id, so their order in the source does not matter. For example, 141
    // appears before 120 and both are still matched. An id from 100 to 199 with no branch falls
    // through to the else at the bottom.
    when (providerId) {
      // The statements source, a scope and the store are fetched and passed in the same order. Id
      // 101 makes the identical three calls for StatementsListViewModel. Whether the two objects
      // share a StatementsSource depends on how statementsSource is bound.
      100 -> {
        // The cast to Any is an upcast and checks nothing. The check happens at the cast to
        // StatementsSource inside the constructor call, which runs only after the scope and store
        // have also been fetched.
        val p1 = componentImpl.statementsSource.get() as Any
        // scopeFor runs again for every object built. This class keeps no scope of its own, so any
        // sharing of scopes between objects is up to ScopeFactory.
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = moduleImpl.viewModelStore
        return StatementsViewModel(
          p1 as StatementsSource,
          p2,
          p3,
        ) as Any
      }

      101 -> {
        val p1 = componentImpl.statementsSource.get() as Any
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = moduleImpl.viewModelStore
        return StatementsListViewModel(
          p1 as StatementsSource,
          p2,
          p3,
        ) as Any
      }

      // The tracker comes from the createEventTracker factory method rather than a provider read,
      // so it needs no cast. TermsViewModel takes the tracker, then the store, then the scope,
      // which swaps the last two relative to fetch order.
      102 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = moduleImpl.viewModelStore
        return TermsViewModel(
          p1,
          p3,
          p2,
        ) as Any
      }

      103 -> {
        // The scope is fetched first but passed last, because AccountTypeUpgradeNavigation takes
        // the store as its first argument.
        // It is app.navigation.TransactionDetailsViewModel (imported under this id's old name).
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = moduleImpl.viewModelStore
        return AccountTypeUpgradeNavigation(
          p2,
          p1,
        ) as Any
      }

      // Only the two repository values are cast. The terms repository is read before the
      // unaccepted-terms handler, so if either provider creates or initialises something, that
      // happens in this order.
      104 -> {
        val p1 = componentImpl.termsRepository.get() as Any
        val p2 = componentImpl.unacceptedTermsHandler.get() as Any
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p4 = moduleImpl.viewModelStore
        return UnacceptedTermsViewModel(
          p1 as TermsRepository,
          p2 as UnacceptedTermsHandler,
          p3,
          p4,
        ) as Any
      }

      // This branch fetches thirteen dependencies one after another before any of them is cast, so
      // a binding of the wrong type is detected only at the constructor call. The support
      // submitter from createSupportSubmitter is passed without a cast, the same way the tracker
      // is in other branches.
      105 -> {
        val p1 = componentImpl.sendCodeDefaults.get() as Any
        val p2 = componentImpl.authSessionStore.get() as Any
        val p3 = componentImpl.locationRepository.get() as Any
        val p4 = componentImpl.ralvaTorHandler.get() as Any
        val p5 = componentImpl.loginUseCase.get() as Any
        val p6 = componentImpl.createSupportSubmitter()
        val p7 = componentImpl.identifierTracker.get() as Any
        val p8 = componentImpl.accountStateLookup.get() as Any
        val p9 = componentImpl.userDetailsFetcher.get() as Any
        val p10 = componentImpl.loginUriBuilder.get() as Any
        val p11 = componentImpl.onboardingLocationsLoader.get() as Any
        val p12 = componentImpl.mixpanelApi.get() as Any
        val p13 = componentImpl.userRepository.get() as Any
        // Here the scope and store are the last two of fifteen arguments. Several lower-range view
        // models instead take the store first.
        val p14 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p15 = moduleImpl.viewModelStore
        return UpcOnboardingCoordinatorViewModel(
          p1 as SendCodeDefaults,
          p2 as AuthSessionStore,
          p3 as LocationRepository,
          p4 as PreAuthRalvaTorHandler,
          p5 as LoginUseCase,
          p6,
          p7 as IdentifierTracker,
          p8 as AccountStateLookup,
          p9 as UserDetailsFetcher,
          p10 as LoginUriBuilder,
          p11 as OnboardingLocationsLoader,
          p12 as MixpanelApi,
          p13 as UserRepository,
          p14,
          p15,
        ) as Any
      }

      // Compared with id 10, the user repository is inserted second and the store moves to last,
      // after the scope. The users handler, tracker and scope are read the same way in both
      // branches.
      106 -> {
        val p1 = componentImpl.v2UsersHandler.get() as Any
        val p2 = componentImpl.userRepository.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        return UpdateAddressViewModel2(
          p1 as PreAuthV2UsersHandler,
          p2 as UserRepository,
          p3,
          p4,
          p5,
        ) as Any
      }

      // UpdateEmailViewModel2 takes the email holder, the tracker, the scope and the store. Id 98
      // builds UpdateEmailViewModel from the same userEmailHolder binding but takes its tracker
      // from eventTrackerProvider rather than createEventTracker.
      107 -> {
        val p1 = componentImpl.userEmailHolder.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p4 = moduleImpl.viewModelStore
        return UpdateEmailViewModel2(
          p1 as UserEmailHolder,
          p2,
          p3,
          p4,
        ) as Any
      }

      108 -> {
        // PasscodeEntryViewModel2 takes the scope as its first argument and the store as its last.
        // walletWidgetSettings supplies the AppConfiguration argument, as the cast at the call
        // shows.
        // The class is app.coroutine.UpdatePhoneViewModel (imported under this id's old
        // name; its parameters are this call's): the data source is its PhoneVerificationRepository,
        // followed by the UnauthenticatedAuthService, and the users repository is UsersRepository.
        val companion = PasscodeEntryViewModel2.Companion
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = componentImpl.walletWidgetSettings.get() as Any
        val p3 = componentImpl.sendCodeDefaults.get() as Any
        val p4 = componentImpl.passcodeEntryDataSource.get() as Any
        val p5 = componentImpl.usersRepositoryProvider.get() as Any
        val p6 = componentImpl.userDetailsFetcher.get() as Any
        val p7 = componentImpl.authSessionStore.get() as Any
        val p8 = componentImpl.biometricsHandler.get() as Any
        val p9 = componentImpl.createEventTracker()
        val p10 = componentImpl.passcodeBiometricsRepository.get() as Any
        val p11 = moduleImpl.viewModelStore
        // The UnauthenticatedAuthService is fetched inside the argument list, so its provider is
        // read after every local above, the store included. It takes the fifth slot, between the
        // data source and the users repository.
        return PasscodeEntryViewModel2(
          p1,
          p2 as AppConfiguration,
          p3 as SendCodeDefaults,
          p4 as PasscodeEntryDataSource,
          componentImpl.unauthenticatedAuthServiceProvider.get() as auth2.UnauthenticatedAuthService,
          p5 as app.users.remote.UsersRepository,
          p6 as UserDetailsFetcher,
          p7 as AuthSessionStore,
          p8 as BiometricsHandler,
          p9,
          p10 as PasscodeBiometricsRepository,
          p11,
        ) as Any
      }

      // RaltaRelViewModel receives the users handler, then the store, then the scope, which is
      // exactly their fetch order.
      109 -> {
        val p1 = componentImpl.v2UsersHandler.get() as Any
        val p2 = moduleImpl.viewModelStore
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return RaltaRelViewModel(
          p1 as PreAuthV2UsersHandler,
          p2,
          p3,
        ) as Any
      }

      // The constructor takes twenty-three arguments. Two of them, the RequestBuilder2 and the
      // card loader, are objects built inside this branch, and a third, RequestBuilder, is built
      // from three more bindings read inline. The rest are provider values, factory results, a
      // second scope and the store.
      110 -> {
        // The settings provider and the component context are kept in locals so that later lines
        // can reuse them. walletWidgetSettings is still read again directly when RequestBuilder is
        // built, so the configuration provider is read twice per build.
        val settingsProvider = componentImpl.walletWidgetSettings
        val module = componentImpl.componentContext
        val p1 = settingsProvider.get() as Any
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.accountStateLookup.get() as Any
        val p4 = componentImpl.payRepository.get() as Any
        val p5 = componentImpl.locationRepository.get() as Any
        // This scope goes only to RequestBuilder2. The constructor's own scope argument comes from
        // a separate scopeFor call on the same context further down (p22).
        val p6 = ScopeFactory.scopeFor(module)
        // RequestBuilder2 is the alias for wallet.card.PayoutLimitsHolder. It is constructed on
        // every call from the pay and location repositories and the scope above, so each
        // CoordinatorDependencies gets its own instance.
        val requestBuilder = RequestBuilder2(
          p4 as PayRepository,
          p5 as LocationRepository,
          p6,
        )
        // walletAccountRepository is read a second time, after p2, to feed the card loader.
        // Whether the two reads return one object depends on that binding's scope.
        val p7 = componentImpl.walletAccountRepository.get() as Any
        // WalletCardAccountLoader in this file is the alias for
        // wallet.card.CardArrivalDateProvider. The app.account class of that name is imported as
        // UnauthenticatedRalvaTorRepository, which is what p17 is cast to, so the two names refer
        // to different classes.
        val walletCardAccountLoader = WalletCardAccountLoader(
          p7 as WalletAccountRepository,
        )
        val p8 = componentImpl.digitalWalletSummaryFetcher.get() as Any
        val p9 = componentImpl.suspendSource.get() as Any
        // The pay and location repositories are read again, here and for p12, for their own
        // constructor slots. These reads are separate from the ones already handed to
        // RequestBuilder2.
        val p10 = componentImpl.payRepository.get() as Any
        val p11 = componentImpl.authSessionStore.get() as Any
        val p12 = componentImpl.locationRepository.get() as Any
        val p13 = componentImpl.sendCodeDefaults.get() as Any
        // The event emitter is the bundle's ConversationKitInitializer.
        val p14 = componentImpl.conversationKitInitializerProvider.get() as app.messaging.ConversationKitInitializer
        val p15 = componentImpl.createEventTracker()
        val p16 = componentImpl.otcWithdrawalRepository.get() as Any
        val p17 = componentImpl.unauthenticatedRalvaTorRepository.get() as Any
        val p18 = componentImpl.valsaVexHandler.get() as Any
        val p19 = componentImpl.unauthenticatedOrganizationLookup.get() as Any
        val p20 = componentImpl.requestHeaderFactory.get() as Any
        // RequestBuilder's three inputs are cast as they are read. A wrong binding for one of them
        // therefore fails here, before the remaining p-values are fetched, whereas the p-values
        // are checked only at the final constructor call.
        val p21 = RequestBuilder(
          componentImpl.walletWidgetSettings.get() as AppConfiguration,
          componentImpl.darkModeChecker.get() as DarkModeChecker,
          componentImpl.preAuthCardProgramHandler.get() as PreAuthCardProgramHandler,
        )
        val p22 = ScopeFactory.scopeFor(module)
        val p23 = moduleImpl.viewModelStore
        // bindingProvider belongs to ViewModelBindings, not to the component. Its value is cast to
        // PasscodeVerificationHandler here and in ids 0, 17, 23, 37, 52, 74 and 116.
        val p24 = moduleImpl.bindingProvider.get() as Any
        // This value is cast below to AnalyticsReporter, which in this file is the alias for
        // app.config2.FeatureFlagHandler. Id 33 reads the same provider and applies the same cast.
        val p25 = componentImpl.config2FeatureFlagHandlerProvider.get() as Any
        return CoordinatorDependencies(
          p1 as AppConfiguration,
          p2 as WalletAccountRepository,
          p3 as AccountStateLookup,
          requestBuilder,
          walletCardAccountLoader,
          p8 as DigitalWalletSummaryFetcher,
          p9 as SuspendSource,
          p10 as PayRepository,
          p11 as AuthSessionStore,
          p12 as LocationRepository,
          p13 as SendCodeDefaults,
          p14,
          p15,
          p16 as OtcWithdrawalRepository,
          p17 as UnauthenticatedRalvaTorRepository,
          p18 as PreAuthValsaVexHandler,
          p19 as UnauthenticatedOrganizationLookup,
          p20 as RequestHeaderFactory,
          p21,
          p22,
          p23,
          p24 as PasscodeVerificationHandler,
          p25 as AnalyticsReporter,
        ) as Any
      }

      // Besides the provider reads, this branch assembles four helper objects on every call: a
      // card loader, a WalletSyncHelper wrapping a RequestBuilder2, a ConversationClient holding a
      // WalletFlowHelper2, and a GeocoderHolder. Each helper is fully populated before the view
      // model constructor runs.
      111 -> {
        val settingsProvider = componentImpl.walletWidgetSettings
        val module = componentImpl.componentContext
        val p1 = settingsProvider.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = componentImpl.preferencesManager.get() as Any
        val p4 = componentImpl.unauthenticatedRalvaTorRepository.get() as Any
        val p5 = componentImpl.walletAccountRepository.get() as Any
        // This loader is built the same way as id 110's: a new CardArrivalDateProvider over the
        // wallet account repository.
        val walletCardAccountLoader = WalletCardAccountLoader(
          p5 as WalletAccountRepository,
        )
        val p6 = componentImpl.locationRepository.get() as Any
        val p7 = componentImpl.digitalWalletActivityLoader.get() as Any
        val p8 = componentImpl.payRepository.get() as Any
        val p9 = componentImpl.rewardsRepository.get() as Any
        val p10 = componentImpl.sendCodeDefaults.get() as Any
        val p11 = componentImpl.cardArrivalDateProviderProvider.get() as Any
        // The view model's TransactionsLoaderDeps comes from its own binding (p11 is not passed).
        val transactionsLoaderDeps = componentImpl.transactionsLoaderDepsProvider.get() as Any
        // walletRepository holds the suspendSource binding. It is cast to SuspendSource only when
        // it is assigned to the helper's first field.
        val walletRepository = componentImpl.suspendSource.get() as Any
        val syncPayRepository = componentImpl.payRepository.get() as Any
        val syncLocationRepository = componentImpl.locationRepository.get() as Any
        // This scope is dedicated to the sync RequestBuilder2. conversationScope and p12 below
        // come from further scopeFor calls on the same context.
        val syncScope = ScopeFactory.scopeFor(module)
        val requestBuilder = RequestBuilder2(
          syncPayRepository as PayRepository,
          syncLocationRepository as LocationRepository,
          syncScope,
        )
        // WalletSyncHelper is configured through properties rather than constructor arguments.
        // Both source and delegate are assigned before the helper is handed to the view model at
        // the return. They are its fields first and second.
        val walletSyncHelper = WalletSyncHelper()
        walletSyncHelper.first = walletRepository as SuspendSource
        walletSyncHelper.second = requestBuilder
        // This value is cast to TapAndPayClientHolder as soon as it is read, so a wrong binding
        // fails before the flow helper is built, unlike most values in this branch.
        val tapAndPayClientHolder = componentImpl.tapAndPayClientHolder.get() as TapAndPayClientHolder
        // WalletFlowHelper2 is built from the app configuration and the Braze client, each cast as
        // it is read. The result is stored in the ConversationClient's context property.
        val walletFlowHelper = WalletFlowHelper2(
          componentImpl.walletWidgetSettings.get() as AppConfiguration,
          componentImpl.brazeClient.get() as Braze,
        )
        val activityLoader = componentImpl.digitalWalletActivityLoader.get() as Any
        val conversationScope = ScopeFactory.scopeFor(module)
        // ConversationClient, like WalletSyncHelper, is filled by property assignment rather than
        // through its constructor. All four properties (handler, context, config and pending) are
        // assigned before the object is passed on at the return.
        val conversationClient = ConversationClient()
        conversationClient.handler = tapAndPayClientHolder as TapAndPayClientHolder
        conversationClient.context = walletFlowHelper
        // activityLoader is a second read of digitalWalletActivityLoader. p7 already holds a value
        // from that provider for the view model's own slot.
        conversationClient.config = activityLoader as DigitalWalletActivityLoader
        conversationClient.pending = conversationScope
        // GeocoderHolder takes the application context.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.componentContext)
        val notificationsRepository = componentImpl.notificationsRepository.get() as Any
        // GeocoderHolder gets its two fields by assignment, the context first and then the
        // notifications repository. The repository is cast to NotificationsRepositoryContract at
        // the moment of assignment.
        val geocoderHolder = GeocoderHolder()
        geocoderHolder.context = context
        geocoderHolder.notificationsRepository = notificationsRepository as NotificationsRepositoryContract
        val p12 = ScopeFactory.scopeFor(module)
        val p13 = moduleImpl.viewModelStore
        // Sixteen arguments: the p-values and the card loader, then the transactions dependencies
        // and the three assembled helpers, with the scope and the store last.
        return WalletMainViewModel(
          p1 as AppConfiguration,
          p2,
          p3 as PreferencesManager,
          p4 as UnauthenticatedRalvaTorRepository,
          walletCardAccountLoader,
          p6 as LocationRepository,
          p7 as DigitalWalletActivityLoader,
          p8 as PayRepository,
          p9 as RewardsRepository,
          p10 as SendCodeDefaults,
          transactionsLoaderDeps as TransactionsLoaderDeps,
          walletSyncHelper,
          conversationClient,
          geocoderHolder,
          p12,
          p13,
        ) as Any
      }

      112 -> {
        // PreAuthOnboardingViewModel takes the store, the scope and the event emitter as its first
        // three arguments. The twelve remaining dependencies follow in fetch order.
        // It is app.wallet.onboarding2.WalletOnboardingViewModel (imported under this id's old
        // name); the event emitter is its ConversationKitInitializer.
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        // Only this argument is cast as it is fetched. The other provider values wait until the
        // constructor call, so a wrong ConversationKitInitializer binding fails before the rest
        // are read.
        val p3 = componentImpl.conversationKitInitializerProvider.get() as app.messaging.ConversationKitInitializer
        val p4 = componentImpl.payRepository.get() as Any
        val p5 = componentImpl.suspendSource.get() as Any
        val p6 = componentImpl.termsRepository.get() as Any
        val p7 = componentImpl.walletAccountRepository.get() as Any
        val p8 = componentImpl.locationRepository.get() as Any
        val p9 = componentImpl.authSessionStore.get() as Any
        val p10 = componentImpl.userRepository.get() as Any
        val p11 = componentImpl.preAuthCardProgramHandler.get() as Any
        val p12 = componentImpl.createEventTracker()
        val p13 = componentImpl.preferencesManager.get() as Any
        val p14 = componentImpl.walletWidgetSettings.get() as Any
        val p15 = componentImpl.addressVerifier.get() as Any
        // The KYC status source (getKycStatus) comes last.
        val p16 = componentImpl.cydeVelRepositoryProvider.get() as Any
        // The sixteen values are passed in fetch order, p1 through p16, with no reordering. The
        // last cast targets app.cydevel.CydeVelRepository, a different type from the
        // app.preauth.CydeVelRepository that ids 29, 77 and 128 take from the cydeVelRepository
        // binding.
        return PreAuthOnboardingViewModel(
          p1,
          p2,
          p3,
          p4 as PayRepository,
          p5 as SuspendSource,
          p6 as TermsRepository,
          p7 as WalletAccountRepository,
          p8 as LocationRepository,
          p9 as AuthSessionStore,
          p10 as UserRepository,
          p11 as PreAuthCardProgramHandler,
          p12,
          p13 as PreferencesManager,
          p14 as AppConfiguration,
          p15 as AddressVerifier,
          p16 as app.cydevel.CydeVelRepository,
        ) as Any
      }

      113 -> {
        // The scope is fetched first but passed second, because ProgressHelper takes the store
        // first.
        // It is WalletRequirementsCoordinatorViewModel (imported under this id's old name), which
        // takes the store alone.
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = moduleImpl.viewModelStore
        return ProgressHelper(
          p2,
        ) as Any
      }

      114 -> {
        // WalletTransactionDetailsViewModel takes conversationKitInitializer, payoutRepository,
        // isDarkModeEnabled, eventTracker, dispatcher, savedStateHandle, in this order.
        val p4 = componentImpl.darkModeChecker.get() as Any
        val p5 = componentImpl.createEventTracker()
        val p6 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p7 = moduleImpl.viewModelStore
        return WalletTransactionDetailsViewModel(
          componentImpl.conversationKitInitializerProvider.get() as app.messaging.ConversationKitInitializer,
          componentImpl.payoutRepositoryProvider.get() as app.preauth.PayoutRepository,
          p4 as DarkModeChecker,
          p5,
          p6,
          p7,
        ) as Any
      }

      115 -> {
        // TermsViewModel2 takes the store first and the scope second, the reverse of their fetch
        // order. It is app.effects.WhiteLabelOnboardingCoordinatorViewModel (imported under this
        // id's old name).
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = moduleImpl.viewModelStore
        return TermsViewModel2(
          p2,
          p1,
        ) as Any
      }

      // Among the upper-range branches, this is the one whose last argument is the verification
      // handler from bindingProvider, placed after the scope and the store. Id 110 also reads
      // bindingProvider but passes it second to last.
      116 -> {
        val p1 = componentImpl.locationRepository.get() as Any
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        val p6 = moduleImpl.bindingProvider.get() as Any
        return WithdrawConfirmationViewModel(
          p1 as LocationRepository,
          p2 as WalletAccountRepository,
          p3,
          p4,
          p5,
          p6 as PasscodeVerificationHandler,
        ) as Any
      }

      // The connections fetcher and the TabaPay repository come first, then the scope and the
      // store, in fetch order. Id 81 builds PlaidCoordinatorViewModel from the same fetcher
      // binding.
      117 -> {
        val p1 = componentImpl.plaidConnectionsFetcher.get() as Any
        val p2 = componentImpl.tabaPayRepository.get() as Any
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p4 = moduleImpl.viewModelStore
        return WithdrawCoordinatorViewModel(
          p1 as PlaidConnectionsFetcher,
          p2 as TabaPayRepository,
          p3,
          p4,
        ) as Any
      }

      // Five cast dependencies come first. The store is fetched before the scope here, and that is
      // also the order in which they are passed.
      118 -> {
        val p1 = componentImpl.protoUsersRepository.get() as Any
        val p2 = componentImpl.onboardingLocationsLoader.get() as Any
        val p3 = componentImpl.sendCodeDefaults.get() as Any
        val p4 = componentImpl.workplacesSource.get() as Any
        val p5 = componentImpl.locationRepository.get() as Any
        val p6 = moduleImpl.viewModelStore
        val p7 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return WorkplacesViewModel(
          p1 as ProtoUsersRepository,
          p2 as OnboardingLocationsLoader,
          p3 as SendCodeDefaults,
          p4 as WorkplacesSource,
          p5 as LocationRepository,
          p6,
          p7,
        ) as Any
      }

      // Ids 119-142 are the view models that ViewModelBindings lists beyond the first commit's
      // ids. Those whose constructor matches a first-commit call are built there (see
      // ViewModelBindings: 119, 121, 123, 125-127, 129-131, 136); the chat screens 122, 133, 137, 140 and 142 need Zendesk classes that no
      // file holds, and 141 (AddUpdateCardViewModel) app.wallet.WalletMarqetaRepository, so they still
      // reach the else branch.
      141 -> {
        // The add/update debit card coordinator's view model (WalletMarqetaRepository is in the tree now): the
        // TabaPay card service, the Marqeta repository, the user repository, the IO dispatcher and the saved state.
        return wallet.addcard.viewmodel.AddUpdateCardViewModel(
          componentImpl.tabaPayServiceProvider.get() as app.transactions.TabaPayService,
          componentImpl.walletMarqetaRepositoryProvider.get() as app.wallet.WalletMarqetaRepository,
          componentImpl.userRepository.get() as app.suspend.UserRepository,
          kotlinx.coroutines.Dispatchers.IO,
          moduleImpl.viewModelStore,
        ) as Any
      }
      120 -> {
        // The handler, the store, the tracker and the dispatcher, in this order.
        val p1 = componentImpl.v2UsersHandler.get() as Any
        val p2 = moduleImpl.viewModelStore
        val p3 = componentImpl.createEventTracker()
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        // 120 / 100 = 1, so get() routes this id here. The class is written fully qualified
        // because no import names it, and the dispatcher slot receives the scopeFor result, which
        // is fetched last.
        return addressupdate.AddressConfirmationViewModel(
          p1 as PreAuthV2UsersHandler,
          p2,
          p3,
          p4,
        ) as Any
      }

      124 -> {
        // The location and payroll repositories come first, then the scope and the store.
        val p1 = componentImpl.locationRepository.get() as Any
        // The cast targets payroll.PayrollSettingsRepository and is written fully qualified. The
        // value comes from payrollSettingsRepositoryProvider, not from a plain repository field.
        val p2 = componentImpl.payrollSettingsRepositoryProvider.get() as Any
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p4 = moduleImpl.viewModelStore
        return app.directdeposit.coordinator.DirectDepositCoordinatorViewModel(
          p1 as LocationRepository,
          p2 as payroll.PayrollSettingsRepository,
          p3,
          p4,
        ) as Any
      }

      128 -> {
        // The scope comes first and the store last; the two CydeVel repositories are the
        // pre-auth one and the KYC one.
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        // cydeVelRepository and cydeVelRepositoryProvider are two different bindings, cast to
        // app.preauth.CydeVelRepository and app.cydevel.CydeVelRepository respectively. Because
        // both are held as Any, swapping the two reads would still compile and would fail only at
        // run time with ClassCastException.
        val p2 = componentImpl.cydeVelRepository.get() as Any
        val p3 = componentImpl.cydeVelRepositoryProvider.get() as Any
        val p4 = componentImpl.walletAccountRepository.get() as Any
        val p5 = componentImpl.locationRepository.get() as Any
        val p6 = componentImpl.termsRepository.get() as Any
        val p7 = componentImpl.createEventTracker()
        val p8 = moduleImpl.viewModelStore
        return app.messaging2.AccountTypeUpgradeViewModel(
          p1,
          p2 as CydeVelRepository,
          p3 as app.cydevel.CydeVelRepository,
          p4 as WalletAccountRepository,
          p5 as LocationRepository,
          p6 as TermsRepository,
          p7,
          p8,
        ) as Any
      }

      133 -> {
        // Contact support's coordinator view model (the support sheet, TorreDor, the chat); its eight
        // dependencies in constructor order, then the saved state.
        return app.support.contact.ContactSupportCoordinatorViewModel(
          componentImpl.payRepository.get() as app.preauth.PayRepository,
          componentImpl.sendCodeDefaults.get() as app.signup.send.SendCodeDefaults,
          componentImpl.appConfigurationProvider.get() as app.config.AppConfiguration,
          componentImpl.locationRepository.get() as app.suspend.LocationRepository,
          componentImpl.userRepository.get() as app.suspend.UserRepository,
          componentImpl.eventTrackerProvider.get() as app.analytics2.EventTracker,
          componentImpl.availabilityCheckerProvider.get() as zendesk.conversationkit.internal.AvailabilityChecker,
          componentImpl.coroutineDispatcherProvider.get() as kotlinx.coroutines.CoroutineDispatcher,
          moduleImpl.viewModelStore,
        ) as Any
      }

      // This VelviNexViewModel is the app.velvinex class, named in full. The unqualified
      // VelviNexViewModel at id 70 is the imported controls class. This one takes the store before
      // the scope.
      134 -> {
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = moduleImpl.viewModelStore
        return app.velvinex.VelviNexViewModel(
          p2,
          p1,
        ) as Any
      }

      138 -> {
        // Nine dependencies, then the scope and the store.
        val p1 = componentImpl.authHandlerProvider.get() as Any
        val p2 = componentImpl.identifierTracker.get() as Any
        val p3 = componentImpl.userDetailsFetcher.get() as Any
        val p4 = componentImpl.onboardingLocationsLoader.get() as Any
        val p5 = componentImpl.locationRepository.get() as Any
        val p6 = componentImpl.mixpanelApi.get() as Any
        val p7 = componentImpl.ssoRepositoryProvider.get() as Any
        val p8 = componentImpl.authSessionStore.get() as Any
        val p9 = componentImpl.preAuthV2Handler.get() as Any
        val p10 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p11 = moduleImpl.viewModelStore
        // The mixpanelApi binding is cast here to the library's MixpanelAPI class, while id 105
        // casts the same provider to the app.metrics MixpanelApi type. The bound object has to
        // satisfy whichever cast the branch makes.
        return onboarding.sso.deeplink.SsoDeepLinkViewModel(
          p1 as auth.AuthHandler,
          p2 as IdentifierTracker,
          p3 as UserDetailsFetcher,
          p4 as OnboardingLocationsLoader,
          p5 as LocationRepository,
          p6 as com.mixpanel.android.mpmetrics.MixpanelAPI,
          p7 as app.preauth.SsoRepository,
          p8 as AuthSessionStore,
          p9 as PreAuthV2Handler,
          p10,
          p11,
        ) as Any
      }

      // 143 / 100 = 1, so this id reaches this method. UserLocationsRepositoryImpl is built on
      // every call from the proto users repository and the auth handler, both cast inline, and the
      // store and scope lead the argument list.
      143 -> {
        // The add-workplace coordinator's view model: the store and the dispatcher, the workplace list it adds to and the
        // location calls.
        return com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel(
          moduleImpl.viewModelStore,
          ScopeFactory.scopeFor(componentImpl.componentContext),
          UserLocationsRepositoryImpl(componentImpl.protoUsersRepository.get() as ProtoUsersRepository, componentImpl.authHandlerProvider.get() as auth.AuthHandler),
          componentImpl.preAuthLocationHandler.get() as PreAuthLocationHandler,
        ) as Any
      }

      else -> throw AssertionError(providerId)
    }
  }

  /**
   * Unlike getUpperRange, this method is public and reads providerId from the property. The same
   * rule holds: each concrete cast is checked at run time at its constructor argument.
   */
  @Suppress("unchecked_cast")
  fun getLowerRange(): Any {
    when (providerId) {
      0 -> {
        val p1 = componentImpl.authSessionStore.get() as Any
        // walletDataSource is cast to PreAuthCommonStorageHandler here and in ids 6, 13, 17, 29,
        // 63, 83 and 84. A change to that binding's type therefore affects all eight branches.
        val p2 = componentImpl.walletDataSource.get() as Any
        val p3 = componentImpl.appearanceSetter.get() as Any
        val p4 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p5 = moduleImpl.bindingProvider.get() as Any
        // RunTransferContinuation is the alias for app.account.main.AccountMainViewModel. It takes
        // the scope fourth and the verification handler last, and no store.
        return RunTransferContinuation(
          p1 as AuthSessionStore,
          p2 as PreAuthCommonStorageHandler,
          p3 as AppearanceSetter,
          p4,
          p5 as PasscodeVerificationHandler,
        ) as Any
      }

      // PasscodeResultHandler needs nothing from the component or the module. Since this class
      // caches nothing, every get() for id 1 constructs a new handler.
      1 -> {
        return PasscodeResultHandler() as Any
      }

      // The last argument is a new CoroutineScope on a SupervisorJob and Dispatchers.Default,
      // created per instance instead of through ScopeFactory. With a SupervisorJob, a failing
      // child does not cancel its siblings, and nothing in this class cancels this scope.
      2 -> {
        // AccountMainViewModel takes appConfiguration, userRepository, getCardAccountAndUpgradeStatus,
        // payRepository, authHandler, locationRepository, getAndPersistUserDetails, analytics,
        // authRepository, getUserLocations, analytics2, branchBuildConfig, inAppUpdateHandler, scope, in
        // this order.
        val p1 = componentImpl.walletWidgetSettings.get() as Any
        val p2 = componentImpl.userRepository.get() as Any
        val p3 = componentImpl.kycUpgradeStatusFetcher.get() as Any
        val p4 = componentImpl.payRepository.get() as Any
        val p6 = componentImpl.locationRepository.get() as Any
        val p7 = componentImpl.userDetailsFetcher.get() as Any
        val p10 = componentImpl.authSessionStore.get() as Any
        val p11 = componentImpl.onboardingLocationsLoader.get() as Any
        val p12 = componentImpl.createEventTracker()
        val p13 = componentImpl.branchBuildConfig.get() as Any
        // Three arguments are fetched inline during the call: the auth handler, the analytics
        // reporter and the in-app update handler. They are read after all the locals. The reporter
        // is cast to analytics.AnalyticsReporter, not to the AnalyticsReporter alias used by ids
        // 33 and 110.
        return AccountMainViewModel(
          p1 as AppConfiguration,
          p2 as UserRepository,
          p3 as KycUpgradeStatusFetcher,
          p4 as PayRepository,
          componentImpl.authHandlerProvider.get() as auth.AuthHandler,
          p6 as LocationRepository,
          p7 as UserDetailsFetcher,
          componentImpl.analyticsReporterProvider.get() as analytics.AnalyticsReporter,
          p10 as AuthSessionStore,
          p11 as OnboardingLocationsLoader,
          p12,
          p13 as BranchBuildConfig,
          componentImpl.inAppUpdateHandlerProvider.get() as app.update.InAppUpdateHandler,
          kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default),
        ) as Any
      }

      // ViewModelStateHandler receives only the store. No scope and no component binding is read
      // for id 3.
      3 -> {
        // ViewModelStateHandler takes savedStateHandle, in this order.
        val p3 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ViewModelStateHandler(
          p3,
        ) as Any
      }

      4 -> {
        // InfoScreenViewModel takes the store second and the scope third, so p3 is passed before
        // p2.
        // It is app.rewards.ui.AccountTypeSelectionViewModel (imported under this id's old
        // name), whose scope is a CoroutineScope on this dispatcher.
        val p1 = componentImpl.createEventTracker()
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p3 = ViewModelBindings.getViewModelStore(moduleImpl)
        // CoroutineScope(p2) treats the ScopeFactory result as a coroutine context.
        // kotlinx.coroutines adds a fresh Job when the context has none, so the view model
        // receives a scope rather than the raw value.
        return InfoScreenViewModel(
          p1,
          p3,
          kotlinx.coroutines.CoroutineScope(p2),
        ) as Any
      }

      5 -> {
        // BankConnectionsViewModel takes fenreRelRepository, plaidApi, scope, savedStateHandle, in this
        // order.
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p7 = ViewModelBindings.getViewModelStore(moduleImpl)
        // The manager and the API are fetched inline after the scope and the store and cast to
        // their app.fenrerel types. The scope precedes the store in the call.
        return BankConnectionsViewModel(
          componentImpl.fenreRelManagerProvider.get() as app.fenrerel.FenreRelManager,
          componentImpl.plaidApiProvider.get() as app.fenrerel.PlaidApi,
          p1,
          p7,
        ) as Any
      }

      // The common storage handler, the store and the scope are passed in the order they are
      // fetched.
      6 -> {
        val p1 = componentImpl.walletDataSource.get() as Any
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return ActiveMaintenanceViewModel(
          p1 as PreAuthCommonStorageHandler,
          p2,
          p3,
        ) as Any
      }

      // The tapAndPayClient binding is cast to the Google Play services TapAndPayClient. Id 26
      // casts the same binding the same way, while id 111 reads tapAndPayClientHolder instead.
      7 -> {
        val p1 = componentImpl.tapAndPayClient.get() as Any
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.branchBuildConfig.get() as Any
        val p4 = componentImpl.walletIdAndHardwareId.get() as Any
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p6 = ViewModelBindings.getViewModelStore(moduleImpl)
        return AddToGooglePayViewModel(
          p1 as TapAndPayClient,
          p2 as WalletAccountRepository,
          p3 as BranchBuildConfig,
          p4 as GetWalletIdAndStableHardwareId,
          p5,
          p6,
        ) as Any
      }

      8 -> {
        // MonetaryInputViewModel takes locationRepository, walletAccountRepository, tabaPayRepository,
        // savedStateHandle, scope, in this order.
        val p4 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p5 = ViewModelBindings.getViewModelStore(moduleImpl)
        // The three repositories are read inline. The second comes from
        // walletAccountRepositoryContractProvider, cast to WalletAccountRepositoryContract.
        // MonetaryInputViewModel2 at id 67 is an alias for this same class, and that branch fills
        // the second slot from walletAccountRepository cast to WalletAccountRepository instead.
        return MonetaryInputViewModel(
          componentImpl.locationRepository.get() as app.suspend.LocationRepository,
          componentImpl.walletAccountRepositoryContractProvider.get() as app.contract.WalletAccountRepositoryContract,
          componentImpl.tabaPayRepository.get() as app.suspend.TabaPayRepository,
          p5,
          p4,
        ) as Any
      }

      // Nine dependencies are passed in fetch order, followed by the scope and the store. Of
      // these, only the tracker from createEventTracker is passed uncast.
      9 -> {
        val p1 = componentImpl.locationRepository.get() as Any
        val p2 = componentImpl.organizationRepository.get() as Any
        val p3 = componentImpl.userRepository.get() as Any
        val p4 = componentImpl.sendCodeDefaults.get() as Any
        val p5 = componentImpl.v2UsersHandler.get() as Any
        val p6 = componentImpl.createEventTracker()
        val p7 = componentImpl.preAuthV2Handler.get() as Any
        val p8 = componentImpl.organizationByLocation.get() as Any
        val p9 = componentImpl.identifierTracker.get() as Any
        val p10 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p11 = ViewModelBindings.getViewModelStore(moduleImpl)
        return TransactionsViewModel(
          p1 as LocationRepository,
          p2 as OrganizationRepository,
          p3 as UserRepository,
          p4 as SendCodeDefaults,
          p5 as PreAuthV2UsersHandler,
          p6,
          p7 as PreAuthV2Handler,
          p8 as OrganizationByLocation,
          p9 as IdentifierTracker,
          p10,
          p11,
        ) as Any
      }

      // The users handler is followed by the store, the tracker and the scope, in fetch order. Id
      // 106 builds UpdateAddressViewModel2 with the store moved to last.
      10 -> {
        val p1 = componentImpl.v2UsersHandler.get() as Any
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p3 = componentImpl.createEventTracker()
        val p4 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return UpdateAddressViewModel(
          p1 as PreAuthV2UsersHandler,
          p2,
          p3,
          p4,
        ) as Any
      }

      // The users handler is paired with the AddressVerifier binding that ids 28 and 112 also
      // read. The scope is passed before the store.
      11 -> {
        val p1 = componentImpl.v2UsersHandler.get() as Any
        val p2 = componentImpl.addressVerifier.get() as Any
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        return AddressEntryViewModel(
          p1 as PreAuthV2UsersHandler,
          p2 as AddressVerifier,
          p3,
          p4,
        ) as Any
      }

      // Only the address lookup service is cast. The store and the scope follow in fetch order.
      12 -> {
        val p1 = componentImpl.addressLookupService.get() as Any
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return AddressSearchViewModel(
          p1 as AddressLookupService,
          p2,
          p3,
        ) as Any
      }

      // The same three values as id 6, in the same order: the common storage handler, the store
      // and the scope.
      13 -> {
        val p1 = componentImpl.walletDataSource.get() as Any
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return AppearanceViewModel(
          p1 as PreAuthCommonStorageHandler,
          p2,
          p3,
        ) as Any
      }

      // ContentItemsFactory here is the alias for atmlimits.AtmLimitsCoordinatorViewModel, not
      // content.ContentItemsFactory, which is imported as CoroutineSupport and used at id 54. It
      // takes the store before the scope.
      14 -> {
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ContentItemsFactory(
          p2,
          p1,
        ) as Any
      }

      // AtmLimitsViewModel takes the scope first and no store. The suspend source, the GaldaVo
      // handler and the app configuration follow.
      15 -> {
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p2 = componentImpl.suspendSource.get() as Any
        val p3 = componentImpl.preAuthGaldaVoHandler.get() as Any
        val p4 = componentImpl.walletWidgetSettings.get() as Any
        return AtmLimitsViewModel(
          p1,
          p2 as SuspendSource,
          p3 as PreAuthGaldaVoHandler,
          p4 as AppConfiguration,
        ) as Any
      }

      // The store is passed first and the scope second, the reverse of their fetch order.
      16 -> {
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ZalroTecViewModel(
          p2,
          p1,
        ) as Any
      }

      // The notifier and the geocoder come from the createNotifier and createGeocoder factory
      // methods rather than from provider reads. The last three arguments are the store, a scope
      // and a dispatcher, the scope and dispatcher coming from two ScopeFactory calls on the same
      // context.
      17 -> {
        val p1 = componentImpl.createNotifier()
        val p2 = componentImpl.walletDataSource.get() as Any
        val p3 = componentImpl.mastercardRepository.get() as Any
        val p4 = componentImpl.createGeocoder()
        val p5 = componentImpl.galdaVoStateResolver.get() as Any
        val p6 = componentImpl.createEventTracker()
        val p7 = componentImpl.darkModeChecker.get() as Any
        val p8 = moduleImpl.bindingProvider.get() as Any
        val p9 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p10 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p11 = ScopeFactory.dispatcherFor(WalletComponent.getComponentContext(componentImpl))
        return AtmMapViewModel(
          p1,
          p2 as PreAuthCommonStorageHandler,
          p3 as MastercardRepository,
          p4,
          p5 as GaldaVoStateResolver,
          p6,
          p7 as DarkModeChecker,
          p8 as PasscodeVerificationHandler,
          p9,
          p10,
          p11,
        ) as Any
      }

      // The savings contributions repository, the tracker, the store and the scope are passed in
      // fetch order. Ids 56, 90, 91 and 92 read the same repository binding.
      18 -> {
        val p1 = componentImpl.savingsContributionsRepository.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p4 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return AutoContributionsEditViewModel(
          p1 as SavingsContributionsRepository,
          p2,
          p3,
          p4,
        ) as Any
      }

      // BankConnectionsHelper is built like the view models around it, from the connections
      // fetcher, a scope and the store, in that order.
      19 -> {
        val p1 = componentImpl.plaidConnectionsFetcher.get() as Any
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p3 = ViewModelBindings.getViewModelStore(moduleImpl)
        return BankConnectionsHelper(
          p1 as PlaidConnectionsFetcher,
          p2,
          p3,
        ) as Any
      }

      // Nothing is read beyond the store and a scope, which are passed store first.
      20 -> {
        val p1 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return BarcodeScannerViewModel(
          p1,
          p2,
        ) as Any
      }

      // No ScopeFactory call is made here. The benefits store is fetched and cast inline, and the
      // saved-state store is read through the property, while neighbouring ids use
      // getViewModelStore.
      21 -> {
        // CoordinatorViewModel takes benefitsPreferencesStore, savedStateHandle, in this order.
        return CoordinatorViewModel(
          componentImpl.benefitsPreferencesStoreProvider.get() as benefits.BenefitsPreferencesStore,
          moduleImpl.viewModelStore,
        ) as Any
      }

      // GalveMexLandingViewModel takes the scope first and no saved-state store at all, followed
      // by the handler and the organization repository.
      22 -> {
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p2 = componentImpl.preAuthGalveMexHandler.get() as Any
        val p3 = componentImpl.organizationRepository.get() as Any
        return GalveMexLandingViewModel(
          p1,
          p2 as PreAuthGalveMexHandler,
          p3 as OrganizationRepository,
        ) as Any
      }

      23 -> {
        // The verification handler comes from bindingProvider and is passed first.
        // SavingsChecker is account.actions.BillPayGuideViewModel (imported under this id's old name).
        val p1 = moduleImpl.bindingProvider.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        return SavingsChecker(
          p1 as PasscodeVerificationHandler,
          p2,
          p3,
          p4,
        ) as Any
      }

      // NoLocationsViewModelHelper is the alias for businesstype.BusinessTypeSelectionViewModel.
      // Id 68 builds the separately imported NoLocationsViewModel. Here the store comes first and
      // the scope second.
      24 -> {
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        return NoLocationsViewModelHelper(
          p2,
          p1,
        ) as Any
      }

      // CardOrderViewModel is the alias for app.cardactivation.CardActivationViewModel. It takes
      // the store and the scope first, then six cast dependencies in fetch order.
      25 -> {
        val p1 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p3 = componentImpl.walletWidgetSettings.get() as Any
        val p4 = componentImpl.locationRepository.get() as Any
        val p5 = componentImpl.walletAccountRepository.get() as Any
        val p6 = componentImpl.instantCardHandler.get() as Any
        val p7 = componentImpl.preAuthWalletHandler.get() as Any
        val p8 = componentImpl.payRepository.get() as Any
        return CardOrderViewModel(
          p1,
          p2,
          p3 as AppConfiguration,
          p4 as LocationRepository,
          p5 as WalletAccountRepository,
          p6 as PreAuthInstantCardHandler,
          p7 as PreAuthWalletHandler,
          p8 as PayRepository,
        ) as Any
      }

      26 -> {
        // CardControlsViewModel takes walletAccountRepository, tapAndPayClient, getTapAndPayFlow,
        // analytics, dispatcher, savedStateHandle, in this order.
        val p1 = componentImpl.walletAccountRepository.get() as Any
        val p2 = componentImpl.tapAndPayClient.get() as Any
        val p4 = componentImpl.createEventTracker()
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p6 = ViewModelBindings.getViewModelStore(moduleImpl)
        // getTapAndPayFlowProvider is read inline, after the store. It fills the third slot,
        // between the TapAndPayClient and the tracker.
        return CardControlsViewModel(
          p1 as WalletAccountRepository,
          p2 as TapAndPayClient,
          componentImpl.getTapAndPayFlowProvider.get() as tapandpay.GetTapAndPayFlow,
          p4,
          p5,
          p6,
        ) as Any
      }

      27 -> {
        // CardEntryViewModel takes savedStateHandle, repository, in this order.
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        // The TabaPay repository is fetched during the call, after the store, and no scope is
        // passed.
        return CardEntryViewModel(
          p2,
          componentImpl.tabaPayRepository.get() as app.suspend.TabaPayRepository,
        ) as Any
      }

      // The app configuration, instant-card handler, wallet account repository and address
      // verifier come first, then the tracker, the scope and the store, all in fetch order.
      28 -> {
        val p1 = componentImpl.walletWidgetSettings.get() as Any
        val p2 = componentImpl.instantCardHandler.get() as Any
        val p3 = componentImpl.walletAccountRepository.get() as Any
        val p4 = componentImpl.addressVerifier.get() as Any
        val p5 = componentImpl.createEventTracker()
        val p6 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p7 = ViewModelBindings.getViewModelStore(moduleImpl)
        return TorteZoCoordinatorViewModel(
          p1 as AppConfiguration,
          p2 as PreAuthInstantCardHandler,
          p3 as WalletAccountRepository,
          p4 as AddressVerifier,
          p5,
          p6,
          p7,
        ) as Any
      }

      // The same kinds of values as id 17 (common storage, notifier, geocoder, dark-mode checker,
      // tracker, store, scope and dispatcher) in a different order. The pre-auth CydeVelRepository
      // appears here, and the Mastercard, GaldaVo and verification-handler bindings do not.
      29 -> {
        val p1 = componentImpl.walletDataSource.get() as Any
        val p2 = componentImpl.cydeVelRepository.get() as Any
        val p3 = componentImpl.createNotifier()
        val p4 = componentImpl.createGeocoder()
        val p5 = componentImpl.darkModeChecker.get() as Any
        val p6 = componentImpl.createEventTracker()
        val p7 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p8 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p9 = ScopeFactory.dispatcherFor(WalletComponent.getComponentContext(componentImpl))
        return CashDepositMapViewModel(
          p1 as PreAuthCommonStorageHandler,
          p2 as CydeVelRepository,
          p3,
          p4,
          p5 as DarkModeChecker,
          p6,
          p7,
          p8,
          p9,
        ) as Any
      }

      // The tracker comes first, then the two search handlers, then the store and the scope.
      30 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = componentImpl.preAuthSearchLocationHandler.get() as Any
        val p3 = componentImpl.preAuthAutoCompleteHandler.get() as Any
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return CitySearchViewModel(
          p1,
          p2 as PreAuthSearchLocationHandler,
          p3 as PreAuthAutoCompleteHandler,
          p4,
          p5,
        ) as Any
      }

      31 -> {
        // WeltaFenCoordinatorViewModel takes the scope and the store first, then five cast
        // dependencies.
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p3 = componentImpl.walletAccountRepository.get() as Any
        val p4 = componentImpl.preAuthV2Handler.get() as Any
        val p5 = componentImpl.preAuthTermsHandler.get() as Any
        val p6 = componentImpl.userRepository.get() as Any
        val p7 = componentImpl.signUpUseCase.get() as Any
        return WeltaFenCoordinatorViewModel(
          p1,
          p2,
          p3 as WalletAccountRepository,
          p4 as PreAuthV2Handler,
          p5 as PreAuthTermsHandler,
          p6 as UserRepository,
          p7 as SignUpUseCase,
        ) as Any
      }

      32 -> {
        // ListHolder takes the store first and the scope second.
        // It is ConnectedAccountsCoordinatorViewModel (imported under this id's old name), which
        // takes the store alone.
        val p1 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ListHolder(
          p2,
        ) as Any
      }

      33 -> {
        // Four cast dependencies come first, then the scope and the store.
        // AnalyticsReporter is the view model's FeatureFlagHandler (imported under that name).
        val p1 = componentImpl.tabaPayRepository.get() as Any
        val p2 = componentImpl.plaidConnectionsFetcher.get() as Any
        val p3 = componentImpl.valsaVexHandler.get() as Any
        val p4 = componentImpl.config2FeatureFlagHandlerProvider.get() as Any
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p6 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ConnectedAccountsViewModel(
          p1 as TabaPayRepository,
          p2 as PlaidConnectionsFetcher,
          p3 as PreAuthValsaVexHandler,
          p4 as AnalyticsReporter,
          p5,
          p6,
        ) as Any
      }

      // createWalletRepository is a factory call, so the first argument involves no provider read
      // and no cast. The scope and the store follow in fetch order.
      34 -> {
        // DepositCoordinatorViewModel takes walletRepository, dispatcherProvider, savedStateHandle, in
        // this order.
        val p7 = componentImpl.createWalletRepository()
        val p8 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p9 = ViewModelBindings.getViewModelStore(moduleImpl)
        return DepositCoordinatorViewModel(
          p7,
          p8,
          p9,
        ) as Any
      }

      // Only the store and a scope are read, and they are passed in that order.
      35 -> {
        val p1 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return CreateStatementViewModel(
          p1,
          p2,
        ) as Any
      }

      36 -> {
        // EditProfileViewModel takes walletAccountRepository, authHandler, getAndPersistUserDetails,
        // authRepository, userRepository, dispatcher, savedStateHandle, in this order.
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p3 = ViewModelBindings.getViewModelStore(moduleImpl)
        // All five dependencies are cast inline. Against the names listed above, the authHandler
        // slot is filled from sendCodeDefaults, getAndPersistUserDetails from userDetailsFetcher,
        // and authRepository from authSessionStore.
        return EditProfileViewModel(
          componentImpl.walletAccountRepository.get() as app.suspend.WalletAccountRepository,
          componentImpl.sendCodeDefaults.get() as app.signup.send.SendCodeDefaults,
          componentImpl.userDetailsFetcher.get() as app.account.UserDetailsFetcher,
          componentImpl.authSessionStore.get() as app.preauth.AuthSessionStore,
          componentImpl.userRepository.get() as app.suspend.UserRepository,
          p2,
          p3,
        ) as Any
      }

      // The verification handler from bindingProvider sits between the pay repository and the
      // store. The scope is passed last.
      37 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = componentImpl.walletWidgetSettings.get() as Any
        val p3 = componentImpl.locationRepository.get() as Any
        val p4 = componentImpl.payRepository.get() as Any
        val p5 = moduleImpl.bindingProvider.get() as Any
        val p6 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p7 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return OnboardingLocationsViewModel(
          p1,
          p2 as AppConfiguration,
          p3 as LocationRepository,
          p4 as PayRepository,
          p5 as PasscodeVerificationHandler,
          p6,
          p7,
        ) as Any
      }

      38 -> {
        // DirectDepositAchCopyViewModel takes analytics, appConfiguration, locationRepository,
        // payRepository, passcodeVerificationHandler, savedStateHandle, dispatcher, in this order.
        val p1 = componentImpl.locationRepository.get() as Any
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        // Three values are fetched inline. payRepository is cast to app.auth.flow.PayRepository
        // here, while the other branches cast it to app.preauth.PayRepository, so the bound object
        // has to be an instance of both types for these casts to pass. The verification handler
        // comes from the component, not from bindingProvider.
        return DirectDepositAchCopyViewModel(
          componentImpl.eventTrackerProvider.get() as app.analytics2.EventTracker,
          componentImpl.walletWidgetSettings.get() as app.config.AppConfiguration,
          p1 as LocationRepository,
          componentImpl.payRepository.get() as app.auth.flow.PayRepository,
          componentImpl.passcodeVerificationHandlerProvider.get() as app.passcode.flow.PasscodeVerificationHandler,
          p4,
          p3,
        ) as Any
      }

      // The same two repositories as id 40, plus a tracker, followed by the scope and then the
      // store.
      39 -> {
        val p1 = componentImpl.locationRepository.get() as Any
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p5 = ViewModelBindings.getViewModelStore(moduleImpl)
        return DirectDepositEmailEntryViewModel(
          p1 as LocationRepository,
          p2 as WalletAccountRepository,
          p3,
          p4,
          p5,
        ) as Any
      }

      // Five cast dependencies, then the scope and the store, all in fetch order.
      40 -> {
        val p1 = componentImpl.locationRepository.get() as Any
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.payRepository.get() as Any
        val p4 = componentImpl.walletWidgetSettings.get() as Any
        val p5 = componentImpl.unauthenticatedOrganizationLookup.get() as Any
        val p6 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p7 = ViewModelBindings.getViewModelStore(moduleImpl)
        return DirectDepositEmployerSelectionViewModel(
          p1 as LocationRepository,
          p2 as WalletAccountRepository,
          p3 as PayRepository,
          p4 as AppConfiguration,
          p5 as UnauthenticatedOrganizationLookup,
          p6,
          p7,
        ) as Any
      }

      // The location repository is fetched fourth and passed fourth, after the tracker.
      41 -> {
        val p1 = componentImpl.walletAccountRepository.get() as Any
        val p2 = componentImpl.payRepository.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = componentImpl.locationRepository.get() as Any
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p6 = ViewModelBindings.getViewModelStore(moduleImpl)
        return DirectDepositShareViewModel(
          p1 as WalletAccountRepository,
          p2 as PayRepository,
          p3,
          p4 as LocationRepository,
          p5,
          p6,
        ) as Any
      }

      // The scope (p4) is fetched before the store (p3), but the call passes p3 first, so the
      // store precedes the scope.
      42 -> {
        val p1 = componentImpl.locationRepository.get() as Any
        val p2 = componentImpl.payRepository.get() as Any
        val p4 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p3 = ViewModelBindings.getViewModelStore(moduleImpl)
        return DirectDepositTakeOverViewModel(
          p1 as LocationRepository,
          p2 as PayRepository,
          p3,
          p4,
        ) as Any
      }

      // Four cast dependencies, then the scope and the store, in fetch order.
      43 -> {
        val p1 = componentImpl.plaidConnectionsFetcher.get() as Any
        val p2 = componentImpl.tabaPayRepository.get() as Any
        val p3 = componentImpl.payRepository.get() as Any
        val p4 = componentImpl.sendCodeDefaults.get() as Any
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p6 = ViewModelBindings.getViewModelStore(moduleImpl)
        return DisconnectAccountViewModel(
          p1 as PlaidConnectionsFetcher,
          p2 as TabaPayRepository,
          p3 as PayRepository,
          p4 as SendCodeDefaults,
          p5,
          p6,
        ) as Any
      }

      // The handler, the store and the scope, in fetch order.
      44 -> {
        val p1 = componentImpl.preAuthQuavoHandler.get() as Any
        val p2 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return DisputeCenterViewModel(
          p1 as PreAuthQuavoHandler,
          p2,
          p3,
        ) as Any
      }

      // DobEntryHandler is built from only the store and a scope.
      45 -> {
        val p1 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return DobEntryHandler(
          p1,
          p2,
        ) as Any
      }

      // The tracker, the send-code defaults and the rewards repository, then the store and the
      // scope.
      46 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = componentImpl.sendCodeDefaults.get() as Any
        val p3 = componentImpl.rewardsRepository.get() as Any
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        return EarnedRewardsViewModel(
          p1,
          p2 as SendCodeDefaults,
          p3 as RewardsRepository,
          p4,
          p5,
        ) as Any
      }

      47 -> {
        // Ids 47 to 50 all take valsaVexHandler as a PreAuthValsaVexHandler. Each of them builds its
        // own view model.
        val p1 = componentImpl.valsaVexHandler.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ValsaVexCoordinatorViewModel(
          p1 as PreAuthValsaVexHandler,
          p2,
          p3,
          p4,
        ) as Any
      }

      // The same four calls in the same order as id 47, building the landing view model.
      48 -> {
        val p1 = componentImpl.valsaVexHandler.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ValsaVexLandingViewModel(
          p1 as PreAuthValsaVexHandler,
          p2,
          p3,
          p4,
        ) as Any
      }

      49 -> {
        val p1 = componentImpl.valsaVexHandler.get() as Any
        val p2 = componentImpl.createEventTracker()
        // A new PinEntryRepository is created for each view model rather than being read from the
        // component.
        val p3 = PinEntryRepository()
        val p4 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p5 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ValsaVexPinEntryViewModel(
          p1 as PreAuthValsaVexHandler,
          p2,
          p3,
          p4,
          p5,
        ) as Any
      }

      // No tracker here, unlike ids 47 to 49. The handler is followed by the scope and then the
      // store.
      50 -> {
        val p1 = componentImpl.valsaVexHandler.get() as Any
        val p2 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p3 = ViewModelBindings.getViewModelStore(moduleImpl)
        return ValsaVexTransferConfirmationViewModel(
          p1 as PreAuthValsaVexHandler,
          p2,
          p3,
        ) as Any
      }

      51 -> {
        // PhoneCodeEntryViewModel takes eventTracker, savedStateHandle, dispatcher, in this order.
        val p6 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p7 = ViewModelBindings.getViewModelStore(moduleImpl)
        // The analytics reporter is fetched inline, after the scope and the store, and the call
        // passes the store before the scope.
        return PhoneCodeEntryViewModel(
          componentImpl.analyticsReporterProvider.get() as analytics.AnalyticsReporter,
          p7,
          p6,
        ) as Any
      }

      52 -> {
        // The verification handler from bindingProvider is passed last.
        // The class built here is
        // app.confirmation.EwaConfirmationViewModel (imported under this id's old name): its seven
        // parameters are this call's; app.wallet.onboarding2.WalletOnboardingViewModel is id 112.
        val p1 = componentImpl.locationRepository.get() as Any
        val p2 = componentImpl.payRepository.get() as Any
        val p3 = componentImpl.brazeUserUpdaterProvider.get() as Any
        val p4 = componentImpl.createEventTracker()
        val p5 = ScopeFactory.scopeFor(WalletComponent.getComponentContext(componentImpl))
        val p6 = ViewModelBindings.getViewModelStore(moduleImpl)
        val p7 = moduleImpl.bindingProvider.get() as Any
        // braze.BrazeUserUpdater is cast from brazeUserUpdaterProvider, the same binding that id
        // 89 passes to RewardsMapViewModel.
        return WalletOnboardingViewModel(
          p1 as LocationRepository,
          p2 as PayRepository,
          p3 as braze.BrazeUserUpdater,
          p4,
          p5,
          p6,
          p7 as PasscodeVerificationHandler,
        ) as Any
      }

      53 -> {
        // From this id on, the component context is read through the componentContext property.
        // EwaLandingViewModel takes the location repository before the pay repository and the
        // store before the scope, so p2 and p4 lead their pairs.
        // It is app.ewa.main.EwaMainViewModel (imported under this id's old name).
        val p1 = componentImpl.payRepository.get() as Any
        val p2 = componentImpl.locationRepository.get() as Any
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p4 = ViewModelBindings.getViewModelStore(moduleImpl)
        return EwaLandingViewModel(
          p2 as LocationRepository,
          p1 as PayRepository,
          p4,
          p3,
        ) as Any
      }

      // SessionManager2 comes from sessionManager2Provider, which id 86 also reads. The
      // CoroutineSupport built below is new on every call.
      54 -> {
        val p1 = componentImpl.sessionManager2Provider.get() as Any
        val p2 = componentImpl.payRepository.get() as Any
        val p3 = componentImpl.locationRepository.get() as Any
        val p4 = componentImpl.unauthenticatedRalvaTorRepository.get() as Any
        val p5 = componentImpl.createEventTracker()
        val p6 = componentImpl.unauthenticatedOrganizationLookup.get() as Any
        // CoroutineSupport is built per call with the constant 8, passed as-is.
        // It is the view model's content.ContentItemsFactory, whose constructor takes no argument.
        val coroutineSupport = CoroutineSupport(
        )
        // p7 keeps the concrete type of the object just constructed, so no run-time cast is needed
        // for it.
        val p7 = coroutineSupport
        val p8 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p9 = moduleImpl.viewModelStore
        return EwaMainViewModel(
          p1 as SessionManager2,
          p2 as PayRepository,
          p3 as LocationRepository,
          p4 as UnauthenticatedRalvaTorRepository,
          p5,
          p6 as UnauthenticatedOrganizationLookup,
          p7,
          p8,
          p9,
        ) as Any
      }

      // The pay repository, a scope and the store, in fetch order.
      55 -> {
        val p1 = componentImpl.payRepository.get() as Any
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = moduleImpl.viewModelStore
        return EwaTransactionsListViewModel(
          p1 as PayRepository,
          p2,
          p3,
        ) as Any
      }

      // The values are fetched as store, scope, repository, tracker but passed as repository,
      // tracker, store, scope.
      56 -> {
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = componentImpl.savingsContributionsRepository.get() as Any
        val p4 = componentImpl.createEventTracker()
        return GoalDetailsViewModel(
          p3 as SavingsContributionsRepository,
          p4,
          p1,
          p2,
        ) as Any
      }

      57 -> {
        // The store is passed first and the scope second.
        // The view model takes the tracker and three repositories before the store, and no scope.
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = moduleImpl.viewModelStore
        // The tracker and three repositories are fetched inside the call, after the store, and
        // each repository is cast as it is read.
        return GroupedDepositTransactionsListViewModel(
          componentImpl.createEventTracker(),
          componentImpl.locationRepository.get() as LocationRepository,
          componentImpl.organizationRepository.get() as OrganizationRepository,
          componentImpl.transactionsRepositoryProvider.get() as app.transactions.TransactionsRepository,
          p2,
        ) as Any
      }

      // The tracker, two repositories, the scope and the store, in fetch order. Id 57 reads the
      // same location and organization repositories.
      58 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = componentImpl.locationRepository.get() as Any
        val p3 = componentImpl.organizationRepository.get() as Any
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        return ContentItemsViewModel(
          p1,
          p2 as LocationRepository,
          p3 as OrganizationRepository,
          p4,
          p5,
        ) as Any
      }

      // HomeCoordinator takes the store and the scope first, then fourteen more values in fetch
      // order. Twelve of them are cast bindings, and two, the support submitter and the tracker,
      // come from factory methods.
      59 -> {
        val companion = HomeCoordinator.Companion
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = componentImpl.walletWidgetSettings.get() as Any
        val p4 = componentImpl.sessionProvider.get() as Any
        val p5 = componentImpl.createSupportSubmitter()
        val p6 = componentImpl.userDetailsFetcher.get() as Any
        val p7 = componentImpl.userRepository.get() as Any
        val p8 = componentImpl.onboardingLocationsLoader.get() as Any
        val p9 = componentImpl.locationRepository.get() as Any
        val p10 = componentImpl.payRepository.get() as Any
        val p11 = componentImpl.v2UsersHandler.get() as Any
        val p12 = componentImpl.authSessionStore.get() as Any
        val p13 = componentImpl.organizationRepository.get() as Any
        val p14 = componentImpl.sendCodeDefaults.get() as Any
        val p15 = componentImpl.createEventTracker()
        val p16 = componentImpl.identifierTracker.get() as Any
        return HomeCoordinator(
          p1,
          p2,
          p3 as AppConfiguration,
          p4 as SessionProvider,
          p5,
          p6 as UserDetailsFetcher,
          p7 as UserRepository,
          p8 as OnboardingLocationsLoader,
          p9 as LocationRepository,
          p10 as PayRepository,
          p11 as PreAuthV2UsersHandler,
          p12 as AuthSessionStore,
          p13 as OrganizationRepository,
          p14 as SendCodeDefaults,
          p15,
          p16 as IdentifierTracker,
        ) as Any
      }

      // The tracker, the store and the scope, with the store and scope swapped from their fetch
      // order.
      60 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = moduleImpl.viewModelStore
        return InstantTransferUpsellViewModel(
          p1,
          p3,
          p2,
        ) as Any
      }

      // LegalDocumentsViewModel gets no store. The scope is its last argument.
      61 -> {
        val p1 = componentImpl.termsRepository.get() as Any
        val p2 = componentImpl.walletWidgetSettings.get() as Any
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return LegalDocumentsViewModel(
          p1 as TermsRepository,
          p2 as AppConfiguration,
          p3,
        ) as Any
      }

      // The pre-auth location handler, the tracker, the scope and the store, in fetch order.
      62 -> {
        val p1 = componentImpl.preAuthLocationHandler.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p4 = moduleImpl.viewModelStore
        return PasscodeViewModel(
          p1 as PreAuthLocationHandler,
          p2,
          p3,
          p4,
        ) as Any
      }

      63 -> {
        // LocationSearchViewModel takes appConfiguration, analytics, authHandler, delayer,
        // isDarkModeEnabled, commonRepository, savedStateHandle, dispatcher, mainDispatcher, in this
        // order.
        val settingsProvider = componentImpl.walletWidgetSettings
        val module = componentImpl.componentContext
        val p1 = settingsProvider.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = componentImpl.sendCodeDefaults.get() as Any
        val p5 = componentImpl.darkModeChecker.get() as Any
        val p6 = componentImpl.walletDataSource.get() as Any
        val p7 = moduleImpl.viewModelStore
        // The scope and the dispatcher both come from ScopeFactory with the same context, as in
        // ids 17 and 29.
        val p8 = ScopeFactory.scopeFor(module)
        val p9 = ScopeFactory.dispatcherFor(module)
        // The fourth slot, listed above as delayer, is filled from atmSearchClientProvider cast to
        // location2.AtmSearchClient, which is read during the call.
        return LocationSearchViewModel(
          p1 as AppConfiguration,
          p2,
          p3 as SendCodeDefaults,
          componentImpl.atmSearchClientProvider.get() as location2.AtmSearchClient,
          p5 as DarkModeChecker,
          p6 as PreAuthCommonStorageHandler,
          p7,
          p8,
          p9,
        ) as Any
      }

      64 -> {
        // LoginCoordinatorViewModel takes unauthenticatedV2Repository, performLogin, userRepository,
        // locationRepository, payRepository, walletAccountRepository, dispatcher, savedStateHandle, in
        // this order.
        val p3 = componentImpl.preAuthV2Handler.get() as Any
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        val p6 = componentImpl.loginUseCase.get() as Any
        val p7 = componentImpl.userRepository.get() as Any
        val p8 = componentImpl.locationRepository.get() as Any
        val p9 = componentImpl.payRepository.get() as Any
        val p10 = componentImpl.walletAccountRepository.get() as Any
        // p3 comes first, then p6 through p10. The scope (p4) and the store (p5), fetched second
        // and third, are passed last.
        return LoginCoordinatorViewModel(
          p3 as PreAuthV2Handler,
          p6 as LoginUseCase,
          p7 as UserRepository,
          p8 as LocationRepository,
          p9 as PayRepository,
          p10 as WalletAccountRepository,
          p4,
          p5,
        ) as Any
      }

      // The pay repository, the send-code defaults and the tracker, then the store and the scope,
      // in fetch order.
      65 -> {
        val p1 = componentImpl.payRepository.get() as Any
        val p2 = componentImpl.sendCodeDefaults.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = moduleImpl.viewModelStore
        val p5 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return LorraNixConfirmationViewModel(
          p1 as PayRepository,
          p2 as SendCodeDefaults,
          p3,
          p4,
          p5,
        ) as Any
      }

      // The scope is fetched into p2 before the store into p1, and the call passes the store
      // first.
      66 -> {
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p1 = moduleImpl.viewModelStore
        return LorraNixViewModel(
          p1,
          p2,
        ) as Any
      }

      // This builds the same class as id 8, through its MonetaryInputViewModel2 alias. Here the
      // wallet account slot is filled from walletAccountRepository, and the store precedes the
      // scope.
      67 -> {
        val p1 = componentImpl.locationRepository.get() as Any
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.tabaPayRepository.get() as Any
        val p4 = moduleImpl.viewModelStore
        val p5 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return MonetaryInputViewModel2(
          p1 as LocationRepository,
          p2 as WalletAccountRepository,
          p3 as TabaPayRepository,
          p4,
          p5,
        ) as Any
      }

      68 -> {
        // NoLocationsViewModel takes authHandler, getUserLocations, dispatcher, savedStateHandle, in this
        // order.
        val p1 = componentImpl.sendCodeDefaults.get() as Any
        val p2 = componentImpl.onboardingLocationsLoader.get() as Any
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        // The store is read inline as the last argument, after the scope.
        return NoLocationsViewModel(
          p1 as SendCodeDefaults,
          p2 as OnboardingLocationsLoader,
          p3,
          moduleImpl.viewModelStore,
        ) as Any
      }

      // The same pattern as id 66: the scope is fetched first and the store is passed first.
      69 -> {
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p1 = moduleImpl.viewModelStore
        return NotificationSettingsViewModel(
          p1,
          p2,
        ) as Any
      }

      // This VelviNexViewModel is the imported controls class. It gets the notifications
      // repository, the send-code defaults, the scope and the store. Id 134 builds a different
      // class with the same simple name.
      70 -> {
        val p1 = componentImpl.notificationsRepository.get() as Any
        val p2 = componentImpl.sendCodeDefaults.get() as Any
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p4 = moduleImpl.viewModelStore
        return VelviNexViewModel(
          p1 as NotificationsRepositoryContract,
          p2 as SendCodeDefaults,
          p3,
          p4,
        ) as Any
      }

      71 -> {
        // OrganizationSearchViewModel takes organizationsHandler, organizationChildrenHandler, dispatcher,
        // savedStateHandle, in this order.
        val p4 = componentImpl.preAuthOrganizationsHandler.get() as Any
        val p5 = componentImpl.preAuthOrganizationChildrenHandler.get() as Any
        val p6 = moduleImpl.viewModelStore
        val p7 = ScopeFactory.scopeFor(componentImpl.componentContext)
        // p7, the scope, is passed before p6, the store, which is the opposite of their fetch
        // order.
        return OrganizationSearchViewModel(
          p4 as PreAuthOrganizationsHandler,
          p5 as PreAuthOrganizationChildrenHandler,
          p7,
          p6,
        ) as Any
      }

      // Eight dependencies, then the scope and the store, in fetch order. Ids 73 and 82 read
      // overlapping sets of bindings for passcode creation and reset.
      72 -> {
        val p1 = componentImpl.walletWidgetSettings.get() as Any
        val p2 = componentImpl.authSessionStore.get() as Any
        val p3 = componentImpl.v2UsersHandler.get() as Any
        val p4 = componentImpl.passcodeBiometricsRepository.get() as Any
        val p5 = componentImpl.biometricsHandler.get() as Any
        val p6 = componentImpl.sendCodeDefaults.get() as Any
        val p7 = componentImpl.createEventTracker()
        val p8 = componentImpl.identifierTracker.get() as Any
        val p9 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p10 = moduleImpl.viewModelStore
        return PasscodeEntryViewModel(
          p1 as AppConfiguration,
          p2 as AuthSessionStore,
          p3 as PreAuthV2UsersHandler,
          p4 as PasscodeBiometricsRepository,
          p5 as BiometricsHandler,
          p6 as SendCodeDefaults,
          p7,
          p8 as IdentifierTracker,
          p9,
          p10,
        ) as Any
      }

      // The store is passed before the scope here, while id 82 passes the scope before the store.
      73 -> {
        val p1 = componentImpl.authSessionStore.get() as Any
        val p2 = componentImpl.v2UsersHandler.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = componentImpl.walletWidgetSettings.get() as Any
        val p5 = componentImpl.sendCodeDefaults.get() as Any
        val p6 = componentImpl.biometricsHandler.get() as Any
        val p7 = componentImpl.passcodeBiometricsRepository.get() as Any
        val p8 = moduleImpl.viewModelStore
        val p9 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return PasscodeCreationViewModel(
          p1 as AuthSessionStore,
          p2 as PreAuthV2UsersHandler,
          p3,
          p4 as AppConfiguration,
          p5 as SendCodeDefaults,
          p6 as BiometricsHandler,
          p7 as PasscodeBiometricsRepository,
          p8,
          p9,
        ) as Any
      }

      // PasscodeSettingsViewModel takes no store. The verification handler from bindingProvider is
      // its last argument.
      74 -> {
        val p1 = componentImpl.v2UsersHandler.get() as Any
        val p2 = componentImpl.authSessionStore.get() as Any
        val p3 = componentImpl.sendCodeDefaults.get() as Any
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.bindingProvider.get() as Any
        return PasscodeSettingsViewModel(
          p1 as PreAuthV2UsersHandler,
          p2 as AuthSessionStore,
          p3 as SendCodeDefaults,
          p4,
          p5 as PasscodeVerificationHandler,
        ) as Any
      }

      // The tracker, the pay and location repositories, then the scope and the store.
      75 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = componentImpl.payRepository.get() as Any
        val p3 = componentImpl.locationRepository.get() as Any
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        return PayAdvanceCoordinatorViewModel(
          p1,
          p2 as PayRepository,
          p3 as LocationRepository,
          p4,
          p5,
        ) as Any
      }

      76 -> {
        // PercentSelectionViewModel takes savedState, dependencies, in this order.
        val p1 = moduleImpl.viewModelStore
        // The second argument is a new CoroutineScope on a SupervisorJob and Dispatchers.Default,
        // created per instance as in id 2. ScopeFactory is not consulted.
        return PercentSelectionViewModel(
          p1,
          kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default),
        ) as Any
      }

      // The suspend source and the pre-auth CydeVel repository, then the tracker, the scope and
      // the store.
      77 -> {
        val p1 = componentImpl.suspendSource.get() as Any
        val p2 = componentImpl.cydeVelRepository.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        return PersonaViewModel(
          p1 as SuspendSource,
          p2 as CydeVelRepository,
          p3,
          p4,
          p5,
        ) as Any
      }

      78 -> {
        // TorreDorViewModel takes savedStateHandle, dispatcher, in this order.
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return TorreDorViewModel(
          p1,
          p2,
        ) as Any
      }

      // The tracker, the store and the scope, in fetch order.
      79 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = moduleImpl.viewModelStore
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return PhoneNumberEntryViewModel(
          p1,
          p2,
          p3,
        ) as Any
      }

      // TorreDorViewModel2 is the app.supportcall class. Like TorreDorViewModel at id 78, it takes
      // the store and then the scope.
      80 -> {
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return TorreDorViewModel2(
          p1,
          p2,
        ) as Any
      }

      // The connections fetcher, a scope and the store.
      81 -> {
        val p1 = componentImpl.plaidConnectionsFetcher.get() as Any
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = moduleImpl.viewModelStore
        return PlaidCoordinatorViewModel(
          p1 as PlaidConnectionsFetcher,
          p2,
          p3,
        ) as Any
      }

      // Seven cast dependencies, then the scope and the store, in fetch order.
      82 -> {
        val p1 = componentImpl.walletWidgetSettings.get() as Any
        val p2 = componentImpl.authSessionStore.get() as Any
        val p3 = componentImpl.v2UsersHandler.get() as Any
        val p4 = componentImpl.userRepository.get() as Any
        val p5 = componentImpl.sendCodeDefaults.get() as Any
        val p6 = componentImpl.biometricsHandler.get() as Any
        val p7 = componentImpl.passcodeBiometricsRepository.get() as Any
        val p8 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p9 = moduleImpl.viewModelStore
        return ResetPasscodeCoordinator(
          p1 as AppConfiguration,
          p2 as AuthSessionStore,
          p3 as PreAuthV2UsersHandler,
          p4 as UserRepository,
          p5 as SendCodeDefaults,
          p6 as BiometricsHandler,
          p7 as PasscodeBiometricsRepository,
          p8,
          p9,
        ) as Any
      }

      // BlockerViewModel is the alias for blocker.RewardsBlockerViewModel. It takes the tracker,
      // the common storage handler, the store and the scope.
      83 -> {
        val p1 = componentImpl.createEventTracker()
        val p2 = componentImpl.walletDataSource.get() as Any
        val p3 = moduleImpl.viewModelStore
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return BlockerViewModel(
          p1,
          p2 as PreAuthCommonStorageHandler,
          p3,
          p4,
        ) as Any
      }

      // The send-code defaults, the common storage handler, the rewards repository, then the scope
      // and the store.
      84 -> {
        val p1 = componentImpl.sendCodeDefaults.get() as Any
        val p2 = componentImpl.walletDataSource.get() as Any
        val p3 = componentImpl.rewardsRepository.get() as Any
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        return RewardsViewModel(
          p1 as SendCodeDefaults,
          p2 as PreAuthCommonStorageHandler,
          p3 as RewardsRepository,
          p4,
          p5,
        ) as Any
      }

      // The rewards repository, the tracker and the dark-mode checker, then the store and the
      // scope.
      85 -> {
        val p1 = componentImpl.rewardsRepository.get() as Any
        val p2 = componentImpl.createEventTracker()
        val p3 = componentImpl.darkModeChecker.get() as Any
        val p4 = moduleImpl.viewModelStore
        val p5 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return RewardsDetailsViewModel(
          p1 as RewardsRepository,
          p2,
          p3 as DarkModeChecker,
          p4,
          p5,
        ) as Any
      }

      86 -> {
        // RewardsHistoryViewModel takes analytics, authHandler, rewardsRepository, savedStateHandle,
        // dispatcher, in this order.
        val p1 = componentImpl.createEventTracker()
        val p3 = componentImpl.rewardsRepository.get() as Any
        val p4 = moduleImpl.viewModelStore
        val p5 = ScopeFactory.scopeFor(componentImpl.componentContext)
        // The authHandler slot is filled from sessionManager2Provider, which is read inline after
        // the store and the scope.
        return RewardsHistoryViewModel(
          p1,
          componentImpl.sessionManager2Provider.get() as auth.SessionManager2,
          p3 as RewardsRepository,
          p4,
          p5,
        ) as Any
      }

      87 -> {
        val companion = CheckBalanceContinuation.Companion
        // The notifier and the geocoder are created per call. The store is passed before the
        // scope. CheckBalanceContinuation is app.map2.RewardsLandingViewModel (imported under this
        // id's old name): the notifier is its Timer and the geocoder its Delayer.
        val p1 = componentImpl.sendCodeDefaults.get() as Any
        val p2 = componentImpl.preferencesManager.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = componentImpl.rewardsRepository.get() as Any
        val p5 = componentImpl.createNotifier()
        val p6 = componentImpl.createGeocoder()
        val p7 = componentImpl.darkModeChecker.get() as Any
        val p8 = moduleImpl.viewModelStore
        val p9 = ScopeFactory.scopeFor(componentImpl.componentContext)
        // Nine arguments in fetch order. The notifier and the geocoder are uncast because they
        // come from factory methods.
        return CheckBalanceContinuation(
          p1 as SendCodeDefaults,
          p2 as PreferencesManager,
          p3,
          p4 as RewardsRepository,
          p5,
          p6,
          p7 as DarkModeChecker,
          p8,
          p9,
        ) as Any
      }

      // The rewards repository, the store and the scope.
      88 -> {
        val p1 = componentImpl.rewardsRepository.get() as Any
        val p2 = moduleImpl.viewModelStore
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return RewardsListViewModel(
          p1 as RewardsRepository,
          p2,
          p3,
        ) as Any
      }

      89 -> {
        // RewardsMapViewModel takes rewardsRepository, locationSource, analyticsTracker, brazeTracker,
        // isDarkModeEnabled, savedStateHandle, dispatcher, effectDispatcher, in this order.
        val rewardsProvider = componentImpl.rewardsRepository
        val module = componentImpl.componentContext
        val p1 = rewardsProvider.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p5 = componentImpl.darkModeChecker.get() as Any
        val p6 = moduleImpl.viewModelStore
        val p7 = ScopeFactory.scopeFor(module)
        // Two bindings are read inline, the ATM search client and the Braze user updater. The
        // final slot receives Dispatchers.IO directly rather than a dispatcher from ScopeFactory.
        return RewardsMapViewModel(
          p1 as RewardsRepository,
          componentImpl.atmSearchClientProvider.get() as location2.AtmSearchClient,
          p3,
          componentImpl.brazeUserUpdaterProvider.get() as braze.BrazeUserUpdater,
          p5 as DarkModeChecker,
          p6,
          p7,
          kotlinx.coroutines.Dispatchers.IO,
        ) as Any
      }

      // The store and the scope first, then two cast repositories.
      90 -> {
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = componentImpl.savingsContributionsRepository.get() as Any
        val p4 = componentImpl.walletAccountRepository.get() as Any
        return SavingsConfirmationViewModel(
          p1,
          p2,
          p3 as SavingsContributionsRepository,
          p4 as WalletAccountRepository,
        ) as Any
      }

      // The scope is fetched first but passed last, after the store.
      91 -> {
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = componentImpl.savingsContributionsRepository.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = moduleImpl.viewModelStore
        return SavingsCoordinatorViewModel(
          p2 as SavingsContributionsRepository,
          p3,
          p4,
          p1,
        ) as Any
      }

      // SavingsGoalLoader is built on every call from the application context and the savings
      // repository, then passed as the third argument.
      92 -> {
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.componentContext)
        val repository = componentImpl.savingsContributionsRepository.get() as Any
        val savingsGoalLoader = SavingsGoalLoader(
          context,
          repository as SavingsContributionsRepository,
        )
        val p3 = savingsGoalLoader
        return SavingsLandingViewModel(
          p1,
          p2,
          p3,
        ) as Any
      }

      93 -> {
        val p1 = componentImpl.userRepository.get() as Any
        val p2 = moduleImpl.viewModelStore
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return SecurityCheckViewModel(
          p1 as UserRepository,
          p2,
          p3,
        ) as Any
      }

      94 -> {
        // A new RequestBuilder is built for this view model. The scope is passed first and the
        // store last.
        // PasscodeViewModel2 is app.setpin.SetPinViewModel (imported under this id's
        // old name): the header factory is its GetAppInfo and the RequestBuilder its CardProvider.
        val p1 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.requestHeaderFactory.get() as Any
        val p4 = RequestBuilder(
          componentImpl.walletWidgetSettings.get() as AppConfiguration,
          componentImpl.darkModeChecker.get() as DarkModeChecker,
          componentImpl.preAuthCardProgramHandler.get() as PreAuthCardProgramHandler,
        )
        val p5 = componentImpl.sendCodeDefaults.get() as Any
        val p6 = moduleImpl.viewModelStore
        return PasscodeViewModel2(
          p1,
          p2 as WalletAccountRepository,
          p3 as RequestHeaderFactory,
          p4,
          p5 as SendCodeDefaults,
          p6,
        ) as Any
      }

      // The longest lower-range branch: the store and the scope first, then fourteen values in
      // fetch order, thirteen of them cast, plus the tracker.
      95 -> {
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = componentImpl.locationRepository.get() as Any
        val p4 = componentImpl.organizationRepository.get() as Any
        val p5 = componentImpl.userRepository.get() as Any
        val p6 = componentImpl.walletWidgetSettings.get() as Any
        val p7 = componentImpl.preAuthWalletHandler.get() as Any
        val p8 = componentImpl.preAuthOrganizationsHandler.get() as Any
        val p9 = componentImpl.preAuthV2Handler.get() as Any
        val p10 = componentImpl.preAuthWhiteLabelHandler.get() as Any
        val p11 = componentImpl.preAuthTermsHandler.get() as Any
        val p12 = componentImpl.authSessionStore.get() as Any
        val p13 = componentImpl.organizationByLocation.get() as Any
        val p14 = componentImpl.createEventTracker()
        val p15 = componentImpl.identifierTracker.get() as Any
        val p16 = componentImpl.signUpUseCase.get() as Any
        return SignUpViewModel(
          p1,
          p2,
          p3 as LocationRepository,
          p4 as OrganizationRepository,
          p5 as UserRepository,
          p6 as AppConfiguration,
          p7 as PreAuthWalletHandler,
          p8 as PreAuthOrganizationsHandler,
          p9 as PreAuthV2Handler,
          p10 as PreAuthWhiteLabelHandler,
          p11 as PreAuthTermsHandler,
          p12 as AuthSessionStore,
          p13 as OrganizationByLocation,
          p14,
          p15 as IdentifierTracker,
          p16 as SignUpUseCase,
        ) as Any
      }

      // The terms handler, the store and the scope.
      96 -> {
        val p1 = componentImpl.preAuthTermsHandler.get() as Any
        val p2 = moduleImpl.viewModelStore
        val p3 = ScopeFactory.scopeFor(componentImpl.componentContext)
        return SignatureViewModel(
          p1 as PreAuthTermsHandler,
          p2,
          p3,
        ) as Any
      }

      // The store and the scope, then the wallet handler.
      97 -> {
        val p1 = moduleImpl.viewModelStore
        val p2 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p3 = componentImpl.preAuthWalletHandler.get() as Any
        return SsnEntryViewModel(
          p1,
          p2,
          p3 as PreAuthWalletHandler,
        ) as Any
      }

      98 -> {
        // UpdateEmailViewModel takes userEmailRepository, analytics, dispatcher, savedStateHandle, in this
        // order.
        val p10 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p11 = moduleImpl.viewModelStore
        // Both dependencies are fetched inline after the scope and the store, and the store is
        // passed last.
        return UpdateEmailViewModel(
          componentImpl.userEmailHolder.get() as app.account.UserEmailHolder,
          componentImpl.eventTrackerProvider.get() as app.analytics2.EventTracker,
          p10,
          p11,
        ) as Any
      }

      // The statements source, the wallet account repository, the tracker, the scope and the
      // store. The same statements binding feeds ids 100 and 101.
      99 -> {
        val p1 = componentImpl.statementsSource.get() as Any
        val p2 = componentImpl.walletAccountRepository.get() as Any
        val p3 = componentImpl.createEventTracker()
        val p4 = ScopeFactory.scopeFor(componentImpl.componentContext)
        val p5 = moduleImpl.viewModelStore
        return StatementWebViewModel(
          p1 as StatementsSource,
          p2 as WalletAccountRepository,
          p3,
          p4,
          p5,
        ) as Any
      }

      else -> throw AssertionError(providerId)
    }
  }
}

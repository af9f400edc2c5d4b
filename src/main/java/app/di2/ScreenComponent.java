/*
 * Gives a fragment the wallet-level component and a permission-helper provider, and routes
 * view-model creation back to the activity. The constructor stores the wallet component under four
 * field names and the activity component as parent. It then builds the single provider that both
 * factory and permissionHandlerProvider hold. The fragment itself is never stored, so instances
 * differ only by their provider object and parent. View models are not built here:
 * getHiltInternalFactoryFactory defers to the parent, so fragment and activity view models come
 * out of the same ViewModelBindings path.
 */
package app.di2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import inject.DoubleCheck;
import inject.Provider;

/**
 * The fragment component, built for each fragment by its activity's {@link AppComponent}. The
 * Hilt_ fragment bases cast it to their fragment's injector interface, then read the singleton
 * bindings through {@link #scope} (also under the names walletComponent, singletonComponent and
 * appComponent). It keeps the wallet scope, its parent AppComponent and one shared factory.
 *
 * Each fragment injector interface that a Hilt_ base casts to must be listed here; the list holds
 * those that exist in the tree.
 */
public final class ScreenComponent implements FragmentComponent,
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        com.alleria.account.core.impl.main.AccountMainComponent,
        app.ui.content.FragmentCallback,
        accountcoordinator.AccountCoordinatorComponent,
        addressupdate.AddressConfirmationComponent,
        app.addressentry.AddressEntryComponent,
        app.addresssearch.AddressSearchComponent,
        app.addresssearch.SelectSecondaryAddressComponent,
        app.editprofile.AccountTypeState,
        com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsComponent,
        com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountFragmentInjector,
        com.alleria.account.core.impl.appearance.ThemeComponent,
        com.alleria.account.core.impl.legaldocuments.LegalDocumentsComponent,
        com.alleria.account.core.impl.main.AccountMainFragmentComponent,
        com.alleria.account.core.impl.passcodesettings.PasscodeSettingsComponent,
        com.alleria.account.core.impl.workplaces.WorkplacesFragment_GeneratedInjector,
        com.alleria.account.statements.impl.create.CreateStatementComponent,
        com.alleria.account.statements.impl.list.StatementsListFragment_GeneratedInjector,
        com.alleria.account.updateaddress.impl.raltarel.RaltaRelComponent,
        com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredComponent,
        com.alleria.account.velvinex.impl.controls.VelviNexFragment_GeneratedInjector,
        com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetComponent,
        com.alleria.account.velvinex.impl.permission.NotificationPermissionComponent,
        com.alleria.confettisuccess.impl.ConfettiSuccessFragment_GeneratedInjector,
        com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog_GeneratedInjector,
        com.alleria.disputes.impl.disputecenter.DisputeCenterFragment_GeneratedInjector,
        com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment_GeneratedInjector,
        com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment_GeneratedInjector,
        com.alleria.ewa.core.impl.main.EventDState,
        com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationFragment_GeneratedInjector,
        com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment_GeneratedInjector,
        com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment_GeneratedInjector,
        com.alleria.ewa.onboarding.impl.qualifications.QualificationsFragment_GeneratedInjector,
        com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment_GeneratedInjector,
        com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksFragment_GeneratedInjector,
        com.alleria.galvemex.impl.intro.GalveMexIntroFragment_GeneratedInjector,
        com.alleria.galvemex.impl.landing.GalveMexLandingFragment_GeneratedInjector,
        com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailFragment_GeneratedInjector,
        com.alleria.generic.impl.GenericSimpleFragment_GeneratedInjector,
        com.alleria.generic.impl.error.GenericErrorFragment_GeneratedInjector,
        com.alleria.home.impl.coordinator.HomeCoordinatorFragment_GeneratedInjector,
        com.alleria.home.impl.maintenance.ActiveMaintenanceFragment_GeneratedInjector,
        com.alleria.monetaryinput.impl.MonetaryInputPadFragment_GeneratedInjector,
        com.alleria.onboarding.base.api.entry.email.EmailEntryComponent,
        com.alleria.onboarding.base.api.entry.name.NameEntryComponent,
        com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryComponent,
        com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryComponent,
        com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetComponent,
        com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryComponent,
        com.alleria.onboarding.base.api.persona.PersonaComponent,
        com.alleria.onboarding.base.api.redirect.SignUpRedirectComponent,
        com.alleria.onboarding.base.api.terms.TermsComponent,
        com.alleria.onboarding.base.api.welcome.WelcomeComponent,
        com.alleria.onboarding.base.impl.appintroduction.AppIntroductionComponent,
        com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentComponent,
        com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeComponent,
        com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptComponent,
        com.alleria.onboarding.signup.impl.citysearch.CitySearchComponent,
        com.alleria.onboarding.signup.impl.locationsearch.LocationSearchComponent,
        com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchComponent,
        com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewComponent,
        com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment_GeneratedInjector,
        com.alleria.onboarding.weltafen.impl.ssn.SsnEntryComponent,
        com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeComponent,
        com.alleria.rewards.impl.blocker.RewardsBlockerFragment_GeneratedInjector,
        com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment_GeneratedInjector,
        com.alleria.rewards.impl.details.RewardsDetailsFragment_GeneratedInjector,
        com.alleria.rewards.impl.earnedrewards.EarnedRewardsFragment_GeneratedInjector,
        com.alleria.rewards.impl.history.RewardsHistoryFragment_GeneratedInjector,
        com.alleria.rewards.impl.landing.RewardsLandingFragment_GeneratedInjector,
        com.alleria.rewards.impl.map.RewardsMapFragment_GeneratedInjector,
        com.alleria.rewards.impl.searchlist.RewardsListFragment_GeneratedInjector,
        com.alleria.scanner.impl.barcodescanner.BarcodeScannerComponent,
        com.alleria.signature.impl.SignatureComponent,
        com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetComponent,
        com.alleria.support.impl.torredor.TorreDorFragment_GeneratedInjector,
        com.alleria.transactiondetails.impl.details.WalletTransactionDetailsFragmentInjector,
        com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment_GeneratedInjector,
        com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment_GeneratedInjector,
        com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment_GeneratedInjector,
        com.alleria.uberprocard.onboarding.impl.landing.LandingComponent,
        com.alleria.wallet.atm.impl.limits.AtmLimitsComponent,
        com.alleria.wallet.atm.impl.locator.ZalroTecComponent,
        com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryComponent,
        com.alleria.wallet.card.impl.cardcontrols.CardControlsComponent,
        com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonComponent,
        com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardComponent,
        com.alleria.wallet.card.impl.reissue.upgradecard.UpgradeCardLandingComponent,
        com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationComponent,
        com.alleria.wallet.card.impl.shared.landing.CardLandingFragment_GeneratedInjector,
        com.alleria.wallet.card.impl.shared.setpin.SetPinFragment_GeneratedInjector,
        com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment_GeneratedInjector,
        com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryFragment_GeneratedInjector,
        com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment_GeneratedInjector,
        com.alleria.wallet.core.impl.accountclosed.AccountClosedFragment_GeneratedInjector,
        com.alleria.wallet.core.impl.coordinator.WalletCoordinatorComponent,
        com.alleria.wallet.core.impl.main.WalletMainFragmentInjector,
        com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreComponent,
        com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapComponent,
        com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyComponent,
        com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryComponent,
        com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionComponent,
        com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionComponent,
        com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerComponent,
        com.alleria.wallet.directdeposit.impl.share.DirectDepositShareComponent,
        com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverScreenComponent,
        com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment_GeneratedInjector,
        com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptComponent,
        com.alleria.wallet.googlepay.impl.success.GooglePaySuccessComponent,
        com.alleria.wallet.managefunds.impl.addfunds.AddFundsBottomSheetComponent,
        com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideComponent,
        com.alleria.wallet.managefunds.impl.movefunds.MoveFundsComponent,
        com.alleria.wallet.managefunds.impl.otcwithdrawal.OtcWithdrawalComponent,
        com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusComponent,
        com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedComponent,
        com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListComponent,
        com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionComponent,
        com.alleria.wallet.onboarding.impl.signup.accounttypeselection.CompareAccountTypesComponent,
        com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionComponent,
        com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerComponent,
        com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryComponent,
        com.alleria.wallet.onboarding.impl.signup.kyc.KycPrecursorComponent,
        com.alleria.wallet.onboarding.impl.signup.paycardrequirements.PaycardRequirementsComponent,
        com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsComponent,
        com.alleria.wallet.savings.impl.adjust.AdjustAmountModel,
        com.alleria.wallet.savings.impl.adjust.AdjustNavigation,
        com.alleria.wallet.savings.impl.autocontributions.AutoContributionsComponent,
        com.alleria.wallet.savings.impl.edit.SavingsEditComponent,
        com.alleria.wallet.savings.impl.goaldetails.GoalDetailsSubcomponent,
        com.alleria.wallet.savings.impl.intro.SavingsIntroComponent,
        com.alleria.wallet.savings.impl.landing.SavingsLandingComponent,
        com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment_GeneratedInjector,
        com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment_GeneratedInjector,
        com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment_GeneratedInjector,
        com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment_GeneratedInjector,
        com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment_GeneratedInjector,
        com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment_GeneratedInjector,
        com.alleria.wallet.withdraw.impl.confirmation.WithdrawComponent,
        com.alleria.wallet.withdraw.impl.connections.BankConnectionsComponent,
        com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellComponent,
        com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedComponent,
        injection.AccountNumbersComponent,
        injection.SecurityCheckFragmentInjector,
        statement.StatementWebViewComponent {
    // Holds a DoubleCheck wrapping a SwitchProvider of kind 0. Each get on that SwitchProvider
    // alone would build a new FragmentPermissionHelper, so any reuse of one helper comes from the
    // wrapper.
    public final Provider factory;
    /** {@link #factory}, under the name the fragment bases read. */
    public final Provider permissionHandlerProvider;
    // The activity component that built this one. Its factory serves this fragment's view models,
    // and it is shared by every fragment of that activity.
    public final AppComponent parent;
    // Set from the same argument as the three alias fields. All four are final, so they can never
    // point at different components.
    public final WalletComponent scope;
    /** The same component as {@link #scope}, under the names the fragment bases read. */
    public final WalletComponent walletComponent;
    // Another alias of scope. Dropping this field or the next one breaks any fragment base that
    // still reads that name.
    public final WalletComponent singletonComponent;
    public final WalletComponent appComponent;

    // AppComponent's builder passes its scope, its retained parent and itself, in that order.
    public ScreenComponent(WalletComponent walletComponent, NestedComponent nestedComponent, AppComponent appComponent) {
        // The provider built below takes the argument directly, not this field, so the order of
        // these assignments does not affect it.
        this.scope = walletComponent;
        this.walletComponent = walletComponent;
        this.singletonComponent = walletComponent;
        this.appComponent = walletComponent;
        this.parent = appComponent;
        // Kind 0 makes the provider build a FragmentPermissionHelper on the wallet component's
        // coroutine scope. The provider is wrapped in DoubleCheck once per component.
        this.factory = DoubleCheck.wrap(new SwitchProvider(walletComponent, 0));
        // The same object as factory, not a second wrapper. Whatever caching DoubleCheck gives is
        // therefore shared by both names.
        this.permissionHandlerProvider = this.factory;
    }

    /** The fragment's view models come from its activity's factory. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call goes to AppComponent, which builds a new key map and builder every time. The
        // ViewModelBindings it builds carry the activity's scope and retained parent, not this
        // component or its permission provider.
        return parent.getHiltInternalFactoryFactory();
    }
}

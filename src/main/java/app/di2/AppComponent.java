/*
 * Holds the wallet scope and the retained parent, and hands both on unchanged to every child it
 * makes: a ScreenComponent on each fragment build and a ViewModelBindings on each view-model
 * build. View models are reached through getHiltInternalFactoryFactory, which pairs the class-name
 * map from createFactoryMap with a builder that forwards each SavedStateHandle into a new
 * ViewModelBindings. The factory method caches nothing: each call makes a new map and a new
 * builder, and each build makes a new child. The two injector methods run a context listener at
 * once, with the activity as its own context.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

/**
 * The activity component, built for each activity by its retained component ({@link
 * NestedComponent}). It holds its scope and parent for its lifetime, builds the fragment component
 * ({@link ScreenComponent}) for each fragment of the activity, and exposes a fresh view-model key
 * map from createFactoryMap. The activities are injected by app.navigation.ActivityContextListener;
 * an activity that casts its component to its own injector interface gets the same listener
 * through the interface method below (injectors.py lists them).
 */
public final class AppComponent implements ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent,
        com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorActivity_GeneratedInjector,
        com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity_GeneratedInjector {
    public final AppComponent self = this;
    /**
     * The singleton-level component, passed as is to every ScreenComponent and ViewModelBindings
     * built here, so all children of one activity share it.
     */
    public final WalletComponent scope;
    /**
     * The retained component that built this one. ViewModelBindings receives this rather than the
     * activity component, so view models see the retained level.
     */
    public final NestedComponent parent;

    /**
     * Both arguments are stored without checks. A null scope fails only later, for example when
     * ScreenComponent's permission provider reads its coroutineScopeProvider.
     */
    public AppComponent(WalletComponent walletComponent, NestedComponent nestedComponent) {
        this.scope = walletComponent;
        this.parent = nestedComponent;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        final AppComponent appComponent = this;
        // Returns a new builder on each call. Its fragment method ignores the fragment and returns
        // the same builder, so no built component holds the fragment, and calling build twice
        // gives two separate ScreenComponents.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                // The retained parent fills the ScreenComponent's second argument, and this
                // activity component becomes its parent. A fragment's view-model factory therefore
                // leads back to this class.
                return new ScreenComponent(appComponent.scope, appComponent.parent, appComponent);
            }
        };
    }

    /**
     * Hilt's view-model factory for this activity and its fragments: view models whose class is a
     * key of createFactoryMap are built by a new view-model component ({@link ViewModelBindings});
     * any other class goes to the default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        final AppComponent appComponent = this;
        // A fresh key map and a fresh builder are made on every call, so two factories from this
        // method share no state.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createFactoryMap(), new ViewModelComponentBuilder() {
            // Written by savedStateHandle and read by build. It stays null until savedStateHandle
            // runs, so a build before that gives a ViewModelBindings holding null. One builder
            // serves the whole factory, so each savedStateHandle call replaces the handle that the
            // next build uses.
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build allocates a new ViewModelBindings with its 131 providers. Every one
                // gets the same scope and retained parent; only the handle can differ.
                return new ViewModelBindings(appComponent.scope, appComponent.parent, savedStateHandle);
            }
        });
    }

    // Each call builds a new map, so nothing here is cached between calls.
    public final Map<Class<?>, Boolean> createFactoryMap() {
        // One key per view model the view-model component builds (ViewModelBindings, every binding
        // but index 1), named by its class; keep the size in step when keys change.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(140);
        // One shared Boolean.TRUE is the value of every entry; no key here maps to false.
        Boolean enabled = Boolean.TRUE;
        // Each name here needs a matching key in ViewModelBindings.getHiltViewModelMap, which
        // holds the same 130 names. A class listed here but missing there makes Hilt's factory
        // fail when that view model is requested.
        builder.put("app.account.main.AccountMainViewModel", enabled);
        // Same simple name as the entry above, but keys are full class names, so the two are
        // separate entries.
        builder.put("com.alleria.account.core.impl.main.AccountMainViewModel", enabled);
        builder.put("accountnumbers.ViewModelStateHandler", enabled);
        builder.put("app.bank.connections.BankConnectionsViewModel", enabled);
        builder.put("maintenance.ActiveMaintenanceViewModel", enabled);
        builder.put("com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayViewModel", enabled);
        builder.put("app.compose.screens.MonetaryInputViewModel", enabled);
        builder.put("app.transactionlist.TransactionsViewModel", enabled);
        builder.put("account.updateaddress.viewmodel.UpdateAddressViewModel", enabled);
        builder.put("app.addressentry.AddressEntryViewModel", enabled);
        builder.put("app.addresssearch.AddressSearchViewModel", enabled);
        builder.put("app.theme2.AppearanceViewModel", enabled);
        builder.put("atmlimits.AtmLimitsCoordinatorViewModel", enabled);
        builder.put("app.wallet.atmlimits.AtmLimitsViewModel", enabled);
        builder.put("app.lannovia.ZalroTecViewModel", enabled);
        builder.put("app.atmmap.AtmMapViewModel", enabled);
        builder.put("com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEditViewModel", enabled);
        builder.put("app.bankhelper.BankConnectionsHelper", enabled);
        builder.put("com.alleria.scanner.impl.barcodescanner.BarcodeScannerViewModel", enabled);
        builder.put("benefitscoordinator.CoordinatorViewModel", enabled);
        builder.put("app.galvemex.landing.GalveMexLandingViewModel", enabled);
        builder.put("businesstype.BusinessTypeSelectionViewModel", enabled);
        builder.put("app.cardactivation.CardActivationViewModel", enabled);
        builder.put("com.alleria.wallet.card.impl.cardcontrols.CardControlsViewModel", enabled);
        builder.put("card.entry.CardEntryViewModel", enabled);
        builder.put("app.tortezo.TorteZoCoordinator", enabled);
        builder.put("app.map.CashDepositMapViewModel", enabled);
        builder.put("app.citysearch.CitySearchViewModel", enabled);
        builder.put("app.weltafen.coordinator.WeltaFenCoordinatorViewModel", enabled);
        builder.put("com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorViewModel", enabled);
        builder.put("com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel", enabled);
        builder.put("app.wallet.deposit.DepositCoordinatorViewModel", enabled);
        builder.put("com.alleria.account.statements.impl.create.CreateStatementViewModel", enabled);
        builder.put("app.editprofile.EditProfileViewModel", enabled);
        builder.put("app.onboardinglocations.OnboardingLocationsViewModel", enabled);
        builder.put("directdeposit.DirectDepositAchCopyViewModel", enabled);
        builder.put("com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewModel", enabled);
        builder.put("com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionViewModel", enabled);
        builder.put("app.branch.ui.DirectDepositShareViewModel", enabled);
        builder.put("com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverViewModel", enabled);
        builder.put("com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewModel", enabled);
        builder.put("com.alleria.disputes.impl.disputecenter.DisputeCenterViewModel", enabled);
        builder.put("app.dobentry.DobEntryHandler", enabled);
        builder.put("app.rewards.earned.EarnedRewardsViewModel", enabled);
        builder.put("app.valsavex.navigation.ValsaVexCoordinatorViewModel", enabled);
        builder.put("com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewModel", enabled);
        builder.put("com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryViewModel", enabled);
        builder.put("com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewModel", enabled);
        builder.put("app.reflection.bridge.PhoneCodeEntryViewModel", enabled);
        // In ViewModelBindings this name is served by binding112, not by the index its position
        // would suggest. Only the key pairing matters, not the order.
        builder.put("app.wallet.onboarding2.WalletOnboardingViewModel", enabled);
        builder.put("com.alleria.ewa.core.impl.main.EwaMainViewModel", enabled);
        builder.put("app.core.repository.EwaTransactionsListViewModel", enabled);
        builder.put("com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewModel", enabled);
        builder.put("app.ui.compose.GroupedDepositTransactionsListViewModel", enabled);
        builder.put("app.contentlist.ContentItemsViewModel", enabled);
        builder.put("app.home.coordinator.HomeCoordinator", enabled);
        builder.put("wallet.instanttransfer.InstantTransferUpsellViewModel", enabled);
        builder.put("app.screens.LegalDocumentsViewModel", enabled);
        builder.put("app.passcode3.PasscodeViewModel", enabled);
        builder.put("app.jalrotor.LocationSearchViewModel", enabled);
        builder.put("app.login.LoginCoordinatorViewModel", enabled);
        builder.put("app.lorranix.LorraNixConfirmationViewModel", enabled);
        builder.put("app.dranoza.LorraNixViewModel", enabled);
        builder.put("app.transferamount.MonetaryInputViewModel2", enabled);
        builder.put("app.onboarding.nolocations.NoLocationsViewModel", enabled);
        builder.put("app.notificationsettings.NotificationSettingsViewModel", enabled);
        builder.put("com.alleria.account.velvinex.impl.controls.VelviNexViewModel", enabled);
        builder.put("app.onboarding.orgsearch.OrganizationSearchViewModel", enabled);
        builder.put("app.passcode.biometrics.PasscodeEntryViewModel", enabled);
        builder.put("app.passcodecreation.PasscodeCreationViewModel", enabled);
        builder.put("app.passcode2.PasscodeSettingsViewModel", enabled);
        builder.put("ewa.advance.coordinator.PayAdvanceCoordinatorViewModel", enabled);
        builder.put("app.ui.compose2.PercentSelectionViewModel", enabled);
        builder.put("app.onboarding.persona.PersonaViewModel", enabled);
        builder.put("app.torredor.TorreDorViewModel", enabled);
        builder.put("app.connectedaccounts.PhoneNumberEntryViewModel", enabled);
        builder.put("app.supportcall.TorreDorViewModel2", enabled);
        builder.put("app.navigation.actions.PlaidCoordinatorViewModel", enabled);
        builder.put("account.flow.ResetPasscodeCoordinator", enabled);
        builder.put("blocker.RewardsBlockerViewModel", enabled);
        builder.put("app.rewards.RewardsViewModel", enabled);
        builder.put("app.offers.RewardsDetailsViewModel", enabled);
        builder.put("app.rewards.history.RewardsHistoryViewModel", enabled);
        builder.put("app.rewards2.RewardsListViewModel", enabled);
        builder.put("app.location.RewardsMapViewModel", enabled);
        builder.put("com.alleria.wallet.savings.impl.adjust.SavingsConfirmationViewModel", enabled);
        builder.put("savings.coordinator.SavingsCoordinatorViewModel", enabled);
        builder.put("com.alleria.wallet.savings.impl.landing.SavingsLandingViewModel", enabled);
        builder.put("app.flow.SecurityCheckViewModel", enabled);
        builder.put("app.signup.SignUpViewModel", enabled);
        builder.put("com.alleria.signature.impl.SignatureViewModel", enabled);
        builder.put("com.alleria.onboarding.weltafen.impl.ssn.SsnEntryViewModel", enabled);
        builder.put("account.updateemail.viewmodel.UpdateEmailViewModel", enabled);
        builder.put("statement.StatementWebViewModel", enabled);
        builder.put("app.coordinators.StatementsViewModel", enabled);
        builder.put("com.alleria.account.statements.impl.list.StatementsListViewModel", enabled);
        builder.put("app.terms.TermsViewModel", enabled);
        builder.put("terms.UnacceptedTermsViewModel", enabled);
        builder.put("app.onboarding.navigation.UpcOnboardingCoordinatorViewModel", enabled);
        builder.put("app.addressupdate.UpdateAddressViewModel2", enabled);
        builder.put("app.emailchange.UpdateEmailViewModel2", enabled);
        builder.put("app.raltarel.RaltaRelViewModel", enabled);
        builder.put("com.alleria.wallet.core.impl.coordinator.CoordinatorDependencies", enabled);
        builder.put("com.alleria.wallet.core.impl.main.WalletMainViewModel", enabled);
        builder.put("com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorViewModel", enabled);
        builder.put("com.alleria.transactiondetails.impl.details.WalletTransactionDetailsViewModel", enabled);
        builder.put("app.withdraw.WithdrawConfirmationViewModel", enabled);
        builder.put("app.withdraw2.WithdrawCoordinatorViewModel", enabled);
        builder.put("com.alleria.account.core.impl.workplaces.WorkplacesViewModel", enabled);
        // This entry sits mid-list here but is the last entry in ViewModelBindings. Lookup ignores
        // order; both maps just have to contain it.
        builder.put("com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel", enabled);
        builder.put("account.actions.BillPayGuideViewModel", enabled);
        builder.put("addressupdate.AddressConfirmationViewModel", enabled);
        builder.put("app.confirmation.EwaConfirmationViewModel", enabled);
        builder.put("app.conversation2.ConversationScreenViewModel", enabled);
        builder.put("app.coroutine.UpdatePhoneViewModel", enabled);
        builder.put("app.directdeposit.coordinator.DirectDepositCoordinatorViewModel", enabled);
        builder.put("app.effects.WhiteLabelOnboardingCoordinatorViewModel", enabled);
        // Differs from com.alleria.ewa.core.impl.main.EwaMainViewModel only by package, so it is
        // its own key. buildOrThrow rejects an exact repeat with IllegalArgumentException, so each
        // full name may appear once. The 130 entries stay within the expected size of 140, which
        // only presizes the builder.
        builder.put("app.ewa.main.EwaMainViewModel", enabled);
        builder.put("app.map2.RewardsLandingViewModel", enabled);
        builder.put("app.messaging2.AccountTypeUpgradeViewModel", enabled);
        builder.put("app.navigation.TransactionDetailsViewModel", enabled);
        builder.put("app.rewards.ui.AccountTypeSelectionViewModel", enabled);
        builder.put("app.setpin.SetPinViewModel", enabled);
        builder.put("app.support.contact.ContactSupportCoordinatorViewModel", enabled);
        builder.put("app.velvinex.VelviNexViewModel", enabled);
        builder.put("conversationlist.ConversationListViewModel", enabled);
        builder.put("onboarding.sso.deeplink.SsoDeepLinkViewModel", enabled);
        builder.put("velvelor.VelveLorViewModel", enabled);
        builder.put("wallet.addcard.viewmodel.AddUpdateCardViewModel", enabled);
        builder.put("zendesk.messaging.internal.MessagingViewModel", enabled);
        // The map is built once, after the last key; its String keys are read as class names.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    // BEGIN activity injector methods (injectors.py)
    @Override
    public void injectAccountTypeUpgradeCoordinatorActivity(com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorActivity activity) {
        // A new listener is made on each injection and called at once with the activity as its
        // context, so its work runs inside this call. The second constructor argument, 31 here,
        // differs per activity.
        new app.navigation.ActivityContextListener(activity, 31).onContextAvailable(activity);
    }

    @Override
    public void injectVelviNexCoordinatorActivity(com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity activity) {
        // Same pattern as the method above with 30 in place of 31. Each injector method passes its
        // own activity's value.
        new app.navigation.ActivityContextListener(activity, 30).onContextAvailable(activity);
    }

    // END activity injector methods
}

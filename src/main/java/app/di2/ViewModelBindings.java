/*
 * Holds the bindings for one view-model request. The constructor creates an indexed provider per
 * view model plus one wrapped provider, and getHiltViewModelMap pairs class names with those
 * providers for Hilt's factory. AppComponent builds a new instance for each request and passes the
 * SavedStateHandle it received, which is kept here and exposed through getViewModelStore. Each
 * provider is given the wallet component, this instance and its index. The class-name keys repeat
 * those of AppComponent.createFactoryMap and must be kept in step; the assisted map is empty.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.Map;
import dagger.hilt.internal.GeneratedComponent;
import inject.DoubleCheck;

/**
 * The factories entry point supplies the two map getters below. Hilt reads a component of this
 * type to find a view model's provider.
 */
public final class ViewModelBindings implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * This holds index 1, the only index wrapped in DoubleCheck, and no binding1 field exists.
     */
    public final inject.Provider bindingProvider;
    /**
     * Fields are declared in string order of their names (0, 10, 100, ...), while the constructor
     * assigns them in numeric order. Declaration order has no effect, but every final field must
     * be assigned in the constructor or the class will not compile.
     */
    public final SwitchingProvider binding0;
    public final SwitchingProvider binding10;
    public final SwitchingProvider binding100;
    public final SwitchingProvider binding101;
    public final SwitchingProvider binding102;
    public final SwitchingProvider binding103;
    public final SwitchingProvider binding104;
    public final SwitchingProvider binding105;
    public final SwitchingProvider binding106;
    public final SwitchingProvider binding107;
    public final SwitchingProvider binding108;
    public final SwitchingProvider binding109;
    public final SwitchingProvider binding11;
    public final SwitchingProvider binding110;
    public final SwitchingProvider binding111;
    public final SwitchingProvider binding112;
    public final SwitchingProvider binding113;
    public final SwitchingProvider binding114;
    public final SwitchingProvider binding115;
    public final SwitchingProvider binding116;
    public final SwitchingProvider binding117;
    public final SwitchingProvider binding118;
    /**
     * Indices above 118 are sparse. Setting aside index 1, there are 130 numbered fields, one for
     * each of the map's 130 entries.
     */
    public final SwitchingProvider binding120;
    public final SwitchingProvider binding122;
    public final SwitchingProvider binding124;
    public final SwitchingProvider binding128;
    public final SwitchingProvider binding133;
    public final SwitchingProvider binding134;
    public final SwitchingProvider binding137;
    public final SwitchingProvider binding138;
    public final SwitchingProvider binding140;
    public final SwitchingProvider binding141;
    public final SwitchingProvider binding142;
    public final SwitchingProvider binding143;
    public final SwitchingProvider binding12;
    public final SwitchingProvider binding13;
    public final SwitchingProvider binding14;
    public final SwitchingProvider binding15;
    public final SwitchingProvider binding16;
    public final SwitchingProvider binding17;
    public final SwitchingProvider binding18;
    public final SwitchingProvider binding19;
    public final SwitchingProvider binding2;
    public final SwitchingProvider binding20;
    public final SwitchingProvider binding21;
    public final SwitchingProvider binding22;
    public final SwitchingProvider binding23;
    public final SwitchingProvider binding24;
    public final SwitchingProvider binding25;
    public final SwitchingProvider binding26;
    public final SwitchingProvider binding27;
    public final SwitchingProvider binding28;
    public final SwitchingProvider binding29;
    public final SwitchingProvider binding3;
    public final SwitchingProvider binding30;
    public final SwitchingProvider binding31;
    public final SwitchingProvider binding32;
    public final SwitchingProvider binding33;
    public final SwitchingProvider binding34;
    public final SwitchingProvider binding35;
    public final SwitchingProvider binding36;
    public final SwitchingProvider binding37;
    public final SwitchingProvider binding38;
    public final SwitchingProvider binding39;
    public final SwitchingProvider binding4;
    public final SwitchingProvider binding40;
    public final SwitchingProvider binding41;
    public final SwitchingProvider binding42;
    public final SwitchingProvider binding43;
    public final SwitchingProvider binding44;
    public final SwitchingProvider binding45;
    public final SwitchingProvider binding46;
    public final SwitchingProvider binding47;
    public final SwitchingProvider binding48;
    public final SwitchingProvider binding49;
    public final SwitchingProvider binding5;
    public final SwitchingProvider binding50;
    public final SwitchingProvider binding51;
    public final SwitchingProvider binding52;
    public final SwitchingProvider binding53;
    public final SwitchingProvider binding54;
    public final SwitchingProvider binding55;
    public final SwitchingProvider binding56;
    public final SwitchingProvider binding57;
    public final SwitchingProvider binding58;
    public final SwitchingProvider binding59;
    public final SwitchingProvider binding6;
    public final SwitchingProvider binding60;
    public final SwitchingProvider binding61;
    public final SwitchingProvider binding62;
    public final SwitchingProvider binding63;
    public final SwitchingProvider binding64;
    public final SwitchingProvider binding65;
    public final SwitchingProvider binding66;
    public final SwitchingProvider binding67;
    public final SwitchingProvider binding68;
    public final SwitchingProvider binding69;
    public final SwitchingProvider binding7;
    public final SwitchingProvider binding70;
    public final SwitchingProvider binding71;
    public final SwitchingProvider binding72;
    public final SwitchingProvider binding73;
    public final SwitchingProvider binding74;
    public final SwitchingProvider binding75;
    public final SwitchingProvider binding76;
    public final SwitchingProvider binding77;
    public final SwitchingProvider binding78;
    public final SwitchingProvider binding79;
    public final SwitchingProvider binding8;
    public final SwitchingProvider binding80;
    public final SwitchingProvider binding81;
    public final SwitchingProvider binding82;
    public final SwitchingProvider binding83;
    public final SwitchingProvider binding84;
    public final SwitchingProvider binding85;
    public final SwitchingProvider binding86;
    public final SwitchingProvider binding87;
    public final SwitchingProvider binding88;
    public final SwitchingProvider binding89;
    public final SwitchingProvider binding9;
    public final SwitchingProvider binding90;
    public final SwitchingProvider binding91;
    public final SwitchingProvider binding92;
    public final SwitchingProvider binding93;
    public final SwitchingProvider binding94;
    public final SwitchingProvider binding95;
    public final SwitchingProvider binding96;
    public final SwitchingProvider binding97;
    public final SwitchingProvider binding98;
    public final SwitchingProvider binding99;
    /**
     * Holds a SavedStateHandle despite its name. It is the handle AppComponent's builder last
     * received before build, possibly null, and getViewModelStore returns it unchanged.
     */
    public final SavedStateHandle viewModelStore;

    /**
     * All 131 providers are created eagerly on each construction. One view-model request therefore
     * allocates every provider, although its map lookup uses only one.
     */
    public ViewModelBindings(WalletComponent walletComponent, NestedComponent nestedComponent, SavedStateHandle viewModelStore) {
        // Stored first, so the handle is in place before this instance is handed to any provider
        // below.
        this.viewModelStore = viewModelStore;
        // Index 1 is wrapped in DoubleCheck and is kept in bindingProvider rather than a numbered
        // field.
        this.bindingProvider = DoubleCheck.wrap(new SwitchingProvider(walletComponent, this, 1));
        // Indices 0 and 2 through 142 (but 119, 121, 123, 125-127, 129-132, 135, 136 and 139: these view models are built under the first commit's ids, whose calls match their constructors (the ids follow the view models' names in order): 119 BillPayGuideViewModel as id 23, 125 WhiteLabelOnboardingCoordinatorViewModel as id 115, 129 TransactionDetailsViewModel as id 103, 130 AccountTypeSelectionViewModel as id 4, 121 EwaConfirmationViewModel as id 52 (id 112 builds WalletOnboardingViewModel), 123 UpdatePhoneViewModel as id 108, 126 app.ewa.main.EwaMainViewModel as id 53, 127 RewardsLandingViewModel as id 87, 131 SetPinViewModel as id 94, 135 RewardsBlockerViewModel as id 83; 136 WalletCoordinatorViewModel is CoordinatorDependencies, id 110; 132 and 139: their view models were merged into app.signup.SignUpViewModel, id 95) each create a plain provider, and every index is used once. Adding a binding needs a new field, a new index here, and handling of that
        // index in SwitchingProvider.
        this.binding0 = new SwitchingProvider(walletComponent, this, 0);
        // From here each field n gets index n. A mismatch would leave a field holding another
        // index's provider, which the map would then serve under that field's class name.
        this.binding2 = new SwitchingProvider(walletComponent, this, 2);
        this.binding3 = new SwitchingProvider(walletComponent, this, 3);
        this.binding4 = new SwitchingProvider(walletComponent, this, 4);
        this.binding5 = new SwitchingProvider(walletComponent, this, 5);
        this.binding6 = new SwitchingProvider(walletComponent, this, 6);
        this.binding7 = new SwitchingProvider(walletComponent, this, 7);
        this.binding8 = new SwitchingProvider(walletComponent, this, 8);
        this.binding9 = new SwitchingProvider(walletComponent, this, 9);
        this.binding10 = new SwitchingProvider(walletComponent, this, 10);
        this.binding11 = new SwitchingProvider(walletComponent, this, 11);
        this.binding12 = new SwitchingProvider(walletComponent, this, 12);
        this.binding13 = new SwitchingProvider(walletComponent, this, 13);
        this.binding14 = new SwitchingProvider(walletComponent, this, 14);
        this.binding15 = new SwitchingProvider(walletComponent, this, 15);
        this.binding16 = new SwitchingProvider(walletComponent, this, 16);
        this.binding17 = new SwitchingProvider(walletComponent, this, 17);
        this.binding18 = new SwitchingProvider(walletComponent, this, 18);
        this.binding19 = new SwitchingProvider(walletComponent, this, 19);
        this.binding20 = new SwitchingProvider(walletComponent, this, 20);
        this.binding21 = new SwitchingProvider(walletComponent, this, 21);
        this.binding22 = new SwitchingProvider(walletComponent, this, 22);
        this.binding23 = new SwitchingProvider(walletComponent, this, 23);
        this.binding24 = new SwitchingProvider(walletComponent, this, 24);
        this.binding25 = new SwitchingProvider(walletComponent, this, 25);
        this.binding26 = new SwitchingProvider(walletComponent, this, 26);
        this.binding27 = new SwitchingProvider(walletComponent, this, 27);
        this.binding28 = new SwitchingProvider(walletComponent, this, 28);
        this.binding29 = new SwitchingProvider(walletComponent, this, 29);
        this.binding30 = new SwitchingProvider(walletComponent, this, 30);
        this.binding31 = new SwitchingProvider(walletComponent, this, 31);
        this.binding32 = new SwitchingProvider(walletComponent, this, 32);
        this.binding33 = new SwitchingProvider(walletComponent, this, 33);
        this.binding34 = new SwitchingProvider(walletComponent, this, 34);
        this.binding35 = new SwitchingProvider(walletComponent, this, 35);
        this.binding36 = new SwitchingProvider(walletComponent, this, 36);
        this.binding37 = new SwitchingProvider(walletComponent, this, 37);
        this.binding38 = new SwitchingProvider(walletComponent, this, 38);
        this.binding39 = new SwitchingProvider(walletComponent, this, 39);
        this.binding40 = new SwitchingProvider(walletComponent, this, 40);
        this.binding41 = new SwitchingProvider(walletComponent, this, 41);
        this.binding42 = new SwitchingProvider(walletComponent, this, 42);
        this.binding43 = new SwitchingProvider(walletComponent, this, 43);
        this.binding44 = new SwitchingProvider(walletComponent, this, 44);
        this.binding45 = new SwitchingProvider(walletComponent, this, 45);
        this.binding46 = new SwitchingProvider(walletComponent, this, 46);
        this.binding47 = new SwitchingProvider(walletComponent, this, 47);
        this.binding48 = new SwitchingProvider(walletComponent, this, 48);
        this.binding49 = new SwitchingProvider(walletComponent, this, 49);
        this.binding50 = new SwitchingProvider(walletComponent, this, 50);
        this.binding51 = new SwitchingProvider(walletComponent, this, 51);
        this.binding52 = new SwitchingProvider(walletComponent, this, 52);
        this.binding53 = new SwitchingProvider(walletComponent, this, 53);
        this.binding54 = new SwitchingProvider(walletComponent, this, 54);
        this.binding55 = new SwitchingProvider(walletComponent, this, 55);
        this.binding56 = new SwitchingProvider(walletComponent, this, 56);
        this.binding57 = new SwitchingProvider(walletComponent, this, 57);
        this.binding58 = new SwitchingProvider(walletComponent, this, 58);
        this.binding59 = new SwitchingProvider(walletComponent, this, 59);
        this.binding60 = new SwitchingProvider(walletComponent, this, 60);
        this.binding61 = new SwitchingProvider(walletComponent, this, 61);
        this.binding62 = new SwitchingProvider(walletComponent, this, 62);
        this.binding63 = new SwitchingProvider(walletComponent, this, 63);
        this.binding64 = new SwitchingProvider(walletComponent, this, 64);
        this.binding65 = new SwitchingProvider(walletComponent, this, 65);
        this.binding66 = new SwitchingProvider(walletComponent, this, 66);
        this.binding67 = new SwitchingProvider(walletComponent, this, 67);
        this.binding68 = new SwitchingProvider(walletComponent, this, 68);
        this.binding69 = new SwitchingProvider(walletComponent, this, 69);
        this.binding70 = new SwitchingProvider(walletComponent, this, 70);
        this.binding71 = new SwitchingProvider(walletComponent, this, 71);
        this.binding72 = new SwitchingProvider(walletComponent, this, 72);
        this.binding73 = new SwitchingProvider(walletComponent, this, 73);
        this.binding74 = new SwitchingProvider(walletComponent, this, 74);
        this.binding75 = new SwitchingProvider(walletComponent, this, 75);
        this.binding76 = new SwitchingProvider(walletComponent, this, 76);
        this.binding77 = new SwitchingProvider(walletComponent, this, 77);
        this.binding78 = new SwitchingProvider(walletComponent, this, 78);
        this.binding79 = new SwitchingProvider(walletComponent, this, 79);
        this.binding80 = new SwitchingProvider(walletComponent, this, 80);
        this.binding81 = new SwitchingProvider(walletComponent, this, 81);
        this.binding82 = new SwitchingProvider(walletComponent, this, 82);
        this.binding83 = new SwitchingProvider(walletComponent, this, 83);
        this.binding84 = new SwitchingProvider(walletComponent, this, 84);
        this.binding85 = new SwitchingProvider(walletComponent, this, 85);
        this.binding86 = new SwitchingProvider(walletComponent, this, 86);
        this.binding87 = new SwitchingProvider(walletComponent, this, 87);
        this.binding88 = new SwitchingProvider(walletComponent, this, 88);
        this.binding89 = new SwitchingProvider(walletComponent, this, 89);
        this.binding90 = new SwitchingProvider(walletComponent, this, 90);
        this.binding91 = new SwitchingProvider(walletComponent, this, 91);
        this.binding92 = new SwitchingProvider(walletComponent, this, 92);
        this.binding93 = new SwitchingProvider(walletComponent, this, 93);
        this.binding94 = new SwitchingProvider(walletComponent, this, 94);
        this.binding95 = new SwitchingProvider(walletComponent, this, 95);
        this.binding96 = new SwitchingProvider(walletComponent, this, 96);
        this.binding97 = new SwitchingProvider(walletComponent, this, 97);
        this.binding98 = new SwitchingProvider(walletComponent, this, 98);
        this.binding99 = new SwitchingProvider(walletComponent, this, 99);
        this.binding100 = new SwitchingProvider(walletComponent, this, 100);
        this.binding101 = new SwitchingProvider(walletComponent, this, 101);
        this.binding102 = new SwitchingProvider(walletComponent, this, 102);
        this.binding103 = new SwitchingProvider(walletComponent, this, 103);
        this.binding104 = new SwitchingProvider(walletComponent, this, 104);
        this.binding105 = new SwitchingProvider(walletComponent, this, 105);
        this.binding106 = new SwitchingProvider(walletComponent, this, 106);
        this.binding107 = new SwitchingProvider(walletComponent, this, 107);
        this.binding108 = new SwitchingProvider(walletComponent, this, 108);
        this.binding109 = new SwitchingProvider(walletComponent, this, 109);
        this.binding110 = new SwitchingProvider(walletComponent, this, 110);
        this.binding111 = new SwitchingProvider(walletComponent, this, 111);
        this.binding112 = new SwitchingProvider(walletComponent, this, 112);
        this.binding113 = new SwitchingProvider(walletComponent, this, 113);
        this.binding114 = new SwitchingProvider(walletComponent, this, 114);
        this.binding115 = new SwitchingProvider(walletComponent, this, 115);
        this.binding116 = new SwitchingProvider(walletComponent, this, 116);
        this.binding117 = new SwitchingProvider(walletComponent, this, 117);
        this.binding118 = new SwitchingProvider(walletComponent, this, 118);
        // Ids from 119 are the view models of the tree that the map above did not list yet.
        this.binding120 = new SwitchingProvider(walletComponent, this, 120);
        this.binding122 = new SwitchingProvider(walletComponent, this, 122);
        this.binding124 = new SwitchingProvider(walletComponent, this, 124);
        this.binding128 = new SwitchingProvider(walletComponent, this, 128);
        this.binding133 = new SwitchingProvider(walletComponent, this, 133);
        this.binding134 = new SwitchingProvider(walletComponent, this, 134);
        this.binding137 = new SwitchingProvider(walletComponent, this, 137);
        this.binding138 = new SwitchingProvider(walletComponent, this, 138);
        this.binding140 = new SwitchingProvider(walletComponent, this, 140);
        this.binding141 = new SwitchingProvider(walletComponent, this, 141);
        this.binding142 = new SwitchingProvider(walletComponent, this, 142);
        this.binding143 = new SwitchingProvider(walletComponent, this, 143);
    }

    /**
     * The view models this component builds, keyed by class: each key's provider builds a new
     * instance (HiltViewModelFactory asks once per ViewModel).
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Built on every call, so two calls return separate maps over the same providers. The
        // expected size of 140 only presizes the builder for the 130 entries put below.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(140);
        // Keys follow AppComponent.createFactoryMap's order except for MileRoCoordinatorViewModel,
        // which is placed last here. Lookup ignores order, so only the set of names must match.
        builder.put("app.account.main.AccountMainViewModel", (javax.inject.Provider) binding0);
        // Same simple name as binding0's key but a different package, so each full name has its
        // own provider.
        builder.put("com.alleria.account.core.impl.main.AccountMainViewModel", (javax.inject.Provider) binding2);
        builder.put("accountnumbers.ViewModelStateHandler", (javax.inject.Provider) binding3);
        builder.put("app.bank.connections.BankConnectionsViewModel", (javax.inject.Provider) binding5);
        builder.put("maintenance.ActiveMaintenanceViewModel", (javax.inject.Provider) binding6);
        builder.put("com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayViewModel", (javax.inject.Provider) binding7);
        builder.put("app.compose.screens.MonetaryInputViewModel", (javax.inject.Provider) binding8);
        builder.put("app.transactionlist.TransactionsViewModel", (javax.inject.Provider) binding9);
        builder.put("account.updateaddress.viewmodel.UpdateAddressViewModel", (javax.inject.Provider) binding10);
        builder.put("app.addressentry.AddressEntryViewModel", (javax.inject.Provider) binding11);
        builder.put("app.addresssearch.AddressSearchViewModel", (javax.inject.Provider) binding12);
        builder.put("app.theme2.AppearanceViewModel", (javax.inject.Provider) binding13);
        builder.put("atmlimits.AtmLimitsCoordinatorViewModel", (javax.inject.Provider) binding14);
        builder.put("app.wallet.atmlimits.AtmLimitsViewModel", (javax.inject.Provider) binding15);
        builder.put("app.lannovia.ZalroTecViewModel", (javax.inject.Provider) binding16);
        builder.put("app.atmmap.AtmMapViewModel", (javax.inject.Provider) binding17);
        builder.put("com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEditViewModel", (javax.inject.Provider) binding18);
        // Keys are exact class names whatever the suffix, as with BankConnectionsHelper here or
        // DobEntryHandler below. Renaming such a class means changing this key and AppComponent's
        // together.
        builder.put("app.bankhelper.BankConnectionsHelper", (javax.inject.Provider) binding19);
        builder.put("com.alleria.scanner.impl.barcodescanner.BarcodeScannerViewModel", (javax.inject.Provider) binding20);
        builder.put("benefitscoordinator.CoordinatorViewModel", (javax.inject.Provider) binding21);
        builder.put("app.galvemex.landing.GalveMexLandingViewModel", (javax.inject.Provider) binding22);
        builder.put("businesstype.BusinessTypeSelectionViewModel", (javax.inject.Provider) binding24);
        builder.put("app.cardactivation.CardActivationViewModel", (javax.inject.Provider) binding25);
        builder.put("com.alleria.wallet.card.impl.cardcontrols.CardControlsViewModel", (javax.inject.Provider) binding26);
        builder.put("card.entry.CardEntryViewModel", (javax.inject.Provider) binding27);
        builder.put("app.tortezo.TorteZoCoordinator", (javax.inject.Provider) binding28);
        builder.put("app.map.CashDepositMapViewModel", (javax.inject.Provider) binding29);
        builder.put("app.citysearch.CitySearchViewModel", (javax.inject.Provider) binding30);
        builder.put("app.weltafen.coordinator.WeltaFenCoordinatorViewModel", (javax.inject.Provider) binding31);
        builder.put("com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorViewModel", (javax.inject.Provider) binding32);
        builder.put("com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel", (javax.inject.Provider) binding33);
        builder.put("app.wallet.deposit.DepositCoordinatorViewModel", (javax.inject.Provider) binding34);
        builder.put("com.alleria.account.statements.impl.create.CreateStatementViewModel", (javax.inject.Provider) binding35);
        builder.put("app.editprofile.EditProfileViewModel", (javax.inject.Provider) binding36);
        builder.put("app.onboardinglocations.OnboardingLocationsViewModel", (javax.inject.Provider) binding37);
        builder.put("directdeposit.DirectDepositAchCopyViewModel", (javax.inject.Provider) binding38);
        builder.put("com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewModel", (javax.inject.Provider) binding39);
        builder.put("com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionViewModel", (javax.inject.Provider) binding40);
        builder.put("app.branch.ui.DirectDepositShareViewModel", (javax.inject.Provider) binding41);
        builder.put("com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverViewModel", (javax.inject.Provider) binding42);
        builder.put("com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewModel", (javax.inject.Provider) binding43);
        builder.put("com.alleria.disputes.impl.disputecenter.DisputeCenterViewModel", (javax.inject.Provider) binding44);
        builder.put("app.dobentry.DobEntryHandler", (javax.inject.Provider) binding45);
        builder.put("app.rewards.earned.EarnedRewardsViewModel", (javax.inject.Provider) binding46);
        builder.put("app.valsavex.navigation.ValsaVexCoordinatorViewModel", (javax.inject.Provider) binding47);
        builder.put("com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewModel", (javax.inject.Provider) binding48);
        builder.put("com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryViewModel", (javax.inject.Provider) binding49);
        builder.put("com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewModel", (javax.inject.Provider) binding50);
        builder.put("app.reflection.bridge.PhoneCodeEntryViewModel", (javax.inject.Provider) binding51);
        // This entry holds position 52 but maps to binding112. A lookup for this class returns
        // binding112, while binding52 is served under app.confirmation.EwaConfirmationViewModel
        // further down.
        builder.put("app.wallet.onboarding2.WalletOnboardingViewModel", (javax.inject.Provider) binding112);
        builder.put("com.alleria.ewa.core.impl.main.EwaMainViewModel", (javax.inject.Provider) binding54);
        builder.put("app.core.repository.EwaTransactionsListViewModel", (javax.inject.Provider) binding55);
        builder.put("com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewModel", (javax.inject.Provider) binding56);
        builder.put("app.ui.compose.GroupedDepositTransactionsListViewModel", (javax.inject.Provider) binding57);
        builder.put("app.contentlist.ContentItemsViewModel", (javax.inject.Provider) binding58);
        builder.put("app.home.coordinator.HomeCoordinator", (javax.inject.Provider) binding59);
        builder.put("wallet.instanttransfer.InstantTransferUpsellViewModel", (javax.inject.Provider) binding60);
        builder.put("app.screens.LegalDocumentsViewModel", (javax.inject.Provider) binding61);
        builder.put("app.passcode3.PasscodeViewModel", (javax.inject.Provider) binding62);
        builder.put("app.jalrotor.LocationSearchViewModel", (javax.inject.Provider) binding63);
        builder.put("app.login.LoginCoordinatorViewModel", (javax.inject.Provider) binding64);
        builder.put("app.lorranix.LorraNixConfirmationViewModel", (javax.inject.Provider) binding65);
        builder.put("app.dranoza.LorraNixViewModel", (javax.inject.Provider) binding66);
        builder.put("app.transferamount.MonetaryInputViewModel2", (javax.inject.Provider) binding67);
        builder.put("app.onboarding.nolocations.NoLocationsViewModel", (javax.inject.Provider) binding68);
        builder.put("app.notificationsettings.NotificationSettingsViewModel", (javax.inject.Provider) binding69);
        builder.put("com.alleria.account.velvinex.impl.controls.VelviNexViewModel", (javax.inject.Provider) binding70);
        builder.put("app.onboarding.orgsearch.OrganizationSearchViewModel", (javax.inject.Provider) binding71);
        builder.put("app.passcode.biometrics.PasscodeEntryViewModel", (javax.inject.Provider) binding72);
        builder.put("app.passcodecreation.PasscodeCreationViewModel", (javax.inject.Provider) binding73);
        builder.put("app.passcode2.PasscodeSettingsViewModel", (javax.inject.Provider) binding74);
        builder.put("ewa.advance.coordinator.PayAdvanceCoordinatorViewModel", (javax.inject.Provider) binding75);
        builder.put("app.ui.compose2.PercentSelectionViewModel", (javax.inject.Provider) binding76);
        builder.put("app.onboarding.persona.PersonaViewModel", (javax.inject.Provider) binding77);
        builder.put("app.torredor.TorreDorViewModel", (javax.inject.Provider) binding78);
        builder.put("app.connectedaccounts.PhoneNumberEntryViewModel", (javax.inject.Provider) binding79);
        builder.put("app.supportcall.TorreDorViewModel2", (javax.inject.Provider) binding80);
        builder.put("app.navigation.actions.PlaidCoordinatorViewModel", (javax.inject.Provider) binding81);
        builder.put("account.flow.ResetPasscodeCoordinator", (javax.inject.Provider) binding82);
        builder.put("blocker.RewardsBlockerViewModel", (javax.inject.Provider) binding83);
        builder.put("app.rewards.RewardsViewModel", (javax.inject.Provider) binding84);
        builder.put("app.offers.RewardsDetailsViewModel", (javax.inject.Provider) binding85);
        builder.put("app.rewards.history.RewardsHistoryViewModel", (javax.inject.Provider) binding86);
        builder.put("app.rewards2.RewardsListViewModel", (javax.inject.Provider) binding88);
        builder.put("app.location.RewardsMapViewModel", (javax.inject.Provider) binding89);
        builder.put("com.alleria.wallet.savings.impl.adjust.SavingsConfirmationViewModel", (javax.inject.Provider) binding90);
        builder.put("savings.coordinator.SavingsCoordinatorViewModel", (javax.inject.Provider) binding91);
        builder.put("com.alleria.wallet.savings.impl.landing.SavingsLandingViewModel", (javax.inject.Provider) binding92);
        builder.put("app.flow.SecurityCheckViewModel", (javax.inject.Provider) binding93);
        builder.put("app.signup.SignUpViewModel", (javax.inject.Provider) binding95);
        builder.put("com.alleria.signature.impl.SignatureViewModel", (javax.inject.Provider) binding96);
        builder.put("com.alleria.onboarding.weltafen.impl.ssn.SsnEntryViewModel", (javax.inject.Provider) binding97);
        builder.put("account.updateemail.viewmodel.UpdateEmailViewModel", (javax.inject.Provider) binding98);
        builder.put("statement.StatementWebViewModel", (javax.inject.Provider) binding99);
        builder.put("app.coordinators.StatementsViewModel", (javax.inject.Provider) binding100);
        builder.put("com.alleria.account.statements.impl.list.StatementsListViewModel", (javax.inject.Provider) binding101);
        builder.put("app.terms.TermsViewModel", (javax.inject.Provider) binding102);
        builder.put("terms.UnacceptedTermsViewModel", (javax.inject.Provider) binding104);
        builder.put("app.onboarding.navigation.UpcOnboardingCoordinatorViewModel", (javax.inject.Provider) binding105);
        builder.put("app.addressupdate.UpdateAddressViewModel2", (javax.inject.Provider) binding106);
        builder.put("app.emailchange.UpdateEmailViewModel2", (javax.inject.Provider) binding107);
        builder.put("app.raltarel.RaltaRelViewModel", (javax.inject.Provider) binding109);
        // The key names CoordinatorDependencies, and binding110 is returned for exactly that name.
        builder.put("com.alleria.wallet.core.impl.coordinator.CoordinatorDependencies", (javax.inject.Provider) binding110);
        builder.put("com.alleria.wallet.core.impl.main.WalletMainViewModel", (javax.inject.Provider) binding111);
        builder.put("com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorViewModel", (javax.inject.Provider) binding113);
        builder.put("com.alleria.transactiondetails.impl.details.WalletTransactionDetailsViewModel", (javax.inject.Provider) binding114);
        builder.put("app.withdraw.WithdrawConfirmationViewModel", (javax.inject.Provider) binding116);
        builder.put("app.withdraw2.WithdrawCoordinatorViewModel", (javax.inject.Provider) binding117);
        builder.put("com.alleria.account.core.impl.workplaces.WorkplacesViewModel", (javax.inject.Provider) binding118);
        // From here several keys point back at lower indices (23, 52, 108, 115, 53, 87, 103, 4,
        // 94) instead of following the numbering. Each of those fields appears only once in the
        // map, so each provider still backs a single class.
        builder.put("account.actions.BillPayGuideViewModel", (javax.inject.Provider) binding23);
        builder.put("addressupdate.AddressConfirmationViewModel", (javax.inject.Provider) binding120);
        builder.put("app.confirmation.EwaConfirmationViewModel", (javax.inject.Provider) binding52);
        builder.put("app.conversation2.ConversationScreenViewModel", (javax.inject.Provider) binding122);
        builder.put("app.coroutine.UpdatePhoneViewModel", (javax.inject.Provider) binding108);
        builder.put("app.directdeposit.coordinator.DirectDepositCoordinatorViewModel", (javax.inject.Provider) binding124);
        builder.put("app.effects.WhiteLabelOnboardingCoordinatorViewModel", (javax.inject.Provider) binding115);
        builder.put("app.ewa.main.EwaMainViewModel", (javax.inject.Provider) binding53);
        builder.put("app.map2.RewardsLandingViewModel", (javax.inject.Provider) binding87);
        builder.put("app.messaging2.AccountTypeUpgradeViewModel", (javax.inject.Provider) binding128);
        builder.put("app.navigation.TransactionDetailsViewModel", (javax.inject.Provider) binding103);
        builder.put("app.rewards.ui.AccountTypeSelectionViewModel", (javax.inject.Provider) binding4);
        builder.put("app.setpin.SetPinViewModel", (javax.inject.Provider) binding94);
        builder.put("app.support.contact.ContactSupportCoordinatorViewModel", (javax.inject.Provider) binding133);
        builder.put("app.velvinex.VelviNexViewModel", (javax.inject.Provider) binding134);
        builder.put("conversationlist.ConversationListViewModel", (javax.inject.Provider) binding137);
        builder.put("onboarding.sso.deeplink.SsoDeepLinkViewModel", (javax.inject.Provider) binding138);
        builder.put("velvelor.VelveLorViewModel", (javax.inject.Provider) binding140);
        builder.put("wallet.addcard.viewmodel.AddUpdateCardViewModel", (javax.inject.Provider) binding141);
        builder.put("zendesk.messaging.internal.MessagingViewModel", (javax.inject.Provider) binding142);
        // The last put. binding143, the highest index, follows binding142 although its class sits
        // mid-list in AppComponent.
        builder.put("com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel", (javax.inject.Provider) binding143);
        // buildOrThrow throws IllegalArgumentException on any repeated key, so one duplicated name
        // would make every call of this method fail, not only lookups of that class.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /** No view model here takes assisted arguments. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns the shared immutable empty map each time. Writes to it throw
        // UnsupportedOperationException, and every lookup returns null.
        return Collections.emptyMap();
    }

    /**
     * Static accessor that takes the component explicitly. It returns the handle given to the
     * constructor, or null if the builder's build ran with no handle set.
     */
    public static SavedStateHandle getViewModelStore(ViewModelBindings bindings) {
        return bindings.viewModelStore;
    }
}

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
        com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsComponent,
        com.alleria.account.core.impl.workplaces.WorkplacesFragment_GeneratedInjector,
        com.alleria.account.statements.impl.create.CreateStatementComponent,
        com.alleria.account.statements.impl.list.StatementsListFragment_GeneratedInjector,
        com.alleria.disputes.impl.disputecenter.DisputeCenterFragment_GeneratedInjector,
        com.alleria.onboarding.weltafen.impl.ssn.SsnEntryComponent,
        com.alleria.scanner.impl.barcodescanner.BarcodeScannerComponent,
        com.alleria.uberprocard.onboarding.impl.landing.LandingComponent,
        com.alleria.wallet.card.impl.cardcontrols.CardControlsComponent,
        com.alleria.wallet.core.impl.coordinator.WalletCoordinatorComponent,
        com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment_GeneratedInjector,
        com.alleria.wallet.googlepay.impl.success.GooglePaySuccessComponent,
        com.alleria.wallet.savings.impl.edit.SavingsEditComponent,
        com.alleria.wallet.savings.impl.landing.SavingsLandingComponent,
        com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment_GeneratedInjector,
        com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment_GeneratedInjector,
        com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment_GeneratedInjector,
        injection.AccountNumbersComponent,
        injection.SecurityCheckFragmentInjector {
    public final Provider factory;
    public final AppComponent parent;
    public final WalletComponent scope;
    /** The same component as {@link #scope}, under the names the fragment bases read. */
    public final WalletComponent walletComponent;
    public final WalletComponent singletonComponent;
    public final WalletComponent appComponent;

    // Scope and parent are stored before the factory is built from the same wallet component.
    public ScreenComponent(WalletComponent walletComponent, NestedComponent nestedComponent, AppComponent appComponent) {
        this.scope = walletComponent;
        this.walletComponent = walletComponent;
        this.singletonComponent = walletComponent;
        this.appComponent = walletComponent;
        this.parent = appComponent;
        // Kind 0 makes the provider build a FragmentPermissionHelper from the wallet component's
        // componentContext. The provider is wrapped in DoubleCheck once per component.
        this.factory = DoubleCheck.wrap(new SwitchProvider(walletComponent, 0));
    }

    /** The fragment's view models come from its activity's factory. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return parent.getHiltInternalFactoryFactory();
    }
}

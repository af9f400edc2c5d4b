package app.di2;

/**
 * The service component. This holder carries only the wallet component and declares no methods of
 * its own.
 */
public final class ScopeHolder implements dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final WalletComponent scope;

    public ScopeHolder(WalletComponent walletComponent) {
        this.scope = walletComponent;
    }
}

package app.di2;

/**
 * This holder carries only the wallet component and declares no methods of its own.
 */
public final class ScopeHolder implements app.sage.BrazeScope, km.a_2 {
    public final WalletComponent scope;

    public ScopeHolder(WalletComponent walletComponent) {
        this.scope = walletComponent;
    }
}

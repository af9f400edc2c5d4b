package app.di2;

public final class NestedComponent implements im.a_2, im.e_2, km.a_2 {
    public final NestedComponent self = this;
    public final lm.e_2 factory;
    public final WalletComponent scope;

    public NestedComponent(WalletComponent walletComponent) {
        this.scope = walletComponent;
        // A single SupplierProvider is created per component and passed through lm.a_2.a.
        this.factory = lm.a_2.a(new SupplierProvider());
    }
}

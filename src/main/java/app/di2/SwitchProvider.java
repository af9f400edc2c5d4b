package app.di2;

import permissions.FragmentPermissionHelper;

/**
 * The meaning of source depends on kind, so a mismatched pair throws ClassCastException in get.
 */
public final class SwitchProvider implements inject.Provider {
    public final int kind;
    public final Object source;

    public SwitchProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Kind 0 builds a FragmentPermissionHelper from a WalletComponent source, and every other
        // kind delegates to source as a javax.inject.Provider.
        switch (this.kind) {
            case 0:
                return new FragmentPermissionHelper((kotlinx.coroutines.CoroutineScope) ((WalletComponent) this.source).coroutineScopeProvider.get());
            default:
                return ((javax.inject.Provider) this.source).get();
        }
    }
}

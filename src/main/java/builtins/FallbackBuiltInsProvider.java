package builtins;

import builtinsbase.BuiltInsBase;

import platform.PlatformDependentFilter;
import platform.PlatformDependentFilters;

import storage.StorageManager;

public final class FallbackBuiltInsProvider extends BuiltInsBase {
    public static final FallbackBuiltInsProvider INSTANCE;

    @Override
    public final PlatformDependentFilter getPlatformDependentFilter() {
        return PlatformDependentFilters.DEFAULT;
    }

    public FallbackBuiltInsProvider(StorageManager storageManager) {
        super(storageManager);
    }

    static {
        // initialize() runs before INSTANCE is assigned, so any reader of INSTANCE after class
        // initialization sees an initialized provider.
        FallbackBuiltInsProvider fallbackBuiltInsProvider = new FallbackBuiltInsProvider(new StorageManager("FallbackBuiltIns"));
        fallbackBuiltInsProvider.initialize();
        INSTANCE = fallbackBuiltInsProvider;
    }
}

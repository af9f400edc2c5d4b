/*
 * Process-wide built-ins instance kept in INSTANCE, backed by its own lock-based storage manager
 * and a builtins module created during class initialization; its declaration filter is
 * PlatformDependentDeclarationFilter.All.
 */
package builtins;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class FallbackBuiltInsProvider extends KotlinBuiltIns {
    public static final FallbackBuiltInsProvider INSTANCE;

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        // The same shared All filter object comes back on every call, so there is no per-instance
        // filter state.
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    public FallbackBuiltInsProvider(StorageManager storageManager) {
        super(storageManager);
    }

    static {
        // createBuiltInsModule(false) runs before INSTANCE is assigned, so any reader of INSTANCE after class
        // initialization sees an initialized provider.
        FallbackBuiltInsProvider fallbackBuiltInsProvider = new FallbackBuiltInsProvider(new LockBasedStorageManager("FallbackBuiltIns"));
        fallbackBuiltInsProvider.createBuiltInsModule(false);
        INSTANCE = fallbackBuiltInsProvider;
    }
}

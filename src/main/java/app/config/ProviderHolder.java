package app.config;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * ProviderHolder
 * Provides a static ProvidableCompositionLocal whose default value is AppFlavor.Branch.
 */
public abstract class ProviderHolder {
    // Static key used to access the current AppFlavor.
    public static final ProvidableCompositionLocal<AppFlavor> providerKey = (ProvidableCompositionLocal<AppFlavor>) (ProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(new IndexedProvider(0));

    /** The same key, under the name the map screens read. */
    public static final ProvidableCompositionLocal<AppFlavor> LocalAppFlavor = providerKey;
}

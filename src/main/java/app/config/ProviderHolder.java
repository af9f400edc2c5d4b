package app.config;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * ProviderHolder
 * Provides a static ProvidableCompositionLocal whose default value is AppFlavor.Branch.
 */
public abstract class ProviderHolder {
    // Static key used to access the current AppFlavor.
    public static final ProvidableCompositionLocal providerKey = CompositionLocalKt.staticCompositionLocalOf(new IndexedProvider(0));
}

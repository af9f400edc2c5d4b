package app.config;

import app.branch.flow.CompositionKey;

/**
 * ProviderHolder
 * Provides a static CompositionKey whose default value is AppFlavor.Branch.
 */
public abstract class ProviderHolder {
    // Static key used to access the current AppFlavor.
    public static final CompositionKey providerKey = new CompositionKey(new IndexedProvider(0));
}

package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import inject.Provider;

/**
 * Each get call returns a new RetainedLifecycleImpl, so caching, if any, depends on the wrapper it
 * is passed to.
 */
public final class SupplierProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}

/*
 * Connects a BaseFragment subclass to dependency injection. On attach it wraps the host context
 * for the fragment, then fills the fragment's appConfiguration and eventTracker fields from the
 * wallet-level component. One FragmentComponentManager, created lazily, is the source of that
 * component and is shared by generatedComponent and componentManager. The context wrapper is built
 * once and reused by getContext and layout inflation. Until the first attach, getContext returns
 * null.
 */
package com.alleria.transactiondetails.impl.ewa;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;


public abstract class Hilt_EwaTransactionsListFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built on first attach and then kept for the fragment's
     * lifetime; onAttach(Activity) also compares the next Activity against it.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once from ContextFixUtil together with componentContext; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Field injection through the generated component, done once per instance.
    public void inject() {
        // The flag is set before the component lookup, so the second onAttach overload or a later
        // reattach skips injection entirely.
        if (!this.injected) {
            this.injected = true;
            EwaTransactionsListFragment_GeneratedInjector component = (EwaTransactionsListFragment_GeneratedInjector) generatedComponent();
            BaseFragment fragment = (EwaTransactionsListFragment) this;
            // The generated component is read as a ScreenComponent to reach the wallet-level
            // component; both casts need the manager's component to implement these types, or a
            // ClassCastException follows.
            WalletComponent appComponent = ((ScreenComponent) component).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManagerLazy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper comes first and injection second, matching the Activity overload, so
        // either path leaves the fragment in the same state.
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManagerLazy() {
        // Double-checked locking on a volatile field means racing threads still get one
        // FragmentComponentManager per instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // Only a reattach to a different Activity fails: on first attach componentContext is null,
        // and the same Activity again passes. Example: attached to A, then to B, findActivity
        // gives A, so z becomes false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * Called only under the lock in getComponentManagerLazy, so a manager returned by a subclass
     * override is still stored once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerLazy().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while disableGetContextFix is false, this returns null
        // instead of a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Otherwise the wrapper is created if needed, and the same instance is returned on every
        // call.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to ViewModelFactories together with this fragment, and
        // the factory it returns is the one actually used.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The string goes unchanged to BaseFragment.
     */
    public Hilt_EwaTransactionsListFragment(String str) {
        super(str);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped for this fragment instead of
        // the inflater's plain context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

/*
 * Wires a BaseFragment subclass into dependency injection. Each attach wraps the host context for
 * the fragment. The first attach also copies appConfiguration and eventTracker from the wallet
 * component into the fragment's fields. The component comes from one lazily built
 * FragmentComponentManager, reached through generatedComponent. getContext and onGetLayoutInflater
 * hand out contexts wrapped for this fragment, and getContext yields null until the first attach.
 */
package com.alleria.transactiondetails.impl.ewa.details;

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


public abstract class Hilt_EwaTransactionDetailsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set at the same moment as componentContext, from ContextFixUtil; it decides whether
     * getContext may still answer once the host context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Field injection through the generated component, done once per instance.
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the manager's component is not this injector type.
            EwaTransactionDetailsFragment_GeneratedInjector component = (EwaTransactionDetailsFragment_GeneratedInjector) generatedComponent();
            BaseFragment fragment = (EwaTransactionDetailsFragment) this;
            // The appConfiguration provider is queried on each injection; with the flag above,
            // that happens once per fragment instance.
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
        initializeComponentContext();
        inject();
    }

    /**
     * Double-checked locking: once the manager is set, the volatile read skips the lock, and the
     * second check stops two threads from both creating a manager.
     */
    public final FragmentComponentManager getComponentManagerLazy() {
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
        // Passes on first attach, when there is no wrapper yet, and on reattach to the same
        // Activity; a different Activity makes z false and fails the state check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        // These calls are repeated in the Context overload; the checks inside
        // initializeComponentContext and inject make the second call a no-op.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Guarded so that the first caller fixes both the wrapper and the flag read alongside it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerLazy().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null unless disableGetContextFix is true, in which case the
        // call falls through to the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The choice of factory is delegated to ViewModelFactories, given this fragment and the
        // superclass default.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_EwaTransactionDetailsFragment(String str) {
        super(str);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper bound to this fragment, so inflated views resolve
        // against that wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

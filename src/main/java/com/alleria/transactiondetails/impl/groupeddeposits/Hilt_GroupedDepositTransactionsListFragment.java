/*
 * Attaches a BaseFragment to its injected dependencies. The first attach builds a context wrapper
 * for the fragment and assigns appConfiguration and eventTracker from the wallet component,
 * reached through the generated component. componentManager and generatedComponent both go through
 * one lazily created FragmentComponentManager. getContext and onGetLayoutInflater expose contexts
 * wrapped for this fragment, and getContext returns null until the first attach.
 */
package com.alleria.transactiondetails.impl.groupeddeposits;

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


public abstract class Hilt_GroupedDepositTransactionsListFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call that finds a host; after that it is never
     * replaced.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set once in inject and never cleared, so a fragment is injected at most once even if it is
     * attached again.
     */
    private boolean injected = false;

    // Field injection through the generated component, done once per instance.
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Reads the component held by the shared manager; it must implement both this injector
            // and ScreenComponent for the casts to succeed.
            GroupedDepositTransactionsListFragment_GeneratedInjector component = (GroupedDepositTransactionsListFragment_GeneratedInjector) generatedComponent();
            BaseFragment fragment = (GroupedDepositTransactionsListFragment) this;
            WalletComponent appComponent = ((ScreenComponent) component).appComponent;
            // The injected values land on BaseFragment's fields, so every subclass sees them once
            // onAttach returns.
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    /**
     * Same manager instance that generatedComponent uses.
     */
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManagerLazy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This order ensures the wrapper exists before injection in both onAttach overloads.
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManagerLazy() {
        // Lazy and thread-safe: at most one FragmentComponentManager is ever stored, and
        // generatedComponent always reads through it.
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
        // A first attach (wrapper still null) or a reattach to the same Activity passes; a wrapper
        // whose Activity differs from the new one makes z false.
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
            // Evaluated once, against the same host context the wrapper was built from.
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
        // A detached fragment reports null unless disableGetContextFix is true; in that case the
        // wrapper is returned even without a host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory is whatever ViewModelFactories builds around the superclass default
        // for this fragment.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_GroupedDepositTransactionsListFragment(String str) {
        // The argument is forwarded as is to BaseFragment.
        super(str);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater, so the wrapped context applies only to views inflated
        // through this result.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

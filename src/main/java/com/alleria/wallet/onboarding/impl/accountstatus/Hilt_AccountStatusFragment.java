/*
 * Injects dependencies into the account status fragment through Hilt's FragmentComponentManager.
 * The first attach builds a context wrapper and then sets configuration and an event tracker on
 * the AccountStatusFragment subclass. The component manager is created once on demand and is
 * shared by injection and the component accessors. The wrapper backs getContext and the layout
 * inflater.
 */
package com.alleria.wallet.onboarding.impl.accountstatus;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import components.GeneratedComponentManager;


import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_AccountStatusFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Comes from ContextFixUtil when the wrapper is first built; when true, getContext returns the
     * wrapper even after the host context is lost.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unsynchronized null check in getComponentManager is reliable across threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Flipped before fields are set, so inject runs its body only once per instance.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    /**
     * Exposes the getComponentManager result as Dagger's GeneratedComponentManager.
     */
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while no manager exists, and the re-check inside it keeps
        // creation to one.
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
        // Passes on the first attach; afterwards the activity behind the existing wrapper must
        // match the one attaching.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    /**
     * The key is only forwarded; injection runs on attach.
     */
    public Hilt_AccountStatusFragment(String key) {
        super(key);
    }

    private void initializeComponentContext() {
        // Runs its body once; later calls keep the first wrapper and flag.
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = ContextFixUtil.isContextFixRequired(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null like the base fragment.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this fragment with the base default factory through ViewModelFactories.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is used as an AccountStatusComponent and a ScreenComponent, whose
            // scope is the WalletComponent below.
            AccountStatusComponent generatedComponent = (AccountStatusComponent) generatedComponent();
            // A subclass other than AccountStatusFragment makes this cast throw.
            AccountStatusFragment accountStatusFragment = (AccountStatusFragment) this;
            WalletComponent lifecycleScopedComponent = ((ScreenComponent) generatedComponent).scope;
            // The walletWidgetSettings provider supplies appConfiguration.
            accountStatusFragment.appConfiguration = (AppConfiguration) lifecycleScopedComponent.walletWidgetSettings.get();
            accountStatusFragment.eventTracker = lifecycleScopedComponent.createEventTracker();
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper linking it to this fragment, so inflated views get that context
        // rather than the bare host.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}

/*
 * Supplies the dependency injection for EmailEntryFragment through Hilt. On attach it wraps the
 * host context, then sets the subclass's app configuration and event tracker from the wallet
 * component reached through the screen component. A lazily created, lock-guarded
 * FragmentComponentManager backs generatedComponent and componentManager. getContext, the layout
 * inflater and the default ViewModel factory are routed through Hilt-aware wrappers. Before
 * onAttach, getContext returns null.
 */
package com.alleria.onboarding.base.api.entry.email;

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

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import support.StateChecks;
import app.ui3.ContextFixUtil;

public abstract class Hilt_EmailEntryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Sampled when the wrapper is built; when true, getContext still returns the wrapper after the
     * base context has become null.
     */
    private boolean disableGetContextFix;

    public void inject() {
        // Injection runs once per instance, even though both onAttach overloads call it; the flag
        // is set before any field is assigned.
        if (!injected) {
            injected = true;
            EmailEntryComponent component = (EmailEntryComponent) generatedComponent();
            EmailEntryFragment emailEntryFragment = (EmailEntryFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) component;
            // Both fields come from this WalletComponent: the configuration from its provider, and
            // the tracker from createEventTracker.
            WalletComponent walletComponent = screenComponent.scope;
            emailEntryFragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            emailEntryFragment.eventTracker = walletComponent.createEventTracker();
        }
    }

    public Hilt_EmailEntryFragment(String str) {
        super(str);
        this.disableGetContextFix = false;
        // Nothing is injected until the first onAttach.
        injected = false;
    }

    /**
     * Null until initializeComponentContext first runs; after that it keeps wrapping the context
     * it was first built from.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked read in lazyComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Called at most once per fragment, while the lock in lazyComponentManager is held.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager lazyComponentManager() {
        FragmentComponentManager componentManager;
        // Double-checked locking on a volatile field keeps concurrent callers on one
        // FragmentComponentManager.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        componentManager = this.componentManager;
        return componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only alongside the first wrapper creation and is never updated
            // later.
            this.disableGetContextFix = ContextFixUtil.shouldDisableContextFix(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check fails only when a wrapper already exists and resolves to a different activity,
        // for example when a retained fragment is reattached to a new activity.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            z = false;
        }
        StateChecks.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        // The wrapper is set up before injection, so both are ready when onAttach returns.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload does not compare activities; it only builds the wrapper and injects.
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // When detached with the flag false, this returns null rather than the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation is redirected to a clone whose context wraps the original inflater for this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base default factory is wrapped by ViewModelFactories rather than returned directly.
        return ViewModelFactories.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        // This is the same single manager that generatedComponent resolves through.
        return lazyComponentManager();
    }
}

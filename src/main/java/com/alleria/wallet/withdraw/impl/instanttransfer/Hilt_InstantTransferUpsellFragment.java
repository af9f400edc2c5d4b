/*
 * Wires InstantTransferUpsellFragment into the dependency graph: getComponentManager lazily builds
 * a FragmentComponentManager, whose component inject casts to reach the WalletComponent scope and
 * fill the app configuration, event tracker and custom tabs launcher. Both onAttach overloads
 * build the context wrapper first and then inject, while getContext and onGetLayoutInflater hand
 * out contexts wrapped for this fragment. The manager, wrapper and injected flag are each set at
 * most once per instance.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;
import customtabs.CustomTabsLauncher;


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

/**
 * Screen base that supplies the dependency component, the context wrappers and one-time field
 * injection. The concrete class must be InstantTransferUpsellFragment.
 */
public abstract class Hilt_InstantTransferUpsellFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile and guarded by componentManagerLock, so concurrent first calls still build at most
     * one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject a one-time step; it turns true before the casts, so a failed cast is not
     * retried.
     */
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        // The unsynchronised first check keeps later calls lock-free once the manager exists.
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // A detached fragment has no context unless the get-context fix is disabled
    @Override
    public Context getContext() {
        // Example: after detach the base context is null; with the fix on this returns null, and
        // with it off it returns the wrapper kept from attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        // Runs once: the wrapper and the fix flag are both taken from the base context the first
        // time either is needed, and both are kept after detach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            InstantTransferUpsellFragment instantTransferUpsellFragment = (InstantTransferUpsellFragment) (this);
            // The component must implement both InstantTransferUpsellComponent and ScreenComponent, or this
            // cast fails.
            WalletComponent scope = ((ScreenComponent) ((InstantTransferUpsellComponent) generatedComponent())).scope;
            instantTransferUpsellFragment.appConfiguration = (AppConfiguration) scope.appConfigurationProvider.get();
            instantTransferUpsellFragment.eventTracker = scope.createEventTracker();
            // The launcher, like the configuration, comes from a provider on the scope, while the
            // event tracker is made by createEventTracker.
            instantTransferUpsellFragment.intentLauncher = (CustomTabsLauncher) scope.customTabsLauncherProvider.get();
        }
    }

    public Hilt_InstantTransferUpsellFragment(final String analyticsNameTag) {
        super(analyticsNameTag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject, and if the base chain also calls onAttach(Activity),
        // the second pass is a no-op.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment would be attached again to a different activity
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper on each call lets views inflated for this fragment reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to ViewModelFactories.wrapViewModelFactory, so view models
        // obtained by default go through its wrapper.
        return ViewModelFactories.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Returns the same manager as getComponentManager, under the generic
        // GeneratedComponentManager type.
        return getComponentManager();
    }
}

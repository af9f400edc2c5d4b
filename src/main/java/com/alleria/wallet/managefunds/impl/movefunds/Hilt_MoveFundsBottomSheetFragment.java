/*
 * Injects dependencies into the move funds bottom sheet through Hilt's FragmentComponentManager.
 * Attaching builds one context wrapper and then sets configuration and event tracking on the
 * MoveFundsBottomSheetFragment subclass. A lazily created component manager backs injection,
 * generatedComponent and componentManager. The wrapper is also what getContext returns and what
 * layout inflaters are cloned around.
 */
package com.alleria.wallet.managefunds.impl.movefunds;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import components.GeneratedComponentManager;


import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_MoveFundsBottomSheetFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
    /**
     * Captured from ContextFixUtil with the wrapper; when true, getContext returns the old wrapper
     * even once the host context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the first, unlocked check in getComponentManager never sees a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set first in inject, so the second of two onAttach calls on the same attach skips injection.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    /**
     * Returns the same lazily built manager as getComponentManager, typed as Dagger's
     * GeneratedComponentManager.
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
        // Only the first caller to find the manager null takes the lock; the check inside it stops
        // a second manager from being created.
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
        // With no wrapper yet the check passes; otherwise the attaching activity must be the one
        // found behind the existing wrapper.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    /**
     * Only forwards the key; injection waits for onAttach.
     */
    public Hilt_MoveFundsBottomSheetFragment(String key) {
        super(key);
    }

    private void initializeComponentContext() {
        // Later attaches reuse the first wrapper and the flag recorded with it.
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
        // Before any attach, or after detach with the flag false, this returns null just as the
        // base fragment would.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base default factory together with this fragment through ViewModelFactories.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Needs a MoveFundsComponent that is also a ScreenComponent, whose scope field yields
            // the WalletComponent used below.
            MoveFundsComponent generatedComponent = (MoveFundsComponent) generatedComponent();
            // Any subclass other than MoveFundsBottomSheetFragment makes this cast fail.
            MoveFundsBottomSheetFragment moveFundsBottomSheetFragment = (MoveFundsBottomSheetFragment) this;
            WalletComponent lifecycleScopedComponent = ((ScreenComponent) generatedComponent).scope;
            // appConfiguration comes from the walletWidgetSettings provider.
            moveFundsBottomSheetFragment.appConfiguration = (AppConfiguration) lifecycleScopedComponent.walletWidgetSettings.get();
            moveFundsBottomSheetFragment.eventTracker = lifecycleScopedComponent.createEventTracker();
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapper tied to this fragment, so inflated views see it rather
        // than the plain host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}

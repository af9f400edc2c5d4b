/*
 * Supplies the dependency injection for MonetaryInputPadFragment through Hilt. On attach it wraps
 * the host context and then fills the subclass's configuration, event tracker, toast presenter and
 * card navigator from the wallet component. One FragmentComponentManager, created lazily under a
 * lock, backs both generatedComponent and componentManager. getContext, the layout inflater and
 * the default ViewModel factory all go through Hilt-aware wrappers. Until onAttach runs,
 * super.getContext is null and the fix flag is false, so getContext returns null.
 */
package com.alleria.monetaryinput.impl;


import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import walletcard.WalletCardNavigator;

import app.comparison.ToastPresenter;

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

public abstract class Hilt_MonetaryInputPadFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Set once, when the wrapper is first built; when true, getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    private boolean disableGetContextFix;

    public void inject() {
        // The flag lets repeated onAttach calls, from either overload, inject only once; because
        // it is set before the fields are assigned, a failure part-way through is not retried.
        if (!injected) {
            injected = true;
            MonetaryInputPadFragment_GeneratedInjector component = (MonetaryInputPadFragment_GeneratedInjector) generatedComponent();
            MonetaryInputPadFragment monetaryInputPadFragment = (MonetaryInputPadFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) (Object) component;
            // Every field comes from the WalletComponent reached through the screen component's
            // scope: three are read from providers with get(), and the event tracker is built by
            // createEventTracker.
            WalletComponent walletComponent = screenComponent.scope;
            monetaryInputPadFragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            monetaryInputPadFragment.eventTracker = walletComponent.createEventTracker();
            monetaryInputPadFragment.toast = (ToastPresenter) walletComponent.toastPresenter.get();
            monetaryInputPadFragment.walletCardNavigator = (WalletCardNavigator) walletComponent.walletCardNavigator.get();
        }
    }

    public Hilt_MonetaryInputPadFragment(String str) {
        super(str);
        this.disableGetContextFix = false;
        // Injection stays pending until the first onAttach.
        injected = false;
    }

    /**
     * The Hilt wrapper around the host context; it stays null until initializeComponentContext
     * first runs with an attached fragment.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in lazyComponentManager sees a fully published
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Runs at most once per fragment, from inside the lock in lazyComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager lazyComponentManager() {
        FragmentComponentManager componentManager;
        // Double-checked locking on a volatile field means concurrent callers share one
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
            // The flag is read from the same base context only when the wrapper is built, and is
            // never refreshed afterwards.
            this.disableGetContextFix = ContextFixUtil.shouldDisableContextFix(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check passes when no wrapper exists yet or the wrapper still resolves to this
        // activity; reattaching to a second activity after the wrapper was built for the first one
        // fails it.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            z = false;
        }
        StateChecks.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        // The wrapper is built before injection, so both are ready by the time onAttach returns.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one skips the same-activity check.
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, this returns null instead of a
        // stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper around itself, so views this fragment inflates get
        // a Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through ViewModelFactories rather than returned directly.
        return ViewModelFactories.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public GeneratedComponentManager componentManager() {
        // This is the same lazily created manager that generatedComponent uses.
        return lazyComponentManager();
    }
}

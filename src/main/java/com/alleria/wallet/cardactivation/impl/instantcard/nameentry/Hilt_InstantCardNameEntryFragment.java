/*
 * Connects the instant card name-entry fragment to dependency injection. getComponentManager
 * builds one component manager lazily behind a lock, and generatedComponent and inject both read
 * through it. Each onAttach wraps the base context on its first run and then calls inject. inject
 * runs once and copies the configuration and an event tracker from the wallet scope into the
 * InstantCardNameEntryFragment subclass. The wrapper is also what getContext returns and what the
 * cloned layout inflater uses.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.nameentry;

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
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_InstantCardNameEntryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {

    private ContextWrapper componentContext;

    /**
     * Volatile for the double-checked lock: a thread that reads it non-null without locking sees
     * the constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Set from ContextFixUtil.needsFix on the base context the first time the wrapper is built. It
     * decides whether getContext may still return the wrapper once the base context is null.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures inject writes the subclass fields at most once, even across both onAttach overloads.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // While detached, null is returned unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // A base context or a true flag both lead to the wrapper, built lazily here if no attach
        // has built it yet.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            return this.componentContext;
        }
        return null;
    }

    public final FragmentComponentManager getComponentManager() {
        // The first null test avoids the lock on later calls. The second, under the lock, lets
        // just one racing thread create the manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may override this. getComponentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        // The wrapper and flag are fixed on the first call. Later calls, including those from
        // getContext, change nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.needsFix(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // When a wrapper exists from an earlier attach, the activity it resolves to must equal the
        // one passed. With no wrapper yet, the condition is true.
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Set first, so if generatedComponent or a cast below fails, later calls skip
            // injection rather than retry it.
            this.injected = true;
            InstantCardNameEntryFragment_GeneratedInjector instantCardNameEntryFragment_GeneratedInjector = (InstantCardNameEntryFragment_GeneratedInjector) generatedComponent();
            // Holds only if the runtime class is InstantCardNameEntryFragment, where
            // appConfiguration and eventTracker are declared.
            InstantCardNameEntryFragment instantCardNameEntryFragment = (InstantCardNameEntryFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) instantCardNameEntryFragment_GeneratedInjector;
            WalletComponent walletComponent = screenComponent.scope;
            // The configuration is read from the wallet scope's walletWidgetSettings provider and
            // cast to AppConfiguration. The tracker comes from createEventTracker.
            instantCardNameEntryFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            instantCardNameEntryFragment.eventTracker = walletComponent.createEventTracker();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This fragment and the inherited factory are handed to ViewModelFactories.create, whose
        // result is returned as the default.
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped around the inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The string is forwarded to BaseFragment unchanged. Injection waits for onAttach.
     */
    public Hilt_InstantCardNameEntryFragment(String str) {
        super(str);
        this.injected = false;
    }
}

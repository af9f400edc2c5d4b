/*
 * Ties a fragment to its dependency graph: the first attach wraps the host context in a
 * component-aware ContextWrapper, then injects configuration and an event tracker from the
 * WalletComponent reached through the generated component. getContext and onGetLayoutInflater
 * return or use that wrapper. The component manager is built lazily under a lock and serves
 * generatedComponent and componentManager.
 */
package com.alleria.account.velvinex.impl.controls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.config.AppConfiguration;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;



import app.ui3.Preconditions;
import com.alleria.navigation.api.base.BaseFragment;

/**
 * Base for VelviNexFragment only. inject() casts this to that type, so any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_VelviNexFragment<I extends ScreenInput, O extends ViewStateParcelable>
        extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set only when the wrapper is first built; while it is false, getContext returns null
     * whenever the host context is missing.
     */
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_VelviNexFragment(String str) {
        super(str);
    }

    /**
     * Runs its body only while no wrapper exists, so the first host context seen is the one kept.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before attach the host context is null and the flag is false, so null is
        // returned instead of building a wrapper around a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guarded by a flag set before any lookup, so the body runs at most once even if a lookup
     * throws.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement VelviNexFragment_GeneratedInjector and
        // ScreenComponent for these casts to succeed.
        VelviNexFragment_GeneratedInjector velviNexFragment_GeneratedInjector = (VelviNexFragment_GeneratedInjector) generatedComponent();
        // Typed as BaseFragment, so the two fields assigned below must be visible on BaseFragment.
        BaseFragment velviNexFragment = (VelviNexFragment) this;
        ScreenComponent screenComponent = (ScreenComponent) velviNexFragment_GeneratedInjector;
        WalletComponent walletComponent = screenComponent.scope;
        velviNexFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
        velviNexFragment.eventTracker = walletComponent.createEventTracker();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper tied to this fragment, so inflated views get a
        // context that resolves through its component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Order matters here: the wrapper needs the host context that super.onAttach has just set.
        inject();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager; volatile lets the unlocked first check see a finished object.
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
        // Evaluated before initializeComponentContext, against the wrapper from any earlier
        // attach: it holds when none exists or when that wrapper's activity equals the new one.
        Preconditions.c(
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.",
                new Object[0],
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }
}

/*
 * Attaches the landing fragment to its injection component and, during attach, sets app
 * configuration, an event tracker and a Braze user updater taken from the wallet scope. One
 * FragmentComponentManager is created on demand and kept; the wrapped context built on first
 * attach serves getContext and the layout inflater from then on. The default ViewModel factory is
 * also passed through a helper together with this fragment.
 */
package com.alleria.galvemex.impl.landing;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import braze.BrazeUserUpdater;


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
import support.StateChecks;
import app.ui3.ContextFixUtil;

/**
 * Holds a single component manager for this fragment and injects
 * GalveMexLandingFragment's fields on attach; the cast in inject() fails for any other
 * subclass.
 */
public abstract class Hilt_GalveMexLandingFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * Volatile: the unlocked check in getComponentManager depends on seeing a fully constructed
     * manager once it is non-null.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Defaults to false and is set only in initializeComponentContext, next to the wrapper.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped on the first inject() and never reset, so re-attaching the same instance injects
     * nothing new.
     */
    private boolean injected = false;

    public Hilt_GalveMexLandingFragment(String s) {
        super(s);
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Fast path without locking; the repeat test inside the block settles races between first
        // callers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Does nothing once a wrapper exists, so calling it from getContext and both onAttach
     * overloads builds it only once.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix flag set, a null base context falls through and the wrapper made earlier is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marked done up front, before the component lookups run.
        this.injected = true;
        GalveMexLandingFragment_GeneratedInjector landingComponent = (GalveMexLandingFragment_GeneratedInjector) generatedComponent();
        GalveMexLandingFragment galveMexLandingFragment = (GalveMexLandingFragment) this;
        WalletComponent walletComponent = ((ScreenComponent) landingComponent).scope;
        galveMexLandingFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
        galveMexLandingFragment.eventTracker = walletComponent.createEventTracker();
        // Each field is read from a provider or factory on the wallet scope, not built here.
        galveMexLandingFragment.brazeTracker = (BrazeUserUpdater) walletComponent.brazeTrackerProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the base inflater's setup but swaps in a context that resolves back to
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The empty Object[0] is the format argument list for the message; the condition fails
        // only when an existing wrapper points at another activity.
        StateChecks.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }
}

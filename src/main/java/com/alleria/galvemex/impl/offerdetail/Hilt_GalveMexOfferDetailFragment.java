/*
 * Joins the offer detail fragment to its injection component and, when attached, assigns app
 * configuration, an event tracker and a custom-tabs launcher from the wallet scope. A single
 * FragmentComponentManager is created lazily under a lock and reused for every generatedComponent
 * call. The first attach also wraps the base context; that wrapper then backs getContext and
 * inflated views, and the ViewModel factory is built by a helper from this fragment and the stock
 * factory.
 */
package com.alleria.galvemex.impl.offerdetail;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import support.StateChecks;
import app.ui3.ContextFixUtil;

/**
 * Keeps one component manager per instance and, on attach, fills the fields of
 * GalveMexOfferDetailFragment; inject() casts this to that class, so another subclass
 * fails at runtime.
 */
public abstract class Hilt_GalveMexOfferDetailFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

    /**
     * Set once from super.getContext() and reused; a later host activity must match it or
     * onAttach(Activity) fails.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Recorded with the wrapper; true lets getContext keep returning the wrapper after the base
     * context becomes null.
     */
    private boolean disableGetContextFix;

    /**
     * A private lock object, so outside code synchronizing on the fragment cannot block manager
     * creation.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_GalveMexOfferDetailFragment(String s) {
        super(s);
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the same manager on every call; the volatile read plus the second check under the
     * lock stop duplicate construction.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Called at most once per instance, from inside the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: before attach, a null base context and a false flag give null; after attach, a
        // present base context gives the wrapper.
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
        // Raised before lookups, so a second entry from the other onAttach overload stops at the
        // guard.
        this.injected = true;
        GalveMexOfferDetailFragment_GeneratedInjector dispatchComponent = (GalveMexOfferDetailFragment_GeneratedInjector) generatedComponent();
        GalveMexOfferDetailFragment galveMexOfferDetailFragment = (GalveMexOfferDetailFragment) this;
        // The ScreenComponent view of the generated component exposes the wallet scope that every
        // injected field comes from.
        WalletComponent walletComponent = ((ScreenComponent) dispatchComponent).scope;
        galveMexOfferDetailFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
        galveMexOfferDetailFragment.eventTracker = walletComponent.createEventTracker();
        galveMexOfferDetailFragment.intentLauncher = (CustomTabsLauncher) walletComponent.intentLauncherProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's own context makes views inflated here resolve to this fragment's
        // component.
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
        // Passes with no wrapper yet or when it maps to the very activity now attaching; a
        // different one fails with the given message.
        StateChecks.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }
}

/*
 * Binds the intro fragment to its injection component and, on attach, fills three fields from the
 * wallet scope: app configuration, an event tracker and a custom-tabs launcher. The manager is
 * made lazily and reused, while the context wrapper and the injected flag are set on first attach
 * and never cleared. Either onAttach overload builds the wrapper before running inject(), and the
 * wrapper then backs getContext and the layout inflater.
 */
package com.alleria.galvemex.impl.intro;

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
 * Keeps one component manager per fragment instance and fills fields of
 * GalveMexIntroFragment on attach; inject() casts this to that class, so any other
 * subclass fails there.
 */
public abstract class Hilt_GalveMexIntroFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

    /**
     * Null until first attach or getContext; once set it is returned by every later getContext
     * call and checked by onAttach(Activity).
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Captured alongside the wrapper; it decides whether getContext may hand out the wrapper after
     * the base context has gone null.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so fields are written once even though both onAttach overloads call it.
     */
    private boolean injected = false;

    public Hilt_GalveMexIntroFragment(String s) {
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
        if (this.componentManager == null) {
            // The lock plus the volatile field mean concurrent first callers share one manager
            // rather than each building its own.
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

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach the flag is still false, so a null base context yields null
        // here.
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
        // Set before any lookup, so a nested or repeat call returns at once.
        this.injected = true;
        GalveMexIntroFragment_GeneratedInjector savingsComponent = (GalveMexIntroFragment_GeneratedInjector) generatedComponent();
        GalveMexIntroFragment galveMexIntroFragment = (GalveMexIntroFragment) this;
        // The generated component is cast to ScreenComponent to reach the wallet scope that
        // supplies all three fields.
        WalletComponent walletComponent = ((ScreenComponent) savingsComponent).scope;
        galveMexIntroFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
        galveMexIntroFragment.eventTracker = walletComponent.createEventTracker();
        galveMexIntroFragment.intentLauncher = (CustomTabsLauncher) walletComponent.intentLauncherProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component-aware wrapper as their context.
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
        // A wrapper whose activity differs from the one now attaching means the fragment outlived
        // its host, and the check fails; with no wrapper yet it always passes.
        StateChecks.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }
}

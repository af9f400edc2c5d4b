/*
 * Injects dependencies into a BaseFragment screen through Dagger Hilt's FragmentComponentManager.
 * Each onAttach overload builds a context wrapper from the host context and then calls inject.
 * inject copies the app configuration and event tracker from the wallet component into the
 * fragment. The layout inflater and the default ViewModel factory are also tied to this fragment,
 * so later views and ViewModels use the same component. The component manager is created lazily
 * and at most once, and the injected flag limits injection to one run per instance.
 */
package com.alleria.generic.impl;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.config.AppConfiguration;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;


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

public abstract class Hilt_GenericSimpleFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Written under componentManagerLock but read without it; volatile makes a manager built on
     * one thread visible to the unlocked read in componentManager.
     */
    private volatile FragmentComponentManager componentManager = null;
    /**
     * Set at the start of inject, so both onAttach overloads can call inject while injection runs
     * only once.
     */
    private boolean injected = false;

    public Hilt_GenericSimpleFragment(String name) {
        super(name);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer null test skips the lock once a manager exists, and
        // the inner test stops two threads that both saw null from creating two managers.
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
     * Not final, so a subclass may supply another manager; componentManager calls it at most once
     * per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // The flag is only set together with componentContext, so when it is true the wrapper
        // already exists and is returned even with no host context; otherwise a missing host
        // context gives null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        // The body runs once, so the wrapper and flag come from the first host context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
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
        // Passes only if no wrapper exists yet or the wrapper's activity is the one now attaching,
        // which rules out reusing a wrapper built for an earlier activity.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater frGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapped for this fragment, so views inflated through it
        // resolve against this fragment's component.
        return frGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(frGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts need the component to be a GenericSimpleFragment_GeneratedInjector and a
            // ScreenComponent, and this to be a GenericSimpleFragment, or a ClassCastException is
            // thrown.
            GenericSimpleFragment_GeneratedInjector component = (GenericSimpleFragment_GeneratedInjector) generatedComponent();
            BaseFragment fragment = (GenericSimpleFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) (Object) component).walletComponent;
            // The configuration comes from a provider's get, the tracker from a method on the same
            // wallet component.
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass default to ViewModelFactories.withHiltFactory,
        // whose result is the factory used when none is given explicitly.
        return ViewModelFactories.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

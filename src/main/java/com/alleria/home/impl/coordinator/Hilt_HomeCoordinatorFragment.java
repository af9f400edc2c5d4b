/*
 * Injects dependencies into the home CoordinatorFragment through Dagger Hilt's
 * FragmentComponentManager. It exposes the manager through GeneratedComponentManagerHolder.
 * componentManager and generatedComponent both go through getComponentManager, which creates the
 * manager lazily and at most once. On attach, a context wrapper is built from the host context.
 * inject then takes the app configuration and a LocationSelectionLauncher from the wallet
 * component. The wrapped inflater and the default ViewModel factory tie later views and ViewModels
 * to the same component, and a flag limits injection to one run per instance.
 */
package com.alleria.home.impl.coordinator;


import app.coordinator.ScreenInput;
import app.coordinator.StateHolder;
import app.coordinator.ViewEffect;
import app.coordinator.ViewState;
import app.coordinator.ViewStateParcelable;

import app.config.AppConfiguration;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.location.selection.LocationSelectionLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseViewModel;
import com.alleria.navigation.api.base.CoordinatorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_HomeCoordinatorFragment<I extends ScreenInput, O extends ViewStateParcelable, SH extends StateHolder, VS extends ViewState, A, E extends ViewEffect, VM extends BaseViewModel> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked read in getComponentManager sees a manager assigned by another
     * thread inside the lock.
     */
    private volatile FragmentComponentManager componentManager = null;
    /**
     * Raised at the start of inject, so repeated onAttach calls inject only once.
     */
    private boolean injected = false;

    public Hilt_HomeCoordinatorFragment(String name) {
        super(name);
    }

    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Holder-interface view of the manager; it returns the same instance as getComponentManager,
     * so the manager is never created twice.
     */
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: no lock once the manager exists, and the locked second test
        // prevents two threads that both saw null from building two managers.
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
     * Overridable factory used only by getComponentManager, so it runs at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null with no host context unless the flag is set; the flag is only set alongside
        // componentContext, so in that case the stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        // Builds the wrapper and flag from the first host context only; later calls reuse them.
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
        // Holds when there is no wrapper yet or when the wrapper still points at the activity now
        // attaching; attaching to a different activity fails the check.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater frGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context is wrapped for this fragment, so views inflated from it
        // use the fragment's component.
        return frGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(frGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component is a
            // HomeCoordinatorFragment_GeneratedInjector and a ScreenComponent and this is a
            // HomeCoordinatorFragment.
            HomeCoordinatorFragment_GeneratedInjector component = (HomeCoordinatorFragment_GeneratedInjector) generatedComponent();
            HomeCoordinatorFragment fragment = (HomeCoordinatorFragment) this;
            // The wallet component is read from the screen component's walletComponent field.
            WalletComponent walletComponent = ((ScreenComponent) component).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            // Both dependencies come from providers; the launcher is stored in
            // onboardingLocationsNavigator, and no event tracker is set here.
            fragment.onboardingLocationsNavigator = (LocationSelectionLauncher) walletComponent.onboardingLocationsNavigatorProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelFactories.withHiltFactory receives this fragment and the superclass default,
        // and its result serves as the default factory.
        return ViewModelFactories.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

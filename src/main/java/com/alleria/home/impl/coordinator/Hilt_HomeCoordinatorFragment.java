package com.alleria.home.impl.coordinator;

import home.ConfirmationViewModel;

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

import managers.ComponentManager2;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

/**
 * Lazily builds the injection component, wraps the attached context around this fragment, and
 * injects the configuration and locations navigator once on attach.
 */
public abstract class Hilt_HomeCoordinatorFragment<I extends ScreenInput, O extends ViewStateParcelable, SH extends StateHolder, VS extends ViewState, A, E extends ViewEffect, VM extends BaseViewModel> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked read in componentManager() never sees a half-built manager.
     */
    private volatile ComponentManager2 componentManager = null;
    private boolean injected = false;

    public Hilt_HomeCoordinatorFragment(String name) {
        super(name);
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking creates the manager at most once, even on concurrent first calls.
     */
    public final ComponentManager2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ComponentManager2 createComponentManager() {
        return new ComponentManager2(this);
    }

    /**
     * Null before attach. After detach, the kept wrapper is returned only if the fix was disabled
     * at first attach.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read once, from the first base context, and never refreshed.
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Runs first so super.getContext() is set. It also calls onAttach(Activity) when hosted by
        // an activity, so inject() runs twice and the flag makes the second call a no-op.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapper is never reset, so attaching to another activity fails here.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater frGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return frGetLayoutInflater.cloneInContext(new FragmentContextWrapper(frGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // Set before the casts, so an injection that throws is never retried.
            this.injected = true;
            // Throws ClassCastException unless the component is a ConfirmationViewModel and a
            // ScreenComponent and this is a HomeCoordinatorFragment.
            ConfirmationViewModel component = (ConfirmationViewModel) generatedComponent();
            HomeCoordinatorFragment fragment = (HomeCoordinatorFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) component).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.onboardingLocationsNavigator = (LocationSelectionLauncher) walletComponent.onboardingLocationsNavigatorProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Connects the savings input fragment to its Hilt component. On first attach it wraps the host
 * context once in a component-aware ContextWrapper. It then injects appConfiguration, eventTracker
 * and a toast presenter from the app-level WalletComponent, a single time. The component manager
 * is created lazily under a double-checked lock and is shared by generatedComponent and inject.
 * getContext and onGetLayoutInflater return the wrapper so that later views and view models see
 * the same component.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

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

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

public abstract class Hilt_SavingsInputFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Volatile so that a manager built under componentManagerLock is published fully to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check stops two threads that both saw null from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Wrapping happens before injection. After the first run, inject leaves the fields
        // untouched.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // True when nothing is wrapped yet or when the wrapper maps to this same activity. A
        // different activity fails the check.
        boolean hasParent = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], hasParent);
        initializeComponentContext();
        inject();
    }

    public Hilt_SavingsInputFragment(String screenName) {
        super(screenName);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            // Kept for the instance's life. The flag is taken from the base context at this first
            // call only.
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = ContextFixUtil.needsGetContextFix(super.getContext());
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
        // Null is returned only while there is no base context and the stored flag is false.
        // Otherwise the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Flipped before any lookup, so repeat calls on this instance do nothing.
            injected = true;
            AdjustAmountModel component = (AdjustAmountModel) generatedComponent();
            SavingsInputFragment fragment = (SavingsInputFragment) this;
            // The component must be both an AdjustAmountModel and a ScreenComponent, and its
            // appComponent holds the providers.
            WalletComponent appComponent = ((ScreenComponent) component).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
            // Unlike the confirmation screen's base, this class also sets the toast field, taken
            // from toastProvider.
            fragment.toast = (ToastPresenter) appComponent.toastProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware wrapper for this fragment's views.
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}

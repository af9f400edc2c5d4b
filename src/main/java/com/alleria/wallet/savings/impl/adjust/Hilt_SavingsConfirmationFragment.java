/*
 * Connects the savings confirmation fragment to its Hilt component. The first attach wraps the
 * host context in a component-aware ContextWrapper, and inject then fills appConfiguration and
 * eventTracker from the app-level WalletComponent once. The component manager is built lazily
 * under a double-checked lock and serves generatedComponent and inject. getContext and
 * onGetLayoutInflater return the wrapper, so later views and view models resolve against this
 * component.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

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

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

public abstract class Hilt_SavingsConfirmationFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Volatile so that the lock-guarded lazy creation in getComponentManager is visible whole to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The check is repeated inside the lock so that concurrent first callers share one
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
        // The wrapper must exist before injection. Further calls skip injection once the flag is
        // set.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Holds on the first attach or when the wrapped context's activity is this activity.
        // Attaching to another activity throws through the precondition.
        boolean hasParent = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], hasParent);
        initializeComponentContext();
        inject();
    }

    public Hilt_SavingsConfirmationFragment(String screenName) {
        super(screenName);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            // Created once. The flag is read from the base context available at that first call
            // and kept afterwards.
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
        // Returns null only without a base context and with the stored flag false. Otherwise it
        // returns the wrapper.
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
            // Set first, so a repeated call from the other onAttach overload returns without
            // injecting again.
            injected = true;
            AdjustNavigation component = (AdjustNavigation) generatedComponent();
            BaseFragment fragment = (SavingsConfirmationFragment) this;
            // The component is cast to both AdjustNavigation and ScreenComponent, and its
            // appComponent supplies both fields.
            WalletComponent appComponent = ((ScreenComponent) component).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to its component.
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}

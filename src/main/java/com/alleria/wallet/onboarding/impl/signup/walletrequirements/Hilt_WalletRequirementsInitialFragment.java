/*
 * Package-private base class that connects the initial wallet requirements fragment to its Hilt
 * component. The first attach wraps the host context in a component-aware ContextWrapper and then
 * injects appConfiguration and eventTracker from the app-level WalletComponent a single time. The
 * component manager is created lazily under a double-checked lock and is shared by
 * generatedComponent and inject. getContext and onGetLayoutInflater both hand out the wrapped
 * context, so later views and view models use the same component.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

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

abstract class Hilt_WalletRequirementsInitialFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Volatile together with componentManagerLock, so a manager built on one thread is seen whole
     * by the others.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so that two racing callers end up sharing one manager.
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
        // Wrap first, then inject. Repeated attaches leave the injected fields as they are because
        // of the injected flag.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes when nothing has been wrapped yet or when the wrapped context belongs to this
        // same activity. A second activity fails the check.
        boolean hasParent = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], hasParent);
        initializeComponentContext();
        inject();
    }

    public Hilt_WalletRequirementsInitialFragment(String screenName) {
        super(screenName);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            // Runs only while componentContext is null, so the first wrapper is kept for the life
            // of the instance.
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
        // Gives null only when there is no base context and the flag recorded at wrapping is
        // false. In every other case it returns the wrapper.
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
            // Flipped before the component lookup, so any repeat call returns at once.
            injected = true;
            WalletRequirementsComponent component = (WalletRequirementsComponent) generatedComponent();
            BaseFragment fragment = (WalletRequirementsInitialFragment) this;
            // Casts the component to WalletRequirementsComponent and ScreenComponent, then takes
            // the configuration and event tracker from its appComponent.
            WalletComponent appComponent = ((ScreenComponent) component).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware wrapper for views inflated by this
        // fragment.
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}

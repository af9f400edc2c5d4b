/*
 * Connects the paycard requirements fragment to its Hilt component. On attach it wraps the host
 * context once in a component-aware ContextWrapper. It then fills appConfiguration and
 * eventTracker from the app-level WalletComponent, and does so only once. The component manager is
 * created lazily under a double-checked lock and backs both generatedComponent and inject.
 * getContext and onGetLayoutInflater return the wrapper, so views and view models created later
 * resolve against the same component.
 */
package com.alleria.wallet.onboarding.impl.signup.paycardrequirements;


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

public abstract class Hilt_PaycardRequirementsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Volatile so that the double-checked lock in getComponentManager hands other threads a fully
     * built manager. Read it only through getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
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
        // The context is wrapped before injection. inject does nothing after its first run, so a
        // later attach does not reassign the fields.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // True on the first attach, when no wrapper exists yet, or when the wrapper resolves to
        // the activity now attaching. Attaching to a different activity fails the check.
        boolean hasParent = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], hasParent);
        initializeComponentContext();
        inject();
    }

    public Hilt_PaycardRequirementsFragment(String screenName) {
        super(screenName);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            // Built only once. Later calls keep the first wrapper, and the flag comes from the
            // base context present at that moment.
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
        // Returns null only while there is no base context and the stored flag is false. Otherwise
        // it creates the wrapper if needed and returns it.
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
            // Set before the lookups, so any later call on this instance skips injection.
            injected = true;
            PaycardRequirementsComponent component = (PaycardRequirementsComponent) generatedComponent();
            BaseFragment fragment = (PaycardRequirementsFragment) this;
            // The component must be both a PaycardRequirementsComponent and a ScreenComponent. The
            // dependencies come from its appComponent field.
            WalletComponent appComponent = ((ScreenComponent) component).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper so that views inflated for this fragment reach the
        // same component.
        return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}

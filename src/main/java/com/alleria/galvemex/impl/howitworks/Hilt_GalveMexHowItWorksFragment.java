/*
 * Hilt base for a BaseFragment whose concrete subclass is GalveMexHowItWorksFragment. On attach it
 * creates one context wrapper, then injects appConfiguration, eventTracker and intentLauncher from
 * a component. A FragmentComponentManager builds that component lazily and is itself created once
 * under double-checked locking. The wrapper is what getContext returns, inflation wraps the
 * inflater separately, and the injected flag stops the two onAttach overloads from injecting
 * twice.
 */
package com.alleria.galvemex.impl.howitworks;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;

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

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

public abstract class Hilt_GalveMexHowItWorksFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

    public Hilt_GalveMexHowItWorksFragment(String name) {
        super(name);
    }


    /**
     * The superclass attach runs first, so the host context can be wrapped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The flag is set before any lookup, so only the first call injects. The cast of this requires
     * the concrete class to be GalveMexHowItWorksFragment, and the component must be both
     * GalveMexHowItWorksFragment_GeneratedInjector and ScreenComponent.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            GalveMexHowItWorksFragment galveMexHowItWorksFragment = (GalveMexHowItWorksFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) (GalveMexHowItWorksFragment_GeneratedInjector) generatedComponent();
            galveMexHowItWorksFragment.appConfiguration = (AppConfiguration) screenComponent.scope.walletWidgetSettings.get();
            // eventTracker is whatever createEventTracker returns now, and intentLauncher is the
            // customTabsLauncher provider's value cast to CustomTabsLauncher.
            galveMexHowItWorksFragment.eventTracker = screenComponent.scope.createEventTracker();
            galveMexHowItWorksFragment.intentLauncher = (CustomTabsLauncher) screenComponent.scope.customTabsLauncher.get();
        }
    }

    /**
     * Returns the same lazily created manager as fragmentComponentManager.
     */
    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }



    /**
     * A kept wrapper from an earlier attach must lead to this same activity, or the state check
     * fails with the given message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }
    /**
     * componentManager is volatile for the double-checked creation; componentContext and
     * disableGetContextFix are written once together and not cleared here.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContextFix;
    /**
     * Acts only while componentContext is null, reading super.getContext() and asking
     * ContextFixUtil for the disableGetContextFix value.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns ViewModelFactories.wrap applied to the superclass default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The outer check avoids the lock after creation, and the inner check stops a thread that
     * waited on the lock from building a second manager.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Wraps the superclass inflater in a context linked to this fragment and clones it, so views
     * it inflates see that context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Each call goes through the single manager, which creates and owns the component.
     */
    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    // While detached, returns null unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Here the fragment is attached or disableGetContextFix is true; when detached, the
        // wrapper from the last attach comes back.
        initializeComponentContext();
        return this.componentContext;
    }
}

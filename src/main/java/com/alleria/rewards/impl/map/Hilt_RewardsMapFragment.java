/*
 * Gives the rewards map fragment its Hilt injection through FragmentComponentManager. On attach it
 * creates the wrapped context once and injects RewardsMapFragment's configuration, event tracker
 * and permission handler a single time; unlike the landing screen it takes no custom-tabs
 * launcher. generatedComponent, getContext and onGetLayoutInflater all go through the same lazily
 * built manager and wrapper, so later lookups resolve against one component.
 */
package com.alleria.rewards.impl.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import com.alleria.navigation.api.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import permissions.PermissionHandler;
import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

public abstract class Hilt_RewardsMapFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

    /**
     * Lock object for the one-time creation in getComponentManagerInstance; componentManager is
     * volatile so the check outside the lock sees a complete object.
     */
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Flipped before injection starts, so a second onAttach call in the same attach skips inject's
     * body.
     */
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManagerInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Checked twice, outside and inside the lock, so concurrent first calls still produce one
     * manager.
     */
    public final FragmentComponentManager getComponentManagerInstance() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;

        // A null componentContext means first attach; otherwise the wrapper's activity must be the
        // one now attaching, and the outcome goes with the message to H3_2.c.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        H3_2.c(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], valid);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_RewardsMapFragment(String name) {
        super(name);
    }

    /**
     * Has no effect after the first call: the wrapper and the j_2.d result are stored once and not
     * recomputed.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = j_2.d(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context, the answer depends on disableGetContextFix: false returns null,
        // true falls through to the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return F_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Cast twice, to the injector interface and to ScreenComponent; a component lacking
            // either throws ClassCastException.
            RewardsMapFragment_GeneratedInjector defaultUiState = (RewardsMapFragment_GeneratedInjector) generatedComponent();
            RewardsMapFragment rewardsMapFragment = (RewardsMapFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) defaultUiState;
            // screenComponent.scope supplies configuration and the event tracker; the permission
            // handler comes from screenComponent.factory.
            WalletComponent walletComponent = screenComponent.scope;
            rewardsMapFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            rewardsMapFragment.eventTracker = walletComponent.createEventTracker();
            rewardsMapFragment.permissionHandler = (PermissionHandler) screenComponent.factory.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with this fragment so inflated views can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}

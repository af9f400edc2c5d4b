/*
 * Supplies Hilt injection for the rewards search list fragment using FragmentComponentManager.
 * Attaching wraps the host context once and injects only the configuration and event tracker into
 * RewardsListFragment, once per instance. A lazily created manager backs generatedComponent and
 * componentManager, and the wrapped context is what getContext and the layout inflater hand out.
 */
package com.alleria.rewards.impl.searchlist;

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
import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

public abstract class Hilt_RewardsListFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

    /**
     * Held while checking and creating componentManager; volatile on that field makes the
     * lock-free fast path see a built manager.
     */
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Ensures inject's body runs once even though attach can call both onAttach overloads.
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
     * The fast path returns without locking once componentManager is set; the second null check
     * inside the lock prevents duplicate creation.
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

        // Example: on first attach there is no wrapper, so the check is true; reattaching to
        // another activity finds that the old wrapper's activity differs, so false is passed to
        // H3_2.c.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        H3_2.c(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], valid);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_RewardsListFragment(String name) {
        super(name);
    }

    /**
     * Does nothing once componentContext is set, so j_2.d is evaluated only on the first call.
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
        // Returns the wrapper, not the raw context, whenever a base context exists or
        // disableGetContextFix is set; otherwise null.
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
            // Requires a component that is both the injector interface and ScreenComponent; a
            // mismatch throws ClassCastException.
            RewardsListFragment_GeneratedInjector confirmedTotal = (RewardsListFragment_GeneratedInjector) generatedComponent();
            RewardsListFragment rewardsListFragment = (RewardsListFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) confirmedTotal;
            // Both fields come from the wallet-level component reached through
            // screenComponent.scope.
            WalletComponent walletComponent = screenComponent.scope;
            rewardsListFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            rewardsListFragment.eventTracker = walletComponent.createEventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper tied to this fragment, letting inflated views reach its
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}

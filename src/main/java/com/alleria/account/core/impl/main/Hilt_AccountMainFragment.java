/*
 * Wires the account main fragment into dependency injection. Attaching wraps the host context, a
 * FragmentComponentManager is created on first use, and inject fills five fields of the concrete
 * AccountMainFragment. connectedAccountsNavigator is built with new by each instance that injects;
 * the other four come from the WalletComponent scope of its AccountMainFragmentComponent. The
 * attach callbacks, getContext and inject share the cached wrapper and the injected flag.
 */
package com.alleria.account.core.impl.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import app.location.selection.LocationSelectionLauncher;

import R4.ConnectedAccountsNavigator;

import app.location.resolution.LocationResolver;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

public abstract class Hilt_AccountMainFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Stays null until getComponentManager or generatedComponent first runs; volatile publishes
     * the instance made under the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Cached alongside componentContext, so it only reflects the host once
     * initializeComponentContext has run, and is false before that.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so a second onAttach overload for the same attach, or a later re-attach, does
     * not inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Case table: a base context present gives the wrapper; no base context with the flag
        // false gives null; no base context with the flag true still gives the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory, with this fragment, to ViewModelFactories.getFragmentFactory
        // and returns the result.
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // This is the lock-free fast path once the manager is set; the repeated check under
        // componentManagerLock keeps a racing thread from replacing an existing manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must also be a ScreenComponent, and this must be an
            // AccountMainFragment, or the casts throw ClassCastException.
            AccountMainFragmentComponent fragmentComponent = (AccountMainFragmentComponent) generatedComponent();
            WalletComponent walletComponent = ((ScreenComponent) fragmentComponent).scope;
            ((AccountMainFragment) this).appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            ((AccountMainFragment) this).eventTracker = walletComponent.createEventTracker();
            ((AccountMainFragment) this).connectedAccountsNavigator = new ConnectedAccountsNavigator();
            ((AccountMainFragment) this).onboardingLocationsNavigator = (LocationSelectionLauncher) walletComponent.onboardingLocationsNavigatorProvider.get();
            ((AccountMainFragment) this).inAppUpdateHandler = (LocationResolver) walletComponent.inAppUpdateHandlerProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so the base context that initializeComponentContext wraps is
        // already available.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // The check compares against the wrapper kept from an earlier attach; on a first attach
        // there is none and sameActivity stays true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    /**
     * The String goes unchanged to the BaseFragment constructor.
     */
    public Hilt_AccountMainFragment(String str) {
        super(str);
    }
}

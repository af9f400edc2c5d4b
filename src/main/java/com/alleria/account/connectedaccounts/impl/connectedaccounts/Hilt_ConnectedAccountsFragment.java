/*
 * Base fragment that gives ConnectedAccountsFragment its Hilt component, a context wrapped by that
 * component's manager, and one-time field injection. The manager is created lazily under a lock
 * and shared by generatedComponent, componentManager and inject. On attach, the wrapped context is
 * built first and injection follows, filling the subclass's fields from the component's wallet
 * scope. Inflaters and the default ViewModel factory are wrapped too.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.config.AppConfiguration;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;



import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

import app.comparison.ToastPresenter;

import walletcard.WalletCardNavigator;

public abstract class Hilt_ConnectedAccountsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile lets a thread that skips the lock still see a fully assigned manager.
     */
    private volatile FragmentComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ConnectedAccountsFragment(String name) {
        super(name);
    }

    public final FragmentComponentManager getComponentManager() {
        // The second null check inside the lock stops two racing threads from each calling
        // createComponentManager, so it runs at most once per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and samples the get-context-fix flag; later calls
        // keep both, so a later base context is not rewrapped.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the fix not disabled, null is returned instead of building a
        // wrapper around a missing context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity;
        // attaching to a different activity fails the state check.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call inject, and this flag makes every call after the first do
        // nothing.
        if (!this.injected) {
            this.injected = true;
            // The generated component must also be a ScreenComponent and this object a
            // ConnectedAccountsFragment, or these casts throw ClassCastException.
            ConnectedAccountsComponent component = (ConnectedAccountsComponent) generatedComponent();
            ConnectedAccountsFragment connectedAccountsFragment = (ConnectedAccountsFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) component).scope;
            connectedAccountsFragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            connectedAccountsFragment.eventTracker = walletComponent.createEventTracker();
            connectedAccountsFragment.walletCardNavigator = (WalletCardNavigator) walletComponent.walletCardNavigatorProvider.get();
            // These two navigators are constructed directly instead of coming from the wallet
            // scope's providers.
            connectedAccountsFragment.walletManageFundsNavigator = new managefunds.WalletManageFundsNavigator();
            connectedAccountsFragment.valsaVexNavigator = new valsavex.ValsaVexNavigator();
            connectedAccountsFragment.toast = (ToastPresenter) walletComponent.toastPresenterProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the base inflater untouched, while views inflated here get a
        // component-wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

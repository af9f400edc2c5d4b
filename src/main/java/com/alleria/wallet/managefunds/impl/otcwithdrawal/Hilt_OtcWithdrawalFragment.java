/*
 * Injects dependencies into the OTC withdrawal fragment using Hilt's FragmentComponentManager. On
 * attach it builds a context wrapper once, then sets configuration and an event tracker on the
 * OtcWithdrawalFragment subclass. The component manager is created on first use and serves
 * injection and both component accessors. getContext and the layout inflater both use the wrapper.
 */
package com.alleria.wallet.managefunds.impl.otcwithdrawal;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import components.GeneratedComponentManager;


import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_OtcWithdrawalFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Stored from ContextFixUtil when the wrapper is first built; when true, getContext keeps
     * returning that wrapper while the fragment has no host context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so a manager set under the lock is seen by callers that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards inject so repeated onAttach calls inject only once.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    /**
     * Returns the manager from getComponentManager under Dagger's GeneratedComponentManager type.
     */
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // Fast path without locking; the second check inside the lock ensures one manager even
        // when threads race.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on the first attach; afterwards true only when the existing wrapper resolves to the
        // same activity.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    /**
     * Passes the key to the base fragment; injection happens on attach.
     */
    public Hilt_OtcWithdrawalFragment(String key) {
        super(key);
    }

    private void initializeComponentContext() {
        // Wrapper and flag are set together on the first call only.
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = ContextFixUtil.isContextFixRequired(super.getContext());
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
        // Returns null when detached unless the flag is set; otherwise creates the wrapper if
        // needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelFactories receives this fragment and the base default factory.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to OtcWithdrawalComponent and then ScreenComponent to reach
            // its WalletComponent scope.
            OtcWithdrawalComponent generatedComponent = (OtcWithdrawalComponent) generatedComponent();
            // Only OtcWithdrawalFragment may extend this class, or this cast throws.
            OtcWithdrawalFragment otcWithdrawalFragment = (OtcWithdrawalFragment) this;
            WalletComponent lifecycleScopedComponent = ((ScreenComponent) generatedComponent).scope;
            // appConfiguration is read from the walletWidgetSettings provider.
            otcWithdrawalFragment.appConfiguration = (AppConfiguration) lifecycleScopedComponent.walletWidgetSettings.get();
            otcWithdrawalFragment.eventTracker = lifecycleScopedComponent.createEventTracker();
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper tied to this fragment, which views inflated
        // through it then receive.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}

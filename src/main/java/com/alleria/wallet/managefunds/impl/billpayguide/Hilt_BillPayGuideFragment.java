/*
 * Injects dependencies into the bill pay guide fragment through Hilt's FragmentComponentManager.
 * Either onAttach overload builds a context wrapper once and then fills configuration, event
 * tracker, toast and passcode fields on the BillPayGuideFragment subclass. The component manager
 * is created lazily and shared by injection, generatedComponent and componentManager. The same
 * wrapper is returned by getContext and wrapped around layout inflaters.
 */
package com.alleria.wallet.managefunds.impl.billpayguide;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import app.passcode.flow.PasscodeVerificationArguments;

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

import app.comparison.ToastPresenter;

public abstract class Hilt_BillPayGuideFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Read from ContextFixUtil when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before any field is assigned, so when both onAttach overloads run for one attach,
     * injection happens only once.
     */
    private boolean injected = false;
    /**
     * Built once and kept for the fragment's life; it stays null until initializeComponentContext
     * first runs.
     */
    private ContextWrapper componentContext;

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
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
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
        // A first attach has no wrapper yet and passes; any later attach passes only if the
        // wrapper's activity is the one now attaching.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    /**
     * The key goes straight to the base fragment; injection waits for onAttach.
     */
    public Hilt_BillPayGuideFragment(String key) {
        super(key);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            // Read only when the wrapper is first made, so later attaches keep the first value.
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
        // A detached fragment reports no context unless the flag is set, in which case the wrapper
        // from an earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to ViewModelFactories together with this
        // fragment, not replaced outright.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must be a BillPayGuideComponent that is also a ScreenComponent; its
            // scope field is the WalletComponent every dependency below comes from.
            BillPayGuideComponent generatedComponent = (BillPayGuideComponent) generatedComponent();
            // Throws ClassCastException if any class other than BillPayGuideFragment extends this
            // one.
            BillPayGuideFragment billPayGuideFragment = (BillPayGuideFragment) this;
            WalletComponent lifecycleScopedComponent = ((ScreenComponent) generatedComponent).scope;
            // The value from the walletWidgetSettings provider is stored as appConfiguration.
            billPayGuideFragment.appConfiguration = (AppConfiguration) lifecycleScopedComponent.walletWidgetSettings.get();
            billPayGuideFragment.eventTracker = lifecycleScopedComponent.createEventTracker();
            billPayGuideFragment.toast = (ToastPresenter) lifecycleScopedComponent.toastPresenter.get();
            billPayGuideFragment.passcodeVerificationArguments = (PasscodeVerificationArguments) lifecycleScopedComponent.passcodeVerificationArguments.get();
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper tied to this fragment, so views inflated through
        // it get that context instead of the bare host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}

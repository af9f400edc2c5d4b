/*
 * Connects the phone-number entry screen's fragment to a Hilt component. Both attach callbacks
 * build a wrapped context once and then run inject, which copies the app configuration and event
 * tracker from the screen's wallet component into the fragment. The FragmentComponentManager is
 * created on first use under a lock, and it supplies the component to inject and to
 * generatedComponent callers. The wrapped context is what getContext returns and what the layout
 * inflater is cloned with.
 */
package com.alleria.onboarding.base.api.entry.phonenumber;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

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

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;
import app.di2.WalletComponent;

/**
 * Hooks this fragment into dependency injection. Fields are filled once, on first attach, from the
 * component held by a lazily built FragmentComponentManager.
 */
public abstract class Hilt_PhoneNumberEntryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built once from the first host context. Until then it is null, and onAttach(Activity) uses
     * that null to tell a first attach from a later one.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully constructed manager
     * once another thread has set it.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper after the host context has gone back to
     * null.
     */
    private boolean disableGetContextFix;
    /**
     * Stays true after the first injection, so a later onAttach call never reassigns the fields.
     */
    private boolean injected;

    public Hilt_PhoneNumberEntryFragment(String str) {
        super(str);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    private void initializeComponentContext() {
        // Only the first call with a null wrapper does any work, so the wrapper and the flag both
        // reflect that first host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.needsContextFix(super.getContext());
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
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null. With it true it returns the wrapper that was built at attach.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The super call comes first so that the host context is already set when
        // initializeComponentContext reads it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach always passes because the wrapper is null. A later attach fails if the
        // wrapper's activity is not the activity now passed in.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a wrapper around the inflater as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before any provider is read, so a repeated call is a no-op even if
            // this one throws part way through.
            this.injected = true;
            // The component must be both a PhoneNumberEntryComponent and a ScreenComponent,
            // otherwise a ClassCastException is thrown here.
            PhoneNumberEntryComponent component = (PhoneNumberEntryComponent) generatedComponent();
            BaseFragment fragment = (PhoneNumberEntryFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) component).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: two threads may both see null, but the second one rechecks
        // inside the lock and returns the first one's manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}

/*
 * Adds Hilt injection to a BaseFragment subclass that must be an EwaConfirmationFragment. On
 * attach it wraps the host context once, then sets appConfiguration, eventTracker and
 * passcodeVerificationArguments from the application-level WalletComponent, reached through the
 * fragment component. The FragmentComponentManager is created on first use under a lock, and
 * generatedComponent always goes through it. Because onAttach initializes the context before
 * inject runs, the wrapper exists before the component is requested. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand out the wrapper or objects tied
 * to this fragment.
 */
package com.alleria.ewa.advance.impl.confirmation;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_EwaConfirmationFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set to true before any cast or provider call in inject, so injection runs at most once per
     * instance, even when it fails partway.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock so that two threads that both saw null cannot each
                // create a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the stored wrapper resolves to the activity
        // now attaching. A fragment reattached to a new activity makes z false.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both calls are idempotent: the first attach that reaches them does the work, and any
        // later call finds componentContext set and injected true.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored together with the wrapper and never refreshed, so the first host context
            // decides how getContext behaves from then on.
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // For example, after detach super.getContext() is null: with the flag false this returns
        // null, and with it true it returns the wrapper kept from the first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            EwaConfirmationFragment_GeneratedInjector injector = (EwaConfirmationFragment_GeneratedInjector) generatedComponent();
            EwaConfirmationFragment fragment = (EwaConfirmationFragment) this;
            // The component must also be a ScreenComponent, or this cast throws. Each value is
            // pulled from appComponent once, because of the injected flag.
            WalletComponent appComponent = ((ScreenComponent) injector).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
            // passcodeVerificationArguments is the one field here that the other fragments in this
            // package do not set.
            fragment.passcodeVerificationArguments = (PasscodeVerificationArguments) appComponent.passcodeVerificationArgumentsProvider.get();
        }
    }

    /**
     * The key goes to BaseFragment unchanged, and there is no other constructor.
     */
    public Hilt_EwaConfirmationFragment(String requestKey) {
        super(requestKey);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the parent inflater's settings while swapping in a context wrapper
        // that knows this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

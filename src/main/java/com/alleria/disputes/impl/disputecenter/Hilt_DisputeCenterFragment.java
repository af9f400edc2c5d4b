/*
 * Adds Hilt injection to a BaseFragment subclass that must be a DisputeCenterFragment. On attach
 * it wraps the host context once, then sets appConfiguration and eventTracker from the
 * application-level WalletComponent, reached through the fragment component. The
 * FragmentComponentManager behind generatedComponent is created lazily under a lock and kept for
 * the life of the instance. Each onAttach overload calls initializeComponentContext before inject,
 * and getContext returns the stored wrapper instead of the raw host context.
 */
package com.alleria.disputes.impl.disputecenter;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_DisputeCenterFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * requestKey goes straight to BaseFragment. No no-argument constructor is declared, so every
     * subclass must pass a key.
     */
    public Hilt_DisputeCenterFragment(String requestKey) {
        super(requestKey);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking on a volatile field, so at most one manager is ever stored,
            // even under concurrent first calls.
            synchronized (this.componentManagerLock) {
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
        // z is false only when a wrapper from an earlier attach resolves to a different activity.
        // This catches a fragment that outlived its first activity.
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
        // If the androidx onAttach(Context) has already routed through onAttach(Activity), both
        // calls below do nothing here, because of the null check and the injected flag.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once, at the same moment as the wrapper, so later changes to the host
            // context do not affect it.
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached unless the flag is set. Otherwise it builds the wrapper if
        // needed and returns it in place of the host context.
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
            DisputeCenterFragment_GeneratedInjector injector = (DisputeCenterFragment_GeneratedInjector) generatedComponent();
            BaseFragment fragment = (DisputeCenterFragment) this;
            // The component must be both a DisputeCenterFragment_GeneratedInjector and a
            // ScreenComponent, and this must be a DisputeCenterFragment, or a ClassCastException
            // is thrown after injected is already true. The two fields are assigned through a
            // BaseFragment reference.
            WalletComponent appComponent = ((ScreenComponent) injector).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

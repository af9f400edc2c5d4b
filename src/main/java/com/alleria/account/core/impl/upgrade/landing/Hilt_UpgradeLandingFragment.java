/*
 * Adds Hilt field injection to a BaseFragment subclass that must be UpgradeLandingFragment. Only
 * the configuration and event tracker are injected, both from the WalletComponent of the
 * fragment's component. The first attach wraps the host context and triggers injection; later
 * attaches reuse both. The component manager is created once, on first demand, behind a lock.
 */
package com.alleria.account.core.impl.upgrade.landing;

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




import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

/** Generated wrapper need to do Hilt Injection. */
public abstract class Hilt_UpgradeLandingFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Set on the first initializeComponentContext call while it is still null, and reused
     * afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile because getComponentManager reads it outside the lock before deciding whether to
     * lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stored when the wrapper is built. If true, getContext returns the wrapper even after the
     * base context becomes null.
     */
    private boolean disableGetContextFix;

    /**
     * Flipped before injection runs, so a second onAttach, or a provider that threw, does not lead
     * to another injection attempt.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach so the wrapper is built over the newly attached host
        // context.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Allows the call when no wrapper exists yet or the wrapper's activity matches the one
        // given. Otherwise checkState receives false.
        boolean nope = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], nope);
        initializeComponentContext();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    final public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Hilt_UpgradeLandingFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix flag off, losing the base context yields null, matching the base class.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The lock is only entered while the manager is missing, and the inner recheck stops a
        // second manager from being built.
        if (componentManager == null) {
            Object componentManagerLock;
            componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The component is only required to be a ScreenComponent here; the cast throws
            // ClassCastException otherwise.
            Object injector = generatedComponent();
            // Typed as BaseFragment because both injected fields are set through that type; the
            // cast still requires this to be an UpgradeLandingFragment.
            BaseFragment fragment = (UpgradeLandingFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) injector).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation through the clone uses a context wrapped around this fragment rather than the
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

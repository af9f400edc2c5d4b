/*
 * Base class for the success fragment that links it to a dependency component at attach time. Each
 * onAttach overload builds a context wrapper if none exists and then calls inject. inject takes
 * the WalletComponent from the screen component and sets appConfiguration and eventTracker on the
 * concrete fragment, once per instance. Contexts returned by getContext and used by
 * onGetLayoutInflater are wrapped around this fragment. The lazily created component manager is
 * shared by generatedComponent, componentManager and inject.
 */
package com.alleria.wallet.googlepay.impl.success;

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

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GooglePaySuccessFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {

    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * False until the wrapper is built. While false, getContext yields null whenever the base
     * context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Flipped before any field is assigned, so repeated attach callbacks skip the body.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Uses super.getContext() to avoid recursing through the getContext override, which calls this
     * method. The wrapper and flag are computed once, on the first call that finds the wrapper
     * null.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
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
        // Before attach, returns null unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached after detach only when the flag was set true, and then returns the wrapper kept
        // from the earlier attach.
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The volatile field plus the re-check inside the synchronized block mean
     * createComponentManager runs at most once per instance, even if threads race on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes when nothing is attached yet or the wrapper's activity is identical to the new
        // activity. Otherwise checkState receives false with the message about retained Hilt
        // fragments.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                equals);
        initializeComponentContext();
        inject();
    }

    public Hilt_GooglePaySuccessFragment(String logTag) {
        super(logTag);
    }

    /**
     * Returns whatever ViewModelFactories.getFragmentFactory builds from this fragment and the
     * default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Requires the component to implement both GooglePaySuccessComponent and ScreenComponent and
     * this to be a GooglePaySuccessFragment, since all three casts must succeed before the fields
     * are set.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            GooglePaySuccessComponent googlePaySuccessComponent = (GooglePaySuccessComponent) generatedComponent();
            GooglePaySuccessFragment googlePaySuccessFragment = (GooglePaySuccessFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) googlePaySuccessComponent;
            WalletComponent scope = screenComponent.scope;

            googlePaySuccessFragment.appConfiguration = (AppConfiguration) scope.walletWidgetSettings.get();
            googlePaySuccessFragment.eventTracker = scope.createEventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped around this fragment, so inflated views see
        // that wrapper rather than the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

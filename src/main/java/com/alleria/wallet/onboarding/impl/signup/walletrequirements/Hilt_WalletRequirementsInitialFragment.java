package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import di.AppComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

/**
 * Hilt base for WalletRequirementsInitialFragment. It gives the fragment a component-scoped
 * context and injects appConfiguration and eventTracker on attach.
 */
abstract class Hilt_WalletRequirementsInitialFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * The volatile write pairs with the double-checked lock below, so a thread that sees a
     * non-null value sees a built manager.
     */
    private volatile ComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final ComponentManager getComponentManager() {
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
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // This passes when nothing has been wrapped yet or when the wrapper sits on this same
        // activity. Reattaching to a different activity trips the check.
        boolean hasParent = contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], hasParent);
        initializeComponentContext();
        inject();
    }

    public Hilt_WalletRequirementsInitialFragment(String screenName) {
        super(screenName);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new FragmentContextWrapper(superContext, this);
            // The flag is fixed at first wrap and never recomputed, even if the fragment later
            // attaches again.
            disableGetContextFix = ContextFixUtil.needsGetContextFix(super.getContext());
        }
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once super has no context, null is returned unless the flag was set; with the flag set,
        // the existing wrapper is kept.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag makes the body run once per instance. It
        // is set before the casts run.
        if (!injected) {
            injected = true;
            // This cast assumes the component comes from WalletRequirementsComponent; any other
            // type throws ClassCastException here.
            WalletRequirementsComponent component = (WalletRequirementsComponent) generatedComponent();
            BaseFragment fragment = (WalletRequirementsInitialFragment) this;
            AppComponent appComponent = ((ScreenComponent) component).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultLayoutInflater.cloneInContext(new FragmentContextWrapper(defaultLayoutInflater, this));
    }
}

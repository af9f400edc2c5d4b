/*
 * Supplies Hilt wiring for the direct-deposit share fragment on top of BaseFragment. A
 * FragmentComponentManager is created lazily under a lock and yields the component. A wrapped
 * context is exposed both through getContext and through the layout inflater. Each onAttach
 * overload wraps the context and then calls inject. inject runs once and sets appConfiguration,
 * eventTracker and branchBuildConfig, casting this to DirectDepositShareFragment.
 */
package com.alleria.wallet.directdeposit.impl.share;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;

import app.config.AppConfiguration;


import config.BranchBuildConfig;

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

public abstract class Hilt_DirectDepositShareFragment<I extends ScreenInput, O extends ViewStateParcelable> extends
        BaseFragment<I, O>
        implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the check made outside the lock in getComponentManager sees a completely
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the three injected fields are assigned only on the first inject call.
     */
    private boolean injected = false;

    public Hilt_DirectDepositShareFragment(String view) {
        super(view);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The common path skips the lock, and the repeated check inside it
        // stops two threads from creating separate managers.
        if (componentManager == null) {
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        // Acts only while componentContext is null, so the wrapper and the fix flag are both fixed
        // by the first host context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Until initialization the flag is false, so a null host context gives null. If the flag
        // ends up true, the wrapper is returned even with no host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        boolean assertionCondition = true;
        // Fails only when a wrapper already exists and resolves to an activity other than the one
        // now attaching. This lets checkState reject reuse across activities.
        if (wrappedContext != null && FragmentComponentManager.findActivity(wrappedContext) != activity) {
            assertionCondition = false;
        }

        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[] {},
                assertionCondition
        );
        // The context is wrapped before inject, matching the Context overload below.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the host inflater around a wrapper tied to this fragment, so inflated views
        // receive the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes to ViewModelFactories.getFragmentFactory, whose result is this
        // fragment's ViewModel factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set ahead of the assignments, so a failure in any of them is not retried on a later
            // attach.
            injected = true;
            DirectDepositShareComponent component = (DirectDepositShareComponent) generatedComponent();
            DirectDepositShareFragment fragment = (DirectDepositShareFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) component;
            // appConfiguration and branchBuildConfig come from scope providers and are cast to
            // their types, while eventTracker is built by createEventTracker.
            fragment.appConfiguration = (AppConfiguration) screenComponent.scope.walletWidgetSettings.get();
            fragment.eventTracker = screenComponent.scope.createEventTracker();
            fragment.branchBuildConfig = (BranchBuildConfig) screenComponent.scope.branchBuildConfig.get();
        }
    }

    /**
     * Returns the same manager as getComponentManager under the GeneratedComponentManager
     * signature.
     */
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }
}

/*
 * Dependency wiring that AccountClosedFragment builds on. The first attach creates a
 * component-aware ContextWrapper and keeps it. inject then reads the WalletComponent singleton
 * from the fragment's component and sets appConfiguration and eventTracker, once per instance. The
 * FragmentComponentManager behind generatedComponent is created lazily. getContext and
 * onGetLayoutInflater expose the wrapper so inflated views use it.
 */
package com.alleria.wallet.core.impl.accountclosed;

import app.config.AppConfiguration;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AccountClosedFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built on the first attach and kept for the fragment's life; getContext and the
     * onAttach(Activity) check both read it.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    /**
     * Copied from ContextFixUtil when the wrapper is built; while it is false, getContext returns
     * null after detach, as a plain fragment would.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // If two threads miss this check together, the re-check under the lock still lets only one
        // FragmentComponentManager be created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to ViewModelFactories.getFragmentFactory, and the factory
        // it returns is what this fragment reports as its default.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            AccountClosedFragment_GeneratedInjector injector = (AccountClosedFragment_GeneratedInjector) this.generatedComponent();
            BaseFragment fragment = (AccountClosedFragment) this;
            WalletComponent appComponent = ((ScreenComponent) injector).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) can itself reach the Activity overload, so both may run for one
        // attach; the null check in initializeComponentContext and the injected flag keep the
        // second pass from redoing work.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        if(contextWrapper != null) {
            if(FragmentComponentManager.findActivity(contextWrapper) != activity) {
                z = false;
            }
        }
        // Example: the first attach wrapped activity A; if the fragment is later attached to a
        // recreated activity B, findActivity returns A, z becomes false and the state check fails
        // with this message.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_AccountClosedFragment(String s) {
        super(s);
        this.componentManagerLock = new Object();
    }

    private void initializeComponentContext() {
        if(this.componentContext == null) {
            // Only the first call builds the wrapper, so a later attach keeps the original one.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }
}

package com.alleria.transactiondetails.impl.groupeddeposits;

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

import componentmanagers.ComponentManager2;
import componentmanagers.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import depositlist.GroupedDepositTransactionsListComponent;

/**
 * Base for the grouped deposits list. The subclass must be GroupedDepositTransactionsListFragment,
 * because inject casts this to it.
 */
public abstract class Hilt_GroupedDepositTransactionsListFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile ComponentManager2 componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Field injection through the generated component, done once per instance.
    public void inject() {
        if (!this.injected) {
            // Marked before any lookup. Repeated onAttach calls from either overload do not inject
            // twice.
            this.injected = true;
            GroupedDepositTransactionsListComponent component = (GroupedDepositTransactionsListComponent) generatedComponent();
            BaseFragment fragment = (GroupedDepositTransactionsListFragment) this;
            AppComponent appComponent = ((ScreenComponent) component).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManagerLazy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final ComponentManager2 getComponentManagerLazy() {
        // Lazy and thread-safe: at most one ComponentManager2 is ever stored, and
        // generatedComponent always reads through it.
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
        boolean z = true;
        // A fragment that is re-attached must come back to the same activity. Otherwise the check
        // below fails with the retention message.
        if (contextWrapper != null && ComponentManager2.unwrapActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Runs its body only while no wrapper exists. getContext may call it before onAttach has.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public ComponentManager2 createComponentManager() {
        return new ComponentManager2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerLazy().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached and fix enabled: return null rather than a wrapper around a missing base
        // context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_GroupedDepositTransactionsListFragment(String str) {
        super(str);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, not changed, and its context is wrapped with this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}

/*
 * Provides the Hilt base for the auto-contributions fragment. On attach it wraps the host context
 * once, then injects the fragment's AppConfiguration and event tracker from the generated
 * component. One FragmentComponentManager is created lazily and shared by generatedComponent and
 * inject. getContext and the layout inflater both hand out the Hilt context wrapper instead of the
 * raw host context. The required order is attach, then context setup, then injection.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

public abstract class Hilt_AutoContributionsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept afterwards; it stays null until then.
     */
    private ContextWrapper componentContext;
    /**
     * Read from ContextFixUtil at the same moment the wrapper is created; it changes how
     * getContext behaves once the fragment is detached.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager = null;
    /**
     * Guards inject so that field assignment happens only once per fragment instance.
     */
    private boolean injected = false;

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
     * Double-checked locking: after a quick unlocked read, the lock is taken and the field checked
     * again, so concurrent callers create only one manager.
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
        // Passes when no wrapper exists yet or the wrapper belongs to this same activity;
        // attaching to a different activity fails the state check.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    public Hilt_AutoContributionsFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // With the fix active, a detached fragment returns null. With the fix disabled, it keeps
        // returning the wrapper from its earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through the Hilt fragment factory, falling back to the
        // default factory from the superclass.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call inject, and this flag keeps the fields from being set a
        // second time.
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement both AutoContributionsComponent and
            // ScreenComponent, or these casts throw ClassCastException.
            AutoContributionsComponent injector = (AutoContributionsComponent) generatedComponent();
            // Only works when this base is extended by AutoContributionsFragment; any other
            // subclass throws ClassCastException here.
            AutoContributionsFragment autoContributionsFragment = (AutoContributionsFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) injector;
            WalletComponent walletComponent = screenComponent.scope;
            // The configuration comes from the wallet component's walletWidgetSettings provider;
            // the tracker is created fresh by the same component.
            autoContributionsFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            autoContributionsFragment.eventTracker = walletComponent.createEventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt wrapper, so views inflated by this fragment see the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

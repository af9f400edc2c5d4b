/*
 * Base class that ties a fragment to its dependency graph. On attach it wraps the host context
 * once in a component-aware ContextWrapper, then fills WorkplacesFragment's fields from the
 * WalletComponent reached through the generated component. getContext and onGetLayoutInflater hand
 * out that wrapper, so lookups and inflated views resolve through this fragment's component. The
 * component manager is created lazily under a lock and is shared by generatedComponent and
 * componentManager.
 */
package com.alleria.account.core.impl.workplaces;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.config.AppConfiguration;
import app.comparison.ToastPresenter;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import app.location.selection.LocationSelectionLauncher;



import app.ui3.Preconditions;
import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_WorkplacesFragment<I extends ScreenInput, O extends ViewStateParcelable>
        extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Read from the host context only when the wrapper is first built, and false until then, so
     * getContext returns null whenever the host context is absent before attach.
     */
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WorkplacesFragment(String str) {
        super(str);
    }

    /**
     * Builds the wrapper only while none exists, so later calls keep the first wrapper even if
     * super.getContext() has since changed.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // but with it true the wrapper built at attach is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before any lookup, so the body runs at most once, even if a lookup throws.
     * The casts need this to be a WorkplacesFragment and the component to implement
     * WorkplacesFragment_GeneratedInjector and ScreenComponent; otherwise a ClassCastException is
     * thrown.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        WorkplacesFragment_GeneratedInjector workplacesFragment_GeneratedInjector = (WorkplacesFragment_GeneratedInjector) generatedComponent();
        WorkplacesFragment workplacesFragment = (WorkplacesFragment) this;
        ScreenComponent screenComponent = (ScreenComponent) workplacesFragment_GeneratedInjector;
        WalletComponent walletComponent = screenComponent.scope;
        workplacesFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
        workplacesFragment.eventTracker = walletComponent.createEventTracker();
        workplacesFragment.onboardingLocationsNavigator =
                (LocationSelectionLauncher) walletComponent.onboardingLocationsNavigatorProvider.get();
        workplacesFragment.customToast = (ToastPresenter) walletComponent.customToastProvider.get();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection comes after the wrapper is built, and building the wrapper needs the host
        // context that super.onAttach has just set.
        inject();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked read see a finished
            // manager, and the second null check inside the lock stops two threads from each
            // creating one.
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
        // The condition holds when no wrapper exists yet or the wrapper's activity is this
        // activity. It is evaluated before initializeComponentContext, so a wrapper from an
        // earlier attach is compared rather than a new one.
        Preconditions.c(
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.",
                new Object[0],
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }
}

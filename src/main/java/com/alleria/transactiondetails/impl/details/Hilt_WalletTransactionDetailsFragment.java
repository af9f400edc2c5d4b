/*
 * Base fragment that wires the transaction-details screen into Dagger Hilt. On attach it wraps the
 * host context, then injects the subclass's configuration, event tracker and intent launcher from
 * the screen component. The FragmentComponentManager is created lazily. The wrapped context and
 * the injected flag are each set once and never cleared, so repeated attach calls do no extra
 * work. getContext and onGetLayoutInflater hand out the wrapped context rather than the raw host
 * context.
 */
package com.alleria.transactiondetails.impl.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import app.ui3.ContextFixUtil;
import support.StateChecks;
import app.ui3.ViewModelFactories;
import customtabs.CustomTabsLauncher;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_WalletTransactionDetailsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Declared volatile so the unlocked null check in getComponentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();
    /**
     * Set before any field is filled, so a second inject call from either onAttach returns at
     * once.
     */
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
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
        // Passes when no wrapper exists yet or when the cached wrapper belongs to this same
        // activity; attaching to a different activity fails the check because the old wrapper
        // would otherwise be reused.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        StateChecks.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], equals);
        initializeComponentContext();
        inject();
    }

    public Hilt_WalletTransactionDetailsFragment(String screenName) {
        super(screenName);
    }

    private void initializeComponentContext() {
        // Runs its body only once; later calls keep the first wrapper and fix flag even if the
        // fragment is attached again.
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
        // With no host context and the fix not disabled, this returns null instead of building a
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to ViewModelFactories.getFragmentFactory, whose result then
        // serves this fragment's view models.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // These casts assume the generated component is a ScreenComponent and this instance is
            // a WalletTransactionDetailsFragment; other types throw ClassCastException.
            WalletTransactionDetailsFragmentInjector injector = (WalletTransactionDetailsFragmentInjector) generatedComponent();
            WalletTransactionDetailsFragment walletTransactionDetailsFragment = (WalletTransactionDetailsFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) injector;
            WalletComponent walletComponent = screenComponent.scope;
            // Two values come from providers and one from a method, each read once at injection
            // time.
            walletTransactionDetailsFragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            walletTransactionDetailsFragment.eventTracker = walletComponent.eventTracker();
            walletTransactionDetailsFragment.intentLauncher = (CustomTabsLauncher) walletComponent.intentLauncherProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that inflated views see the component
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

/*
 * Base for the transfer confirmation screen that owns a lazily made FragmentComponentManager and
 * injects appConfiguration and eventTracker once on attach. Every attach wraps the base context
 * before injecting. getContext, the layout inflater and the view-model factory all go through this
 * fragment's component handling. It differs from the agreement base only in injecting no intent
 * launcher.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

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

/**
 * Injection base for the confirmation screen. The concrete class must be
 * ValsaVexTransferConfirmationFragment, because inject casts this to it.
 */
public abstract class Hilt_ValsaVexTransferConfirmationFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach or a getContext call with a live base context; after that
     * it is never replaced.
     */
    private ContextWrapper componentContext;
    /**
     * volatile pairs with the double-checked lock in getComponentManager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set once alongside componentContext; while false, a detached fragment reports a null
     * context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Turned on by the first inject; onAttach(Context) can call inject twice through
     * onAttach(Activity).
     */
    private boolean injected = false;

    public Hilt_ValsaVexTransferConfirmationFragment(String path) {
        super(path);
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Fast path without the lock; only the first callers race into the synchronized block,
        // where the second null check decides.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null, and with the flag false this returns
        // null instead of the kept wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // findActivity resolves the activity behind the saved wrapper; if it is not the one being
        // attached, sameActivity becomes false.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        app.ui3.H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component object must implement both the injector interface and ScreenComponent,
            // or these casts fail.
            WalletComponent walletComponent = ((ScreenComponent) ((ValsaVexTransferConfirmationFragment_GeneratedInjector) generatedComponent())).scope;
            ValsaVexTransferConfirmationFragment valsaVexTransferConfirmationFragment = (ValsaVexTransferConfirmationFragment) this;
            valsaVexTransferConfirmationFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            // eventTracker is built by createEventTracker rather than read from a provider like
            // appConfiguration.
            valsaVexTransferConfirmationFragment.eventTracker = walletComponent.createEventTracker();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper created for this fragment, so inflated views get that context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.F_2.d(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base for the transfer agreement screen that builds its dependency component lazily and fills
 * appConfiguration, eventTracker and intentLauncher once the fragment attaches.
 * getComponentManager creates at most one FragmentComponentManager, which generatedComponent and
 * inject use. Attaching wraps the host context before injecting, and getContext and the inflater
 * return that wrapper.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import customtabs.CustomTabsLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Injection base for the agreement screen. The concrete subclass must be
 * ValsaVexTransferAgreementFragment, because inject casts this to it. Otherwise the first attach
 * throws ClassCastException.
 */
public abstract class Hilt_ValsaVexTransferAgreementFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on the first attach from the base context, then kept for the life of the instance.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Hilt's getContext flag, read when the wrapper is built; true keeps the wrapper visible after
     * detach.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ValsaVexTransferAgreementFragment(String path) {
        super(path);
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // Checked without the lock first so later calls skip synchronisation; the repeat check
        // under the lock stops a second manager being made.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the base context gone and the flag false, callers get null, not the stale wrapper.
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
        // Compares the activity behind the existing wrapper with the new one; a mismatch means the
        // fragment was retained across hosts.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // The state check receives sameActivity together with the message and an empty argument
        // array.
        app.ui3.H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Guards against double injection, since both onAttach overloads end in inject and one can
        // lead to the other.
        if (!this.injected) {
            this.injected = true;
            WalletComponent walletComponent = ((ScreenComponent) ((ValsaVexTransferAgreementFragment_GeneratedInjector) generatedComponent())).scope;
            ValsaVexTransferAgreementFragment valsaVexTransferAgreementFragment = (ValsaVexTransferAgreementFragment) this;
            valsaVexTransferAgreementFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            valsaVexTransferAgreementFragment.eventTracker = walletComponent.createEventTracker();
            // Unlike the confirmation screen, this one also receives an intent launcher from the
            // component.
            valsaVexTransferAgreementFragment.intentLauncher = (CustomTabsLauncher) walletComponent.intentLauncher.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned inflaters carry a component-aware wrapper, so layouts inflated here see this
        // fragment's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through app.ui3.F_2.d, and what that returns becomes this
        // fragment's view-model factory.
        return app.ui3.F_2.d(this, super.getDefaultViewModelProviderFactory());
    }
}

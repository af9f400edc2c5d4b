/*
 * Lazily builds one FragmentComponentManager, wraps the fragment's Context with it, and injects
 * three fields into the DisconnectAccountFragment subclass. Both onAttach overloads call
 * initializeComponentContext and then inject, and each of those does its work only on the first
 * call. getContext and onGetLayoutInflater hand out the wrapped context, so views inflated by the
 * fragment see the same wrapper.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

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
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import support.ContactSupportNavigator;

public abstract class Hilt_DisconnectAccountFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Read only once, when componentContext is first built. It decides what getContext returns
     * after the base Context is gone.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the fields are assigned, so a later attach through either overload skips
     * injection.
     */
    private boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return this.componentManagerInstance();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure only one FragmentComponentManager
     * is created. The inner null check stops a racing thread from replacing the first one.
     */
    public final FragmentComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // sameActivity is true on first attach, when there is no wrapper yet, or when the
        // wrapper's activity is this one. Any other activity fails the check below.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_DisconnectAccountFragment(final String name) {
        super(name);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment without a base Context reports null; with it disabled,
        // an existing wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement both DisconnectAccountFragmentInjector and
            // ScreenComponent, and this must be a DisconnectAccountFragment, or these casts throw
            // ClassCastException.
            final DisconnectAccountFragmentInjector injector = (DisconnectAccountFragmentInjector)this.generatedComponent();
            final DisconnectAccountFragment disconnectAccountFragment = (DisconnectAccountFragment)this;
            final WalletComponent scope = ((ScreenComponent)injector).scope;
            // appConfiguration comes from a provider in the WalletComponent scope. eventTracker
            // and contactSupportNavigator are created fresh for this fragment.
            disconnectAccountFragment.appConfiguration = (AppConfiguration)scope.walletWidgetSettings.get();
            disconnectAccountFragment.eventTracker = scope.createEventTracker();
            disconnectAccountFragment.contactSupportNavigator = new ContactSupportNavigator();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context gives views inflated here the component context rather
        // than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

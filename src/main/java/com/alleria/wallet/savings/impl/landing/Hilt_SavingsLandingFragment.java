/*
 * Base fragment for the savings landing screen that gives the fragment its own context wrapper and
 * fills the subclass's fields from a wallet-level component. Either onAttach overload builds the
 * wrapper once and then runs inject. inject casts the generated component to
 * SavingsLandingComponent and ScreenComponent and reads providers from its WalletComponent scope.
 * The component manager is created lazily under a lock and is shared by generatedComponent,
 * componentManager and inject. getContext and onGetLayoutInflater hand out the wrapper instead of
 * the raw host context, so callers and inflated views receive it.
 */
package com.alleria.wallet.savings.impl.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

public abstract class Hilt_SavingsLandingFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call, then kept for the rest of this instance's
     * life.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from j_2.d when the wrapper is built; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Set before injection starts, so repeated attach calls skip it.
     */
    private boolean injected;

    public Hilt_SavingsLandingFragment(String key) {
        super(key);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Runs its body at most once per instance: a later attach keeps the first wrapper and the
     * first value of the flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            android.content.Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = j_2.d(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // False only when a wrapper already exists and FragmentComponentManager.b of it is not this activity. That is
        // the case the message describes.
        boolean sameContext = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        // With no wrapper yet, as on a first attach, sameContext is true when it is passed with
        // the message.
        H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], sameContext);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload but without the context comparison; inject's flag
        // makes a second call from either overload do nothing.
        initializeComponentContext();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public android.content.Context getContext() {
        // Returns null only when the host context is null and the flag is false; for example, with
        // the flag true after detach, the existing wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        // This fragment and the superclass default factory go to F_2.d, and what it returns
        // becomes the default factory ViewModelProvider uses for this fragment.
        return F_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the second check under the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    // createComponentManager is public and overridable; this is the only place it
                    // is called, at most once.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts throw ClassCastException unless the generated component is both a
        // SavingsLandingComponent and a ScreenComponent and this instance is a
        // SavingsLandingFragment.
        SavingsLandingComponent component = (SavingsLandingComponent) this.generatedComponent();
        SavingsLandingFragment fragment = (SavingsLandingFragment) this;
        WalletComponent walletComponent = ((ScreenComponent) component).scope;
        // appConfiguration comes from the shared walletWidgetSettings provider, while eventTracker
        // is a fresh createEventTracker result on each injection.
        fragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
        fragment.eventTracker = walletComponent.createEventTracker();
        // The field takes the app's InAppReviewManager (it calls Play's review API itself), not Play's ReviewManager.
        fragment.reviewManager = new app.review.InAppReviewManager((app.preauth.PreAuthCommonStorageHandler) walletComponent.walletDataSource.get(), walletComponent.eventTracker(), kotlinx.coroutines.Dispatchers.getIO());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get the FragmentContextWrapper context, not the plain inflater's.
        LayoutInflater parentInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return parentInflater;
    }
}

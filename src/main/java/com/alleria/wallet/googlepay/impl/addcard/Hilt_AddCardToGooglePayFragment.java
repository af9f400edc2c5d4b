/*
 * Base fragment for the add-card screen that creates its dependency component on demand and fills
 * the screen's fields once on attach. getComponentManager lazily builds a single
 * FragmentComponentManager, which generatedComponent and inject read. Attaching first wraps the
 * host context, then injects, and getContext and the layout inflater hand out that wrapper rather
 * than the raw context. inject casts this to AddCardToGooglePayFragment, so only that subclass
 * works.
 */
package com.alleria.wallet.googlepay.impl.addcard;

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

public abstract class Hilt_AddCardToGooglePayFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built from the first base context and never cleared, so a later attach reuses the same
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked check in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_AddCardToGooglePayFragment(String path) {
        super(path);
    }

    public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is null, and the inner
        // check keeps two threads from each creating one.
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
            this.disableGetContextFix = app.ui3.ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a fragment with no base context gets
        // null.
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
        // A wrapper tied to another activity means this instance was kept and attached again;
        // sameActivity then turns false for the check below.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        app.ui3.Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call inject, and AndroidX's onAttach(Context) can also reach
        // onAttach(Activity), so this flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            WalletComponent walletComponent = ((ScreenComponent) ((AddCardToGooglePayFragment_GeneratedInjector) generatedComponent())).scope;
            AddCardToGooglePayFragment addCardToGooglePayFragment = (AddCardToGooglePayFragment) this;
            addCardToGooglePayFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            addCardToGooglePayFragment.eventTracker = walletComponent.createEventTracker();
            // Values come from the screen's WalletComponent: two providers and one
            // createEventTracker call.
            addCardToGooglePayFragment.tapAndPayClient = (com.google.android.gms.tapandpay.TapAndPayClient) walletComponent.tapAndPayClient.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation then uses a context wrapper tied to this fragment instead of the bare host
        // context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Adds Hilt injection to a CoordinatorFragment whose instances must be EwaCoordinatorFragment. On
 * attach it wraps the host context once, then fills the appConfiguration, navigator, intent
 * launcher and event handler fields. Most values come from providers on the application-level
 * WalletComponent, reached through the fragment component. The FragmentComponentManager is created
 * lazily under a lock and reused for every generatedComponent call. Each onAttach overload
 * initializes the context before calling inject. The view-model, effect and rendering methods are
 * left abstract for the subclass.
 */
package com.alleria.ewa.core.impl.coordinator;

import app.coordinator.ViewEffect;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.coordinator.StateHolder;
import app.coordinator.ViewState;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseViewModel;
import com.alleria.navigation.api.base.CoordinatorFragment;

import onboarding.EwaOnboardingNavigator;

import generic.GenericNavigator;
import transactiondetails.TransactionDetailsNavigator;

import customtabs.CustomTabsLauncher;

import app.events.EventEmitter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_EwaCoordinatorFragment<I extends ScreenInput, O extends ViewStateParcelable, SH extends StateHolder, VS extends ViewState, A, E extends ViewEffect, VM extends BaseViewModel> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject. It becomes true before any field is set, so a failure partway through leaves
     * some fields unset, and later attaches do not try again.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second null check under the lock. Only the first thread to get here creates the
                // manager; the others see the stored one.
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

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper that already resolves to a different activity leaves z false, which is the
        // retained-fragment case named in the message.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // When onAttach(Activity) already ran from inside super.onAttach, these calls return
        // without doing anything.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once with the wrapper; later getContext calls use this stored flag and
            // never recheck it.
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached this returns null unless the flag is set; in that case it returns the
        // wrapper kept from the earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Redeclared abstract here, so each concrete subclass must supply the view model, effect
     * handling and state rendering.
     */
    @Override
    public abstract VM getViewModel();

    @Override
    public abstract void handleEffect(ViewEffect effect);

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The fragment component must implement EwaCoordinatorFragment_GeneratedInjector and
            // ScreenComponent, and this must be an EwaCoordinatorFragment, or a cast throws
            // ClassCastException.
            EwaCoordinatorFragment_GeneratedInjector injector = (EwaCoordinatorFragment_GeneratedInjector) generatedComponent();
            EwaCoordinatorFragment fragment = (EwaCoordinatorFragment) this;
            WalletComponent appComponent = ((ScreenComponent) injector).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            // The provider calls run once per instance, since inject is guarded by the injected
            // flag.
            fragment.ewaOnboardingNavigator = (EwaOnboardingNavigator) appComponent.ewaOnboardingNavigatorProvider.get();
            // These two navigators are built here rather than taken from appComponent, so each
            // injected fragment gets its own instances.
            fragment.transactionDetailsNavigator = new TransactionDetailsNavigator();
            fragment.genericNavigator = new GenericNavigator();
            // intentLauncher and eventHandler come from providers on the same application-level
            // component as appConfiguration, just after the two locally built navigators.
            fragment.intentLauncher = (CustomTabsLauncher) appComponent.intentLauncherProvider.get();
            fragment.eventHandler = (EventEmitter) appComponent.eventHandlerProvider.get();
        }
    }

    /**
     * The only constructor. It passes requestKey to CoordinatorFragment unchanged.
     */
    public Hilt_EwaCoordinatorFragment(String requestKey) {
        super(requestKey);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Takes the base ViewState type rather than the VS type parameter.
     */
    @Override
    public abstract void renderViewState(ViewState viewState);
}

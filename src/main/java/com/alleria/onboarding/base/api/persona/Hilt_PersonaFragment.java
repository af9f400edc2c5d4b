/*
 * Attaches the persona screen's fragment to a Hilt component. On attach it wraps the host context
 * once and fills the app configuration, event tracker and permission handler. The first two come
 * from the wallet component and the permission handler comes from the screen component itself. A
 * FragmentComponentManager, created lazily under a lock, supplies the component to inject and to
 * generatedComponent. getContext and the layout inflater hand out the wrapped context instead of
 * the raw one.
 */
package com.alleria.onboarding.base.api.persona;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import permissions.PermissionHandler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;
import app.di2.WalletComponent;

/**
 * Hooks this fragment into dependency injection. Fields are filled once, on first attach, from the
 * component held by a lazily built FragmentComponentManager.
 */
public abstract class Hilt_PersonaFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Null until the first attach. onAttach(Activity) compares its activity against the one passed
     * in on any later attach.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    /**
     * Volatile publication lets getComponentManager skip the lock once a manager has been stored.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Decided from the first host context only. When true, the wrapper is still returned after
     * detach.
     */
    private boolean disableGetContextFix;
    /**
     * Makes injection one-shot even though both onAttach overloads call inject.
     */
    private boolean injected;

    public Hilt_PersonaFragment(String str) {
        super(str);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    private void initializeComponentContext() {
        // Later calls leave the first wrapper and flag in place, even if the host context has
        // changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.needsContextFix(super.getContext());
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
        // Example: when the fragment is detached and the flag is false, this returns null. When
        // the flag is true, the stored wrapper is returned, since setting the flag also built the
        // wrapper.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Any ViewModel made through the default factory passes through
        // ViewModelFactories.wrapFactory together with this fragment.
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The platform attach runs first so that super.getContext() is non-null when the wrapper
        // is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching the same instance to another activity fails this check. The first attach
        // passes because no wrapper exists yet.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so that inflated views resolve against the
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag before touching the component keeps any later call from running
            // injection again.
            this.injected = true;
            PersonaComponent component = (PersonaComponent) generatedComponent();
            PersonaFragment fragment = (PersonaFragment) this;
            // The same component object serves two roles: its walletComponent supplies the shared
            // bindings, and it supplies the permission handler directly.
            ScreenComponent screenComponent = (ScreenComponent) component;
            WalletComponent walletComponent = screenComponent.walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
            // Unlike the other two fields, the permission handler comes from the screen-level
            // provider rather than from the wallet component.
            fragment.permissionHandler = (PermissionHandler) screenComponent.permissionHandlerProvider.get();
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids locking on every call. The inner check stops a second thread from
        // replacing a manager that is already set.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}

/*
 * Hilt base for the notification-permission screen: on attach it builds a component-aware context
 * wrapper, lazily creates a FragmentComponentManager, and fills appConfiguration, eventTracker and
 * permissionHandler from the wallet component reached through the generated component. Both
 * onAttach overloads run the same steps, and guard checks keep repeats harmless. getContext, the
 * layout inflater and the default view-model factory are routed through this component machinery.
 */
package com.alleria.account.velvinex.impl.permission;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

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




import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_NotificationPermissionFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once from the host context on first attach and returned by getContext afterwards.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context together with the wrapper; when true, getContext still returns
     * the wrapper after the host context becomes null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set first inside inject, so a second attach leaves the injected fields untouched.
     */
    private boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super.onAttach runs before the wrapper is built and injection starts; the Activity
        // overload repeats these steps, and the guards make the repeat a no-op.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager componentManagerInstance() {
        // The volatile field plus the lock mean at most one FragmentComponentManager per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // z is false only when a wrapper already exists and its activity is not the activity now
        // attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_NotificationPermissionFragment(String loggingIdentifier) {
        super(loggingIdentifier);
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

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix active (flag false) and the host context gone, returns null instead of the
        // kept wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must also be a ScreenComponent and this must be a
            // NotificationPermissionFragment, or a cast throws ClassCastException.
            NotificationPermissionComponent component = (NotificationPermissionComponent) generatedComponent();
            NotificationPermissionFragment fragment = (NotificationPermissionFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) component;
            WalletComponent walletComponent = screenComponent.walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
            // permissionHandler is read from its own provider on the wallet component, like
            // appConfiguration.
            fragment.permissionHandler = (PermissionHandler) walletComponent.permissionHandlerProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapping this fragment instead of the
        // plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Hilt base for the notification-permission bottom sheet: on attach it builds a component-aware
 * context wrapper, lazily creates a FragmentComponentManager, and fills appConfiguration,
 * eventTracker, permissionHandler and notificationsRepository from the wallet component reached
 * through the generated component. Both onAttach overloads run the same steps, and guard checks
 * make repeats no-ops. getContext, the layout inflater and the default view-model factory are
 * routed through this component machinery.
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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;




import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.suspend.NotificationsRepositoryContract;

public abstract class Hilt_NotificationPermissionBottomSheetFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseBottomSheetDialogFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once from the host context and reused by every later getContext call.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context at the same moment as the wrapper; when true, getContext keeps
     * returning the wrapper even once the host context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the fields are assigned, so repeated attaches inject only once.
     */
    private boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // After super.onAttach the wrapper is built, then injection runs; the Activity overload
        // repeats both steps, which the null check and injected flag turn into no-ops.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager componentManagerInstance() {
        // Double-checked locking on a volatile field. Even under concurrent calls, only one
        // FragmentComponentManager is ever created.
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
        // z becomes false only if a wrapper already exists and resolves to a different activity
        // than the one now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_NotificationPermissionBottomSheetFragment(String loggingIdentifier) {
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
        // With the fix active (flag false) and no host context, null is returned rather than the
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
            // The component must also be a ScreenComponent, and this must be a
            // NotificationPermissionBottomSheetFragment; either cast fails with ClassCastException
            // otherwise.
            NotificationPermissionBottomSheetComponent component = (NotificationPermissionBottomSheetComponent) generatedComponent();
            NotificationPermissionBottomSheetFragment fragment = (NotificationPermissionBottomSheetFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) component;
            WalletComponent walletComponent = screenComponent.walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
            // permissionHandler and notificationsRepository come from their own providers on the
            // wallet component, like appConfiguration.
            fragment.permissionHandler = (PermissionHandler) walletComponent.permissionHandlerProvider.get();
            fragment.notificationsRepository = (app.notifications.NotificationsRepository) walletComponent.notificationsRepositoryProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapping this fragment, so views inflated through
        // it see the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

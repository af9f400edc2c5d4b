package com.alleria.scanner.impl.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import com.alleria.navigation.api.base.BaseFragment;
import customtabs.CustomTabsLauncher;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import permissions.PermissionHandler;
import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

/**
 * Base for BarcodeScannerFragment. It wraps the host context once and fills the subclass's
 * dependency fields on the first attach.
 */
public abstract class Hilt_BarcodeScannerFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set only when the wrapper is first built. When true, getContext returns the wrapper even
     * after the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, and this flag stops the fields from being assigned
     * twice.
     */
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManagerInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Double-checked creation. The volatile read avoids the lock once a manager exists, and the
     * recheck inside the lock prevents two managers.
     */
    public final FragmentComponentManager getComponentManagerInstance() {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;

        // Passes on the first attach, or when the stored wrapper still resolves to this activity.
        // A different activity fails the check.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        H3_2.c(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], valid);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_BarcodeScannerFragment(String name) {
        super(name);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so the host context from the first attach is
        // kept.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = j_2.d(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless the flag was set when the wrapper was
        // built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return F_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Marked done before any lookup, so a lookup that throws is not retried on a later
            // attach.
            this.injected = true;
            // The component must also be a ScreenComponent, because the cast two lines below
            // depends on it.
            BarcodeScannerComponent barcodeScannerComponent = (BarcodeScannerComponent) generatedComponent();
            // This cast throws for any subclass other than BarcodeScannerFragment.
            BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) barcodeScannerComponent;
            WalletComponent walletComponent = screenComponent.scope;
            barcodeScannerFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            barcodeScannerFragment.eventTracker = walletComponent.createEventTracker();
            barcodeScannerFragment.intentLauncher = (CustomTabsLauncher) walletComponent.customTabsLauncherProvider.get();
            barcodeScannerFragment.permissionHandler = (PermissionHandler) screenComponent.factory.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to a context built from the inflater and this
        // fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}

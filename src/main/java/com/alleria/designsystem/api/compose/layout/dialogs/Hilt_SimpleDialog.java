/*
 * Adds Hilt injection to a DialogFragment whose instances must be SimpleDialog. On attach it wraps
 * the host context once, then sets SimpleDialog's appConfiguration and eventTracker from the
 * application-level WalletComponent, reached through the fragment component. That component comes
 * from a FragmentComponentManager that is created lazily under a lock and kept for the life of the
 * instance. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out the
 * wrapper or objects tied to this fragment. Each onAttach overload runs initializeComponentContext
 * before inject, so the context exists before the component is asked for.
 */
package com.alleria.designsystem.api.compose.layout.dialogs;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_SimpleDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and never cleared, so a later attach can compare
     * its activity with the one this wrapper resolves to.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the casts in inject, so if a cast throws, later attaches do not try again.
     */
    private boolean injected = false;

    public Hilt_SimpleDialog() {
    }

    public Hilt_SimpleDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        ContextWrapper contextWrapper = this.componentContext;
        // z stays false only when a wrapper from an earlier attach resolves to a different
        // activity than the one now attaching. The check passes whenever no wrapper exists yet.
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
        // The androidx Fragment.onAttach(Context) also calls onAttach(Activity) when the host is
        // an activity, so both overloads can run on one attach. The null check in
        // initializeComponentContext and the injected flag make the second run do nothing.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the same host context as the wrapper, so it keeps the value seen on
            // the first attach.
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The volatile read skips the lock once the manager is set. The second null check,
            // inside the lock, stops two threads from each creating a manager.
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

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // The host context is null before attach and after detach, and in that case null is
        // returned unless the flag turned this off. With the flag set, the stored wrapper is
        // returned even while detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The fragment component must be an app.di2.ScreenComponent that implements
            // SimpleDialog_GeneratedInjector, or these casts throw ClassCastException.
            Object component = generatedComponent();
            SimpleDialog_GeneratedInjector injector = (SimpleDialog_GeneratedInjector) component;
            SimpleDialog dialog = (SimpleDialog) this;
            // Each value is read once per instance: appConfiguration from a provider on the
            // application-level component, eventTracker from a method on it.
            WalletComponent appComponent = ((ScreenComponent) component).appComponent;
            dialog.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            dialog.eventTracker = appComponent.eventTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater's settings but gives inflated views a wrapper tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Gives the appearance fragment its dependency-injection setup. On attach it wraps the host
 * context, creates a FragmentComponentManager the first time one is needed, and copies two values
 * from the WalletComponent scope into the concrete AppearanceFragment. The attach callbacks,
 * getContext and inject share the wrapper, the manager and the injected flag, all held per
 * instance. inject casts this to AppearanceFragment, so only that subclass can be injected.
 */
package com.alleria.account.core.impl.appearance;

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

import androidx.lifecycle.ViewModelProvider.Factory;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;



public abstract class Hilt_AppearanceFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    /**
     * Set once by initializeComponentContext and reused afterwards; getContext returns it and
     * onAttach(Activity) checks it against the attaching activity.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so a thread that reads it without the lock in getComponentManager still sees the
     * reference stored under the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so its body runs at most once per instance, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    public Hilt_AppearanceFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        // The null check keeps the first wrapper and flag for the life of the instance, so later
        // calls do nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With disableGetContextFix false, a fragment whose base context is gone (super returns
        // null) yields null; with it true, the cached wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked test skips the lock once the manager exists; the second test, under the
        // lock, stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to ThemeComponent and then to ScreenComponent to reach its
            // WalletComponent scope, which supplies both injected values.
            ThemeComponent themeComponent = (ThemeComponent) generatedComponent();
            WalletComponent walletComponent = ((ScreenComponent) themeComponent).scope;
            ((AppearanceFragment) this).appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            ((AppearanceFragment) this).eventTracker = walletComponent.createEventTracker();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // sameActivity turns false only when a wrapper exists from an earlier attach and its
        // activity is not the one now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }
}

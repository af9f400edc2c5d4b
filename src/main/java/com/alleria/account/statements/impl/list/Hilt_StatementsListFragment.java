/*
 * Base class for the statements list fragment that connects it to a Hilt fragment component and
 * fills its injected fields. The component manager is created lazily under double-checked locking
 * and supplies the generated component. Each onAttach builds a context wrapper around the host
 * context once, then runs an injection that happens only once and copies the app configuration and
 * event tracker from the singleton component reached through the generated injector. getContext
 * and onGetLayoutInflater hand out wrapped contexts, and the ViewModel factory is routed through
 * ViewModelFactories.
 */
package com.alleria.account.statements.impl.list;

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

import app.ui3.F_2;
import app.ui3.H3_2;

public abstract class Hilt_StatementsListFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so a thread that skips the lock in componentManagerInternal sees a fully
     * constructed manager, not a partly built one.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the same base context when the wrapper is first built and consulted by getContext
     * to decide whether a detached fragment returns null.
     */
    private boolean disableGetContextFix;
    /**
     * Guards against repeated attaches: fields are assigned on the first inject call only, and
     * later calls return at once.
     */
    private boolean injected = false;

    // Injects the fragment's dependencies once, taken from the generated component.
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement both StatementsListFragment_GeneratedInjector
            // and ScreenComponent, or one of these casts throws ClassCastException.
            StatementsListFragment_GeneratedInjector injector = (StatementsListFragment_GeneratedInjector) generatedComponent();
            // Only works when the runtime object is a StatementsListFragment; any other subclass
            // fails this cast on first attach.
            BaseFragment fragment = (StatementsListFragment) this;
            WalletComponent singletonComponent = ((ScreenComponent) injector).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInternal() {
        // First check skips locking once the manager exists; the second check inside the lock
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory, called at most once per fragment through componentManagerInternal.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    private void initializeComponentContext() {
        // Built once: later calls keep the first wrapper even if the fragment is attached again.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment (no base context) returns null unless the fix is disabled, in which
        // case the wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in as the fallback that getFragmentFactory
        // receives.
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // z stays true when no wrapper exists yet or the wrapper's activity is this same activity;
        // it turns false only when the fragment is attached again to a different activity.
        if (!(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        // Runs after the check, so a first attach builds the wrapper before injection reads the
        // component.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but inflates against a wrapper, so inflated
        // views get the component context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The string is passed unchanged to BaseFragment's constructor.
     */
    public Hilt_StatementsListFragment(String str) {
        super(str);
    }
}

/*
 * Base class that adds Hilt injection to a BaseFragment whose concrete subclass is
 * ContactSupportRequiredFragment. Attach creates one context wrapper and then injects
 * appConfiguration and eventTracker from a component. A FragmentComponentManager creates that
 * component lazily and is itself built once under a lock. The wrapper then backs getContext,
 * layout inflation uses a separate wrapper, and the injected flag keeps the two onAttach paths
 * from injecting twice.
 */
package com.alleria.account.updatephone.impl.contactsupport;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;




import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

public abstract class Hilt_ContactSupportRequiredFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {

    public Hilt_ContactSupportRequiredFragment(String name) {
        super(name);
    }


    /**
     * The superclass attach runs first, so the host context is available to
     * initializeComponentContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Sets the flag before resolving anything, so repeat calls from either onAttach are no-ops.
     * The cast of this fails unless the concrete class is ContactSupportRequiredFragment, and the
     * component must implement both ContactSupportRequiredComponent and ScreenComponent.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ContactSupportRequiredFragment contactSupportRequiredFragment = (ContactSupportRequiredFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) (ContactSupportRequiredComponent) generatedComponent();
            // appConfiguration is read through the provider's get() and cast; eventTracker is
            // whatever createEventTracker returns now.
            contactSupportRequiredFragment.appConfiguration = (AppConfiguration) screenComponent.scope.walletWidgetSettings.get();
            contactSupportRequiredFragment.eventTracker = screenComponent.scope.createEventTracker();
        }
    }

    /**
     * Returns the same manager instance as fragmentComponentManager.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }



    /**
     * If an earlier attach left a wrapper, the activity behind it must be this one; attaching the
     * same instance to another activity fails the state check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }
    /**
     * componentManager is volatile so the double-checked creation publishes a fully built manager;
     * componentContext and disableGetContextFix are written together and not reset here.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Only the first call with a null componentContext acts, reading super.getContext() rather
     * than the overridden getContext.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking creates the manager once: the outer null check avoids the lock on
     * later calls, and the inner one stops a second thread that waited on the lock from creating
     * another.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Wraps the inflater from the superclass in a fragment-linked context and clones it, so
     * inflated views see that context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Delegates each call to the single manager, which owns the component.
     */
    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    // While detached, returns null unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Here the fragment is attached or disableGetContextFix is true; when detached, the
        // wrapper from the last attach is still returned.
        initializeComponentContext();
        return this.componentContext;
    }
}

/*
 * Base class that adds Hilt dependency injection to a BaseFragment whose concrete subclass is
 * RaltaRelFragment. On attach it builds one context wrapper, then fills appConfiguration and
 * eventTracker from the fragment's component. A FragmentComponentManager creates that component
 * lazily and is itself created once under double-checked locking. getContext hands out the same
 * wrapper, while layout inflation gets its own wrapper around the inflater. Both onAttach
 * overloads run the same setup, and the injected flag limits injection to a single pass.
 */
package com.alleria.account.updateaddress.impl.raltarel;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;



import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;




public abstract class Hilt_RaltaRelFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {

    public Hilt_RaltaRelFragment(String name) {
        super(name);
    }


    /**
     * Calls the superclass first, so super.getContext() already holds the host context when
     * initializeComponentContext reads it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Runs at most once per instance: the flag is set before any lookup, so a later onAttach skips
     * everything. The cast of this only succeeds when the concrete class is RaltaRelFragment, and
     * the component must be both a RaltaRelComponent and a ScreenComponent.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            RaltaRelFragment raltaRelFragment = (RaltaRelFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) (RaltaRelComponent) generatedComponent();
            // The provider's value comes from get() and is cast to AppConfiguration; eventTracker
            // takes whatever createEventTracker returns at this moment.
            raltaRelFragment.appConfiguration = (AppConfiguration) screenComponent.scope.walletWidgetSettings.get();
            raltaRelFragment.eventTracker = screenComponent.scope.createEventTracker();
        }
    }

    /**
     * Exposes the same lazily created manager that fragmentComponentManager returns.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }



    /**
     * Guards against reuse across activities: once a wrapper exists from an earlier attach, the
     * activity found behind it must be this activity, or the state check fails with the given
     * message.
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
     * componentManager is volatile for the double-checked creation below; componentContext and
     * disableGetContextFix are set together once and never cleared in this class.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContextFix;
    /**
     * Works only while componentContext is null; both values come from super.getContext(), the
     * host context, not from the overridden getContext below.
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
     * The unlocked read skips the lock once the manager exists, and the second check inside the
     * lock stops two threads from each creating one. Example: threads A and B both see null, A
     * takes the lock and creates the manager, and B then finds it set and returns A's instance.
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
     * Clones the superclass inflater with a new wrapper around that inflater, so views it inflates
     * get a context linked to this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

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
        // Reached while attached, or while detached with disableGetContextFix set; in the detached
        // case the wrapper kept from the earlier attach is returned.
        initializeComponentContext();
        return this.componentContext;
    }
}

/*
 * Adds Hilt injection to the order-card BaseFragment subclass and sends its context, layout
 * inflater and default ViewModel factory through the fragment's component. A
 * FragmentComponentManager is created lazily under a per-instance lock. On attach, inject() pulls
 * the screen component from it and sets appConfiguration and eventTracker on EwaOrderCardFragment.
 * The injected flag and the one-time context setup make repeated attach calls harmless for the
 * same activity.
 */
package com.alleria.ewa.onboarding.impl.ordercard;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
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

public abstract class Hilt_EwaOrderCardFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile pairs with the double-checked locking below so a published manager is seen fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // Without the second null check inside the lock, two threads passing the first check
        // together could each create a manager.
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
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Skipped once a wrapper exists, so later calls return early and keep the first
            // results.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixUtil.isContextFixNeeded(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is created before inject() so that the component context exists by
        // the time dependencies are set.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean z = true;
        // True on the first attach or when the same activity attaches again; a different activity
        // makes checkState receive false.
        if (!(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the fix flag is false. Otherwise it lazily builds
        // the wrapper and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // When androidx forwards onAttach(Context) to onAttach(Activity), both overloads reach
        // this method, and only the first call gets past the flag.
        if (!this.injected) {
            this.injected = true;
            // These casts need the component to be an ScreenComponent and this to be an
            // EwaOrderCardFragment. Otherwise they throw ClassCastException.
            EwaOrderCardFragment_GeneratedInjector ewaOrderCardFragment_GeneratedInjector = (EwaOrderCardFragment_GeneratedInjector) generatedComponent();
            EwaOrderCardFragment ewaOrderCardFragment = (EwaOrderCardFragment) this;
            ScreenComponent injectionsImpl = (ScreenComponent) ewaOrderCardFragment_GeneratedInjector;
            ewaOrderCardFragment.appConfiguration = (AppConfiguration) injectionsImpl.scope.walletWidgetSettings.get();
            ewaOrderCardFragment.eventTracker = injectionsImpl.scope.createEventTracker();
        }
    }

    public Hilt_EwaOrderCardFragment(String restorationId) {
        // The restoration id goes unchanged to BaseFragment.
        super(restorationId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the superclass inflater's settings but gives it a context that wraps that
        // inflater with this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}

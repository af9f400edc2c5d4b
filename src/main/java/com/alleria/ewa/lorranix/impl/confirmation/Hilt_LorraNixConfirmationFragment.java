/*
 * Wires Hilt injection into a BaseFragment subclass and routes its context, layout inflater and
 * default ViewModel factory through the fragment's Hilt component. The component manager is built
 * lazily, once per instance, and inject() reads the component from it to set appConfiguration and
 * eventTracker on the concrete LorraNixConfirmationFragment. Both onAttach overloads build the
 * wrapped component context first and then inject.
 */
package com.alleria.ewa.lorranix.impl.confirmation;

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

public abstract class Hilt_LorraNixConfirmationFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so a thread that reads a non-null manager outside the lock also sees it fully
     * built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the check inside the lock stops two racing threads from each building one.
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
        // Runs only once per instance, so the first wrapper and the first disableGetContextFix
        // value are kept for later calls.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixUtil.isContextFixNeeded(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean z = true;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching; any other activity gives checkState false.
        if (!(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null unless disableGetContextFix is true, in which
        // case it falls through and returns the stored wrapper.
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
        // Both onAttach overloads call this, and androidx Fragment.onAttach(Context) forwards to
        // onAttach(Activity) when an activity hosts it, so the flag turns the second call into a
        // no-op.
        if (!this.injected) {
            this.injected = true;
            // The component must be an ScreenComponent and this object a
            // LorraNixConfirmationFragment, or these casts throw ClassCastException.
            LorraNixConfirmationFragment_GeneratedInjector lorraNixConfirmationFragment_GeneratedInjector = (LorraNixConfirmationFragment_GeneratedInjector) generatedComponent();
            LorraNixConfirmationFragment lorraNixConfirmationFragment = (LorraNixConfirmationFragment) this;
            ScreenComponent injectionsImpl = (ScreenComponent) lorraNixConfirmationFragment_GeneratedInjector;
            lorraNixConfirmationFragment.appConfiguration = (AppConfiguration) injectionsImpl.scope.walletWidgetSettings.get();
            lorraNixConfirmationFragment.eventTracker = injectionsImpl.scope.createEventTracker();
        }
    }

    public Hilt_LorraNixConfirmationFragment(String restorationId) {
        super(restorationId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context that wraps the original inflater with this fragment, so
        // inflated views get that wrapper rather than the plain host context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}

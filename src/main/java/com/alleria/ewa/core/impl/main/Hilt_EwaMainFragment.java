/*
 * Links the main fragment to its dependency component. Attaching creates a wrapped component
 * context once, the component manager is built lazily under a lock, and inject copies the
 * configuration, event tracker and three navigators from the wallet scope into the EwaMainFragment
 * fields. Either onAttach overload triggers injection, and the injected flag makes any later call
 * do nothing.
 */
package com.alleria.ewa.core.impl.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import advance.EwaAdvanceNavigator;
import com.alleria.navigation.api.base.BaseFragment;
import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import onboarding.EwaOnboardingNavigator;
import payback.ManualPaybackNavigator;

public abstract class Hilt_EwaMainFragment<I extends ScreenInput, O extends ViewStateParcelable>
        extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and then reused; getContext and onAttach depend on it being set
     * only once.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager fully built
     * by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_EwaMainFragment(String id) {
        super(id);
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = app.ui3.ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public Context getContext() {
        // With no base context and the fix not disabled, the method returns null instead of
        // building a wrapper around a missing context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.F_2.d(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must exist before inject, because generatedComponent can need the attached
        // host.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a component-aware context, so views inflated by this fragment
        // get that context instead of the plain one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds when no context was made yet or its activity is the one now
        // attaching. The message passed with it covers a second attach to a different activity.
        app.ui3.H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0],
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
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
        // Setting the flag before any lookups means a second onAttach, or a re-entrant call,
        // leaves the fields already assigned untouched.
        if (!this.injected) {
            this.injected = true;
            EventDState component = (EventDState) generatedComponent();
            EwaMainFragment ewaMainFragment = (EwaMainFragment) this;
            // Every injected value comes from the wallet scope reached through the screen
            // component, so that scope has to offer all five providers used below.
            WalletComponent walletComponent = ((ScreenComponent) component).scope;
            ewaMainFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            ewaMainFragment.eventTracker = walletComponent.createEventTracker();
            ewaMainFragment.ewaAdvanceNavigator = (EwaAdvanceNavigator) walletComponent.ewaAdvanceNavigatorProvider.get();
            ewaMainFragment.ewaOnboardingNavigator = (EwaOnboardingNavigator) walletComponent.ewaOnboardingNavigatorProvider.get();
            ewaMainFragment.lorraNixNavigator = (ManualPaybackNavigator) walletComponent.lorraNixNavigatorProvider.get();
        }
    }
}

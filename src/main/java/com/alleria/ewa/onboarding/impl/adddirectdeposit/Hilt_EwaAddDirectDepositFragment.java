/*
 * Gives the add-direct-deposit BaseFragment subclass Hilt injection and passes its context,
 * inflater and ViewModel factory through the fragment's component. getComponentManager creates the
 * FragmentComponentManager on first use. inject() casts the component to the screen component and
 * copies appConfiguration and eventTracker onto EwaAddDirectDepositFragment. Attaching sets up the
 * component context before injection, and getContext and onGetLayoutInflater then return contexts
 * wrapped for this fragment.
 */
package com.alleria.ewa.onboarding.impl.adddirectdeposit;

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

public abstract class Hilt_EwaAddDirectDepositFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the fields are filled, so a repeated attach never injects a second time.
     */
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // The first read is unlocked to keep later calls cheap; the second, under
        // componentManagerLock, makes sure only one manager is created.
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
        // Public and not final, so a subclass may return its own manager; getComponentManager
        // calls this at most once per instance.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Both values come from the superclass context at the first call and are not refreshed
            // afterward.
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
        // A null wrapper means this is the first attach. Otherwise the wrapper must lead back to
        // the same activity, or checkState receives false.
        if (!(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // The null return only happens while detached and with the fix flag false; with the flag
        // true the stored wrapper is returned even without a host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is handed to ViewModelFactories together with
        // this fragment, and that call's result replaces it.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // These casts throw ClassCastException unless the component is an ScreenComponent and
            // the runtime class is EwaAddDirectDepositFragment.
            EwaAddDirectDepositFragment_GeneratedInjector ewaAddDirectDepositFragment_GeneratedInjector = (EwaAddDirectDepositFragment_GeneratedInjector) generatedComponent();
            EwaAddDirectDepositFragment ewaAddDirectDepositFragment = (EwaAddDirectDepositFragment) this;
            ScreenComponent injectionsImpl = (ScreenComponent) ewaAddDirectDepositFragment_GeneratedInjector;
            ewaAddDirectDepositFragment.appConfiguration = (AppConfiguration) injectionsImpl.scope.walletWidgetSettings.get();
            ewaAddDirectDepositFragment.eventTracker = injectionsImpl.scope.createEventTracker();
        }
    }

    public Hilt_EwaAddDirectDepositFragment(String restorationId) {
        super(restorationId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context wrapped around the original inflater
        // together with this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}

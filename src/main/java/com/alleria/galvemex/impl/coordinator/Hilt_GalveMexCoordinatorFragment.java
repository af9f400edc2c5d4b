/*
 * Hilt base for a CoordinatorFragment whose concrete subclass is GalveMexCoordinatorFragment,
 * passing all seven type parameters through unchanged. On attach it builds one context wrapper and
 * injects only appConfiguration from the component, which comes from a lazily created
 * FragmentComponentManager. getViewModel, handleEffect and renderViewState stay abstract, so the
 * subclass must supply them. The wrapper backs getContext, inflation uses its own wrapper, and the
 * injected flag keeps both onAttach paths to one injection.
 */
package com.alleria.galvemex.impl.coordinator;

import app.coordinator.ViewEffect;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.coordinator.StateHolder;
import app.coordinator.ViewState;

import app.di2.ScreenComponent;


import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseViewModel;
import com.alleria.navigation.api.base.CoordinatorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

public abstract class Hilt_GalveMexCoordinatorFragment<
        I extends ScreenInput,
        O extends ViewStateParcelable,
        SH extends StateHolder,
        VS extends ViewState,
        A,
        E extends ViewEffect,
        VM extends BaseViewModel>
        extends CoordinatorFragment<I, O, SH, VS, A, E, VM>
        implements GeneratedComponentManagerHolder {

    public Hilt_GalveMexCoordinatorFragment(String name) {
        super(name);
    }


    /**
     * The superclass attach must come first so the host context exists before the wrapper is built
     * from it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The flag is set before lookup, so later calls do nothing. The component is cast to
     * GalveMexCoordinatorFragment_GeneratedInjector and then to ScreenComponent; both casts and
     * the cast of this must hold, or a ClassCastException is thrown.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            GalveMexCoordinatorFragment_GeneratedInjector injector = (GalveMexCoordinatorFragment_GeneratedInjector) generatedComponent();
            ((GalveMexCoordinatorFragment) this).appConfiguration = (AppConfiguration) ((ScreenComponent) injector).scope.walletWidgetSettings.get();
        }
    }

    /**
     * Gives the holder interface the same manager that fragmentComponentManager creates.
     */
    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }



    /**
     * After a first attach, the activity found behind the kept wrapper must equal this activity;
     * otherwise the state check fails.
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
     * componentManager is volatile for the locked lazy creation; componentContext and
     * disableGetContextFix are assigned once together.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContextFix;
    /**
     * Does nothing once componentContext is set; the flag here comes from ContextFixUtil using the
     * host context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Hands the default factory from the superclass to ViewModelFactories.wrap and returns
     * whatever that yields.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Left abstract so the concrete coordinator provides its view model.
     */
    @Override
    public abstract VM getViewModel();

    @Override
    public abstract void handleEffect(ViewEffect effect);

    /**
     * The first null check skips locking once the manager exists; the second, under the lock,
     * ensures that only one thread creates it.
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
     * Clones the inflater with a wrapper built around it, so inflated views get a context linked
     * to this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Each call asks the single manager, so every caller gets the component from the same owner.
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
        // When detached with disableGetContextFix set, this returns the wrapper kept from the last
        // attach.
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Left abstract so the concrete coordinator draws each view state.
     */
    @Override
    public abstract void renderViewState(ViewState viewState);
}

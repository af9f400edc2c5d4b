/*
 * Base class for the landing fragment: it creates one FragmentComponentManager on first use, wraps
 * the fragment's context with it, and on attach fills configuration, tracking, launcher, navigator
 * and toast fields. Both onAttach overloads build the wrapped context first and then inject, which
 * reaches the component through generatedComponent and getComponentManager. getContext and
 * onGetLayoutInflater keep returning the wrapper, so views and callers see the component's
 * context.
 */
package com.alleria.wallet.valsavex.impl.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.WalletComponent;
import app.di2.ScreenComponent;

import customtabs.CustomTabsLauncher;
import valsavex.ValsaVexNavigator;
import app.comparison.ToastPresenter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ContextFixUtil;
import support.StateChecks;
import app.ui3.ViewModelFactories;

/**
 * Base fragment that sets up the component context and performs field injection when attached.
 */
public abstract class Hilt_ValsaVexLandingFragment<I extends ScreenInput, O extends ViewStateParcelable>
        extends BaseFragment<I, O>
        implements GeneratedComponentManagerHolder {

    /**
     * Lock taken only while componentManager is still null.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Created on the first initializeComponentContext call and kept after that.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Recorded when the wrapper is built; getContext uses it to choose between null and the
     * wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * Makes inject run at most once, although both attach overloads call it.
     */
    private boolean injected = false;

    /**
     * The string goes unchanged to the BaseFragment constructor.
     */
    public Hilt_ValsaVexLandingFragment(String s) {
        super(s);
    }

    /**
     * Builds the manager on the first call through getComponentManager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The result is the default factory wrapped by ViewModelFactories.wrapFactory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The base attach must run before the wrapper is built, because the wrapper is made from
     * super.getContext().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // onAttach(activity) also injects
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, because no wrapper exists yet, and on a repeat attach only for
        // the same activity the wrapper was built for.
        boolean isCorrectContext =
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;

        StateChecks.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.",
                new Object[0],
                isCorrectContext);
        // If the Context overload already built the wrapper and injected, both calls return
        // without work.
        initializeComponentContext();
        inject();
    }

    /**
     * Keeps the first wrapper even if later calls see another base context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixUtil.isDisabled(super.getContext());
        }
    }

    /**
     * Unlike the other Hilt bases, this one also fills intentLauncher, valsaVexNavigator and toast
     * on the landing fragment itself.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the fields, so later calls skip the whole block.
            injected = true;
            ValsaVexLandingFragment_GeneratedInjector injector =
                    (ValsaVexLandingFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if any class other than ValsaVexLandingFragment extends
            // this base.
            ValsaVexLandingFragment fragment = (ValsaVexLandingFragment) this;
            // appComponent is read from the component cast to ScreenComponent; every field below
            // comes from it except the navigator.
            WalletComponent appComponent = ((ScreenComponent) injector).appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
            // Provider results come back untyped and are cast to CustomTabsLauncher here and to
            // ToastPresenter below.
            fragment.intentLauncher = (CustomTabsLauncher) appComponent.intentLauncherProvider.get();
            // The navigator is built directly with new rather than taken from appComponent.
            fragment.valsaVexNavigator = new ValsaVexNavigator();
            fragment.toast = (ToastPresenter) appComponent.toastProvider.get();
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists, and the second, inside the lock,
        // stops a duplicate from being created.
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
     * Public and overridable; getComponentManager calls it only while no manager exists.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Gives the same instance as getComponentManager, seen as a GeneratedComponentManager.
     */
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public Context getContext() {
        // With no base context, the result is null unless ContextFixUtil disabled the fix when the
        // wrapper was made.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The clone uses a wrapper around the base inflater, so inflated views see the component
     * context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

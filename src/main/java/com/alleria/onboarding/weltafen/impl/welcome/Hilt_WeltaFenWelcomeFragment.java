/*
 * Hilt base for WeltaFenWelcomeFragment. After super.onAttach, it builds a context wrapper around
 * the host context and copies appConfiguration and eventTracker from the app component into the
 * subclass. It gets there through the generated WeltaFenWelcomeComponent, which the lazily created
 * component manager supplies. Repeat attaches must come from the same activity, and inject runs
 * only once. The context, the inflated views and the default view-model factory are routed through
 * Hilt's wrappers.
 */
package com.alleria.onboarding.weltafen.impl.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.config.AppConfiguration;
import app.di2.WalletComponent;
import app.di2.ScreenComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import com.alleria.navigation.api.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for WeltaFenWelcomeFragment; inject casts this to that class, so it is the only valid
 * subclass.
 */
public abstract class Hilt_WeltaFenWelcomeFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * The Hilt context wrapper, created once the fragment first has a host context.
     */
    private ContextWrapper componentContext;
    /**
     * Serialises creation of the component manager between threads.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Lets getContext return the wrapper even when the raw host context is null.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Null until first requested; volatile for the unlocked read in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    public Hilt_WeltaFenWelcomeFragment(String weltaFenWelcome) {
        super(weltaFenWelcome);
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both calls are guarded, so running them again after the other overload has run changes
        // nothing.
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager getComponentManager() {
        init:
        {
            // Only the first caller, or a thread that races it, enters the locked section.
            if (this.componentManager == null) {
                Object lock;
                lock = this.componentManagerLock;
                synchronized (lock) {
                    // The second check keeps a racing thread from replacing a manager that has
                    // already been built.
                    if (this.componentManager == null) {
                        this.componentManager = this.createComponentManager();
                        break init;
                    }
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet; later attaches must resolve to
        // the same Activity instance.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        final String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        final Object[] args = new Object[]{};
        Preconditions.check(message, args, sameActivity);
        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marked before the casts, so if a cast throws, a later call does not retry.
        this.injected = true;
        // The generated component must be a WeltaFenWelcomeComponent, and it is then cast to
        // ScreenComponent to read appComponent; a wrong type throws ClassCastException.
        WeltaFenWelcomeComponent weltaFenWelcomeComponent = (WeltaFenWelcomeComponent) this.generatedComponent();
        WeltaFenWelcomeFragment weltaFenWelcomeFragment = (WeltaFenWelcomeFragment) this;
        WalletComponent appComponent = ((ScreenComponent) weltaFenWelcomeComponent).appComponent;
        weltaFenWelcomeFragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
        weltaFenWelcomeFragment.eventTracker = appComponent.eventTracker();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            // Null is returned while detached unless the fix flag says to fall through to the
            // wrapper.
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        if (this.componentContext != null) return;
        Context context = super.getContext();
        this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
        // The flag comes from the raw context, so it is fixed at the first setup.
        this.disableGetContextFix = ContextFixUtil.isGetContextFixNeeded(super.getContext());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater lets views created through it be tied to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Combines this fragment with the default factory; view models created without a factory
        // argument use the result.
        return ViewModelFactories.wrap(this, factory);
    }
}

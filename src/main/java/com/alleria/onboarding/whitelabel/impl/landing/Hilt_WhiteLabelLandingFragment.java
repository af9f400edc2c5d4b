/*
 * Gives WhiteLabelLandingFragment Hilt-style field injection: each onAttach overload builds a
 * context wrapper bound to this fragment and then calls inject. inject gets the component through
 * a lazily created FragmentComponentManager and fills appConfiguration and eventTracker from its
 * appComponent. getContext and onGetLayoutInflater return wrapped contexts, and the default view
 * model factory goes through ViewModelFactories.getFragmentFactory.
 */
package com.alleria.onboarding.whitelabel.impl.landing;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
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

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

/**
 * Base for WhiteLabelLandingFragment. inject casts this to that subclass and the component to
 * the fragment component (ScreenComponent).
 */
public abstract class Hilt_WhiteLabelLandingFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile pairs with the lock in getComponentManagerLazy so an unlocked reader never sees a
     * partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Field injection through the generated component, done once per instance.
    public void inject() {
        if (!this.injected) {
            // The flag is set first; the second inject from the other onAttach overload then
            // returns at once.
            this.injected = true;
            ScreenComponent component = (ScreenComponent) generatedComponent();
            // The cast fails with ClassCastException for any subclass other than
            // WhiteLabelLandingFragment; the variable is typed BaseFragment, so both assigned
            // fields are ones BaseFragment declares.
            BaseFragment fragment = (WhiteLabelLandingFragment) this;
            WalletComponent appComponent = component.appComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            // eventTracker comes from a method on appComponent, while appConfiguration is taken
            // from a provider and cast.
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManagerLazy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManagerLazy() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // z stays true on first attach or on reattach to the same activity; only a wrapper tied to
        // another activity makes checkState throw.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so it keeps the first attach's context; the
        // activity check in onAttach guards exactly this.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerLazy().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, the result is null unless the fix was disabled at attach, in which
        // case the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_WhiteLabelLandingFragment(String str) {
        super(str);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapping this inflater and fragment, so lookups from views
        // reach the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

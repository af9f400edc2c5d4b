/*
 * Hilt wiring for CardOrderSelectionFragment. On the first attach, the host context is wrapped in
 * a ContextWrapper tied to this fragment, and appConfiguration and eventTracker are injected from
 * the singleton WalletComponent. getContext and the layout inflater both hand out that wrapper.
 * The FragmentComponentManager is built lazily, at most once per instance, and is shared by inject
 * and generatedComponent.
 */
package com.alleria.wallet.cardactivation.impl.selection;

import app.config.AppConfiguration;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CardOrderSelectionFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    /**
     * volatile lets a thread that skips the lock in getComponentManager still see a fully built
     * manager once another thread has stored it.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and non-final, so a subclass can supply its own manager; getComponentManager calls it
     * at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null and this returns null, unless the fix was
        // disabled, in which case the wrapper cached from the last attach is still returned.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag turns every call after the first into a
        // no-op.
        if (!this.injected) {
            this.injected = true;
            CardOrderSelectionFragment_GeneratedInjector injector = (CardOrderSelectionFragment_GeneratedInjector) this.generatedComponent();
            BaseFragment fragment = (CardOrderSelectionFragment) this;
            WalletComponent appComponent = ((ScreenComponent) injector).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.eventTracker = appComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see a wrapper built from the inflater and
        // this fragment rather than the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        if(contextWrapper != null) {
            // On a repeat attach, the wrapper made the first time must still resolve to the same
            // activity, so a fragment kept across activity recreation fails this check.
            if(FragmentComponentManager.findActivity(contextWrapper) != activity) {
                z = false;
            }
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_CardOrderSelectionFragment(String s) {
        super(s);
        this.componentManagerLock = new Object();
    }

    private void initializeComponentContext() {
        if(this.componentContext == null) {
            // Reads super.getContext() rather than this.getContext(), which would call back into
            // this method while componentContext is still null and recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }
}

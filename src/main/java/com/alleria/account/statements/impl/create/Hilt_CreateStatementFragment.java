package com.alleria.account.statements.impl.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import hilt.ComponentManager2;
import hilt.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

/**
 * Base for CreateStatementFragment: it supplies appConfiguration and eventTracker once the
 * fragment attaches.
 */
abstract class Hilt_CreateStatementFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile ComponentManager2 componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Same instance as componentManagerInstance().
     */
    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // This may already dispatch to onAttach(Activity); the injected flag keeps the second pass
        // from repeating work.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final ComponentManager2 componentManagerInstance() {
        // Double-checked locking over a volatile field yields exactly one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity trips the precondition, because the component
        // context was built for the first one.
        if (contextWrapper != null && ComponentManager2.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_CreateStatementFragment(String loggingIdentifier) {
        super(loggingIdentifier);
    }

    private void initializeComponentContext() {
        // One-time setup; the fix flag is read from the first host context only.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public ComponentManager2 createComponentManager() {
        return new ComponentManager2(this);
    }

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context, null is returned unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the assignments, so injection happens at most once.
        if (!this.injected) {
            this.injected = true;
            // The component object must implement both CreateStatementComponent and
            // ScreenComponent.
            CreateStatementComponent component = (CreateStatementComponent) generatedComponent();
            BaseFragment fragment = (CreateStatementFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) component).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the fragment-bound wrapper, not the bare host context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}

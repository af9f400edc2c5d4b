/*
 * Supplies injection and context handling for the account coordinator fragment, a
 * CoordinatorFragment typed by input, output, state holder, view state, action, effect and view
 * model. On attach it wraps the host context once, creates a FragmentComponentManager when first
 * needed, and fills seven fields of the concrete AccountCoordinatorFragment from the
 * AccountCoordinatorComponent and its WalletComponent scope. The attach callbacks, getContext and
 * inject share the cached wrapper and the injected flag. The view model, effect handling and
 * rendering stay abstract for the subclass.
 */
package com.alleria.account.core.impl.coordinator;

import app.coordinator.ViewEffect;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.coordinator.StateHolder;
import app.coordinator.ViewState;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import accountcoordinator.AccountCoordinatorComponent;

import dispute.DisputeNavigator;

import velvinex.VelviNexNavigator;

import support.ContactSupportNavigator;

import statements.StatementsNavigator;

import app.events.EventEmitter;

import app.config.AppConfiguration;

import app.passcode.flow.PasscodeVerificationArguments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.alleria.navigation.api.base.CoordinatorFragment;
import com.alleria.navigation.api.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

public abstract class Hilt_AccountCoordinatorFragment<I extends ScreenInput, O extends ViewStateParcelable, SH extends StateHolder, VS extends ViewState, A, E extends ViewEffect, VM extends BaseViewModel> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Written once, under componentManagerLock; volatile lets the lock-free first read in
     * getComponentManager see the fully stored reference.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read at the moment the wrapper is built, so its value is fixed after the first
     * initializeComponentContext call and is false before it.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Becomes true on the first inject call, before any field is assigned, so every later call
     * returns without touching the fields.
     */
    private boolean injected = false;

    public Hilt_AccountCoordinatorFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; both onAttach overloads call this after
        // super.onAttach, when the fragment has a base context to wrap.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with disableGetContextFix false this
        // returns null, and with it true the earlier wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory and this fragment to
        // ViewModelFactories.getFragmentFactory and returns whatever that call builds.
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids locking once the manager is set; the inner check, under the lock,
        // stops a second manager being made when two threads race past the outer one.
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
        if (!this.injected) {
            this.injected = true;
            // generatedComponent creates the component manager if none exists yet. The result must
            // implement both AccountCoordinatorComponent and ScreenComponent, and this must be an
            // AccountCoordinatorFragment, or a ClassCastException is thrown.
            AccountCoordinatorComponent coordinatorComponent = (AccountCoordinatorComponent) generatedComponent();
            // contactSupportNavigator and velviNexNavigator are created with new, not
            // taken from a provider. Since injection runs once, each fragment instance gets its
            // own.
            WalletComponent walletComponent = ((ScreenComponent) coordinatorComponent).scope;
            ((AccountCoordinatorFragment) this).appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            ((AccountCoordinatorFragment) this).disputeNavigator = (DisputeNavigator) walletComponent.disputeNavigatorProvider.get();
            ((AccountCoordinatorFragment) this).contactSupportNavigator = new ContactSupportNavigator();
            ((AccountCoordinatorFragment) this).velviNexNavigator = new VelviNexNavigator();
            ((AccountCoordinatorFragment) this).statementsNavigator = (StatementsNavigator) walletComponent.statementsNavigatorProvider.get();
            ((AccountCoordinatorFragment) this).eventHandler = (EventEmitter) walletComponent.eventHandlerProvider.get();
            ((AccountCoordinatorFragment) this).passcodeVerificationArguments = (PasscodeVerificationArguments) walletComponent.passcodeVerificationArgumentsProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get an inflater cloned with a FragmentContextWrapper built from the
        // parent inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // Only a repeat attach can clear sameActivity: the wrapper exists from the earlier attach
        // and resolves to a different activity than the one passed here.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    /**
     * Redeclared abstract, so each concrete coordinator must supply its own view model, effect
     * handler and view-state renderer.
     */
    @Override
    public abstract VM getViewModel();

    @Override
    public abstract void handleEffect(ViewEffect effect);

    @Override
    public abstract void renderViewState(ViewState viewState);
}

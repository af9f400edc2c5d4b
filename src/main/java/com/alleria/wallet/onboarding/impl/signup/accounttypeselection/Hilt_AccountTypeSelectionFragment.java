/*
 * Injects the account-type-selection screen's dependencies on attach, and routes its context,
 * layout inflation and ViewModel creation through the fragment's component. Each onAttach overload
 * builds a wrapped component context once, then calls inject. inject runs once per instance and
 * sets the app configuration and an event tracker on the AccountTypeSelectionFragment subclass. A
 * lazily created, lock-guarded component manager supplies the component that inject casts to reach
 * walletComponent.
 */
package com.alleria.wallet.onboarding.impl.signup.accounttypeselection;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import components.GeneratedComponentManager;


import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_AccountTypeSelectionFragment<I extends ScreenInput,O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements GeneratedComponentManager {

  /**
   * Wrapper around the host context, created once by initializeComponentContext; it stays null
   * until then.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the lock-free read in componentManagerInstance only sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a one-shot, because both onAttach overloads call it and each would otherwise
   * reassign the fields.
   */
  private boolean injected = false;

  /**
   * Computed at the same time as componentContext, so a true value means the wrapper is already
   * built.
   */
  private boolean disableGetContextFix;

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return componentManagerInstance();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager componentManagerInstance() {
    // Double-checked locking: the outer test avoids the lock once the manager is set, and the
    // inner test prevents a second creation by a racing thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to an activity other than the one the stored wrapper was built for; on the
    // first attach the wrapper is null and the check passes.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.",
        new Object[0],
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity);
    initializeComponentContext();
    inject();
  }

  public Hilt_AccountTypeSelectionFragment(String screenName) {
    super(screenName);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Reads the base getContext to avoid re-entering this class's override.
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Not attached yet: return null instead of creating the component context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      // If the base context is null, this branch is taken only when disableGetContextFix is true,
      // so the wrapper already exists and is simply returned.
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModelFactories receives both the fragment and the default factory to produce the factory
    // used for this fragment's ViewModels.
    return ViewModelFactories.wrapViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Relies on the component also being a ScreenComponent and this instance being an
      // AccountTypeSelectionFragment; a mismatch throws ClassCastException.
      AccountTypeSelectionComponent component = (AccountTypeSelectionComponent) generatedComponent();
      AccountTypeSelectionFragment
       baseFragment = (AccountTypeSelectionFragment) this;
      ScreenComponent 
 screenComponent = (ScreenComponent)  component;
      WalletComponent  district = screenComponent.walletComponent;
      baseFragment.appConfiguration = (AppConfiguration) district.appConfigurationProvider.get();
      // A new tracker is obtained from the wallet component on each injection, while the
      // configuration comes from its provider.
      baseFragment.eventTracker = district.createEventTracker();
    }
  }

  /**
   * Wraps the inflater returned by this fragment in a {@link FragmentContextWrapper}.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives views inflated through the returned inflater a context wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}

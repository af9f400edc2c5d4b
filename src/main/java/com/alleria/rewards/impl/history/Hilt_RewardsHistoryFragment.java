/*
 * Wires Hilt field injection into the rewards history fragment that RewardsHistoryFragment
 * extends. Attaching creates a fragment-bound context wrapper once and then injects the
 * configuration and event tracker fields on BaseFragment from the wallet component. A flag keeps
 * this to a single run. Component lookup goes through a FragmentComponentManager built lazily on
 * the first call to getComponentManager, and inflation and view model creation are routed through
 * the wrapper and ViewModelFactories.
 */
package com.alleria.rewards.impl.history;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.di2.WalletComponent;

public abstract class Hilt_RewardsHistoryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements
    GeneratedComponentManager {
  /**
   * Never cleared in this class, so once built on first attach or getContext, the same wrapper is
   * returned for the rest of the instance's life.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps field injection to one run per
   * instance.
   */
  private boolean injected = false;

  public Hilt_RewardsHistoryFragment(String refiUserId) {
    super(refiUserId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper localComponentContext = componentContext;
    boolean componentContextIsValid = (localComponentContext == null) || (FragmentComponentManager.findActivity(localComponentContext) == activity);
    Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], componentContextIsValid);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Sampled once, from the same raw context the wrapper was built on; later changes to the
      // host context do not update it.
      disableGetContextFix = ContextFixUtil.needsGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, the cached wrapper is only returned when the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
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
   * Creates the component manager. This method can be overridden to return a different component
   * manager if required.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // With the flag already set, a failure in any lookup below leaves the fields unset, and
      // later calls return at once.
      RewardsHistoryFragment_GeneratedInjector injector = (RewardsHistoryFragment_GeneratedInjector) generatedComponent();
      BaseFragment fragment = (RewardsHistoryFragment) this;
      WalletComponent walletComponent = ((ScreenComponent) injector).walletComponent;
      fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
      fragment.eventTracker = walletComponent.eventTracker();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone get a context wrapper bound to this fragment
    // instead of the plain host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}

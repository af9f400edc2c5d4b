/*
 * Wires Hilt field injection into the rewards details fragment that RewardsDetailsFragment
 * extends. Attaching builds a fragment-bound context wrapper once and then runs inject a single
 * time. inject takes the wallet component from the fragment's component and sets the
 * configuration, event tracker and custom tabs launcher fields. The component comes from a
 * FragmentComponentManager created lazily on first use, and getContext, inflation and view model
 * creation go through the wrapper or wrapping helpers.
 */
package com.alleria.rewards.impl.details;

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

import customtabs.CustomTabsLauncher;

import app.di2.WalletComponent;

public abstract class Hilt_RewardsDetailsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements
    GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in getComponentManager sees a manager fully published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_RewardsDetailsFragment(String refiUserId) {
    super(refiUserId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper localComponentContext = componentContext;
    boolean componentContextIsValid = (localComponentContext == null) || (FragmentComponentManager.findActivity(localComponentContext) == activity);
    // The flag passed here is true when no wrapper exists yet or the wrapper's activity is the one
    // now attaching, so a first attach always passes.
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
      disableGetContextFix = ContextFixUtil.needsGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, the cached wrapper is only returned when the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      // Before the first attach both the raw context and the flag are unset, so this path returns
      // null.
      return null;
    }
    // Reached while attached, or while detached once the flag is set; in the detached case the
    // wrapper already exists, because the flag is only ever set alongside it.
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
      // Marked done before any lookup, so a throwing provider is not retried on the next attach.
      injected = true;
      RewardsDetailsFragment_GeneratedInjector injector = (RewardsDetailsFragment_GeneratedInjector) generatedComponent();
      RewardsDetailsFragment fragment = (RewardsDetailsFragment) this;
      WalletComponent walletComponent = ((ScreenComponent) injector).walletComponent;
      fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
      // Unlike the other two fields, the tracker comes from a walletComponent method rather than a
      // provider field.
      fragment.eventTracker = walletComponent.eventTracker();
      fragment.intentLauncher = (CustomTabsLauncher) walletComponent.customTabsLauncherProvider.get();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass default factory to ViewModelFactories.wrap and
    // returns its result unchanged.
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}

/*
 * Builds the dependency component for AtmLimitsFragment on demand and fills the fragment's
 * appConfiguration and eventTracker fields the first time it is attached. Either onAttach overload
 * first wraps the host context, then calls inject. inject reads the fragment component, casts it
 * to ScreenComponent and pulls values from its WalletComponent scope. getContext and
 * onGetLayoutInflater hand out that wrapped context in place of the raw one, and view models get a
 * factory built from this fragment. The state these methods share is the lazily created component
 * manager, the context wrapper and the injected flag.
 */
package com.alleria.wallet.atm.impl.limits;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_AtmLimitsFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built once from the host context on first attach and kept afterwards. It stays null until
   * then, and both getContextFix and the attach check depend on that.
   */
  private ContextWrapper componentContext;

  /**
   * volatile, so the unlocked first read in componentManagerInstance sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;
  /**
   * Set before any field is assigned, so a later onAttach call, through either overload, skips
   * injection.
   */
  private boolean injected = false;

  public Hilt_AtmLimitsFragment(String analyticsOverride) {
    super(analyticsOverride);
  }

  public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
    return componentManagerInstance();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager componentManagerInstance() {
    // The outer null check avoids locking once the manager exists. The inner check, under the
    // lock, stops two threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition passed below holds on first attach, when no wrapper exists, or when FragmentComponentManager.findActivity of
    // the wrapper is this activity.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.",
        new Object[0],
        wrappedContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built, so the getContext behaviour is fixed for the
      // fragment's lifetime.
      disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public Context getContext() {
    return getContextFix(super.getContext());
  }

  private Context getContextFix(Context superContext) {
    // Example: after detach super.getContext() is null. With the fix enabled this returns null.
    // With it disabled it returns the wrapper kept from first attach, if one was made.
    if (superContext == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      AtmLimitsComponent component = ((AtmLimitsComponent) generatedComponent());
      BaseFragment fragment = (AtmLimitsFragment) this;
      WalletComponent scopeWallet = ((ScreenComponent) component).scope;
      ((AtmLimitsFragment) fragment).appConfiguration = (AppConfiguration) scopeWallet.walletWidgetSettings.get();
      ((AtmLimitsFragment) fragment).eventTracker = scopeWallet.createEventTracker();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

/*
 * Injects CardControlsFragment with appConfiguration, eventTracker and the ATM and card
 * navigators, all read from the WalletComponent scope of its screen component on first attach.
 * Attach wraps the host context once and then calls inject, which builds the fragment component
 * through a lazily created, lock-guarded manager. getContext and onGetLayoutInflater return the
 * wrapper rather than the host context, and the default view-model factory is routed through
 * ViewModelFactories with this fragment.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import walletatm.WalletAtmNavigator;
import walletcard.WalletCardNavigator;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CardControlsFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile so a thread skipping the lock in componentManagerInstance reads a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;
  /**
   * Marked before fields are set, so any second onAttach call leaves the existing references in
   * place.
   */
  private boolean injected = false;

  public Hilt_CardControlsFragment(String analyticsOverride) {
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
    // Fast path when already built. The recheck inside the lock keeps a single manager when
    // threads race.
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
    ContextWrapper wrappedContext = componentContext;
    // Succeeds on the first attach, when no wrapper exists, or when the wrapper's activity from
    // FragmentComponentManager.findActivity matches the attaching one. A retained instance moving
    // to another activity fails.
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
      // Evaluated together with the wrapper's creation and kept for all later getContext calls.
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
    // Example: once detached, super.getContext() is null. With the fix enabled this returns null.
    // With it disabled it keeps returning the wrapper from first attach.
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
      CardControlsComponent component = ((CardControlsComponent) generatedComponent());
      BaseFragment fragment = (CardControlsFragment) this;
      WalletComponent scopeWallet = ((ScreenComponent) component).scope;
      ((CardControlsFragment) fragment).appConfiguration = (AppConfiguration) scopeWallet.walletWidgetSettings.get();
      ((CardControlsFragment) fragment).eventTracker = scopeWallet.createEventTracker();
      ((CardControlsFragment) fragment).walletAtmNavigator = (WalletAtmNavigator) scopeWallet.walletAtmNavigator.get();
      ((CardControlsFragment) fragment).walletCardNavigator = (WalletCardNavigator) scopeWallet.walletCardNavigator.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper tied to this fragment instead of the plain inflater
    // context.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

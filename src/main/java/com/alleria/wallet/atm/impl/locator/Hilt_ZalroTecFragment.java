/*
 * Supplies ZalroTecFragment with six dependencies read from its screen component. Five come from
 * the WalletComponent scope, and the permission handler comes from the screen component's own
 * factory provider. The component is reached through componentManagerInstance, so it is built on
 * the first inject or generatedComponent call and reused afterwards. getContext,
 * onGetLayoutInflater and the default view-model factory all route through this fragment, so
 * inflated views and view models see the same component-backed context.
 */
package com.alleria.wallet.atm.impl.locator;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;


import permissions.PermissionHandler;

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

import app.passcode.flow.PasscodeVerificationArguments;

import walletatm.WalletAtmNavigator;

/**
 * Base for ZalroTecFragment: lazy component, wrapped context, and one-time field injection on
 * attach.
 */
public abstract class Hilt_ZalroTecFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked read in componentManagerInstance never sees a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;
  /**
   * Flipped to true before the fields are filled, so repeated attach calls inject once per
   * instance.
   */
  private boolean injected = false;

  public Hilt_ZalroTecFragment(String analyticsOverride) {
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
    // The lock is taken only while no manager exists, and the second check under it means only one
    // FragmentComponentManager is ever stored.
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
    // Passes when no wrapper exists yet, or when the wrapper's activity found by
    // FragmentComponentManager.findActivity is the one now attaching. The same fragment instance
    // attaching to a different activity fails here.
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
      // Taken from the host context at the moment the wrapper is first created and never
      // refreshed.
      disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    // Reached only from componentManagerInstance under its lock, so it runs at most once per
    // fragment unless a subclass calls it directly.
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
    // With a null host context, the fix enabled returns null. The fix disabled falls through and
    // returns the existing wrapper.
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
      ZalroTecComponent component = ((ZalroTecComponent) generatedComponent());
      BaseFragment fragment = (ZalroTecFragment) this;
      // Kept as a local because both its scope and its factory provider are read below.
      ScreenComponent screenComponent = (ScreenComponent) component;
      WalletComponent scopeWallet = screenComponent.scope;
      ((ZalroTecFragment) fragment).appConfiguration = (AppConfiguration) scopeWallet.walletWidgetSettings.get();
      ((ZalroTecFragment) fragment).eventTracker = scopeWallet.createEventTracker();
      ((ZalroTecFragment) fragment).intentLauncher = (CustomTabsLauncher) scopeWallet.customTabsLauncher.get();
      ((ZalroTecFragment) fragment).permissionHandler = (PermissionHandler) screenComponent.factory.get();
      ((ZalroTecFragment) fragment).walletAtmNavigator = (WalletAtmNavigator) scopeWallet.walletAtmNavigator.get();
      ((ZalroTecFragment) fragment).passcodeVerificationArguments = (PasscodeVerificationArguments) scopeWallet.passcodeVerificationArguments.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

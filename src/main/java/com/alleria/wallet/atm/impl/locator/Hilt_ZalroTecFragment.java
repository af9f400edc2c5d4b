package com.alleria.wallet.atm.impl.locator;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import di.ScopeWallet;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import zalrotec.ZalroTecComponent;

import permissions.PermissionHandler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import im.h_2;
import im.k_2;

import km.b_2;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

import customtabs.CustomTabsLauncher;

import app.passcode.flow.PasscodeVerificationArguments;

import walletatm.WalletAtmNavigator;

/**
 * Base for ZalroTecFragment: lazy component, wrapped context, and one-time field injection on
 * attach.
 */
public abstract class Hilt_ZalroTecFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements b_2 {
  private ContextWrapper componentContext;

  /**
   * Volatile so a reader outside the lock never sees a half-built manager.
   */
  private volatile h_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_ZalroTecFragment(String analyticsOverride) {
    super(analyticsOverride);
  }

  public b_2 componentManager() {
    return componentManagerInstance();
  }

  @Override
  public void onAttach(Context context) {
    // When hosted by an activity, super.onAttach(Context) calls onAttach(Activity) too; inject()
    // guards itself against the second call.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final h_2 componentManagerInstance() {
    if (componentManager == null) {
      // createComponentManager runs at most once per fragment, inside this lock.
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
    H3_2.c(
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.",
        new Object[0],
        wrappedContext == null
            || h_2.b(wrappedContext) == activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs only on the first call and relies on super.onAttach having already set the host
      // context.
      componentContext = new k_2(super.getContext(), this);
      disableGetContextFix = j_2.d(super.getContext());
    }
  }

  /**
   * Creates the component manager.
   */
  public h_2 createComponentManager() {
    return new h_2(this);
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
    // A null host context means detached; return null unless disableGetContextFix was set when the
    // wrapper was built.
    if (superContext == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return F_2.d(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set first, so a cast failure below is not retried on the next attach.
      injected = true;
      ZalroTecComponent component = ((ZalroTecComponent) generatedComponent());
      BaseFragment fragment = (ZalroTecFragment) this;
      // Kept in a local because it supplies both the wallet scope and the permission handler
      // factory.
      ScreenComponent screenComponent = (ScreenComponent) component;
      ScopeWallet scopeWallet = screenComponent.scope;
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
    return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
  }
}

package com.alleria.wallet.card.impl.cardcontrols;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import di.ScopeWallet;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import walletatm.WalletAtmNavigator;
import walletcard.WalletCardNavigator;

import im.h_2;
import im.k_2;

import km.b_2;

/**
 * Package-private base for CardControlsFragment: lazy component, wrapped context, and four fields
 * injected once on attach.
 */
abstract class Hilt_CardControlsFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements b_2 {
  private ContextWrapper componentContext;

  /**
   * Volatile so the first, unlocked null check sees a fully built manager.
   */
  private volatile h_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;
  /**
   * Set before injection starts; a later attach never re-runs it, even after a failed cast.
   */
  private boolean injected = false;

  public Hilt_CardControlsFragment(String analyticsOverride) {
    super(analyticsOverride);
  }

  public b_2 componentManager() {
    return componentManagerInstance();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final h_2 componentManagerInstance() {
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
    H3_2.c(
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.",
        new Object[0],
        wrappedContext == null
            || h_2.b(wrappedContext) == activity);
    // componentContext is built only once; later attaches keep it rather than rebuild it for the
    // new activity.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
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
    // Detached means no host context; null is returned then unless disableGetContextFix was set.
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
      injected = true;
      // These casts assume the generated component implements both CardControlsComponent and
      // ScreenComponent; otherwise they throw ClassCastException.
      CardControlsComponent component = ((CardControlsComponent) generatedComponent());
      BaseFragment fragment = (CardControlsFragment) this;
      ScopeWallet scopeWallet = ((ScreenComponent) component).scope;
      ((CardControlsFragment) fragment).appConfiguration = (AppConfiguration) scopeWallet.walletWidgetSettings.get();
      ((CardControlsFragment) fragment).eventTracker = scopeWallet.createEventTracker();
      ((CardControlsFragment) fragment).walletAtmNavigator = (WalletAtmNavigator) scopeWallet.walletAtmNavigator.get();
      ((CardControlsFragment) fragment).walletCardNavigator = (WalletCardNavigator) scopeWallet.walletCardNavigator.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this fragment get a context wrapping the inflater and the fragment.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
  }
}

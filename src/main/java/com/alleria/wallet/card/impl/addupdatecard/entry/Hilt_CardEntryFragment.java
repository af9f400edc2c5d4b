package com.alleria.wallet.card.impl.addupdatecard.entry;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import di.ScopeWallet;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import cardentry.CardEntryComponent;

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

/**
 * Base for CardEntryFragment: creates its component on demand, wraps its context and injects two
 * fields once.
 */
public abstract class Hilt_CardEntryFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements b_2 {
  private ContextWrapper componentContext;

  private volatile h_2 componentManager;

  /**
   * A private lock object, so no outside code can hold it and stall creation.
   */
  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_CardEntryFragment(String analyticsOverride) {
    super(analyticsOverride);
  }

  public b_2 componentManager() {
    return componentManagerInstance();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(Context) also calls onAttach(Activity) for an activity host; the injected
    // flag makes the later inject() call a no-op.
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
    // The check passes on first attach, with no wrapper yet, or when h_2.b of the existing wrapper
    // is the same activity.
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
    // With no host context, return null unless disableGetContextFix says to hand back the wrapper
    // anyway.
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
      CardEntryComponent component = ((CardEntryComponent) generatedComponent());
      BaseFragment fragment = (CardEntryFragment) this;
      ScopeWallet scopeWallet = ((ScreenComponent) component).scope;
      ((CardEntryFragment) fragment).appConfiguration = (AppConfiguration) scopeWallet.walletWidgetSettings.get();
      ((CardEntryFragment) fragment).eventTracker = scopeWallet.createEventTracker();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper of itself and this fragment as its context.
    return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
  }
}

/*
 * Gives CardEntryFragment its appConfiguration and eventTracker, taken from the WalletComponent
 * scope of its screen component during the first attach. Whichever onAttach overload runs creates
 * a context wrapper around the host and then injects. componentManagerInstance builds the fragment
 * component lazily and guards that with a lock. getContext and onGetLayoutInflater expose the
 * wrapper, and getDefaultViewModelProviderFactory wraps the superclass factory through
 * ViewModelFactories.
 */
package com.alleria.wallet.card.impl.addupdatecard.entry;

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

public abstract class Hilt_CardEntryFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile pairs with the lock below so the manager is published safely to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;
  /**
   * Guards inject, because both onAttach overloads call it, and fields must be assigned only once.
   */
  private boolean injected = false;

  public Hilt_CardEntryFragment(String analyticsOverride) {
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
    // Double-checked: the lock is skipped once the manager exists. The second test under the lock
    // prevents building a second manager.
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
    // The check passes on first attach, with no wrapper yet, or when FragmentComponentManager.findActivity of the existing wrapper
    // is the same activity.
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
      // Captured once, together with the wrapper, from the same host context.
      disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    // Invoked at most once through componentManagerInstance, so the stored manager is the only one
    // this fragment uses.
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
    // If the host context is gone and the fix is enabled, callers get null. Otherwise they get the
    // wrapper, creating it if needed.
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
      CardEntryComponent component = ((CardEntryComponent) generatedComponent());
      BaseFragment fragment = (CardEntryFragment) this;
      // ScreenComponent exposes the WalletComponent scope that every injected value comes from.
      WalletComponent scopeWallet = ((ScreenComponent) component).scope;
      ((CardEntryFragment) fragment).appConfiguration = (AppConfiguration) scopeWallet.walletWidgetSettings.get();
      ((CardEntryFragment) fragment).eventTracker = scopeWallet.createEventTracker();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper built from the inflater and this fragment, so inflated views
    // receive a fragment-linked context.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

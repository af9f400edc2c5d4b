/*
 * Ties a BaseFragment screen to a Hilt FragmentComponentManager and injects SavingsIntroFragment
 * on attach. Each onAttach overload builds the wrapped context once and then calls inject. inject
 * reads the component as a ScreenComponent and copies the configuration and an event tracker from
 * its WalletComponent scope into the fragment. getContext, onGetLayoutInflater and the view model
 * factory all return objects bound to this fragment. A component manager, created lazily and then
 * shared, sits behind them.
 */
package com.alleria.wallet.savings.impl.intro;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.config.AppConfiguration;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_SavingsIntroFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements GeneratedComponentManager {

  /**
   * Null until the first attach, or a getContext call with a host context present; it is built
   * once and kept.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the fields are written, so repeated onAttach calls from either overload inject just
   * once.
   */
  private boolean injected = false;
  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Checked again inside the lock; with the volatile field, only one FragmentComponentManager is ever
    // stored.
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
   * Invoked at most once per instance, from getComponentManager under its lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Hilt fragments must not be re-attached to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Accepts only a first attach, or a later one whose activity matches the one the existing
    // wrapper resolves to.
    Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context superContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
      // Computed from the raw host context when the wrapper is built and not recomputed
      // afterwards.
      disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The flag is false until the wrapper is built, so a null host context before attach returns
    // null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps BaseFragment's default factory so that view models are created through
    // ViewModelFactories with this fragment.
    return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // These casts require the built component to be both a SavingsIntroComponent and a
      // ScreenComponent, and this instance a SavingsIntroFragment; otherwise a ClassCastException
      // is thrown.
      SavingsIntroComponent c = (SavingsIntroComponent) generatedComponent();
      SavingsIntroFragment injectable = (SavingsIntroFragment) this;
      ScreenComponent base = (ScreenComponent) c;
      WalletComponent comp = base.scope;
      injectable.appConfiguration = (AppConfiguration) comp.walletWidgetSettings.get();
      injectable.eventTracker = comp.createEventTracker();
    }
  }

  public Hilt_SavingsIntroFragment(String screenId) {
    super(screenId);
  }
}

/*
 * Connects a BaseFragment screen to a Hilt FragmentComponentManager and fills its dependencies
 * when it attaches. Either onAttach overload builds the wrapped context once and then calls
 * inject. inject reads the component, treats it as a ScreenComponent and copies a configuration
 * and an event tracker from its WalletComponent scope into SavingsEditFragment. getContext,
 * onGetLayoutInflater and the view model factory all hand out objects tied to this fragment. The
 * component manager behind them is created lazily and then shared.
 */
package com.alleria.wallet.savings.impl.edit;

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

public abstract class Hilt_SavingsEditFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements GeneratedComponentManager {

  /**
   * Null until the first attach, or a getContext call with a host context; after that it is built
   * once and reused.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the fields are filled, so repeated onAttach calls from either overload inject only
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
    // Volatile field plus lock, re-checked inside, so concurrent callers share a single
    // FragmentComponentManager.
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
   * Called at most once per instance, from getComponentManager while it holds its lock.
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
    // Passes when no wrapper exists yet or when the wrapper resolves to this same activity; any
    // other activity fails the check.
    Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context superContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
      disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Until the wrapper is built this flag is false, so a null host context gives null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone's context wraps the original inflater together with this fragment, so views
    // inflated here are tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // These casts require the built component to be both a SavingsEditComponent and a
      // ScreenComponent, and this instance to be a SavingsEditFragment; otherwise a
      // ClassCastException is thrown.
      SavingsEditComponent c = (SavingsEditComponent) generatedComponent();
      SavingsEditFragment injectable = (SavingsEditFragment) this;
      ScreenComponent base = (ScreenComponent) c;
      WalletComponent comp = base.scope;
      injectable.appConfiguration = (AppConfiguration) comp.walletWidgetSettings.get();
      injectable.eventTracker = comp.createEventTracker();
    }
  }

  public Hilt_SavingsEditFragment(String screenId) {
    super(screenId);
  }
}

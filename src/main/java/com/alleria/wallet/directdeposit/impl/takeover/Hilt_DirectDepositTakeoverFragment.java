/*
 * Provides Hilt setup for the takeover fragment over BaseFragment, and the class is
 * package-private. A lazily built FragmentComponentManager supplies the component, and a wrapped
 * context is returned by getContext and used by the inflater. Both onAttach overloads wrap the
 * context and then call inject once. inject sets appConfiguration and eventTracker from the screen
 * scope, creates a new DirectDepositNavigator, and requires this to be a
 * DirectDepositTakeoverFragment.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import directdeposit.DirectDepositNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

abstract class Hilt_DirectDepositTakeoverFragment<
    I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O>
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully published
   * manager.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  /**
   * Lets inject assign the fragment's fields just once per instance.
   */
  private boolean injected = false;

  public Hilt_DirectDepositTakeoverFragment(String s) {
    super(s);
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer check avoids the lock after the first creation, and the inner check stops racing
    // threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // No-op after the first successful call, so the wrapper and disableGetContextFix both come
    // from the first host context.
    if (componentContext == null) {
      Context hiltInternalFactory = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(hiltInternalFactory, this);
      disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // disableGetContextFix starts false, so before initialization a null host context returns
    // null. When the flag is true, the stored wrapper is returned regardless.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Holds when nothing is wrapped yet or when the wrapper points at the activity now attaching.
    // A different activity causes checkState to fail.
    boolean assertionCondition =
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.",
        new Object[] {},
        assertionCondition);
    // Wrapping precedes inject, the same order as in the Context overload.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Clones the host inflater into a wrapper tied to this fragment, so views it inflates get that
    // context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is handed to ViewModelFactories.getFragmentFactory, and the returned
    // factory serves this fragment's ViewModels.
    return ViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Flag is set before the work, so a throwing cast or provider is not retried on a later
      // call.
      injected = true;
      DirectDepositTakeoverScreenComponent directDepositTakeoverScreenComponent = (DirectDepositTakeoverScreenComponent) generatedComponent();
      DirectDepositTakeoverFragment directdeposittakeoverfragment = (DirectDepositTakeoverFragment) this;
      ScreenComponent screenComponent = (ScreenComponent) directDepositTakeoverScreenComponent;
      // appConfiguration is cast from the walletWidgetSettings provider. eventTracker comes from
      // createEventTracker, and directDepositNavigator is constructed here directly rather than
      // taken from the scope.
      directdeposittakeoverfragment.appConfiguration = (AppConfiguration) screenComponent.scope.walletWidgetSettings.get();
      directdeposittakeoverfragment.eventTracker = screenComponent.scope.createEventTracker();
      directdeposittakeoverfragment.directDepositNavigator = new DirectDepositNavigator(23);
    }
  }

  /**
   * Same instance as getComponentManager, exposed through the GeneratedComponentManager signature.
   */
  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }
}

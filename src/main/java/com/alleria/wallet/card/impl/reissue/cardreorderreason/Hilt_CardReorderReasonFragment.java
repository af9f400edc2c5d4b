/*
 * Base class for the card reorder reason fragment that connects Hilt injection to the fragment
 * lifecycle. On attach it wraps the host context in a component-aware ContextWrapper, then injects
 * the concrete CardReorderReasonFragment once. The injected values are configuration and an event
 * tracker, both taken from the wallet component reached through the screen component's scope. The
 * component manager is created lazily and backs generatedComponent, which inject depends on.
 * getContext and onGetLayoutInflater hand out the wrapped context.
 */
package com.alleria.wallet.card.impl.reissue.cardreorderreason;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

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

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

public abstract class Hilt_CardReorderReasonFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O>
  implements GeneratedComponentManager {

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully published
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Double-checked locking: the outer check skips the lock after the first call, and the inner
   * check stops two threads from creating two managers.
   */
  public final FragmentComponentManager getComponentManager() {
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

    // A fragment that was already attached must come back to the same activity.
    boolean isContextAllowed = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    // A retained fragment reattached to another activity fails here, because componentContext is
    // never reset and still wraps the old activity.
    Preconditions.check(
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.",
        new Object[0],
        isContextAllowed);

    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless ContextFixUtil flagged the first context; in that case
    // the stored wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Runs only while componentContext is null, so the first wrapper and its disableGetContextFix
   * decision are kept for the fragment's life.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      final Context context = super.getContext();
      componentContext =  FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = ContextFixUtil.shouldDisable(super.getContext());
    }
  }

  private final Object componentManagerLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(
        this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * Both onAttach overloads call this, and the injected flag turns the later call into a no-op.
   */
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    CardReorderReasonComponent component = (CardReorderReasonComponent) generatedComponent();
    CardReorderReasonFragment fragment = (CardReorderReasonFragment) this;
    final WalletComponent widgetComponent = ((ScreenComponent) component).scope;
    fragment.appConfiguration = (AppConfiguration) widgetComponent.walletWidgetSettings.get();
    fragment.eventTracker = widgetComponent.createEventTracker();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the component-aware wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public Hilt_CardReorderReasonFragment(String restorationId) {
    super(restorationId);
  }

}

/*
 * Supplies DirectDepositEmailEntryFragment with its dependency component and sets its injected
 * fields once attached. The FragmentComponentManager is created lazily under a lock and shared by
 * generatedComponent and componentManager. Attaching wraps the host context once and then runs
 * inject, which reads ScreenComponent's scope for the configuration and the event tracker. From
 * then on, getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;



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

/**
 * Hilt base for DirectDepositEmailEntryFragment: it builds the fragment component, wraps the context and injects
 * the fields on first attach (inject() casts this to DirectDepositEmailEntryFragment).
 */
public abstract class Hilt_DirectDepositEmailEntryFragment<
    I extends ScreenInput,
    O extends ViewStateParcelable>
    extends BaseFragment<I, O>
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  /**
   * Read from the same base context as componentContext and never recomputed; while false, a
   * detached fragment's getContext returns null.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public Hilt_DirectDepositEmailEntryFragment(String s) {
    super(s);
  }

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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // Runs its body only on the first call, so a later attach keeps the wrapper built from the
    // first host context.
    if (componentContext == null) {
      Context hiltInternalFactory = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(hiltInternalFactory, this);
      disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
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
    // Compares the wrapper stored by an earlier attach with the new activity; on the first attach
    // nothing is stored, so the check passes.
    boolean assertionCondition =
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.",
        new Object[] {},
        assertionCondition);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Unlike the Activity overload, this path does no activity check before wrapping and
    // injecting.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base default factory together with this fragment, so view models created without
    // an explicit factory go through ViewModelFactories.
    return ViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Flipped before the casts, so repeat calls from either onAttach overload leave the fields
      // as first set.
      injected = true;
      DirectDepositEmailEntryComponent component = (DirectDepositEmailEntryComponent) generatedComponent();
      DirectDepositEmailEntryFragment fragment = (DirectDepositEmailEntryFragment) this;
      ScreenComponent screenComponent = (ScreenComponent) component;
      // The fields BaseFragment reads, as the other direct deposit screens get them (none were set).
      fragment.appConfiguration = (app.config.AppConfiguration) screenComponent.scope.walletWidgetSettings.get();
      // The tracker comes from a scope method call and the configuration from a provider, each
      // once per fragment because of the injected flag.
      fragment.eventTracker = screenComponent.scope.createEventTracker();
    }
  }

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }
}

/*
 * Wires the name-entry fragment to its dependency component before it is used. Either onAttach
 * overload first wraps the host context once, then runs inject, which copies the app configuration
 * and event tracker from the shared singleton component into the subclass's fields. The component
 * comes from a FragmentComponentManager built lazily under a lock, and an injected flag limits
 * injection to one run per instance.
 */
package com.alleria.onboarding.base.api.entry.name;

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


public abstract class Hilt_NameEntryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager published by the double-checked lock in getComponentManager is seen
   * fully built by other threads.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Taken from the host context in the same step that builds componentContext, so it keeps the
   * value read at that first wrapping.
   */
  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private boolean injected = false;

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check under the lock stops two threads that both passed the unlocked check
      // from each creating a manager.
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
    // A fragment re-attached to a different activity fails this check
    boolean fragmentContextInvalid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    // Passes when no wrapper exists yet or the wrapper's activity is the one passed in, so only a
    // change of activity fails it.
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not be" +
            " retained.",
        new Object[0],
        fragmentContextInvalid);
    initializeComponentContext();
    inject();
  }

  public Hilt_NameEntryFragment(String screenName) {
    super(screenName);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Called after super.onAttach in both overloads because it wraps super.getContext(); once
      // set, later calls do nothing.
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Without a host context, returns null unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before any lookup, so a repeat call from either onAttach overload returns
      // without injecting again.
      injected = true;
      NameEntryComponent component = ((NameEntryComponent) generatedComponent());
      // The cast means only a NameEntryFragment can pass through here; the fields set below live
      // on that subclass.
      NameEntryFragment fragment = ((NameEntryFragment) this);
      WalletComponent singletonComponent = ((ScreenComponent) component).singletonComponent;
      fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
      fragment.eventTracker = singletonComponent.eventTracker();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the inflater on each call rather than reusing
    // componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

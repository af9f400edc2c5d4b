/*
 * Prepares the phone-code entry fragment by injecting app configuration and an event tracker from
 * the singleton component. Attachment drives it: each onAttach overload builds the context wrapper
 * if absent and then calls inject, which is guarded to run once. getComponentManager creates the
 * FragmentComponentManager lazily under a lock, and generatedComponent asks it for the component
 * that inject casts. getContext returns the stored wrapper, and onGetLayoutInflater wraps
 * inflaters the same way.
 */
package com.alleria.onboarding.base.api.entry.phonecode;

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

public abstract class Hilt_PhoneCodeEntryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Written once under componentManagerLock; volatile lets the unlocked first check in
   * getComponentManager see that write.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  /**
   * Delegates to getComponentManager, so it also creates the manager on first call.
   */
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    // Super runs first so the host context exists before initializeComponentContext wraps it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private boolean injected = false;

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
    // A fragment re-attached to a different activity fails this check
    boolean fragmentContextInvalid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    // Passes on a first attach because componentContext is still null; later attaches must come
    // from the same activity.
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not be" +
            " retained.",
        new Object[0],
        fragmentContextInvalid);
    initializeComponentContext();
    inject();
  }

  public Hilt_PhoneCodeEntryFragment(String screenName) {
    super(screenName);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only alongside the wrapper, so it keeps the value from that first call.
      disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
    }
  }

  /**
   * getComponentManager calls this at most once per instance; being public and non-final, a
   * subclass could supply another manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Final, so subclasses can't change how the component is obtained; the manager is created on
    // first use.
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
      // Set first, so a later attach skips straight past this block.
      injected = true;
      // The component must implement both PhoneCodeEntryComponent and ScreenComponent. Otherwise
      // these casts throw ClassCastException on the first attach.
      PhoneCodeEntryComponent component = ((PhoneCodeEntryComponent) generatedComponent());
      PhoneCodeEntryFragment fragment = ((PhoneCodeEntryFragment) this);
      WalletComponent singletonComponent = ((ScreenComponent) component).singletonComponent;
      fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
      // eventTracker comes from a method on the singleton component, unlike appConfiguration,
      // which is pulled from a provider and cast.
      fragment.eventTracker = singletonComponent.eventTracker();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Links a BaseFragment screen to a Hilt FragmentComponentManager and injects GoalDetailsFragment
 * when it attaches. Both onAttach overloads first build the wrapped context once and then call
 * inject. inject reads the component as a ScreenComponent and copies the configuration and an
 * event tracker from its WalletComponent scope into the fragment. getContext, onGetLayoutInflater
 * and the view model factory return objects bound to this fragment. All of them go through a
 * component manager that is created lazily and then reused.
 */
package com.alleria.wallet.savings.impl.goaldetails;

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

public abstract class Hilt_GoalDetailsFragment<I extends ScreenInput, O extends ViewStateParcelable>
    extends BaseFragment<I, O> implements GeneratedComponentManager {

  /**
   * Stays null until the first attach, or a getContext call made while a host context exists;
   * after that it is reused.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Flipped before injection, so a second onAttach call, through either overload, leaves the
   * fields alone.
   */
  private boolean injected = false;
  private boolean disableGetContextFix;

  public Hilt_GoalDetailsFragment(String screenId) {
    super(screenId);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Volatile read plus a second check under the lock means concurrent callers get one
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
   * Runs at most once per instance, inside getComponentManager's locked block.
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
    // Fails only when a wrapper already exists and its activity differs from the one passed in.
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
    // This flag is false until initializeComponentContext runs, so before the first attach a null
    // host context returns null.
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
    // The cloned inflater's context wraps the original inflater plus this fragment, so inflated
    // views are tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // These casts assume the built component is both a GoalDetailsSubcomponent and a
      // ScreenComponent, and this instance is a GoalDetailsFragment; otherwise a
      // ClassCastException is thrown.
      GoalDetailsSubcomponent c = (GoalDetailsSubcomponent) generatedComponent();
      GoalDetailsFragment injectable = (GoalDetailsFragment) this;
      ScreenComponent base = (ScreenComponent) c;
      WalletComponent comp = base.scope;
      injectable.appConfiguration = (AppConfiguration) comp.walletWidgetSettings.get();
      injectable.eventTracker = comp.createEventTracker();
    }
  }
}

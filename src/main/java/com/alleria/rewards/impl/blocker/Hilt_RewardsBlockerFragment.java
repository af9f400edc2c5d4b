/*
 * Hilt base for the rewards blocker fragment. On attach it builds a context wrapper once and fills
 * the subclass's appConfiguration, eventTracker and permissionHandler fields from the fragment
 * component once. The component comes from a FragmentComponentManager that is created lazily under
 * a lock. getContext and onGetLayoutInflater hand out the wrapped context, so inflated views see
 * that component, and the view model factory is wrapped with the fragment as well. The wrapper,
 * the fix flag and the injected flag are per-instance state set on first attach and never reset.
 */
package com.alleria.rewards.impl.blocker;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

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

import app.di2.WalletComponent;

import permissions.PermissionHandler;

/**
 * Base for RewardsBlockerFragment. It holds one context wrapper and one component manager per
 * instance and sets the subclass's fields on first attach.
 */
public abstract class Hilt_RewardsBlockerFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements
    GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and kept for the fragment's lifetime;
   * onAttach(Activity) checks later attaches against the activity behind it.
   */
  private ContextWrapper componentContext;

  /**
   * Read from ContextFixUtil when the wrapper is built; getContext uses it to decide whether the
   * wrapper is still returned after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager created on
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the fields are set once, even when both onAttach overloads run.
   */
  private boolean injected = false;

  public Hilt_RewardsBlockerFragment(String refiUserId) {
    super(refiUserId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper localComponentContext = componentContext;
    // Passes when no wrapper exists yet, or when the existing wrapper leads back to the activity
    // now attaching; reattaching the same instance to a new activity fails the check.
    boolean componentContextIsValid = (localComponentContext == null) || (FragmentComponentManager.findActivity(localComponentContext) == activity);
    Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], componentContextIsValid);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, from the host context at that moment; later attaches
    // reuse it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixUtil.needsGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, the cached wrapper is only returned when the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the second null test under the lock stops two threads from each
    // creating a manager, so createComponentManager runs at most once per instance.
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
   * Creates the component manager. This method can be overridden to return a different component
   * manager if required.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The component must implement this injector type and be a ScreenComponent, and the fragment
      // cast succeeds only when this instance is a RewardsBlockerFragment.
      RewardsBlockerFragment_GeneratedInjector injector = (RewardsBlockerFragment_GeneratedInjector) generatedComponent();
      RewardsBlockerFragment fragment = (RewardsBlockerFragment) this;
      ScreenComponent screenComponent = (ScreenComponent) injector;
      WalletComponent walletComponent = screenComponent.walletComponent;
      // appConfiguration is read through the wallet component's provider, and eventTracker through
      // its accessor.
      fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
      fragment.eventTracker = walletComponent.eventTracker();
      // The permission helper comes from the screen component's own provider.
      fragment.permissionHandler = (PermissionHandler) screenComponent.factory.get();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory together with this fragment; viewModels() in the subclass, called
    // without a factory, goes through this one.
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater's context tied to this fragment, so views
    // inflated from it see the fragment's component context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}

/*
 * Wires Hilt field injection into the rewards coordinator fragment that RewardsCoordinatorFragment
 * extends. Each onAttach overload first builds a context wrapper bound to this fragment, then
 * calls inject. inject reads the component from a lazily built FragmentComponentManager and fills
 * the subclass's app configuration, event emitter and permission handler fields. getContext, the
 * layout inflater and the default view model factory are routed through that wrapper or wrapping
 * helpers, while the view model, effect handling and rendering stay abstract for the subclass.
 */
package com.alleria.rewards.impl.coordinator;

import app.coordinator.ViewEffect;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.coordinator.StateHolder;
import app.coordinator.ViewState;

import app.di2.ScreenComponent;


import app.events.EventEmitter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseViewModel;
import com.alleria.navigation.api.base.CoordinatorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.config.AppConfiguration;

import app.di2.WalletComponent;

import permissions.PermissionHandler;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RewardsCoordinatorFragment<I extends ScreenInput, O extends ViewStateParcelable, SH extends StateHolder, VS extends ViewState, A, E extends ViewEffect, VM extends BaseViewModel> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and the host can run both during one attach, so this flag
   * keeps field injection to once per instance.
   */
  private boolean injected = false;

  public Hilt_RewardsCoordinatorFragment(String staticAssetBaseUrl) {
    super(staticAssetBaseUrl);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper localComponentContext = componentContext;
    // True only when no wrapper exists yet or the cached wrapper resolves to this same activity; a
    // fragment reattached to a new activity fails the check below.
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
    // Builds the wrapper only the first time, so repeated calls from both onAttach overloads and
    // getContext reuse it; the fix flag is sampled once from the same raw context.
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
    // Double-checked locking on the volatile field: the outer read skips the lock once the manager
    // is set, and the inner read stops two threads from both creating one.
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

  @Override
  public abstract VM getViewModel();

  @Override
  public abstract void handleEffect(ViewEffect effectData);

  @Override
  public abstract void renderViewState(ViewState viewState);

  public void inject() {
    if (!injected) {
      // Set before any provider is resolved, so if one throws, later calls skip injection rather
      // than retry.
      injected = true;
      // The component must implement both this injector interface and ScreenComponent, or these
      // casts throw ClassCastException; its walletComponent supplies configuration and the event
      // emitter, and its factory supplies the permission handler.
      RewardsCoordinatorFragment_GeneratedInjector injector = (RewardsCoordinatorFragment_GeneratedInjector) generatedComponent();
      RewardsCoordinatorFragment fragment = (RewardsCoordinatorFragment) this;
      ScreenComponent component = (ScreenComponent) injector;
      WalletComponent walletComponent = component.walletComponent;
      fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
      fragment.eventHandler = (EventEmitter) walletComponent.eventEmitterProvider.get();
      fragment.permissionHandler = (PermissionHandler) component.factory.get();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater see a context wrapper bound to this fragment
    // rather than the plain host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}

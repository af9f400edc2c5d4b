/*
 * Injects the duplicate-email bottom sheet's app configuration and event tracker from the
 * singleton component when the sheet attaches. It extends a bottom-sheet dialog base, yet the
 * wiring follows the same steps: one context wrapper made from the host on first need, a lazily
 * built FragmentComponentManager supplying generatedComponent, and an inject step that runs once.
 * getContext returns that wrapper, while inflaters and the default view model factory are wrapped
 * around this sheet.
 */
package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;


public abstract class Hilt_DuplicateEmailBottomSheetFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
  /**
   * Shared by getContext and both onAttach overloads; none of them replaces it once set.
   */
  private ContextWrapper componentContext;

  /**
   * Stays null until getComponentManager first runs, then never changes.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Final object used only as the monitor for creating componentManager.
   */
  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Plain, non-volatile flag read and written by inject.
   */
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
    // With an existing wrapper, findActivity must return exactly the activity given here, compared
    // by reference; otherwise the check fails with this message.
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not be" +
            " retained.",
        new Object[0],
        fragmentContextInvalid);
    initializeComponentContext();
    inject();
  }

  public Hilt_DuplicateEmailBottomSheetFragment(String screenName) {
    super(screenName);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set in the same step as componentContext, so getContext's null-host branch depends on the
      // host seen at first wrapping.
      disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through getComponentManager, which builds the manager on first use only.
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
    // The base factory is still used; ViewModelFactories.wrap receives it together with this
    // sheet.
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Flag flips first, so a second attach callback returns at once.
      injected = true;
      // Requires a component implementing DuplicateEmailBottomSheetComponent and ScreenComponent. Any other type
      // makes these casts throw ClassCastException during attach.
      DuplicateEmailBottomSheetComponent component = ((DuplicateEmailBottomSheetComponent) generatedComponent());
      DuplicateEmailBottomSheetFragment fragment = ((DuplicateEmailBottomSheetFragment) this);
      WalletComponent singletonComponent = ((ScreenComponent) component).singletonComponent;
      fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
      fragment.eventTracker = singletonComponent.eventTracker();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a new wrapper around it tied to this sheet; the wrapper is not
    // cached.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Gives the passcode-entry fragment its dependencies from the app's singleton component on first
 * attach. Each onAttach overload wraps the host context once, then inject fills four subclass
 * fields: app configuration, event tracker, toast presenter and onboarding navigator. The
 * FragmentComponentManager behind generatedComponent is created on first use with double-checked
 * locking, and getContext and onGetLayoutInflater both hand out context wrappers tied to this
 * fragment.
 */
package com.alleria.onboarding.base.api.entry.passcode;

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

import app.comparison.ToastPresenter;

public abstract class Hilt_PasscodeEntryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
  /**
   * Null until the first attach or getContext call; afterwards each getContext call that passes
   * its null check returns this same object.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  /**
   * Returns the same instance as getComponentManager, typed as the generic interface.
   */
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Guards only the creation step in getComponentManager; reads after creation skip it.
   */
  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private boolean injected = false;

  /**
   * Example: two threads both see null at the first check; one takes the lock and creates the
   * manager, the other then sees it set inside the lock and returns that same instance.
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
    // A fragment re-attached to a different activity fails this check
    boolean fragmentContextInvalid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    // Throws with this message when the wrapper already exists and belongs to an activity other
    // than the one passed in.
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not be" +
            " retained.",
        new Object[0],
        fragmentContextInvalid);
    initializeComponentContext();
    inject();
  }

  public Hilt_PasscodeEntryFragment(String screenName) {
    super(screenName);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is read here only after super.onAttach has run, which supplies the host
      // the wrapper is built around.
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
    // Keeps the framework's default view model factory but routes it through
    // ViewModelFactories.wrap, passing this fragment along.
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Marked before the component is fetched, so calls from both onAttach overloads inject at
      // most once.
      injected = true;
      PasscodeEntryComponent component = ((PasscodeEntryComponent) generatedComponent());
      PasscodeEntryFragment fragment = ((PasscodeEntryFragment) this);
      WalletComponent singletonComponent = ((ScreenComponent) component).singletonComponent;
      fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
      fragment.eventTracker = singletonComponent.eventTracker();
      // Toast presenter and navigator come from providers on the singleton component, each cast to
      // the field's type.
      fragment.toast = (ToastPresenter) singletonComponent.toastProvider.get();
      fragment.onboardingBaseNavigator = (com.alleria.onboarding.base.api.OnboardingBaseNavigator) singletonComponent.onboardingBaseNavigatorProvider.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Adds Hilt injection to the address confirmation fragment, which must be the concrete subclass
 * because inject casts this to AddressConfirmationFragment. On attach, the host context is wrapped
 * once and appConfiguration and eventTracker are filled. Both values come from the wallet
 * component held by the screen component that a lazily built FragmentComponentManager provides.
 * getContext and onGetLayoutInflater expose the wrapped context instead of the raw host.
 */
package com.alleria.account.updateaddress.impl.addressconfirmation;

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




import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import addressupdate.AddressConfirmationComponent;
import app.di2.WalletComponent;

public abstract class Hilt_AddressConfirmationFragment<I extends ScreenInput, O extends ViewStateParcelable>
  extends BaseFragment<I, O>
  implements dagger.hilt.internal.GeneratedComponentManager
{
  /**
   * Built on the first attach and never replaced; a later onAttach(Activity) compares its activity
   * with the new host.
   */
  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();
  /**
   * Volatile, paired with the lock in lazyComponentManager, so that at most one manager is ever
   * created.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * When true, getContext goes on returning the wrapper even after the host context becomes null.
   */
  private boolean disableGetContextFix;
  /**
   * Makes inject run its body only once per fragment instance, whichever onAttach overload reaches
   * it first.
   */
  private boolean injected = false;
  
  public Hilt_AddressConfirmationFragment(String paramString)
  {
    super(paramString);
  }
  
  private void initializeComponentContext()
  {
    if (componentContext == null)
    {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  public dagger.hilt.internal.GeneratedComponentManager componentManager()
  {
    return lazyComponentManager();
  }
  
  public FragmentComponentManager createComponentManager()
  {
    return new FragmentComponentManager(this);
  }
  
  @Override
  public final Object generatedComponent()
  {
    return lazyComponentManager().generatedComponent();
  }
  
  @Override
  public Context getContext()
  {
    // Before the first attach, or after detach while the fix is on, there is nothing to wrap, so
    // null is returned.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass default factory is handed to ViewModelFactories together with this fragment,
    // and the result is returned.
    return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public void inject()
  {
    if (!injected)
    {
      injected = true;
      // Fills the fragment's injected fields from the component.
      AddressConfirmationComponent component = (AddressConfirmationComponent)generatedComponent();
      // The local is typed BaseFragment, so both fields set below are declared on BaseFragment or
      // above; the cast still fails unless this is an AddressConfirmationFragment.
      BaseFragment fragment = (AddressConfirmationFragment)this;
      WalletComponent walletComponent = ((ScreenComponent)component).walletComponent;
      fragment.appConfiguration = (AppConfiguration)walletComponent.appConfigurationProvider.get();
      fragment.eventTracker = walletComponent.eventTracker();
    }
  }
  
  public final FragmentComponentManager lazyComponentManager()
  {
    // The first check avoids the lock once the manager exists; the second stops two threads that
    // both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock)
      {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  @Override
  public void onAttach(Activity paramActivity)
  {
    boolean bool = true;
    super.onAttach(paramActivity);
    // The fragment must not be attached again to a different activity.
    ContextWrapper wrapper = componentContext;
    // On the first attach the wrapper is still null, so the check passes; on a later attach, a
    // different activity makes it fail.
    if ((wrapper != null) && (FragmentComponentManager.findActivity(wrapper) != paramActivity)) {
      bool = false;
    }
    Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], bool);
    initializeComponentContext();
    inject();
  }
  
  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    initializeComponentContext();
    inject();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // The clone is given a wrapper around the inflater's context that carries this fragment, so
    // inflated views can resolve the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

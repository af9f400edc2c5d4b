/*
 * Adds Hilt injection to the address entry fragment, which must be the concrete subclass because
 * inject casts this to AddressEntryFragment. Attaching wraps the host context once, then copies
 * appConfiguration and eventTracker out of the wallet component. That component is found on the
 * screen component, which the lazily created FragmentComponentManager returns. Later calls to
 * getContext and onGetLayoutInflater use the wrapped context.
 */
package com.alleria.account.updateaddress.impl.addressentry;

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




import app.addressentry.AddressEntryComponent;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.di2.WalletComponent;

public abstract class Hilt_AddressEntryFragment<I extends ScreenInput, O extends ViewStateParcelable>
  extends BaseFragment<I, O>
  implements dagger.hilt.internal.GeneratedComponentManager
{
  /**
   * Assigned only by initializeComponentContext, and only while still null, so the first host
   * context is the one wrapped.
   */
  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();
  /**
   * Volatile so that a thread skipping the lock in lazyComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Captured when the wrapper is made; while true, getContext returns the wrapper even with no
   * host context.
   */
  private boolean disableGetContextFix;
  /**
   * Stops a second onAttach call from injecting the fields again.
   */
  private boolean injected = false;
  
  public Hilt_AddressEntryFragment(String paramString)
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
    // A null host context yields null unless the fix was disabled on an earlier attach, in which
    // case the kept wrapper is returned.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The returned factory comes from ViewModelFactories, given this fragment and the default
    // factory of the superclass.
    return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public void inject()
  {
    if (!injected)
    {
      injected = true;
      // Fills the fragment's injected fields from the component.
      AddressEntryComponent component = (AddressEntryComponent)generatedComponent();
      // Because the local is a BaseFragment, the two fields assigned below belong to BaseFragment
      // or a supertype; the cast still requires an AddressEntryFragment.
      BaseFragment fragment = (AddressEntryFragment)this;
      WalletComponent walletComponent = ((ScreenComponent)component).walletComponent;
      fragment.appConfiguration = (AppConfiguration)walletComponent.appConfigurationProvider.get();
      fragment.eventTracker = walletComponent.eventTracker();
    }
  }
  
  public final FragmentComponentManager lazyComponentManager()
  {
    // Only the thread that still finds null while holding the lock calls createComponentManager;
    // every other caller gets the same instance.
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
    // The wrapper exists only after an earlier attach; if its activity differs from the incoming
    // one, the check is passed false.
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
    // Cloning with a wrapper that carries this fragment means views inflated by it can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

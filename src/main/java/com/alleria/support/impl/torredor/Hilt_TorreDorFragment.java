/*
 * Hooks the TorreDor screen into Hilt as a GeneratedComponentManagerHolder, handing
 * appConfiguration, eventTracker and intentLauncher from the component's scope to the concrete
 * TorreDorFragment. The manager is built on the first call to getComponentManager, and both
 * onAttach overloads fix a component-aware context wrapper before inject runs. getContext,
 * onGetLayoutInflater and the default ViewModel factory go through that same component, so views
 * and view models built for this fragment see the bindings that inject used.
 */
package com.alleria.support.impl.torredor;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.WalletComponent;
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


import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

import customtabs.CustomTabsLauncher;

/**
 * Base for TorreDorFragment, which builds its component lazily and injects fields on the first
 * attach.
 */
public abstract class Hilt_TorreDorFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {

   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;
   private final Object componentManagerLock = new Object();
   /**
    * Volatile lets the unlocked read in getComponentManager skip the lock once the manager has
    * been assigned.
    */
   private volatile FragmentComponentManager componentManager = null;

   public Hilt_TorreDorFragment(String str) {
      super(str);
   }

   public GeneratedComponentManager<?> componentManager() {
      return getComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Creation happens at most once: the second null check inside the synchronized block covers
    * threads that passed the first check together.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object obj = this.componentManagerLock;
         synchronized (obj) {
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   /**
    * The wrapper and fix flag come from the first base context seen and are not refreshed on later
    * calls.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Returns null for a detached fragment unless the fix flag is disabled, in which case the
      // stored wrapper is handed back.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // Allows the call when no wrapper exists yet or the wrapper belongs to this same activity; a
      // different activity triggers checkState.
      Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
      initializeComponentContext();
      inject();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a wrapper tied to this fragment, so inflated views reach the
      // same component.
      return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
   }

   public void inject() {
      // The flag is set before the fields, so repeated attaches inject only once. The casts
      // require a TorreDorFragment_GeneratedInjector, a ScreenComponent and a TorreDorFragment.
      if (!this.injected) {
         this.injected = true;
         TorreDorFragment_GeneratedInjector component = (TorreDorFragment_GeneratedInjector) generatedComponent();
         TorreDorFragment torreDorFragment = (TorreDorFragment) this;
         // Takes the app-level WalletComponent from the ScreenComponent's scope field; all three
         // injected values come from it.
         WalletComponent walletComponent = ((ScreenComponent) component).scope;
         torreDorFragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
         torreDorFragment.eventTracker = walletComponent.eventTracker();
         // The launcher comes from the provider as an Object and is cast to CustomTabsLauncher
         // before being stored.
         torreDorFragment.intentLauncher = (CustomTabsLauncher) walletComponent.intentLauncherProvider.get();
      }
   }
}

/*
 * Wires the signature fragment into Hilt by building a FragmentComponentManager on first use and
 * pulling appConfiguration, eventTracker and intentLauncher from its component into the concrete
 * SignatureFragment. Both onAttach overloads first cache a component-aware ContextWrapper around
 * the host context and then call inject, so those fields are set once attach returns. getContext,
 * the layout inflater and the default ViewModel factory are all routed through the same component.
 * The injected flag keeps a second attach from injecting again.
 */
package com.alleria.signature.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.WalletComponent;
import app.di2.ScreenComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import customtabs.CustomTabsLauncher;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SignatureFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;
   private final Object componentManagerLock = new Object();
   /**
    * Volatile so the unlocked null check in getComponentManager sees a manager that another thread
    * has fully published.
    */
   private volatile FragmentComponentManager componentManager = null;

   public Hilt_SignatureFragment(String screenName) {
      super(screenName);
   }

   public GeneratedComponentManager componentManager() {
      return this.getComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    * check stops two racing threads from each creating one.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Runs its body only while componentContext is null, so the wrapper and the fix flag are taken
    * from the first context seen and kept for the fragment's lifetime.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // While detached this returns null unless the fix flag was read as disabled, in which case
      // it falls through and hands back the cached wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // The check passes when no wrapper exists yet or when the wrapper's activity is the one now
      // attaching; re-attaching to a different activity fails checkState.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater into a component wrapper lets views inflated for this fragment reach
      // the same component as the fragment itself.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * The casts assume the component is both a SignatureComponent and a ScreenComponent and that
    * this object is a SignatureFragment; a failed cast throws after injected is already true, so
    * no retry happens.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         SignatureComponent component = (SignatureComponent)this.generatedComponent();
         SignatureFragment fragment = (SignatureFragment)this;
         WalletComponent appComponent = ((ScreenComponent)component).appComponent;
         fragment.appConfiguration = (AppConfiguration)appComponent.appConfigurationProvider.get();
         fragment.eventTracker = appComponent.eventTracker();
         fragment.intentLauncher = (CustomTabsLauncher)appComponent.intentLauncherProvider.get();
      }
   }
}

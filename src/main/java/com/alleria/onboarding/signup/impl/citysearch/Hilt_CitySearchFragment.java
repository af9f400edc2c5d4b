/*
 * Prepares the city search sign-up fragment for use by injecting appConfiguration and eventTracker
 * when it attaches. Each onAttach overload first builds one context wrapper for the fragment, then
 * calls inject. inject reads values from the wallet scope of the component held by a lazily
 * created FragmentComponentManager. The stored wrapper is also what getContext returns, and a
 * wrapped context is what the layout inflater is cloned with.
 */
package com.alleria.onboarding.signup.impl.citysearch;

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

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.di2.WalletComponent;

public abstract class Hilt_CitySearchFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Volatile so that a manager set by one thread under the lock is fully visible to threads that
    * read it without taking the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Read from the base context at the same moment the wrapper is built, and false before that.
    */
   private boolean disableGetContextFix;
   private boolean injected = false;

   public Hilt_CitySearchFragment(String name) {
      super(name);
   }

   private void initializeComponentContext() {
      // Guards against rebuilding, so the wrapper made from the first non-null check stays for the
      // life of the instance.
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper existingContext = this.componentContext;
      boolean defaultValue = true;
      boolean sameContext = defaultValue;
      // No stored wrapper means a first attach, which passes. Otherwise checkState receives false
      // when the stored wrapper leads to a different activity than the one now attaching.
      if(existingContext != null) {
         if(FragmentComponentManager.findActivity(existingContext) == activity) {
            sameContext = defaultValue;
         } else {
            sameContext = false;
         }
      }

      Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameContext);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   public final FragmentComponentManager fragmentComponentManager() {
      // Double-checked locking so the component manager is created only once.
      if(this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      // The flag flips before any lookup, so injection runs at most once per instance even though
      // both onAttach overloads call it.
      if(!this.injected) {
         this.injected = true;
         // The component must be both a CitySearchComponent and a ScreenComponent, or this
         // throws ClassCastException.
         CitySearchComponent component = (CitySearchComponent)this.generatedComponent();
         // This abstract class must be extended by CitySearchFragment itself, or the cast fails.
         CitySearchFragment fragment = (CitySearchFragment)this;
         WalletComponent walletComponent = ((ScreenComponent)component).scope;
         fragment.appConfiguration = (AppConfiguration)walletComponent.walletWidgetSettings.get();
         fragment.eventTracker = walletComponent.createEventTracker();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The new context wraps the inflater and this fragment together, so inflated views see a
      // context tied to the fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      // Before the wrapper exists the flag is false, so a missing base context yields null.
      // Afterwards a missing base context still yields the stored wrapper only when
      // disableGetContextFix was set.
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // View models created through the default path go through the factory returned by
      // ViewModelFactories.wrap around the base one.
      return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
   }
}

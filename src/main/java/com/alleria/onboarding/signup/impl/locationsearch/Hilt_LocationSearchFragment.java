/*
 * Injects the location search sign-up fragment's dependencies on attach. It takes the permission
 * handler from the screen component's factory, and appConfiguration, eventTracker, authHandler and
 * deepLinkDispatcher from that component's wallet scope. The component comes from one
 * FragmentComponentManager made lazily with double-checked locking. A context wrapper built once
 * on attach is what getContext and the cloned layout inflater expose.
 */
package com.alleria.onboarding.signup.impl.locationsearch;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;

import app.config.AppConfiguration;


import permissions.PermissionHandler;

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

import app.signup.send.SendCodeDefaults;

import app.deeplink.api.DeepLinkDispatcher;

public abstract class Hilt_LocationSearchFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Volatile so a manager published under the lock is seen fully built by readers outside it.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Set together with the wrapper, so it is false until the first call to
    * initializeComponentContext.
    */
   private boolean disableGetContextFix;
   private boolean injected = false;

   public Hilt_LocationSearchFragment(String name) {
      super(name);
   }

   private void initializeComponentContext() {
      // Builds the wrapper and reads the flag only once, so both values reflect the base context
      // seen on that first call.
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
      // A first attach has no wrapper and passes. A later attach passes only when the stored
      // wrapper leads back to the very activity passed in here, otherwise checkState receives
      // false.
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
      // Setting the flag before the lookups limits injection to one run per instance, even though
      // both onAttach overloads reach here.
      if(!this.injected) {
         this.injected = true;
         LocationSearchComponent component = (LocationSearchComponent)this.generatedComponent();
         // Fails with ClassCastException unless the concrete class is LocationSearchFragment.
         LocationSearchFragment fragment = (LocationSearchFragment)this;
         // Kept as its own variable because the permission handler is read from this screen
         // component's factory, while the other four values come from its wallet scope.
         ScreenComponent screenComponent = (ScreenComponent)component;
         WalletComponent walletComponent = screenComponent.scope;
         fragment.appConfiguration = (AppConfiguration)walletComponent.walletWidgetSettings.get();
         fragment.eventTracker = walletComponent.createEventTracker();
         fragment.permissionHandler = (PermissionHandler)screenComponent.factory.get();
         fragment.authHandler = (SendCodeDefaults)walletComponent.authHandler.get();
         // The deep link dispatcher is taken from walletWidgetStore, and authHandler from the
         // wallet scope's authHandler provider.
         fragment.deepLinkDispatcher = (DeepLinkDispatcher)walletComponent.walletWidgetStore.get();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning with a wrapped context means views inflated here see a context tied to this
      // fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      // Returns null only when the base context is missing and disableGetContextFix is false.
      // Otherwise it ensures the wrapper exists and returns it.
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModelFactories.wrap receives this fragment and the base default factory, and its
      // result is used for view models requested without a factory.
      return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
   }
}

/*
 * Injects the organization search sign-up fragment's dependencies when it attaches. It sets
 * appConfiguration, eventTracker, authHandler and deepLinkDispatcher, all read from the wallet
 * scope of the component returned by generatedComponent. That component is held by one
 * FragmentComponentManager created lazily under a lock. The context wrapper made on the first
 * attach is reused by getContext, and a wrapped context backs the cloned layout inflater.
 */
package com.alleria.onboarding.signup.impl.orgsearch;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import app.signup.send.SendCodeDefaults;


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

import app.deeplink.api.DeepLinkDispatcher;

public abstract class Hilt_OrganizationSearchFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Volatile so a manager written under the lock is seen fully built by threads checking it
    * without the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * False until the wrapper is built, which makes getContext return null for a missing base
    * context before the first attach.
    */
   private boolean disableGetContextFix;
   private boolean injected = false;

   public Hilt_OrganizationSearchFragment(String name) {
      super(name);
   }

   private void initializeComponentContext() {
      // A wrapper already present is kept, so the flag and wrapper both come from the first base
      // context seen.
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
      // Passes on a first attach, when no wrapper exists yet. On a later attach it passes only
      // when the activity found from the stored wrapper equals the one passed in, and otherwise
      // checkState gets false.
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
      // The flag is set before any cast, so only the first call assigns the fields even though
      // both attach overloads call this.
      if(!this.injected) {
         this.injected = true;
         OrganizationSearchComponent component = (OrganizationSearchComponent)this.generatedComponent();
         // Requires this instance to be an OrganizationSearchFragment, and the component must also
         // be a ScreenComponent, or a ClassCastException is thrown.
         OrganizationSearchFragment fragment = (OrganizationSearchFragment)this;
         WalletComponent walletComponent = ((ScreenComponent)component).scope;
         fragment.appConfiguration = (AppConfiguration)walletComponent.walletWidgetSettings.get();
         fragment.eventTracker = walletComponent.createEventTracker();
         // authHandler and deepLinkDispatcher come from the wallet scope's authHandler and
         // walletWidgetStore providers.
         fragment.authHandler = (SendCodeDefaults)walletComponent.authHandler.get();
         fragment.deepLinkDispatcher = (DeepLinkDispatcher)walletComponent.walletWidgetStore.get();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The clone carries a context wrapping both the inflater and this fragment, so inflated
      // views get a fragment-bound context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      // Null comes back only when the base context is gone and disableGetContextFix is false; in
      // every other case the single stored wrapper is returned.
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // View models requested without an explicit factory are built through what
      // ViewModelFactories.wrap returns for this fragment and the base factory.
      return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
   }
}

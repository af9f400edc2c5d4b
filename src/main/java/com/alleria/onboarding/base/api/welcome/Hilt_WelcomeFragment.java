/*
 * Wires a welcome screen fragment into Hilt through FragmentComponentManager. Either attach
 * callback builds a context wrapper tied to this fragment. It then injects configuration, an event
 * tracker and a user repository from the wallet scope into the WelcomeFragment subclass. The
 * component manager is created lazily under a lock, and getContext and onGetLayoutInflater hand
 * out the wrapper.
 */
package com.alleria.onboarding.base.api.welcome;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

import app.suspend.UserRepository;

public abstract class Hilt_WelcomeFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O>
   implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * volatile so a thread reading it without the lock sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public GeneratedComponentManager<?> componentManager() {
      return this.componentManager_2();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public final FragmentComponentManager componentManager_2() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // Rechecked under the lock because two threads may both pass the outer check; only the
            // first creates the manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // True when no wrapper exists yet or FragmentComponentManager.b of the wrapper is this activity; a fragment
      // reattached to another activity gives false.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Runs before initializeComponentContext, so the check compares only a wrapper left from an
      // earlier attach.
      H3_2.c(
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity
      );
      this.initializeComponentContext();
      this.inject();
   }

   public Hilt_WelcomeFragment(String s) {
      super(s);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Uses super.getContext() because the getContext override calls back into this method and
         // would recurse while componentContext is still null.
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = j_2.d(super.getContext());
      }
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager_2().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null only when the host context is gone and the flag read at initialization is false;
      // otherwise the wrapper is returned, built first if needed.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return F_2.d(this, defaultFactory);
   }

   public void inject() {
      // Both onAttach overloads call inject, so this flag keeps the fields from being assigned
      // again on a second call.
      if (!this.injected) {
         this.injected = true;
         // Throws ClassCastException unless the component implements WelcomeComponent and
         // ScreenComponent and this is a WelcomeFragment.
         WelcomeComponent injector = (WelcomeComponent)this.generatedComponent();
         WalletComponent wallet = ((ScreenComponent)injector).scope;
         WelcomeFragment fragment = (WelcomeFragment)this;
         fragment.appConfiguration = (AppConfiguration)wallet.walletWidgetSettings.get();
         fragment.eventTracker = wallet.createEventTracker();
         fragment.userRepository = (UserRepository)wallet.userRepository.get();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the clone get the fragment-bound wrapper as their context rather
      // than the plain host context.
      LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return cloned;
   }
}

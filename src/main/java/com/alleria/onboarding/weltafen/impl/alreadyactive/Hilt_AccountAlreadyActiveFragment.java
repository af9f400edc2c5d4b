/*
 * Injects dependencies into an already-active-account fragment using Hilt's
 * FragmentComponentManager. Attaching wraps the host context in a fragment-bound ContextWrapper.
 * It then sets configuration and an event tracker from the wallet scope on the
 * AccountAlreadyActiveFragment subclass. The component manager is created lazily under a lock and
 * shared, and getContext and onGetLayoutInflater hand out the wrapper.
 */
package com.alleria.onboarding.weltafen.impl.alreadyactive;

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

public abstract class Hilt_AccountAlreadyActiveFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O>
   implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * volatile so threads that take the unlocked fast path see the manager fully constructed.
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
            // Checked again under the lock: two threads can both see null above, and only the
            // first builds the manager.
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
      // On first attach componentContext is null, so sameActivity is true; on a reattach it is
      // false only if the kept wrapper resolves to another activity.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      H3_2.c(
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity
      );
      // Does nothing on a reattach, because the wrapper from the first attach is kept.
      this.initializeComponentContext();
      this.inject();
   }

   public Hilt_AccountAlreadyActiveFragment(String s) {
      super(s);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // super.getContext() is used because this class's getContext calls back into this method
         // and would recurse.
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
      // Returns null only if the host context is null and j_2.d gave false at initialization;
      // otherwise returns the wrapper.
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
      // The superclass default factory and this fragment are passed to F_2.d, whose result is
      // returned as the default factory.
      return F_2.d(this, defaultFactory);
   }

   public void inject() {
      // The flag stops a second injection when both onAttach overloads run.
      if (!this.injected) {
         this.injected = true;
         // The generated component must implement both AccountAlreadyActiveFragment_GeneratedInjector and ScreenComponent, or
         // attach throws a ClassCastException.
         AccountAlreadyActiveFragment_GeneratedInjector injector = (AccountAlreadyActiveFragment_GeneratedInjector)this.generatedComponent();
         WalletComponent wallet = ((ScreenComponent)injector).scope;
         AccountAlreadyActiveFragment fragment = (AccountAlreadyActiveFragment)this;
         fragment.appConfiguration = (AppConfiguration)wallet.walletWidgetSettings.get();
         // Configuration comes from a provider in the wallet scope, and the event tracker from a
         // factory method on it.
         fragment.eventTracker = wallet.createEventTracker();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return cloned;
   }
}

/*
 * Connects an app introduction fragment to Hilt via FragmentComponentManager. Attaching builds a
 * fragment-bound context wrapper. It then copies configuration, an event tracker and a custom tabs
 * launcher from the wallet scope into the AppIntroductionFragment subclass, once per instance. The
 * component manager is built on first demand and shared, and getContext, onGetLayoutInflater and
 * generatedComponent all route through this state.
 */
package com.alleria.onboarding.base.impl.appintroduction;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import customtabs.CustomTabsLauncher;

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

public abstract class Hilt_AppIntroductionFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O>
   implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * volatile so the manager written under the lock is seen fully built by threads that skip the
    * lock.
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
            // A second null check inside the lock stops a racing thread from replacing a manager
            // another thread just created.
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
      // sameActivity stays true on first attach, because no wrapper exists yet. It is false only
      // when the kept wrapper maps through FragmentComponentManager.b to another activity.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // The flag and message are passed to H3_2.c before initializeComponentContext runs.
      H3_2.c(
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity
      );
      this.initializeComponentContext();
      this.inject();
   }

   public Hilt_AppIntroductionFragment(String s) {
      super(s);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // super.getContext() avoids the overridden getContext, which calls this method and would
         // loop while componentContext is null.
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         // The host context is passed to j_2.d, and its result decides whether getContext still
         // returns the wrapper once the host context is null.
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
      // The default factory from the superclass and this fragment go to F_2.d, whose result
      // becomes the default factory.
      return F_2.d(this, defaultFactory);
   }

   public void inject() {
      // The guard is set before any lookup, so calls from both onAttach overloads inject the
      // fields only once.
      if (!this.injected) {
         this.injected = true;
         // These casts throw ClassCastException unless this is an AppIntroductionFragment and the
         // component implements both component types.
         AppIntroductionComponent injector = (AppIntroductionComponent)this.generatedComponent();
         WalletComponent wallet = ((ScreenComponent)injector).scope;
         AppIntroductionFragment fragment = (AppIntroductionFragment)this;
         fragment.appConfiguration = (AppConfiguration)wallet.walletWidgetSettings.get();
         fragment.eventTracker = wallet.createEventTracker();
         fragment.intentLauncher = (CustomTabsLauncher)wallet.customTabsLauncher.get();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning into a wrapper keeps inflated views tied to this fragment's component context.
      LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return cloned;
   }
}

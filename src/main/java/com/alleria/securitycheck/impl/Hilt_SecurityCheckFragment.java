/*
 * Wires Hilt injection into a security-check fragment. On attach it wraps the host context in a
 * component context once, then injects the app configuration, event tracker and custom-tabs
 * launcher from the wallet component. The component manager is built lazily under a lock, and both
 * getContext and the layout inflater hand out component-wrapped contexts. inject relies on the
 * concrete instance being a SecurityCheckFragment and the generated component being a
 * ScreenComponent; otherwise its casts throw.
 */
package com.alleria.securitycheck.impl;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import injection.SecurityCheckFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import customtabs.CustomTabsLauncher;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

public abstract class Hilt_SecurityCheckFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
   /**
    * Created on the first initializeComponentContext call and then kept for the fragment's
    * lifetime.
    */
   private ContextWrapper componentContext;
   /**
    * volatile so a manager published inside the lock is seen fully built by threads that skip the
    * lock.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock;
   /**
    * Guards inject so dependencies are assigned at most once, even when onAttach runs more than
    * once.
    */
   private boolean injected;

   public Hilt_SecurityCheckFragment(String name) {
      super(name);
      componentManagerLock = new Object();
      injected = false;
   }

   public GeneratedComponentManager<?> componentManager() {
      return this.componentManager_2();
   }

   private void initializeComponentContext() {
      // Only the first call builds the wrapper; later calls keep the existing one even if the
      // fragment's context has changed.
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         disableGetContextFix = j_2.d(super.getContext());
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      // Both onAttach overloads call inject, and one attach may reach both, so the injected flag
      // limits it to a single pass.
      inject();
   }

   public final FragmentComponentManager componentManager_2() {
      // Double-checked locking: the unlocked check avoids synchronizing once the manager exists,
      // and the second check inside the lock stops two threads from each creating one.
      if (componentManager == null) {
         Object componentManagerLock;
         componentManagerLock = this.componentManagerLock;
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager_2().generatedComponent();
   }

   @Override
   public Context getContext() {
      // While detached this returns null, unless disableGetContextFix is set, in which case it
      // returns the existing wrapper or builds one from the current context.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      } else {
         initializeComponentContext();
         return componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return F_2.d(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!injected) {
         injected = true;
         // The component is cast to the injector interface here and to ScreenComponent below to
         // reach its wallet scope.
         final SecurityCheckFragmentInjector component = (SecurityCheckFragmentInjector) generatedComponent();
         final SecurityCheckFragment fragment = (SecurityCheckFragment) this;
         final WalletComponent walletComponent = ((ScreenComponent) component).scope;
         fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
         fragment.eventTracker = walletComponent.eventTracker();
         fragment.intentLauncher = (CustomTabsLauncher) walletComponent.intentLauncherProvider.get();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater around a component-wrapped context so views inflated by this fragment
      // see that wrapper instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Starts as matching so that a first attach, with no wrapper yet, passes the check below.
      boolean contextMatches = true;
      // A mismatch is flagged only when a wrapper already exists and FragmentComponentManager.b of it is not this
      // activity. The first attach always counts as matching.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         contextMatches = false;
      }

      H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextMatches);
      initializeComponentContext();
      inject();
   }
}

/*
 * Provides Hilt injection for an email verification sent bottom sheet through
 * FragmentComponentManager. On attach it creates a context wrapper tied to this dialog fragment.
 * It then injects configuration and an event tracker from the wallet scope into the
 * EmailVerificationSentBottomSheetDialogFragment subclass. The component manager is lazily built
 * under a lock and reused, and getContext and onGetLayoutInflater expose the wrapper.
 */
package com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;


public abstract class Hilt_EmailVerificationSentBottomSheetDialogFragment<I extends ScreenInput, O extends ViewStateParcelable>
   extends BaseBottomSheetDialogFragment<I, O>
   implements GeneratedComponentManagerHolder {
   /**
    * Created on the first attach and kept afterwards; getContext returns it in place of the host
    * context.
    */
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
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
            // Rechecked while holding the lock, so concurrent first calls create one manager, not
            // two.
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
      // sameActivity is false only on a reattach whose earlier wrapper belongs to a different
      // activity; a first attach finds no wrapper and yields true.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      H3_2.c(
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity
      );
      this.initializeComponentContext();
      this.inject();
   }

   public Hilt_EmailVerificationSentBottomSheetDialogFragment(String s) {
      super(s);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Read from super so the overridden getContext, which calls back here, is not reentered.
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
      // With the host context null and the flag false this returns null; with the flag true it
      // still returns the wrapper.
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
      // F_2.d receives this fragment and the superclass default factory; its result replaces that
      // factory.
      return F_2.d(this, defaultFactory);
   }

   public void inject() {
      // Guards against repeat injection, since both onAttach overloads reach this method.
      if (!this.injected) {
         this.injected = true;
         // Each cast throws ClassCastException if the component or this fragment is not of the
         // named type.
         EmailVerificationSentComponent injector = (EmailVerificationSentComponent)this.generatedComponent();
         WalletComponent wallet = ((ScreenComponent)injector).scope;
         EmailVerificationSentBottomSheetDialogFragment fragment = (EmailVerificationSentBottomSheetDialogFragment)this;
         fragment.appConfiguration = (AppConfiguration)wallet.walletWidgetSettings.get();
         fragment.eventTracker = wallet.createEventTracker();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated with the clone receive the fragment-bound wrapper as their context.
      LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return cloned;
   }
}

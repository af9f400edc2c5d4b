/*
 * Connects the contact-support bottom sheet to Hilt by lazily creating a FragmentComponentManager
 * and copying appConfiguration, eventTracker and hasUnreadMessages from its component into the
 * concrete ContactSupportBottomSheetFragment. Attaching through either onAttach overload caches a
 * component-aware context wrapper before calling inject, so the fields are ready by the end of
 * attach. The context returned by getContext, the cloned layout inflater and the default ViewModel
 * factory all draw on that one component, and the injected flag limits injection to the first
 * attach.
 */
package com.alleria.support.impl.bottomsheet;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import chat.UnreadMessagesSource;


import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

public abstract class Hilt_ContactSupportBottomSheetFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {

   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;
   private final Object componentManagerLock = new Object();
   /**
    * Volatile so a manager assigned inside the lock is seen fully built by threads that read it
    * without locking.
    */
   private volatile FragmentComponentManager componentManager = null;

   public Hilt_ContactSupportBottomSheetFragment(String str) {
      super(str);
   }

   public GeneratedComponentManager componentManager() {
      return getComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * The null check is repeated inside the lock so two threads arriving together still create only
    * one manager.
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
    * Both fields are set only on the first call; later calls keep the original wrapper even if the
    * base context has changed.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // A detached fragment yields null here unless the fix flag is disabled, when the cached
      // wrapper is returned instead.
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
      // Fails when a wrapper already exists for a different activity, which catches a bottom sheet
      // re-attached after being retained.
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
      // Inflating through a wrapper bound to this fragment lets inflated views resolve from the
      // same component.
      return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
   }

   /**
    * Expects the component to be a ContactSupportBottomSheetComponent and a ScreenComponent, and
    * this object to be a ContactSupportBottomSheetFragment; the flag is set first, so a failing
    * cast is not retried on the next attach.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ContactSupportBottomSheetComponent component = (ContactSupportBottomSheetComponent) generatedComponent();
         ContactSupportBottomSheetFragment contactSupportBottomSheetFragment = (ContactSupportBottomSheetFragment) this;
         WalletComponent appComponent = ((ScreenComponent) component).appComponent;
         contactSupportBottomSheetFragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
         contactSupportBottomSheetFragment.eventTracker = appComponent.eventTracker();
         // Supplies the unread-messages source from the app component's provider, alongside the
         // configuration and tracker.
         contactSupportBottomSheetFragment.hasUnreadMessages = (UnreadMessagesSource) appComponent.unreadMessagesSourceProvider.get();
      }
   }
}

/*
 * Supplies Hilt field injection for SsoWebViewFragment. Either onAttach overload first builds a
 * context wrapper bound to this fragment, then calls inject. inject fetches the lazily created
 * component, reaches the WalletComponent through the screen component's scope field and fills four
 * fragment fields. getContext and onGetLayoutInflater hand out wrapped contexts so code using them
 * sees the fragment component, and view model factories pass through ViewModelFactories.wrap.
 */
package com.alleria.onboarding.signup.impl.sso.webview;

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

/**
 * inject casts this to SsoWebViewFragment, so only that subclass may extend this class.
 */
public abstract class Hilt_SsoWebViewFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * volatile, so a thread that sees a non-null manager outside the lock also sees it fully
    * constructed.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   private boolean injected = false;

   public Hilt_SsoWebViewFragment(String name) {
      super(name);
   }

   private void initializeComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is decided once, from the first attach's context, and getContext consults it
         // later.
         this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper existingContext = this.componentContext;
      boolean defaultValue = true;
      // Starts true, so a first attach with no wrapper yet passes; it turns false only when an
      // existing wrapper belongs to a different activity than the one now attaching.
      boolean sameContext = defaultValue;
      if(existingContext != null) {
         if(FragmentComponentManager.findActivity(existingContext) == activity) {
            sameContext = defaultValue;
         } else {
            sameContext = false;
         }
      }

      // Fails when the fragment is reattached to a new activity, since the cached wrapper would
      // still point at the old one.
      Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameContext);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // In androidx, super.onAttach(context) also calls onAttach(Activity) when the host has an
      // activity, which already injects; the injected flag makes this second call a no-op.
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
      if(!this.injected) {
         // Set before the fields are filled, so the body runs at most once per instance.
         this.injected = true;
         SsoWebViewComponent component = (SsoWebViewComponent)this.generatedComponent();
         SsoWebViewFragment fragment = (SsoWebViewFragment)this;
         // Through Object: the fragment component implements SsoWebViewComponent once the injectors are regenerated.
         WalletComponent walletComponent = ((ScreenComponent)(Object)component).scope;
         // appConfiguration comes from the walletWidgetSettings provider and is cast to
         // AppConfiguration; the tracker is created by a method rather than taken from a provider.
         fragment.appConfiguration = (AppConfiguration)walletComponent.walletWidgetSettings.get();
         fragment.eventTracker = walletComponent.createEventTracker();
         fragment.deepLinkDispatcher = (app.deeplink.api.DeepLinkDispatcher)walletComponent.deepLinkDispatcherProvider.get();
         fragment.intentLauncher = (customtabs.CustomTabsLauncher)walletComponent.intentLauncherProvider.get();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater uses a wrapper around the original, so views inflated by this fragment
      // get a context that resolves the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      // Before any attach, disableGetContextFix is false, so a detached fragment yields null; if
      // the flag was set at attach, the cached wrapper is returned even after detach.
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
   }
}

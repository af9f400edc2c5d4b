package com.alleria.support.impl.torredor;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import di.AppComponent;
import app.di2.ScreenComponent;

import app.config.AppConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import managers.ComponentManager2;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import torredor.DetailsAction;

import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

import launcher.IntentLauncher;

/**
 * Base for TorreDorFragment, which builds its component lazily and injects fields on the first
 * attach.
 */
public abstract class Hilt_TorreDorFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {

   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected = false;
   private final Object componentManagerLock = new Object();
   private volatile ComponentManager2 componentManager = null;

   public Hilt_TorreDorFragment(String str) {
      super(str);
   }

   public GeneratedComponentManager componentManager() {
      return getComponentManager();
   }

   public ComponentManager2 createComponentManager() {
      return new ComponentManager2(this);
   }

   public final ComponentManager2 getComponentManager() {
      // The volatile field makes the unlocked read see a fully built manager, and the check under
      // the lock allows only one to be created.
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

   private void initializeComponentContext() {
      // The wrapper is made once and reused by later calls and attaches, and the flag is read from
      // the same base context.
      if (this.componentContext == null) {
         this.componentContext = new FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // The base context is null before attach, so null is returned then unless the fix is
      // disabled.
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
      // If a wrapper already exists, it must resolve to this activity, or the fragment was kept
      // across activities.
      Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity);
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
      // Inflated views get the wrapping context, so they resolve this fragment's component.
      return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
   }

   public void inject() {
      // The flag is set before the fields, so repeated attaches inject only once. The casts
      // require a TorreDorFragment and a ScreenComponent.
      if (!this.injected) {
         this.injected = true;
         DetailsAction component = (DetailsAction) generatedComponent();
         TorreDorFragment torreDorFragment = (TorreDorFragment) this;
         AppComponent appComponent = ((ScreenComponent) component).appComponent;
         torreDorFragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
         torreDorFragment.eventTracker = appComponent.eventTracker();
         torreDorFragment.intentLauncher = (IntentLauncher) appComponent.intentLauncherProvider.get();
      }
   }
}

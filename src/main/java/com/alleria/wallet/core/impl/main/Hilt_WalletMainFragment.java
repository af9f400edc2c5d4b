/*
 * Base fragment that wires Hilt injection into a BaseFragment. On attach it builds a wrapped
 * component context once, checks that a later attach uses the same activity, and fills
 * appConfiguration and eventTracker from the singleton component at most once. The component
 * manager is created lazily under a lock and shared by componentManager and generatedComponent.
 * getContext and onGetLayoutInflater return a context and an inflater bound to the wrapped
 * context, and the default ViewModel factory is routed through ViewModelFactories.
 */
package com.alleria.wallet.core.impl.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import com.alleria.navigation.api.base.BaseFragment;

import app.ui3.Preconditions;

public abstract class Hilt_WalletMainFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   
   /**
    * Built on the first attach or getContext call and reused afterwards, which is why onAttach
    * rejects a different activity.
    */
   private ContextWrapper componentContext;
   /**
    * Read in getContext: while false, a missing base context makes getContext return null.
    */
   private boolean disableGetContextFix = false;
   /**
    * Keeps inject to a single run, even when both onAttach overloads are called.
    */
   private boolean injected = false;
   /**
    * volatile so the unlocked null check in lazyComponentManager sees a fully built manager.
    */
   private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();

   public  Hilt_WalletMainFragment(final String name) {
    super(name);
}

   public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
    return this.lazyComponentManager();
}

   private void initializeComponentContext() {
    if (this.componentContext == null) {
        // The wrapper lets anything reaching the fragment's context find the fragment component.
        this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        this.disableGetContextFix = app.ui3.ContextFixUtil.isGetContextFixDisabled(super.getContext());
    }
}

   /**
    * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
    * check stops two racing threads from both creating one.
    */
   public final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManager() {
    if (this.componentManager == null) {
        synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
            }
        }
    }
    return this.componentManager;
  }

 public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // True on the first attach, when no wrapper exists yet, or when the wrapper's activity is this
    // same activity; any other activity makes checkState fail.
    boolean b = componentContext == null;
    if (!b) {
        Object o;
        if (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity) {
            o = true;
        } else {
            o = false;
        }
        b = (boolean)o;
    }
    Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
    this.initializeComponentContext();
    this.inject();
}

 @Override
 public Object generatedComponent() {
    return this.lazyComponentManager().generatedComponent();
}

  @Override
  public Context getContext() {
    // Returns null only while there is no host context and the fix is enabled; otherwise it builds
    // the wrapper if needed and returns it.
    if (super.getContext() == null && !this.disableGetContextFix) {
        return null;
    }
    this.initializeComponentContext();
    return this.componentContext;
}

   public void inject() {
    if (!this.injected) {
        this.injected = true;
        // Fills the fields declared by BaseFragment from the singleton component.
        final WalletMainFragmentInjector injector = (WalletMainFragmentInjector) this.generatedComponent();
        // This cast holds only for WalletMainFragment; any other subclass of this base would throw
        // ClassCastException here.
        final BaseFragment fragment = (WalletMainFragment) this;
        final WalletComponent singletonComponent = ((ScreenComponent) injector).singletonComponent;
        fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
        fragment.eventTracker = singletonComponent.eventTracker();
    }
}

@Override
public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around a wrapper so that views inflated by this fragment can reach
    // its component.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
}

@Override
public void onAttach(Context context) {
        // Runs the same setup as the Activity overload; the injected flag makes any second call
        // skip injection.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

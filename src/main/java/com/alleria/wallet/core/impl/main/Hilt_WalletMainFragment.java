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
import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import com.alleria.navigation.api.base.BaseFragment;

import app.ui3.H3_2;

/**
 * Base class that wraps the fragment's context and fills BaseFragment fields on attach. Inject
 * casts this to WalletMainFragment, so only that subclass may extend it.
 */
abstract class Hilt_WalletMainFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements km.b_2 {
   
   private ContextWrapper componentContext;
   private boolean disableGetContextFix = false;
   private boolean injected = false;
   private volatile im.h_2 componentManager;
   private final Object componentManagerLock = new Object();

   public  Hilt_WalletMainFragment(final String name) {
    super(name);
}

   public km.b_2 componentManager() {
    return this.lazyComponentManager();
}

   /**
    * Only the first call builds anything. Later calls keep that wrapper and the flag read from the
    * context present then.
    */
   private void initializeComponentContext() {
    if (this.componentContext == null) {
        this.componentContext = new im.k_2(super.getContext(), this);
        this.disableGetContextFix = vh.j_2.d(super.getContext());
    }
}

   /**
    * Double-checked locking on a volatile field: the component manager is created at most once,
    * even when threads race here.
    */
   public final im.h_2 lazyComponentManager() {
    if (this.componentManager == null) {
        synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
            }
        }
    }
    return this.componentManager;
  }

 public im.h_2 createComponentManager() {
    return new im.h_2(this);
}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition is true when no wrapper exists yet or the existing one wraps this same
    // activity. Re-attaching to a different activity makes it false.
    final ContextWrapper componentContext = this.componentContext;
    boolean b = componentContext == null;
    if (!b) {
        Object o;
        if (im.h_2.b(componentContext) == activity) {
            o = true;
        } else {
            o = false;
        }
        b = (boolean)o;
    }
    H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
    this.initializeComponentContext();
    this.inject();
}

 @Override
 public Object generatedComponent() {
    return this.lazyComponentManager().generatedComponent();
}

  @Override
  public Context getContext() {
    // Before attach the superclass context is null, and null is returned unless an earlier
    // initialization set disableGetContextFix.
    if (super.getContext() == null && !this.disableGetContextFix) {
        return null;
    }
    this.initializeComponentContext();
    return this.componentContext;
}

   public void inject() {
    // Both onAttach overloads call this, and the flag keeps the fields from being assigned twice.
    if (!this.injected) {
        this.injected = true;
        // Fills the fields declared by BaseFragment from the singleton component.
        final WalletMainFragmentInjector injector = (WalletMainFragmentInjector) this.generatedComponent();
        final BaseFragment fragment = (WalletMainFragment) this;
        final SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
        fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
        fragment.eventTracker = singletonComponent.eventTracker();
    }
}

@Override
public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // The clone carries a wrapping context, so views inflated through it see that wrapper instead
    // of the plain one.
    return layoutInflater.cloneInContext(new im.k_2(layoutInflater, this));
}

@Override
public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.F_2.d(this, super.getDefaultViewModelProviderFactory());
    }

}

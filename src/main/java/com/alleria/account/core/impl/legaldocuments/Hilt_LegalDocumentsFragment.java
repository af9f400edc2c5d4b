/*
 * Wires the legal documents fragment into dependency injection. Attaching wraps the host context,
 * getComponentManager creates a FragmentComponentManager once, and inject copies app
 * configuration, an event tracker and a CustomTabsLauncher from the WalletComponent scope into the
 * concrete LegalDocumentsFragment. The wrapper, the manager and the injected flag are per-instance
 * state shared by the attach callbacks, getContext and inject. getContext returns the wrapper
 * rather than the raw host context.
 */
package com.alleria.account.core.impl.legaldocuments;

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

import androidx.lifecycle.ViewModelProvider.Factory;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui3.F_2;
import app.ui3.H3_2;
import app.ui3.j_2;

public abstract class Hilt_LegalDocumentsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Used with componentManagerLock for double-checked creation; once set, nothing here resets
     * it.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject to a single run, since one attach can reach inject through both onAttach
     * overloads.
     */
    private boolean injected = false;

    public Hilt_LegalDocumentsFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed from the same base context that the wrapper wraps, and is
            // cached along with it.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no base context and disableGetContextFix is
        // false; otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The second null test inside the lock keeps creation to a single manager when callers
        // race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component comes through this fragment's manager, and its ScreenComponent scope
            // supplies all three values: two by get() on provider fields and one by
            // createEventTracker.
            LegalDocumentsComponent legalDocumentsComponent = (LegalDocumentsComponent) generatedComponent();
            WalletComponent walletComponent = ((ScreenComponent) legalDocumentsComponent).scope;
            ((LegalDocumentsFragment) this).appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            ((LegalDocumentsFragment) this).eventTracker = walletComponent.createEventTracker();
            ((LegalDocumentsFragment) this).intentLauncher = (CustomTabsLauncher) walletComponent.intentLauncherProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapper built from the parent inflater and this fragment,
        // while the parent inflater itself is left as it was.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // On a first attach no wrapper exists yet, so sameActivity stays true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        H3_2.c("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }
}

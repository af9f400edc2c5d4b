/*
 * Base fragment that wires a pin-entry bottom sheet into dependency injection. A single
 * FragmentComponentManager is created lazily and shared by generatedComponent and
 * componentManager. onAttach first builds a context wrapper tied to that manager, then runs
 * inject, which fills appConfiguration and eventTracker from the wallet component once per
 * instance. getContext and onGetLayoutInflater hand out wrapped contexts so views and lookups
 * resolve through the component, and the view-model factory is wrapped the same way.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ValsaVexPinEntryBottomSheetFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built on the first attach and kept afterwards; it is what getContext returns.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from ContextFixUtil when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that repeated attaches don't overwrite the injected fields.
     */
    private boolean injected = false;

    public Hilt_ValsaVexPinEntryBottomSheetFragment(String s) {
        super(s);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    /**
     * Double-checked locking. The volatile field plus the lock ensure that only one
     * FragmentComponentManager is ever created, even across threads.
     */
    public final FragmentComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean z = true;
        // Attaching to an activity other than the one the wrapper was built for fails the state
        // check. A first attach, when there is no wrapper yet, always passes.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        // Both onAttach overloads end with these same two steps, and initializeComponentContext
        // does nothing after its first run.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so later attaches keep the original base
        // context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.needsGetContextFix(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the fix off, callers get null just as the base
        // fragment reports.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by ViewModelFactories with this fragment as owner.
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to the injector type and then to ScreenComponent to reach its
            // scope; any other component type fails with ClassCastException.
            ValsaVexPinEntryBottomSheetFragment_GeneratedInjector valsaVexPinEntryBottomSheetFragment_GeneratedInjector = (ValsaVexPinEntryBottomSheetFragment_GeneratedInjector) generatedComponent();
            BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = (ValsaVexPinEntryBottomSheetFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) valsaVexPinEntryBottomSheetFragment_GeneratedInjector).scope;
            // appConfiguration comes from the walletWidgetSettings provider, while eventTracker is
            // created anew on each injection.
            baseBottomSheetDialogFragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
            baseBottomSheetDialogFragment.eventTracker = walletComponent.createEventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped around the inflater so they resolve through
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

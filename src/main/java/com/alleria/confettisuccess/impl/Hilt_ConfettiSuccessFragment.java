/*
 * Hooks a fragment into its injection component: one FragmentComponentManager is built lazily per
 * instance, the host context is wrapped so lookups reach that component, and two dependencies from
 * the wallet scope are copied into fields on attach. getContext, the layout inflater and the
 * default ViewModel factory all go through that component, so views and view models built here see
 * the same graph.
 */
package com.alleria.confettisuccess.impl;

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

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import support.StateChecks;
import app.ui3.ContextFixUtil;

public abstract class Hilt_ConfettiSuccessFragment<I extends ScreenInput, O extends ViewStateParcelable>
        extends BaseFragment<I, O> implements GeneratedComponentManager {

    /**
     * Built at most once; onAttach(Activity) compares its activity with any later host.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the lock-free first read in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Set only when the wrapper is first built; until then it is false, so getContext returns null
     * while the base context is null.
     */
    private boolean disableGetContextFix;

    public Hilt_ConfettiSuccessFragment(String s) {
        super(s);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (componentManager == null) {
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

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(ctx, this);
            disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: detached with the flag false, this returns null; with the flag true, the
        // wrapper built earlier is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag turns the second call into a no-op.
        if (injected) return;

        injected = true;

        BaseFragment fragment = (ConfettiSuccessFragment) this;
        ScreenComponent screenComponent =
                (ScreenComponent) (Object) ((ConfettiSuccessFragment_GeneratedInjector) generatedComponent());

        // Every injected value comes from the wallet scope held by the screen component.
        WalletComponent walletComponent = screenComponent.scope;

        fragment.appConfiguration = (AppConfiguration) walletComponent.walletWidgetSettings.get();
        fragment.eventTracker = walletComponent.createEventTracker();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater fragmentInflater = super.onGetLayoutInflater(bundle);
        return fragmentInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(fragmentInflater, this)
        );
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet or when the wrapper resolves to the very activity now
        // attaching; a different activity fails the check.
        StateChecks.checkState(
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0],
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity
        );

        initializeComponentContext();
        inject();
    }
}

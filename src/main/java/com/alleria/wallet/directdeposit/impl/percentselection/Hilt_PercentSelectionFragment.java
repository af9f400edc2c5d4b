/*
 * Adds Hilt wiring to the percent-selection fragment on top of BaseFragment. A
 * FragmentComponentManager is built lazily and supplies the component. A wrapped context is handed
 * out through getContext and through the layout inflater. Both onAttach overloads wrap the context
 * first and then call inject once. inject casts this to PercentSelectionFragment, so the concrete
 * instance must be that class.
 */
package com.alleria.wallet.directdeposit.impl.percentselection;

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


public abstract class Hilt_PercentSelectionFragment<I extends ScreenInput, O extends ViewStateParcelable> extends
        BaseFragment<I, O>
        implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, so a second onAttach call does not overwrite fields that were already set.
     */
    private boolean injected = false;

    public Hilt_PercentSelectionFragment(String view) {
        super(view);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The outer check skips the lock once a manager exists, and the
        // inner check stops two threads from each creating one.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Runs its body once per instance: after componentContext is set, later calls do nothing, so
     * the fix flag is also read only on that first call.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before initialization disableGetContextFix is false, so a missing host context yields
        // null. Once the flag is true, the wrapper is returned even after the host context is
        // gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        boolean assertionCondition = true;
        // Passes when nothing has been wrapped yet, or when the wrapped context resolves to this
        // same activity. A later attach to a different activity fails checkState.
        if (wrappedContext != null && FragmentComponentManager.findActivity(wrappedContext) != activity) {
            assertionCondition = false;
        }

        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[] {},
                assertionCondition
        );
        // The wrapped context is set up before inject, the same order as the Context overload
        // uses.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the host inflater around a wrapper tied to this fragment, so views inflated
        // through it get that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to ViewModelFactories.getFragmentFactory, and whatever that
        // returns becomes this fragment's ViewModel factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the assignments, so if a cast or a provider throws, later calls will not
            // retry the injection.
            injected = true;
            PercentSelectionComponent component = (PercentSelectionComponent) generatedComponent();
            PercentSelectionFragment fragment = (PercentSelectionFragment) this;
            ScreenComponent screenComponent = (ScreenComponent) component;
            // appConfiguration comes from the scope's walletWidgetSettings provider cast to
            // AppConfiguration. eventTracker is built by createEventTracker.
            fragment.appConfiguration = (AppConfiguration) screenComponent.scope.walletWidgetSettings.get();
            fragment.eventTracker = screenComponent.scope.createEventTracker();
        }
    }

    /**
     * Returns the same instance as getComponentManager under the GeneratedComponentManager
     * signature.
     */
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }
}

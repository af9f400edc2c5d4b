/*
 * Connects the qualifications BaseFragment subclass to Hilt and makes its context, inflater and
 * default ViewModel factory go through the fragment's component. The component manager is created
 * on the first getComponentManager call and reused after that. inject() casts the component and
 * sets appConfiguration and eventTracker on QualificationsFragment. Attach builds the component
 * context once and then injects once, and later getContext calls reuse that context.
 */
package com.alleria.ewa.onboarding.impl.qualifications;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di2.ScreenComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_QualificationsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Read without the lock on the fast path; volatile makes a fully built manager visible across
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays true after the first injection, so neither onAttach overload overwrites the fields.
     */
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // After the manager exists, this unlocked check returns at once. Before that, the locked
        // recheck allows only one creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // If super.getContext() is null on the first call, the wrapper is built from that
            // null; the null check then prevents any rebuild.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixUtil.isContextFixNeeded(super.getContext());
        }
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
        ContextWrapper componentContext = this.componentContext;
        boolean z = true;
        // The first attach passes because no wrapper exists. Later attaches pass only if the
        // wrapper resolves to the same activity.
        if (!(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached with the fix flag false gives null. With the flag true the method goes on to
        // return the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed as the fallback argument to
        // ViewModelFactories.createFactory.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // These casts throw ClassCastException unless the component is an ScreenComponent and
            // this is a QualificationsFragment.
            QualificationsFragment_GeneratedInjector qualificationsFragment_GeneratedInjector = (QualificationsFragment_GeneratedInjector) generatedComponent();
            QualificationsFragment qualificationsFragment = (QualificationsFragment) this;
            ScreenComponent injectionsImpl = (ScreenComponent) qualificationsFragment_GeneratedInjector;
            qualificationsFragment.appConfiguration = (AppConfiguration) injectionsImpl.scope.walletWidgetSettings.get();
            qualificationsFragment.eventTracker = injectionsImpl.scope.createEventTracker();
        }
    }

    public Hilt_QualificationsFragment(String restorationId) {
        super(restorationId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context that wraps the original inflater with
        // this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}

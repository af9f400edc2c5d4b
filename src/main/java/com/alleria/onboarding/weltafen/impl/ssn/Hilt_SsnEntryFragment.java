/*
 * Hilt base for SsnEntryFragment. Once attached, it wraps the host context and fills the
 * subclass's appConfiguration and eventTracker from the app component, which it reaches through
 * the generated SsnEntryComponent. A lazily created FragmentComponentManager produces that
 * component. The two onAttach overloads share the setup and inject steps, and a flag makes the
 * second run do nothing. getContext, the layout inflater and the default view-model factory are
 * all routed through the Hilt wrapper.
 */
package com.alleria.onboarding.weltafen.impl.ssn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;
import app.config.AppConfiguration;
import app.di2.WalletComponent;
import app.di2.ScreenComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import com.alleria.navigation.api.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SsnEntryFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Stays null until the first context setup; afterwards getContext returns it in place of the
     * raw host context.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * The value ContextFixUtil reports for the raw context; it decides whether getContext may skip
     * returning null when the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Flag that makes inject a one-shot call across both attach paths.
     */
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;

    public Hilt_SsnEntryFragment(String ssnEntry) {
        super(ssnEntry);
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper setup comes first because inject needs the generated component, which is tied to
        // this attached fragment.
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Double-checked lazy init: the volatile field lets the unlocked check see a fully built
     * manager, and the lock makes sure only one FragmentComponentManager is ever created.
     */
    public final FragmentComponentManager getComponentManager() {
        // Whichever path is taken, the method ends by reading the field once more.
        init:
        {
            if (this.componentManager == null) {
                Object lock;
                lock = this.componentManagerLock;
                synchronized (lock) {
                    if (this.componentManager == null) {
                        this.componentManager = this.createComponentManager();
                        break init;
                    }
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A missing wrapper means this is the first attach; otherwise the wrapper's activity must
        // be this exact instance, compared by reference.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        final String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        final Object[] args = new Object[]{};
        Preconditions.check(message, args, sameActivity);
        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        // Returns at once on the second call, which comes from whichever onAttach overload runs
        // later.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Throws ClassCastException if the component is not an SsnEntryComponent; a fragment that
        // is not an SsnEntryFragment fails the same way on the next line.
        SsnEntryComponent ssnEntryComponent = (SsnEntryComponent) this.generatedComponent();
        SsnEntryFragment ssnEntryFragment = (SsnEntryFragment) this;
        WalletComponent appComponent = ((ScreenComponent) ssnEntryComponent).appComponent;
        // The provider is asked once per fragment, because of the injected flag, and its result is
        // cast to AppConfiguration.
        ssnEntryFragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
        ssnEntryFragment.eventTracker = appComponent.eventTracker();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            // With no host context and no fix flag, null is returned and the wrapper is not built.
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        if (this.componentContext != null) return;
        Context context = super.getContext();
        // Built once; later calls leave both this field and the flag unchanged.
        this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
        this.disableGetContextFix = ContextFixUtil.isGetContextFixNeeded(super.getContext());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, not changed in place, so the one from super stays as it was.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The wrapped factory becomes the default for view models obtained through this fragment.
        return ViewModelFactories.wrap(this, factory);
    }
}

/*
 * Hilt base for LocationPasscodeFragment. On attach it wraps the host context, then injects app
 * configuration, an event tracker and a new ContactSupportNavigator into the subclass's fields. A
 * component manager, created lazily under a lock, supplies the generated component that inject
 * casts. Both onAttach overloads run the same context setup and inject, and the injected flag
 * keeps the fields from being set twice. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory send the fragment's context, inflated views and view models
 * through the wrapped context or the wrapped factory.
 */
package com.alleria.onboarding.locations.impl.locationpasscode;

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
import support.ContactSupportNavigator;

public abstract class Hilt_LocationPasscodeFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built on the first initializeComponentContext and then kept; it is null before attach, and
     * onAttach(Activity) compares against it.
     */
    private ContextWrapper componentContext;
    /**
     * Used only to guard the one-time creation in getComponentManager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Set from ContextFixUtil during context setup; when true, getContext still returns the
     * wrapper after the raw host context has become null.
     */
    private boolean disableGetContextFix;
    /**
     * Set before any field is assigned, so a repeat call from either onAttach returns at once.
     */
    private boolean injected = false;
    /**
     * Declared volatile so the unlocked null check sees either null or a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    public Hilt_LocationPasscodeFragment(String locationPasscode) {
        super(locationPasscode);
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before inject so the wrapper exists; it returns early once the wrapper is set.
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager getComponentManager() {
        init:
        {
            // Fast path: once the manager exists the lock is never taken again.
            if (this.componentManager == null) {
                Object lock;
                lock = this.componentManagerLock;
                synchronized (lock) {
                    // Checked again inside the lock because another thread may have created the
                    // manager between the two checks.
                    if (this.componentManager == null) {
                        this.componentManager = this.createComponentManager();
                        break init;
                    }
                }
            }
        }
        // Reached both after creating the manager here and when it already existed.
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
        // True on the first attach, when there is no wrapper yet, or when the existing wrapper
        // resolves to this same activity; false when the wrapper belongs to a different activity,
        // and that is what Preconditions.check receives with the message.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        final String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        final Object[] args = new Object[]{};
        Preconditions.check(message, args, sameActivity);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Runs once even though both onAttach overloads call it. Unlike the other screens, the
     * component is cast to LocationPasscodeComponent here.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Either cast throws ClassCastException if the generated component is not a
        // LocationPasscodeComponent or this object is not a LocationPasscodeFragment.
        LocationPasscodeComponent cardActionState = (LocationPasscodeComponent) this.generatedComponent();
        LocationPasscodeFragment locationPasscodeFragment = (LocationPasscodeFragment) this;
        WalletComponent appComponent = ((ScreenComponent) cardActionState).appComponent;
        locationPasscodeFragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
        locationPasscodeFragment.eventTracker = appComponent.eventTracker();
        // Constructed here, once per fragment, not taken from the app component like the two
        // fields above.
        locationPasscodeFragment.contactSupportNavigator = new ContactSupportNavigator();
    }

    @Override
    public Context getContext() {
        // super.getContext is null before attach or after detach; null is then returned unless the
        // fix flag was set during setup.
        if (super.getContext() == null) {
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
        this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
        // Reads the raw host context again, not the wrapper, so the flag depends on the
        // activity-side context.
        this.disableGetContextFix = ContextFixUtil.isGetContextFixNeeded(super.getContext());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper around the inflater, so views inflated through it are
        // tied to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // View models requested without an explicit factory go through the factory that
        // ViewModelFactories.wrap builds from this fragment and the default one.
        return ViewModelFactories.wrap(this, factory);
    }
}

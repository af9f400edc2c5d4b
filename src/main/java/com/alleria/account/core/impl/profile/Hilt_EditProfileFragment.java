/*
 * Adds Hilt field injection to a BaseFragment subclass that must be EditProfileFragment. On attach
 * it wraps the host context once, then sets configuration, tracker and toast from the
 * WalletComponent. It also creates four navigators directly. A single FragmentComponentManager,
 * created on first use, backs generatedComponent and inject. getContext and the layout inflater
 * expose the wrapped context to the views and lookups that follow.
 */
package com.alleria.account.core.impl.profile;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import support.ContactSupportNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.editprofile.AccountTypeState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;




import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.comparison.ToastPresenter;

import app.address.picker.AddressPicker;

import updatephone.UpdatePhoneNavigator;
import updateemail.UpdateEmailNavigator;

/** Generated wrapper need to do Hilt Injection. */
public abstract class Hilt_EditProfileFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created lazily from super.getContext() and never replaced once set.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that a manager assigned inside the lock is visible to threads reading it without
     * the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Captured together with the wrapper. It decides whether getContext may still return the
     * wrapper once the base context is null.
     */
    private boolean disableGetContextFix;

    /**
     * Guards inject so fields are assigned at most once per instance, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: the wrapper must exist before inject asks the manager for the component.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes when nothing is wrapped yet or the wrapped activity is this one. Attaching to a
        // new activity sends false to checkState.
        boolean nope = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], nope);
        initializeComponentContext();
        inject();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    final public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Hilt_EditProfileFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null here, as the base class does, unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the second null test inside the lock keeps two threads from
        // each building a manager.
        if (componentManager == null) {
            Object componentManagerLock;
            componentManagerLock = this.componentManagerLock;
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

    public void inject() {
        if (!injected) {
            injected = true;
            // The component must implement both AccountTypeState and ScreenComponent, and this
            // must be an EditProfileFragment, or these casts throw ClassCastException.
            AccountTypeState injector = (AccountTypeState) generatedComponent();
            EditProfileFragment fragment = (EditProfileFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) injector).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
            fragment.toast = (ToastPresenter) walletComponent.toastProvider.get();
            // These four are built with new rather than taken from the component, so each fragment
            // instance gets its own navigators.
            fragment.contactSupportNavigator = new ContactSupportNavigator();
            fragment.updateAddressNavigator = new AddressPicker();
            fragment.updateEmailNavigator = new UpdateEmailNavigator();
            fragment.updatePhoneNavigator = new UpdatePhoneNavigator();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped around this fragment, so inflated views see
        // that wrapper instead of the host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

package com.alleria.account.core.impl.profile;

import app.coordinator.DetailType;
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

import managers.ComponentManager2;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.comparison.ToastPresenter;

import address.UpdateAddressNavigator;

import phone.UpdatePhoneNavigator;

/** Generated wrapper need to do Hilt Injection. */
public abstract class Hilt_EditProfileFragment<I extends DetailType, O extends ViewStateParcelable> extends BaseFragment<I, O> implements GeneratedComponentManager {

    private ContextWrapper componentContext;

    /**
     * volatile is required for the double-checked locking in getComponentManager. Without it,
     * another thread could see a partly built manager.
     */
    private volatile ComponentManager2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * This is captured once, together with componentContext, and is never updated after that.
     */
    private boolean disableGetContextFix;

    /**
     * Both onAttach overloads reach inject(), so this flag keeps the fields from being assigned
     * more than once.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // This passes on the first attach, or when re-attaching to the same activity. Attaching to
        // a different activity would leave the old wrapper in place, so it fails here.
        boolean nope = contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], nope);
        initializeComponentContext();
        inject();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    final public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Hilt_EditProfileFragment(String str) {
        super(str);
    }

    /**
     * The wrapper is created only once, and later attaches reuse it.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextFixUtil.isFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null, so this returns null rather than the old
        // wrapper unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The lock and the second null check make every caller receive the same single manager.
     */
    public final ComponentManager2 getComponentManager() {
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

    public ComponentManager2 createComponentManager() {
        return new ComponentManager2(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Only the first three fields come from walletComponent providers. The navigators are
            // constructed directly on each injection.
            AccountTypeState injector = (AccountTypeState) generatedComponent();
            EditProfileFragment fragment = (EditProfileFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) injector).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
            fragment.toast = (ToastPresenter) walletComponent.toastProvider.get();
            fragment.contactSupportNavigator = new ContactSupportNavigator();
            fragment.updateAddressNavigator = new UpdateAddressNavigator(17);
            fragment.updateEmailNavigator = new ContactSupportNavigator();
            fragment.updatePhoneNavigator = new UpdatePhoneNavigator(1);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views receive a context wrapped around this fragment.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}

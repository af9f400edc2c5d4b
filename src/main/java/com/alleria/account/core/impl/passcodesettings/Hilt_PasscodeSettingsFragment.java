/*
 * Adds Hilt field injection to a BaseFragment subclass that must be PasscodeSettingsFragment.
 * Either onAttach overload first wraps the host context once, then fills configuration, tracker,
 * toast, onboarding navigator and passcode arguments from the WalletComponent reached through the
 * fragment's component. The component manager is built lazily under a lock and is shared by
 * generatedComponent, componentManager and inject. getContext and onGetLayoutInflater hand out the
 * wrapped context.
 */
package com.alleria.account.core.impl.passcodesettings;

import app.coordinator.ScreenInput;
import app.coordinator.ViewStateParcelable;

import app.di2.ScreenComponent;
import app.di2.WalletComponent;

import app.config.AppConfiguration;

import com.alleria.onboarding.base.api.OnboardingBaseNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;




import app.ui3.ViewModelFactories;
import app.ui3.Preconditions;
import app.ui3.ContextFixUtil;

import app.comparison.ToastPresenter;

import app.passcode.flow.PasscodeVerificationArguments;

/** Generated wrapper need to do Hilt Injection. */
public abstract class Hilt_PasscodeSettingsFragment<I extends ScreenInput, O extends ViewStateParcelable> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built once by initializeComponentContext from super.getContext(), and kept for the life of
     * the instance.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, so the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Read once alongside the wrapper. When true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * Set before any field is assigned, so later attach calls skip injection, and so would a retry
     * after a provider throws.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() is the new host when the wrapper is
        // built.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // True on a first attach with no wrapper yet, or when the wrapper still belongs to this
        // same activity. A different activity passes false to checkState.
        boolean nope = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], nope);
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

    public Hilt_PasscodeSettingsFragment(String str) {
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
        // With no host context this returns null, as the base class would, unless the fix flag was
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return (Context) null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui3.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while no manager exists, and the second test inside it stops a
        // racing thread from building another.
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
            // Both casts throw ClassCastException unless the component is a
            // PasscodeSettingsComponent and a ScreenComponent, and this is a
            // PasscodeSettingsFragment.
            PasscodeSettingsComponent injector = (PasscodeSettingsComponent) generatedComponent();
            PasscodeSettingsFragment fragment = (PasscodeSettingsFragment) this;
            WalletComponent walletComponent = ((ScreenComponent) injector).walletComponent;
            fragment.appConfiguration = (AppConfiguration) walletComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletComponent.eventTracker();
            fragment.toast = (ToastPresenter) walletComponent.toastProvider.get();
            fragment.onboardingBaseNavigator = (OnboardingBaseNavigator) walletComponent.onboardingNavigatorProvider.get();
            fragment.passcodeVerificationArguments = (PasscodeVerificationArguments) walletComponent.passcodeVerificationArgumentsProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped around this fragment rather
        // than the plain host.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

/*
 * Dependency wiring that WalletCoordinatorFragment builds on. The first attach wraps the host
 * context in a component-aware ContextWrapper, then inject fills the fragment's navigators,
 * launcher, handlers, configuration and passcode arguments. Some of these come from providers on
 * the singleton WalletComponent; others are constructed inside inject itself. The
 * FragmentComponentManager is created lazily, at most once. handleEffect and renderViewState stay
 * abstract for the concrete coordinator to implement.
 */
package com.alleria.wallet.core.impl.coordinator;

import app.config.AppConfiguration;
import app.coordinator.ScreenInput;
import app.coordinator.StateHolder;
import app.coordinator.ViewEffect;
import app.coordinator.ViewState;
import app.coordinator.ViewStateParcelable;
import app.di2.ScreenComponent;
import app.di2.WalletComponent;
import app.ui3.ContextFixUtil;
import app.ui3.Preconditions;
import app.ui3.ViewModelFactories;
import customtabs.CustomTabsLauncher;
import generic.GenericNavigator;
import transactiondetails.TransactionDetailsNavigator;
import savings.SavingsNavigator;
import contactsupport.ContactSupportNavigator;
import directdeposit.DirectDepositNavigator;
import notifications.NotificationControlsNavigator;
import cardactivation.CardActivationNavigator;
import walletcard.WalletCardNavigator;
import app.wallet.onboarding.WalletOnboardingNavigator;
import walletatm.WalletAtmNavigator;
import withdraw.WalletWithdrawNavigator;
import managefunds.WalletManageFundsNavigator;
import googlepay.WalletGooglePayNavigator;
import valsavex.ValsaVexNavigator;
import deposit.WalletDepositNavigator;
import app.events.EventEmitter;
import app.passcode.flow.PasscodeVerificationArguments;
import app.suspend.LocationRepository;
import app.deeplink.api.DeepLinkDispatcher;
import shortcuts.ShortcutsHandler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseViewModel;
import com.alleria.navigation.api.base.CoordinatorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The seven type parameters pass unchanged to CoordinatorFragment; this class adds only dependency
 * wiring and context handling.
 */
public abstract class Hilt_WalletCoordinatorFragment<I extends ScreenInput, O extends ViewStateParcelable, SH extends StateHolder, VS extends ViewState, A, E extends ViewEffect, VM extends BaseViewModel> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    /**
     * volatile, so the unlocked read in getComponentManager sees a manager only after it is fully
     * built.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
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
    public Context getContext() {
        // Returns null once detached unless ContextFixUtil disabled the fix, in which case the
        // wrapper from the last attach stays available.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public abstract void handleEffect(ViewEffect effect);

    public void inject() {
        // Runs on the first call only; both onAttach overloads reach here, and later calls leave
        // every field as first assigned.
        if (!this.injected) {
            this.injected = true;
            // The component must be both a WalletCoordinatorComponent and a ScreenComponent,
            // or a cast throws. injected is already true by then, so a failed injection is not
            // retried.
            WalletCoordinatorComponent component = (WalletCoordinatorComponent) this.generatedComponent();
            WalletCoordinatorFragment fragment = (WalletCoordinatorFragment) this;
            WalletComponent appComponent = ((ScreenComponent) component).singletonComponent;
            // Values taken from appComponent providers depend on how those providers are scoped;
            // this code does not decide whether they are shared.
            fragment.appConfiguration = (AppConfiguration) appComponent.appConfigurationProvider.get();
            fragment.intentLauncher = (CustomTabsLauncher) appComponent.intentLauncherProvider.get();
            // GenericNavigator and the other navigators created with new in this block are built
            // here directly, so each fragment instance gets its own objects rather than ones from
            // a provider.
            fragment.genericNavigator = new GenericNavigator();
            fragment.walletDepositNavigator = (WalletDepositNavigator) appComponent.walletDepositNavigatorProvider.get();
            // ShortcutsHandler is assembled from the application context, a second
            // appConfigurationProvider.get() call, the location repository and the deep link
            // dispatcher.
            fragment.shortcutsHandler = new ShortcutsHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (AppConfiguration) appComponent.appConfigurationProvider.get(), (LocationRepository) appComponent.locationRepositoryProvider.get(),
                    (DeepLinkDispatcher) appComponent.deepLinkDispatcherProvider.get());
            fragment.savingsNavigator = new SavingsNavigator(21);
            fragment.contactSupportNavigator = new ContactSupportNavigator();
            fragment.directDepositNavigator = new DirectDepositNavigator(23);
            // The field takes the app's InAppReviewManager (it calls Play's review API itself), not Play's ReviewManager.
            fragment.reviewManager = new app.review.InAppReviewManager((app.preauth.PreAuthCommonStorageHandler) appComponent.walletDataSource.get(), appComponent.eventTracker(), kotlinx.coroutines.Dispatchers.getIO());
            fragment.walletCardNavigator = (WalletCardNavigator) appComponent.walletCardNavigatorProvider.get();
            fragment.walletOnboardingNavigator = (WalletOnboardingNavigator) appComponent.walletOnboardingNavigatorProvider.get();
            fragment.transactionDetailsNavigator = new TransactionDetailsNavigator();
            fragment.velviNexNavigator = new NotificationControlsNavigator();
            fragment.walletAtmNavigator = (WalletAtmNavigator) appComponent.walletAtmNavigatorProvider.get();
            fragment.walletWithdrawNavigator = (WalletWithdrawNavigator) appComponent.walletWithdrawNavigatorProvider.get();
            fragment.walletManageFundsNavigator = new WalletManageFundsNavigator();
            fragment.cardActivationNavigator = new com.alleria.wallet.cardactivation.impl.CardActivationNavigatorImpl();
            fragment.walletGooglePayNavigator = (WalletGooglePayNavigator) appComponent.walletGooglePayNavigatorProvider.get();
            fragment.valsaVexNavigator = new ValsaVexNavigator();
            // The eventHandler field receives the EventEmitter from eventHandlerProvider.
            fragment.eventHandler = (EventEmitter) appComponent.eventHandlerProvider.get();
            // Last assignment; passcodeVerificationArguments is filled from its provider like the
            // other provider-backed fields.
            fragment.passcodeVerificationArguments = (PasscodeVerificationArguments) appComponent.passcodeVerificationArgumentsProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject runs, since the component context is set up first
        // on every attach path.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        if(contextWrapper != null) {
            // A repeat attach whose wrapper resolves to a different activity makes z false, and
            // the state check then fails; a first attach, with no wrapper yet, always passes.
            if(FragmentComponentManager.findActivity(contextWrapper) != activity) {
                z = false;
            }
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Left abstract, so the concrete coordinator decides how each ViewState is drawn.
     */
    @Override
    public abstract void renderViewState(ViewState viewState);

    public Hilt_WalletCoordinatorFragment(String s) {
        super(s);
        this.componentManagerLock = new Object();
    }

    private void initializeComponentContext() {
        if(this.componentContext == null) {
            // Uses super.getContext(), because the overridden getContext would re-enter this
            // method before componentContext is set.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }
}

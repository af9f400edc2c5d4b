/*
 * Runs the wallet onboarding flow in one activity whose screens are fragments, while a view model
 * decides every step. Screen outcomes come back as fragment results under fixed string keys or
 * through activity result launchers, and each one becomes a CoordinatorEvent sent to the view
 * model. The view model answers with effects, which handleEffect maps to pushed fragments,
 * launched activities, dialogs or back-stack pops, and with view states, which renderViewState
 * turns into header visibility and a loading overlay. onCreate must start with initComponent,
 * because the @Inject fields and the view model are used only after super.onCreate has run, and
 * onDestroy ends through releaseComponent.
 */
package com.alleria.wallet.onboarding.impl.signup.coordinator

import app.navigation.ActivityContextListener
import app.splash.SplashHolder as q_2
import app.dispatch.CoordinatorLambda
import app.analytics2.EventTracker
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.address.picker.AddressPicker as UpdateAddressNavigator
import biometrics.PasscodeBiometricPromptManagerFactory
import confetti.ConfettiSuccessNavigator
import cardactivation.CardActivationNavigator
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import directdeposit.DirectDepositNavigator
import util.topNonDialogFragment
import googlepay.WalletGooglePayNavigator
import javax.inject.Inject
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycPrecursorFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import app.ui.style.GenericSimpleStyle
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerFragment
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedFragment
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment as DirectDepositTakeOverFragment
import dagger.hilt.internal.GeneratedComponentManager as b_2
import app.component.ComponentManager
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.ui2.NavigationHelper
import app.preauth.PasscodeBiometricsRepository
import support.ContactSupportNavigator
import app.ui3.ViewModelFactories
import walletcard.WalletCardNavigator
import app.wallet.onboarding2.BackNavigation
import app.wallet.onboarding2.CloseNavigation
import app.wallet.onboarding2.LaunchPersonaAction
import app.wallet.onboarding2.NavigateToAccountApproved
import walletonboarding.NavigateToAccountDetails
import app.wallet.onboarding2.NavigateToAccountFeatureList
import app.wallet.onboarding2.NavigateToAddressConfirmation
import app.wallet.onboarding2.NavigateToAddressUpdate
import app.wallet.onboarding2.NavigateToCardActivated
import app.wallet.onboarding2.NavigateToCardOrderConfirmation
import app.wallet.onboarding2.NavigateToCardReady
import walletonboarding.NavigateToTorteZo
import app.wallet.onboarding2.NavigateToCardTermsPrimer
import app.wallet.onboarding2.NavigateToConfettiSuccess
import app.wallet.onboarding2.NavigateToContactSupport
import app.wallet.onboarding2.NavigateToDirectDepositTakeover
import app.wallet.onboarding2.NavigateToDobEntry
import app.wallet.onboarding2.NavigateToGooglePay
import app.wallet.onboarding2.NavigateToInstantCardActivation
import app.wallet.onboarding2.NavigateToKycPrecursor
import app.wallet.onboarding2.NavigateToKycStatus
import app.wallet.onboarding2.NavigateToSetupComplete
import app.wallet.onboarding2.NavigateToTerms
import app.wallet.onboarding2.NavigationAction
import app.wallet.onboarding2.PopPasscodeEntry
import app.wallet.onboarding2.ResetAction
import app.wallet.onboarding2.RetryRequestAction
import app.wallet.onboarding2.WalletOnboardingViewModel
import app.wallet.onboarding2.WalletOnboardingViewState
import overlays.LoadingOverlay

/**
 * Implements b_2 by handing generatedComponent to a ComponentManager that is built on first use.
 */
internal class WalletOnboardingCoordinatorActivity :
    BaseNavigationActivity(),
    b_2<Any> {

    /**
     * Set in initComponent only when the application also implements b_2, and otherwise stays
     * null, so the safe-call writes to extras in initComponent and releaseComponent do nothing.
     */
    private var dependencyHolder: q_2? = null
    /**
     * Volatile so that a manager written under componentLock by one thread is seen by the unlocked
     * null check in another thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    /**
     * Guards inject so its work runs once, even if the context-available callback fires again.
     */
    private var injected = false

    init {
        // Registered in init so it is in place before onCreate, and it fires during the
        // super.onCreate call that initComponent makes before any @Inject field is read.
        addOnContextAvailableListener {
            inject()
        }
    }

    /**
     * The first call builds the ComponentManager through componentManager(), and later calls reuse
     * it.
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    private fun componentManager(): ComponentManager {
        // Double-checked locking. The outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from each creating one. For example,
        // threads A and B both pass the outer check, A builds the manager inside the lock, then B
        // enters, sees it set and returns A's instance.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                        ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private fun inject() {
        if (!injected) {
            // Set before the call rather than after it, so a re-entrant inject during
            // onContextAvailable also returns early.
            injected = true
            ActivityContextListener(this, 110).onContextAvailable(this)
        }
    }

    @Inject
    lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    @Inject
    lateinit var directDepositNavigator: DirectDepositNavigator

    @Inject
    lateinit var updateAddressNavigator: UpdateAddressNavigator

    @Inject
    lateinit var cardActivationNavigator: CardActivationNavigator

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    @Inject
    lateinit var walletGooglePayNavigator: WalletGooglePayNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var passcodeBiometricsRepository: PasscodeBiometricsRepository

    /**
     * Resolved on first access, which is the OnboardingStarted call at the end of onCreate, and
     * its factoryProducer reads the overridden defaultViewModelProviderFactory below.
     */
    override val viewModel: WalletOnboardingViewModel by ViewModelLazy(
        viewModelClass = WalletOnboardingViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras },
    )

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED, and a later registration throws. The raw
     * Google Pay result is forwarded unchanged.
     */
    private val googlePayResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onHandleEvent(CoordinatorEvent.GooglePayCompleted(result))
        }

    /**
     * The address flow's result is forwarded as FrozenResetConfirmed with its payload, while card
     * activation below sends an event that carries no data.
     */
    private val addressResultLauncher = registerActivityResultLauncher {
        viewModel.onHandleEvent(CoordinatorEvent.FrozenResetConfirmed(it))
    }

    private val cardActivationResultLauncher = registerActivityResultLauncher {
        viewModel.onHandleEvent(CoordinatorEvent.CardActivationCompleted)
    }

    /**
     * Wraps the platform default factory with ViewModelFactories.activityFactory, and the
     * viewModel delegate picks this up through its factoryProducer.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first, because it runs super.onCreate, and the injected factory and repository
        // used on the next line are read only after that.
        initComponent(savedInstanceState)
        passcodeBiometricPromptManagerFactory.create(this, passcodeBiometricsRepository)

        // Each listener turns one screen's result into one view-model event. Two pairs share an
        // event: kyc_status_key and persona_key both send PersonaComplete, and
        // account_type_selection_key and compare_account_types_key both send AccountTypeSelected.
        listenForFragmentResult("business_type_selection_key") { result ->
            viewModel.onHandleEvent(
                CoordinatorEvent.BusinessTypePicked(
                    result,
                ),
            )
        }

        listenForFragmentResult("kyc_status_key") {
            viewModel.onHandleEvent(CoordinatorEvent.PersonaComplete)
        }
        listenForFragmentResult("address_confirmation_key") {
            viewModel.onHandleEvent(CoordinatorEvent.AddressConfirmed(it))
        }
        listenForFragmentResult("terms_key") { termsData ->
            viewModel.onHandleEvent(CoordinatorEvent.TermsConfirmed(termsData))
        }
        listenForFragmentResult(
            "kyc_precursor_key",
        ) { result ->
            viewModel.onHandleEvent(
                CoordinatorEvent.AccountRequirementsCaptured(
                    result,
                ),
            )
        }
        listenForFragmentResult(
            "account_type_selection_key",
        ) { cardAccount ->
            viewModel.onHandleEvent(
                CoordinatorEvent.AccountTypeSelected(
                    cardAccount,
                ),
            )
        }
        listenForFragmentResult(
            "compare_account_types_key",
        ) { cardAccount ->
            viewModel.onHandleEvent(
                CoordinatorEvent.AccountTypeSelected(
                    cardAccount,
                ),
            )
        }

        listenForFragmentResult("account_approved_key") {
            viewModel.onHandleEvent(CoordinatorEvent.AccountApprovalAccepted)
        }

        listenForFragmentResult(
            "paycard_requirements_key",
        ) { paycardMode ->
            viewModel.onHandleEvent(CoordinatorEvent.PaycardModeSelected(paycardMode))
        }

        listenForFragmentResult(
            "dob_entry_key",
        ) { result ->
            viewModel.onHandleEvent(CoordinatorEvent.UpdateDobCompleted(result))
        }

        listenForFragmentResult(
            "persona_key",
        ) {
            viewModel.onHandleEvent(CoordinatorEvent.PersonaComplete)
        }

        listenForFragmentResult(
            "DIRECT_DEPOSIT_TAKE_OVER_KEY",
        ) {
            viewModel.onHandleEvent(CoordinatorEvent.DirectDepositTakeOverConfirmed)
        }

        listenForFragmentResult(
            "confetti_success_key",
        ) { result ->
            viewModel.onHandleEvent(CoordinatorEvent.ConfettiSuccess(result))
        }

        listenForFragmentResult(
            "card_order_confirmation_key",
        ) { result ->
            viewModel.onHandleEvent(CoordinatorEvent.CardOrderConfirmed(result))
        }

        listenForFragmentResult(
            "passcode_entry_key",
        ) { result ->
            viewModel.onHandleEvent(CoordinatorEvent.PasscodeEntryResult(result))
        }

        listenForFragmentResult(
            "card_terms_primer_key",
        ) {
            viewModel.onHandleEvent(CoordinatorEvent.CardTermsPrimerConfirmed)
        }

        listenForFragmentResult(
            "account_feature_list_key",
        ) {
            viewModel.onHandleEvent(CoordinatorEvent.AccountFeatureListConfirmed)
        }

        // Sent only after every listener is registered, so the first screen the view model pushes
        // already has its result key handled.
        viewModel.onHandleEvent(CoordinatorEvent.OnboardingStarted)
    }

    override fun onDestroy() {
        // Checked before releaseComponent runs super.onDestroy, so the fragment stack is read
        // before the activity's own teardown.
        if (topNonDialogFragment(supportFragmentManager) is PersonaFragment) {
            eventTracker.trackEvent("branch_card_canceled_kyc")
        }
        releaseComponent()
    }

    private fun initComponent(savedInstanceState: Bundle?) {
        // The superclass onCreate also fires the context-available listener registered in init.
        super.onCreate(savedInstanceState)
        // A splash holder is created only when the application implements b_2, and otherwise
        // dependencyHolder stays null.
        if (application is b_2<*>) {
            dependencyHolder = componentManager().createSplashHolder()
            // Creation extras are only handed to the holder when isSplashRequired reports true.
            if (dependencyHolder?.isSplashRequired == true) {
                dependencyHolder?.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Effects that are not a NavigationAction are dropped by the early return. Because the
        // when is used as a statement, a NavigationAction with no branch here also does nothing.
        when (val effect = viewEffect as? NavigationAction ?: return) {
            is CloseNavigation -> finish()
            is BackNavigation -> popBackStackOrFinish()
            is ResetAction -> {
                // Launches the reset flow with the effect's address, and its result returns
                // through addressResultLauncher as FrozenResetConfirmed.
                NavigationHelper.launchActivity(
                    this,
                    CoordinatorLambda(3, effect.address, addressResultLauncher, true)
                )
            }

            is NavigateToSetupComplete -> pushFragment { CardSetupCompleteFragment() }
            is NavigateToDirectDepositTakeover -> pushFragment {
                // The navigator's fragment carries the card account as its input; the close flag
                // is added to those arguments.
                directDepositNavigator.createTakeOverFragment(effect.cardAccount).apply {
                    // If the navigator's fragment has no arguments bundle, the safe call skips
                    // this and no close flag is set.
                    arguments?.putBoolean(DirectDepositTakeOverFragment.ARG_SHOW_CLOSE, true)
                }
            }

            is NavigateToCardActivated -> pushFragment { CardActivatedFragment() }
            is NavigateToContactSupport -> {
                contactSupportNavigator.openContactSupport(
                    this,
                    "WalletOnboardingCoordinatorActivity"
                )
            }

            is NavigateToTerms -> pushFragment { TermsFragment().withInput(effect.input) }
            is NavigateToKycPrecursor -> pushFragment {
                KycPrecursorFragment().withInput(effect.input)
            }

            is NavigateToKycStatus -> if (!effect.isSameStatus) pushFragment {
                KycStatusFragment().withInput(KycStatusInput(effect.state, GenericSimpleStyle.SystemBars))
            }

            is NavigateToCardReady -> pushFragment { CardReadyFragment() }
            is NavigateToTorteZo -> pushFragment {
                // Takes the effect's bundle directly rather than through withInput, so the data is
                // not wrapped under input_key.
                TorteZoFragment.instance(effect.bundle)
            }

            is NavigateToAddressConfirmation -> pushFragment {
                AddressConfirmationFragment().withInput(
                    AddressConfirmationInput.Onboarding(
                        address = effect.address,
                        isDeliverable = effect.isDeliverable,
                        showBack = effect.showBack,
                        showClose = effect.showClose
                    )
                )
            }

            is NavigateToCardOrderConfirmation -> pushFragment {
                // with makes effect.input the receiver, so this is the input handed to withInput.
                with(effect.input) {
                    CardOrderConfirmationFragment().withInput(this)
                }
            }

            is NavigateToConfettiSuccess -> pushFragment {
                confettiSuccessNavigator.createFragment(effect.input)
            }

            is NavigateToAccountDetails -> pushFragment {
                AccountDetailsFragment.instance(effect.bundle)
            }

            is NavigateToDobEntry -> pushFragment {
                DobEntryFragment().withInput(effect.input)
            }

            is RetryRequestAction -> SimpleDialog.showWithResult(
                config = effect.config,
                fragmentManager = supportFragmentManager,
                requestKey = "WalletOnboardingCoordinatorActivity"
            ) {
                // A positive button retries and a negative button cancels the retry, while any
                // other dialog result sends no event.
                when (it) {
                    ButtonResult.POSITIVE -> {
                        viewModel.onHandleEvent(CoordinatorEvent.RetryPress)
                    }

                    ButtonResult.NEGATIVE -> {
                        viewModel.onHandleEvent(CoordinatorEvent.CancelRetryPress)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            is NavigateToAddressUpdate -> {
                // Finds only a fragment added under the AddressConfirmationFragment tag. If none
                // is found, or its arguments hold no Onboarding input, the update is dropped
                // without any event.
                val fragment = supportFragmentManager.findFragmentByTag("AddressConfirmationFragment")
                val addr = effect.address
                val deliverable = addr.isDeliverable
                if (fragment != null && fragment is AddressConfirmationFragment) {
                    val input =
                        (fragment.arguments?.getParcelable<AddressConfirmationInput.Onboarding>("input_key"))
                    // Without a stored input there are no back and close flags to carry over, so
                    // nothing is rewritten.
                    if (input != null) {
                        // The stored arguments are rewritten so a recreated fragment starts from
                        // the new address. The back and close flags are carried over from the
                        // original input, and only the address and deliverability change.
                        fragment.arguments?.putParcelable(
                            "input_key",
                            AddressConfirmationInput.Onboarding(
                                addr,
                                deliverable,
                                input.showBack,
                                input.showClose
                            )
                        )
                        // Updates the live screen directly, so it shows the new address without
                        // being recreated.
                        fragment.updateViewState(addr, deliverable)
                    }
                }
            }

            is PopPasscodeEntry -> {
                // Pops by the PasscodeEntryFragment back stack entry name, and if no entry has
                // that name the stack is left as it is.
                this.supportFragmentManager.popBackStack("PasscodeEntryFragment", 1)
            }

            is NavigateToGooglePay -> walletGooglePayNavigator.launch(
                this,
                googlePayResultLauncher,
                GooglePayFlowType.InitialCardOrder
            )

            is NavigateToCardTermsPrimer -> pushFragment {
                CardTermsPrimerFragment().withInput(effect.input)
            }

            is NavigateToAccountApproved -> pushFragment {
                AccountApprovedFragment().withInput(effect.input)
            }
            is NavigateToAccountFeatureList -> pushFragment {
                AccountFeatureListFragment().withInput(effect.input)
            }
            is NavigateToInstantCardActivation -> cardActivationNavigator.launch(
                this,
                effect.activationType,
                cardActivationResultLauncher
            )

            is LaunchPersonaAction -> pushFragment {
                // The Persona fragment pushed here is what onDestroy checks for when it tracks the
                // canceled-KYC event.
                PersonaFragment().withInput(effect.personaInput)
            }
        }
    }

    override fun renderViewState(state: ViewState) {
        // Any state that is not a WalletOnboardingViewState is ignored.
        val viewState = state as? WalletOnboardingViewState ?: return
        // The overlay content is set again on every render. isOverlayVisible drives both the
        // LoadingOverlay inside it and the overlay container, so the two stay in step.
        setOverlayContent {
            Box(modifier = Modifier.fillMaxSize()) {
                LoadingOverlay(isVisible = viewState.isOverlayVisible)
            }
        }
        this.setHeaderVisible(viewState.isHeaderVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    /** The screens take their input as the "input_key" argument. */
    private fun Fragment.withInput(input: Parcelable): Fragment = apply {
        // Replaces any arguments bundle the fragment already had instead of merging into it, so
        // the input ends up as the only argument.
        arguments = bundleOf("input_key" to input)
    }

    private fun releaseComponent() {
        // Runs super.onDestroy first, then drops the creation extras that initComponent handed to
        // the holder, so the holder no longer refers to this activity's extras.
        super.onDestroy()
        dependencyHolder?.extras = null
    }
}

package com.alleria.wallet.onboarding.impl.signup.coordinator

import app.navigation.ActivityContextListener
import `as`.q_2
import app.dispatch.CoordinatorLambda
import app.analytics2.EventTracker
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import address.UpdateAddressNavigator
import biometrics.PasscodeBiometricPromptManagerFactory
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import directdeposit.DirectDepositNavigator
import fragments.topNonDialogFragment
import googlepay.WalletGooglePayNavigator
import javax.inject.Inject
import km.b_2
import app.ui2.NavigationHelper
import navigator.ScreenNavigator
import app.preauth.PasscodeBiometricsRepository
import support.ContactSupportNavigator
import app.ui3.F_2
import walletcard.WalletCardNavigator
import app.wallet.onboarding2.BackNavigation
import app.wallet.onboarding2.CloseNavigation
import app.wallet.onboarding2.LaunchPersonaAction
import app.wallet.onboarding2.NavigateToAccountApproved
import walletonboarding.NavigateToAccountDetails
import app.wallet.onboarding2.NavigateToAccountFeatureList
import app.wallet.onboarding2.NavigateToAddressConfirmation
import walletonboarding.NavigateToAddressUpdate
import walletonboarding.NavigateToCardActivated
import app.wallet.onboarding2.NavigateToCardOrderConfirmation
import walletonboarding.NavigateToCardReady
import walletonboarding.NavigateToTorteZo
import app.wallet.onboarding2.NavigateToCardTermsPrimer
import app.wallet.onboarding2.NavigateToConfettiSuccess
import walletonboarding.NavigateToContactSupport
import app.wallet.onboarding2.NavigateToDirectDepositTakeover
import app.wallet.onboarding2.NavigateToDobEntry
import walletonboarding.NavigateToGooglePay
import app.wallet.onboarding2.NavigateToInstantCardActivation
import app.wallet.onboarding2.NavigateToKycPrecursor
import app.wallet.onboarding2.NavigateToKycStatus
import walletonboarding.NavigateToSetupComplete
import app.wallet.onboarding2.NavigateToTerms
import app.wallet.onboarding2.NavigationAction
import walletonboarding.OnboardingStarted
import walletonboarding.PopPasscodeEntry
import app.wallet.onboarding2.ResetAction
import app.wallet.onboarding2.RetryRequestAction
import app.wallet.onboarding2.WalletOnboardingViewModel
import app.wallet.onboarding2.WalletOnboardingViewState

class WalletOnboardingCoordinatorActivity :
    BaseNavigationActivity<WalletOnboardingViewState, NavigationAction>(),
    b_2<Any> {

    private var dependencyHolder: q_2? = null
    @Volatile
    private var componentManager: im.b_2? = null
    private val componentLock = Any()
    private var injected = false

    /**
     * Injection runs when the context becomes available, which happens inside super.onCreate. The
     * injected fields are therefore set by the time initComponent returns.
     */
    init {
        addOnContextAvailableListener {
            inject()
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    private fun componentManager(): im.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                        im.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * The flag makes injection run once, even if the context-available listener fires again.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            ActivityContextListener(this, 110).onContextAvailable(this)
        }
    }

    @Inject
    lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var confettiSuccessNavigator: ScreenNavigator

    @Inject
    lateinit var directDepositNavigator: DirectDepositNavigator

    @Inject
    lateinit var updateAddressNavigator: UpdateAddressNavigator

    @Inject
    lateinit var cardActivationNavigator: ScreenNavigator

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    @Inject
    lateinit var walletGooglePayNavigator: WalletGooglePayNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var passcodeBiometricsRepository: PasscodeBiometricsRepository

    override val viewModel: WalletOnboardingViewModel by ViewModelLazy(
        viewModelClass = WalletOnboardingViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras },
    )

    /**
     * Launchers are registered as property initialisers. The activity result API requires
     * registration before the activity reaches STARTED, so moving these into a later callback
     * would throw.
     */
    private val googlePayResultLauncher =
        registerForActivityResult(c0_2(4)) { result ->
            viewModel.onHandleEvent(CoordinatorEvent.GooglePayCompleted(result))
        }

    private val addressResultLauncher = registerActivityResultLauncher {
        viewModel.onHandleEvent(CoordinatorEvent.FrozenResetConfirmed(it))
    }

    private val cardActivationResultLauncher = registerActivityResultLauncher {
        viewModel.onHandleEvent(CoordinatorEvent.CardActivationCompleted)
    }

    /**
     * The superclass factory is wrapped, and ViewModelLazy reads this override, so the view model
     * is built by the wrapped factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = F_2.c(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must stay first: it calls super.onCreate, which triggers injection. The factory
        // used on the next line is an injected field and would be uninitialised before then.
        initComponent(savedInstanceState)
        passcodeBiometricPromptManagerFactory.attach(this, passcodeBiometricsRepository)

        listenForFragmentResult("business_type_selection_key") { result ->
            viewModel.onHandleEvent(
                CoordinatorEvent.BusinessTypePicked(
                    result,
                ),
            )
        }

        // The KYC status screen and the Persona screen both report completion as the same
        // PersonaComplete event.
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
        // The comparison screen and the selection screen both produce AccountTypeSelected, so the
        // view model treats either result the same way.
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

        // This is dispatched after every result listener is registered. It runs on every creation,
        // including recreation with a saved state.
        handleEvent(OnboardingStarted)
    }

    override fun onDestroy() {
        // The top fragment is checked before releaseComponent calls super.onDestroy, while the
        // fragment manager still reflects the last visible screen. Leaving the flow from the
        // Persona screen is tracked as a cancelled KYC.
        if (topNonDialogFragment(supportFragmentManager) is PersonaFragment) {
            eventTracker.trackEvent("branch_card_canceled_kyc")
        }
        releaseComponent()
    }

    private fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is only fetched when the application takes part in generated components.
        // Otherwise dependencyHolder stays null and the later null-safe accesses do nothing.
        if (application is b_2<*>) {
            dependencyHolder = componentManager().b()
            // Creation extras are only handed to the holder when x() reports true.
            if (dependencyHolder?.x() == true) {
                dependencyHolder?.a = defaultViewModelCreationExtras
            }
        }
    }

    override fun handleEffect(effect: NavigationAction) {
        when (effect) {
            is CloseNavigation -> finish()
            is BackNavigation -> popBackStackOrFinish()
            is ResetAction -> {
                // The result comes back through addressResultLauncher as FrozenResetConfirmed.
                NavigationHelper.launchActivity(
                    this,
                    CoordinatorLambda(true, effect.address, addressResultLauncher)
                )
            }

            is NavigateToSetupComplete -> pushFragment { CardSetupCompleteFragment() }
            is NavigateToDirectDepositTakeover -> pushFragment {
                DirectDepositTakeOverFragment.instance().apply {
                    // If instance() supplies no arguments bundle, the safe call skips this and the
                    // close flag is not set.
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

            is NavigateToTerms -> pushFragment { TermsFragment.instance(effect.termsData) }
            is NavigateToKycPrecursor -> pushFragment {
                KycPrecursorFragment.instance(effect.bundle)
            }

            is NavigateToKycStatus -> if (!effect.isSameStatus) pushFragment {
                KycStatusFragment.instance(effect.bundle)
            }

            is NavigateToCardReady -> pushFragment { CardReadyFragment() }
            is NavigateToTorteZo -> pushFragment {
                TorteZoFragment.instance(effect.bundle)
            }

            is NavigateToAddressConfirmation -> pushFragment {
                AddressConfirmationFragment.instance(
                    AddressConfirmationInput.Onboarding(
                        address = effect.address,
                        initialDeliverable = effect.isAddressDeliverable,
                        allowFlowCancellation = effect.allowFlowCancellation,
                        isUpcSignUpFlow = effect.isUpcSignUpFlow
                    )
                )
            }

            is NavigateToCardOrderConfirmation -> pushFragment {
                with(effect.bundle) {
                    CardOrderConfirmationFragment.instance(
                        CardOrderConfirmationInput(
                            shippingInfo = shippingInfo,
                            shipToAddress = shipToAddress,
                            wouldLikePhysicalCard = wouldLikePhysicalCard,
                            isUpcSignup = isUpcSignup,
                            requiresGooglePay = requiresGooglePay,
                            hasGalveMexEnabled = hasGalveMexEnabled
                        )
                    )
                }
            }

            is NavigateToConfettiSuccess -> pushFragment {
                confettiSuccessNavigator.instance(
                    ScreenNavigator.SuccessType.CardOrdered(
                        effect.address,
                        effect.isUpcSignUpFlow,
                        effect.hasGalveMexEnabled
                    )
                )
            }

            is NavigateToAccountDetails -> pushFragment {
                AccountDetailsFragment.instance(effect.bundle)
            }

            is NavigateToDobEntry -> pushFragment {
                DobEntryFragment.instance(effect.bundle)
            }

            is RetryRequestAction -> SimpleDialog.show(
                config = effect.config,
                fragmentManager = supportFragmentManager,
                requestKey = "WalletOnboardingCoordinatorActivity"
            ) {
                when (it.getButtonResult()) {
                    ButtonResult.POSITIVE -> {
                        viewModel.onHandleEvent(WalletOnboardingEvent.BaseUserEvent.RetryPress)
                    }

                    ButtonResult.NEGATIVE -> {
                        viewModel.onHandleEvent(WalletOnboardingEvent.BaseUserEvent.CancelRetryPress)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            is NavigateToAddressUpdate -> {
                // This updates the confirmation screen already on the stack instead of pushing a
                // new one. If no such fragment exists, or it has no stored input, the effect does
                // nothing.
                val fragment = supportFragmentManager.findFragmentByTag("AddressConfirmationFragment")
                val addr = effect.address
                val deliverable = addr.isDeliverable
                if (fragment != null && fragment is AddressConfirmationFragment) {
                    val input =
                        (fragment.arguments?.getParcelable<AddressConfirmationInput.Onboarding>("input_key"))
                    if (input != null) {
                        // The stored arguments are rewritten so a recreated fragment starts from
                        // the new address. The cancellation and UPC flags are carried over from
                        // the original input, and only the address and deliverability change.
                        fragment.arguments?.putParcelable(
                            "input_key",
                            AddressConfirmationInput.Onboarding(
                                addr,
                                deliverable,
                                input.allowFlowCancellation,
                                input.isUpcSignUpFlow
                            )
                        )
                        // This refreshes the visible screen now, since the rewritten arguments
                        // only matter on recreation.
                        fragment.updateViewState(addr, deliverable)
                    }
                }
            }

            is PopPasscodeEntry -> {
                this.supportFragmentManager.U(1, "PasscodeEntryFragment")
            }

            is NavigateToGooglePay -> walletGooglePayNavigator.launch(
                this,
                googlePayResultLauncher,
                GooglePayFlowType.InitialCardOrder
            )

            is NavigateToCardTermsPrimer -> pushFragment {
                CardTermsPrimerFragment.instance(CardTermsPrimerInput.Onboarding(effect.cardNetwork))
            }

            is NavigateToAccountApproved -> pushFragment {
                AccountApprovedFragment.instance(effect.bundle)
            }
            is NavigateToAccountFeatureList -> pushFragment {
                AccountFeatureListFragment.instance(bundle = effect.bundle)
            }
            is NavigateToInstantCardActivation -> cardActivationNavigator.launch(
                this,
                effect.activationType,
                cardActivationResultLauncher
            )

            is LaunchPersonaAction -> pushFragment {
                PersonaFragment.instance(effect.bundle)
            }
        }
    }

    override fun renderViewState(viewState: WalletOnboardingViewState) {
        // Overlay content is replaced on every render, so the dialog always reflects the latest
        // dialogState.
        setOverlayContent {
            Box(modifier = Modifier.fillMaxSize()) {
                DialogContent(state = viewState.dialogState, appWrapper = viewState.wrapper)
            }
        }
        this.setHeaderVisible(viewState.isHeaderVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    private fun releaseComponent() {
        // The superclass teardown runs first, then the holder's reference to this activity's
        // creation extras is cleared, so it does not outlive the activity.
        super.onDestroy()
        dependencyHolder?.a = null
    }
}

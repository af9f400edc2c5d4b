/*
 * Runs the wallet area as a coordinator fragment: its state holder (viewModel) sends view states
 * and effects, and this class turns them into screen changes. renderViewState shows or hides the
 * content and the loading overlay. handleEffect maps each effect to one navigation: a child
 * fragment, a dialog or bottom sheet, an external activity, or a direct call on a child fragment
 * that is already shown. Results come back by two routes. Flows started in other activities report
 * through the launcher fields registered when the fragment is built, and child screens report
 * through the output listeners registered in onViewCreated. Each route wraps the result in an
 * action and passes it to viewModel.emitAction, which closes the loop. Injected fields must be
 * filled before onCreate reads passcodeVerificationArguments, and handlers that use
 * viewLifecycleOwner need a live view.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import android.content.ActivityNotFoundException
import com.alleria.models.api.wallet.Transaction
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import walletatm.WalletAtmNavigator
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput
import walletcard.WalletCardNavigator
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import cardactivation.CardActivationNavigator
import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.androidextensions.api.util.StringOrResValue.StringValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Ewa
import com.alleria.navigation.api.configuration.AnimationType.Present
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsInput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import com.alleria.wallet.core.impl.accountclosed.AccountClosedInput
import com.alleria.wallet.core.impl.accountclosed.AccountClosedOutput
import com.alleria.wallet.core.impl.accountclosed.AccountClosedFragment
import com.alleria.wallet.core.impl.main.WalletMainFragment
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorContract
import app.onboarding.navigation.WalletOnboardingResultContract
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import contactsupport.ContactSupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import deposit.WalletDepositNavigator as DepositNavigator
import app.messaging.DialogContent
import directdeposit.DirectDepositNavigator
import valsavex.ValsaVexNavigator
import app.events.EventEmitter as EventHandler
import generic.GenericNavigator
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.generic.api.error.GenericErrorOutput
import googlepay.WalletGooglePayNavigator
import app.ui.style.GenericSimpleStyle
import customtabs.CustomTabsLauncher as IntentLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import loaders.BrandPlaceholderLoader
import overlays.LoadingOverlay
import managefunds.WalletManageFundsNavigator
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import navigation.BottomNavigationHost
import notifications.NotificationControlsNavigator as VelviNexNavigator
import app.wallet.onboarding.WalletOnboardingNavigator
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationDelegate
import app.passcode.flow.PasscodeVerificationDelegateImpl
import app.logging.e
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput
import app.review.InAppReviewManager
import savings.SavingsNavigator
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import shared.OverlaySystemBars
import shared.addShowHideBottomNavigationBarHandling
import app.ui2.ContextUtils
import shortcuts.ShortcutsHandler
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import transactiondetails.TransactionDetailsNavigator
import walletstate.RefreshOutput
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import withdraw.WalletWithdrawNavigator as WithdrawNavigator

/**
 * Builds on the Hilt-generated base, which receives WALLET_COORDINATOR_KEY and the state, output
 * and dependency types. Each fragment instance gets its own PasscodeVerificationDelegateImpl, and
 * the PasscodeVerificationDelegate members are delegated to it, so passcode state is never shared
 * between instances.
 */
@AndroidEntryPoint
internal class WalletCoordinatorFragment :
    Hilt_WalletCoordinatorFragment<
            NoInput, NoOutput, WalletCoordinatorStateHolder, CoordinatorViewState, CoordinatorOutput,
            CardControlsData, CoordinatorDependencies
            >(WALLET_COORDINATOR_KEY),
    PasscodeVerificationDelegate by PasscodeVerificationDelegateImpl() {

    // The cast throws ClassCastException if the base ever passes a state that is not a
    // CoordinatorViewState. Content and overlay visibility are applied first, and then the
    // overlay's composable content is chosen from the same two flags.
    override fun renderViewState(viewState: ViewState) {
        viewState as CoordinatorViewState
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
        // The branch is picked from both flags together. When isOverlayVisible and
        // isContentVisible are both true, a LoadingOverlay is drawn over the content. When either
        // flag is false, for example overlay true and content false, the system bars and the brand
        // placeholder loader are drawn instead. The overlay's own visibility still comes from
        // setOverlayVisibility.
        setOverlayContent(overlayContent = {
            if (viewState.isOverlayVisible && viewState.isContentVisible) {
                LoadingOverlay(isVisible = true)
            } else {
                OverlaySystemBars()
                BrandPlaceholderLoader()
            }
        })
    }

    // The instance is scoped to this fragment by viewModels(), so it survives configuration
    // changes. Every handler in this class reports back to it through emitAction.
    override val viewModel: CoordinatorDependencies by viewModels()

    // Each wallet coordinator effect maps to one navigation call; any other effect is ignored.
    override fun handleEffect(effect: ViewEffect) = when (effect) {
        is LaunchBrowserIntent -> launchBrowserIntent(effect.url)
        is LaunchDeepLink -> launchDeepLink(effect)
        is LaunchUberDriverApp -> launchUberDriverApp()
        is NavigateToAccountClosed -> navigateToAccountClosed(effect)
        is NavigateToAccountLocked -> navigateToAccountLocked(effect)
        is NavigateToAccountNumbersFragment -> navigateToAccountNumbersFragment(effect)
        is NavigateToAccountTabUpgrade -> navigateToAccountTabUpgrade()
        is NavigateToAddFundsBottomSheet -> navigateToAddFundsBottomSheet(effect)
        is NavigateToAtm -> walletAtmNavigator.startAtm(requireActivity())
        is NavigateToAtmLimits -> walletAtmNavigator.launchAtmCoordinator(requireActivity())
        is NavigateToZalroTec -> navigateToZalroTec()
        is NavigateToBillPay -> navigateToBillPay(effect)
        is NavigateToCardActivation -> navigateToCardActivation(effect)
        is NavigateToCardControls -> navigateToCardControls(effect)
        is NavigateToCardLandingFragment -> navigateToCardLandingFragment(effect)
        is NavigateToTorteZoCoordinator -> navigateToReorderCard(effect)
        is NavigateToContactSupport -> navigateToContactSupport()
        is NavigateToDepositActivity -> navigateToDepositActivity(effect)
        is NavigateToDirectDeposit -> navigateToDirectDeposit(effect)
        is NavigateToErrorFragment -> navigateToErrorFragment(effect.dialogContent)
        is NavigateToEwaTab -> navigateToEwaTab()
        is NavigateToValsaVex -> navigateToValsaVex(effect)
        is NavigateToGooglePay -> walletGooglePayNavigator.start(
            requireActivity(),
            justRefreshResult,
            effect.flowType
        )
        is NavigateToKycStatusFragment -> navigateToKycStatusFragment(effect.status)
        is NavigateToMoveFundsBottomSheet -> navigateToMoveFundsBottomSheet(effect)
        is ShowNotificationPermissionSheet -> navigateToNotificationPermissionSheet()
        is NavigateToOtcWithdrawal -> navigateToOtcWithdrawal(effect)
        is NavigateToPlaidCoordinatorAction -> navigateToPlaidUpdateLink(effect)
        is NavigateToSavings -> navigateToSavings(effect)
        is NavigateToSetPin -> navigateToSetPin(effect)
        is NavigateToSupportIntent -> navigateToSupportIntent(effect)
        is NavigateToTransactionDetails -> navigateToTransactionDetails(effect)
        is NavigateToUberDepositTransactionsAction -> navigateToUberDepositTransactionsFragment(effect)
        is NavigateToWalletMainFragment -> navigateToWalletMainFragment(effect)
        is NavigateToWalletOnboarding -> navigateToWalletOnboarding()
        is NavigateToWalletRequirements -> navigateToWalletRequirementsActivity()
        is NavigateToWithdraw -> navigateToWithdraw(effect)
        is NotifyWalletMainToRemoveActivityCardAction -> notifyWalletMainToRemoveActivityCard(effect)
        is PopBackStack -> popBackStack()
        is RefreshCardControlsWebView -> refreshCardControlsWebView()
        is ShowCardActivationWarningDialog -> showCardActivationWarningDialog(effect)
        is ShowErrorDialog -> showErrorDialog(effect)
        is RequestReview -> requestReview()
        is UpdateWalletMainData -> updateWalletMainData()
        is UpdateCardControlsGpayData -> updateCardControlsGpay(effect.showGpayRow, effect.showGpayButton)
        else -> Unit
    }

    // Fragments during which the bottom navigation bar is hidden
    private val hideBottomNavFragments: Array<Class<out Fragment>>
        get() = arrayOf(
            transactionDetailsNavigator.groupedDepositTransactionsListFragmentClass,
            walletCardNavigator.cardControlsFragmentClass,
            walletCardNavigator.setPinFragmentClass,
            walletManageFundsNavigator.accountNumbersFragmentClass,
            walletManageFundsNavigator.billPayGuideFragmentClass,
            walletManageFundsNavigator.otcWithdrawalFragmentClass
        )

    // Result launchers are created as field initializers, so they exist before the fragment is
    // created. The handler ignores the result code and wraps the output in TorteZoResultAction.
    // The launcher is passed to startReorderCard in navigateToReorderCard.
    private val torteZoCoordinatorResult =
        registerForCoordinatorOutput<TorteZoCoordinatorOutput> { output, _ ->
            viewModel.emitAction(TorteZoResultAction(output))
        }

    private val cardActivationCoordinatorResult =
        registerForCoordinatorOutput<CardActivationCoordinatorOutput> { output, _ ->
            viewModel.emitAction(HandleCardActivationCoordinatorOutput(output))
        }

    // registerForActivityResult must be called before the fragment reaches the CREATED state, and
    // a field initializer satisfies that rule. The contract's output goes to the state holder as
    // DirectDepositResultAction, and the launcher is used by navigateToDirectDeposit.
    private val directDepositCoordinatorResult =
        registerForActivityResult(DirectDepositCoordinatorContract()) { output ->
            viewModel.emitAction(DirectDepositResultAction(output))
        }

    // Both the output and the code are ignored, so any result from the flow it is passed to only
    // triggers a Refresh(0). handleEffect hands this launcher to walletGooglePayNavigator.start.
    private val justRefreshResult = registerForCoordinatorOutput<RefreshOutput> { _, _ ->
        viewModel.emitAction(Refresh(0))
    }

    // This is the only launcher that onDestroy unregisters explicitly. Its output is forwarded as
    // HandleWalletRequirementsCoordinatorOutput.
    private val walletRequirementsResult =
        registerForCoordinatorOutput<WalletRequirementsCoordinatorOutput> { output, _ ->
            viewModel.emitAction(HandleWalletRequirementsCoordinatorOutput(output))
        }

    // The contract's result value is discarded. Returning from onboarding always emits the same
    // WalletOnboardingResult action, whatever the outcome.
    private val walletOnboardingResult = registerForActivityResult(WalletOnboardingResultContract()) { _ ->
        viewModel.emitAction(WalletOnboardingResult)
    }

    // This field and the other lateinit navigators below are filled by Hilt during attach. Reading
    // any of them earlier throws UninitializedPropertyAccessException, so none may be used in a
    // field initializer.
    @Inject
    lateinit var walletDepositNavigator: DepositNavigator

    @Inject
    lateinit var walletGooglePayNavigator: WalletGooglePayNavigator

    @Inject
    lateinit var walletAtmNavigator: WalletAtmNavigator

    @Inject
    lateinit var walletWithdrawNavigator: WithdrawNavigator

    @Inject
    lateinit var directDepositNavigator: DirectDepositNavigator

    @Inject
    lateinit var savingsNavigator: SavingsNavigator

    @Inject
    lateinit var reviewManager: InAppReviewManager

    @Inject
    lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

    @Inject
    lateinit var valsaVexNavigator: ValsaVexNavigator

    @Inject
    lateinit var walletManageFundsNavigator: WalletManageFundsNavigator

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    @Inject
    lateinit var velviNexNavigator: VelviNexNavigator

    @Inject
    lateinit var transactionDetailsNavigator: TransactionDetailsNavigator

    @Inject
    lateinit var cardActivationNavigator: CardActivationNavigator

    @Inject
    lateinit var eventHandler: EventHandler

    @Inject
    lateinit var genericNavigator: GenericNavigator

    @Inject
    lateinit var shortcutsHandler: ShortcutsHandler

    @Inject
    lateinit var intentLauncher: IntentLauncher

    // This override satisfies PasscodeVerificationDelegate and is first read in onCreate, which runs
    // after injection.
    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    // Runs observeStickyEvents in the view's lifecycle scope. Collection is cancelled when the
    // view is destroyed and starts again from the next onViewCreated. Calling this when there is
    // no view makes viewLifecycleOwner throw.
    private fun collectEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            observeStickyEvents()
        }
    }

    // The review request is suspended inside the view-scoped coroutine, so it is cancelled if the
    // view goes away before it finishes. requireActivity throws if the fragment is detached.
    private fun requestReview() {
        viewLifecycleOwner.lifecycleScope.launch {
            reviewManager.requestReview(requireActivity(), false)
        }
    }

    // The URL goes unchanged to the custom-tabs launcher along with the host activity. No
    // exception is caught here.
    private fun launchBrowserIntent(url: String) {
        intentLauncher.launchCustomTabsIntent(requireActivity(), url, false)
    }

    // Builds a plain ACTION_VIEW intent from the effect's uri. Every Exception is caught and
    // logged, including ActivityNotFoundException when no app handles the uri, so a failed deep
    // link never crashes the coordinator.
    private fun launchDeepLink(effect: LaunchDeepLink) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = effect.uri
            }
            startActivity(intent)
        } catch (e: Exception) {
            logger.e(e)
        }
    }

    // The target uri comes from a string resource. FLAG_ACTIVITY_NEW_TASK starts the external app
    // in its own task. Only ActivityNotFoundException is caught here, so any other exception from
    // startActivity propagates and the action below is then not emitted.
    private fun launchUberDriverApp() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(2131887918))
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.e(e)
        }
        viewModel.emitAction(UberDriverDeepLinkAction.LaunchUberDriverAppSuccess)
    }

    // The KYC status screen replaces the whole back stack and is not itself added to it. The view
    // state is passed in together with the status-bar style.
    private fun navigateToKycStatusFragment(status: KycStatusViewState) {
        navigateToFragment {
            fragmentClass = walletOnboardingNavigator.kycStatusFragmentClass
            clearBackStack = true
            addToBackStack = false
            input = KycStatusInput(status, GenericSimpleStyle.StatusBars)
        }
    }

    private fun navigateToAccountTabUpgrade() {
        // Uses the fragment's own lifecycleScope, not the view's, so switching to the account
        // tab's upgrade continues while the fragment exists even without a view.
        lifecycleScope.launch {
            emitAccountUpgradeTab()
        }
    }

    private fun navigateToZalroTec() {
        walletAtmNavigator.startZalroTec(requireActivity())
    }

    private fun navigateToEwaTab() {
        val hostActivity = requireActivity()
        // Only a host activity that implements BottomNavigationHost can switch tabs. With any other
        // host this does nothing.
        if (hostActivity is BottomNavigationHost) {
            hostActivity.selectTab(Ewa)
        }
    }

    // The card controls screen is found by tag and must pass castToCardControlsFragment. If the
    // tag is missing, the cast returns null, or no CardControlsInput is stored under "input_key",
    // nothing changes.
    private fun updateCardControlsGpay(showGpayRow: Boolean, showGpayButton: Boolean) {
        val fragment = childFragmentManager
            .findFragmentByTag(walletCardNavigator.cardControlsFragmentTag)
        if (fragment != null) {
            val cardControlsFragment = walletCardNavigator.castToCardControlsFragment(fragment)
            if (cardControlsFragment != null) {
                // The stored input is read back, copied with only the two flags replaced, and put
                // under the same key in the same arguments Bundle. For example, an input with
                // showGpayRow=false becomes a copy with showGpayRow=true while its other fields
                // are kept.
                val cardControlsInput =
                    fragment.arguments?.getParcelable<CardControlsInput>("input_key")
                if (cardControlsInput != null) {
                    fragment.arguments?.putParcelable(
                        "input_key",
                        cardControlsInput.copy(
                            showGpayRow = showGpayRow,
                            showGpayButton = showGpayButton
                        )
                    )
                }
            }
        }
    }

    // The main screen is looked up by the literal tag "WalletMainFragment". If no fragment has
    // that tag, or it is of another type, the safe cast gives null and the call is skipped.
    private fun updateWalletMainData() {
        val walletMainFragment =
            childFragmentManager.findFragmentByTag("WalletMainFragment") as? WalletMainFragment
        walletMainFragment?.updateCardInfoAndActivityCards()
    }

    // Uses the same tag lookup as updateWalletMainData. The effect's key is passed through, and
    // nothing happens when the main screen is absent.
    private fun notifyWalletMainToRemoveActivityCard(effect: NotifyWalletMainToRemoveActivityCardAction) {
        val walletMainFragment =
            childFragmentManager.findFragmentByTag("WalletMainFragment") as? WalletMainFragment
        walletMainFragment?.removeActivityCard(effect.key)
    }

    // The lookup and cast match updateCardControlsGpay. refreshWebView is called only when both
    // return a fragment.
    private fun refreshCardControlsWebView() {
        val cardControlsFragment = childFragmentManager
            .findFragmentByTag(walletCardNavigator.cardControlsFragmentTag)
        if (cardControlsFragment != null) {
            val cardControlsFragmentRef = walletCardNavigator.castToCardControlsFragment(cardControlsFragment)
            cardControlsFragmentRef?.refreshWebView()
        }
    }

    // The result comes back through walletOnboardingResult, which emits WalletOnboardingResult
    // however onboarding ends. A fresh WalletOnboardingCoordinatorInput with default values is
    // always sent.
    private fun navigateToWalletOnboarding() {
        walletOnboardingNavigator.launchOnboarding(
            requireActivity(),
            walletOnboardingResult,
            input = WalletOnboardingCoordinatorInput()
        )
    }

    // The requirements flow reports through walletRequirementsResult, so its output reaches the
    // state holder as HandleWalletRequirementsCoordinatorOutput.
    private fun navigateToWalletRequirementsActivity() {
        walletOnboardingNavigator.startWalletRequirements(requireActivity(), walletRequirementsResult)
    }

    private fun navigateToWalletMainFragment(effect: NavigateToWalletMainFragment) {
        // Navigation is requested first. Then the wallet's launcher shortcuts are published, the
        // EWA shortcuts are refreshed, and finally the state holder is told the main
        // screen was reached.
        navigateToFragment {
            fragmentClass = WalletMainFragment::class.java
            clearBackStack = true
            addToBackStack = false
            withInput(effect.input)
        }
        // Here removeShortcut gets the main screen's card account and true. The error and locked
        // paths below call it with null and false.
        shortcutsHandler.removeShortcut(effect.input.cardAccount, true)
        shortcutsHandler.updateEwaShortcuts()
        viewModel.emitAction(WalletMainNavigatedAction)
    }

    // The screen's output returns through the listener registered in onViewCreated under
    // accountNumbersFragmentKey.
    private fun navigateToAccountNumbersFragment(effect: NavigateToAccountNumbersFragment) {
        navigateToFragment {
            fragmentClass = walletManageFundsNavigator.accountNumbersFragmentClass
            input = AccountNumbersInput(effect.cardAccountAch, effect.bankPartner)
            animationType = Present
        }
    }

    // The input from the effect is forwarded with a null third argument, and no result launcher is
    // attached, so nothing comes back to this coordinator from that flow.
    private fun navigateToPlaidUpdateLink(effect: NavigateToPlaidCoordinatorAction) {
        walletManageFundsNavigator.startUpdateLink(requireActivity(), effect.input, null)
    }

    // The sheet's result is delivered to the addFundsBottomSheetFragmentKey listener in
    // onViewCreated, which drops null results.
    private fun navigateToAddFundsBottomSheet(effect: NavigateToAddFundsBottomSheet) {
        navigateToDialog {
            dialogFragment = walletManageFundsNavigator.addFundsBottomSheet()
            input = effect.input
        }
    }

    // Starts transaction details in the host activity with the transaction and the reorder-card
    // flow type. No result handler is attached here.
    private fun navigateToTransactionDetails(effect: NavigateToTransactionDetails) {
        transactionDetailsNavigator.startTransactionDetails(
            requireActivity(),
            effect.transaction,
            effect.reorderCardFlowType
        )
    }

    // The NavigateToTorteZoCoordinator effect is handled here. Passing torteZoCoordinatorResult is
    // what routes the flow's output back as TorteZoResultAction.
    private fun navigateToReorderCard(effect: NavigateToTorteZoCoordinator) {
        walletCardNavigator.startReorderCard(
            requireActivity(),
            effect.input,
            torteZoCoordinatorResult
        )
    }

    private fun navigateToDepositActivity(effect: NavigateToDepositActivity) {
        walletDepositNavigator.startDepositActivity(requireActivity(), effect.depositType, effect.isBusiness)
    }

    // Set PIN is presented over the current screen, and its result arrives at the
    // setPinFragmentKey listener. This fragment class is also in hideBottomNavFragments, so the
    // bottom bar is hidden while it shows.
    private fun navigateToSetPin(effect: NavigateToSetPin) {
        navigateToFragment {
            fragmentClass = walletCardNavigator.setPinFragmentClass
            withInput(effect.input)
            animationType = Present
        }
    }

    // Card controls is shown the same way as set PIN. It is the fragment that
    // updateCardControlsGpay and refreshCardControlsWebView later look up by
    // cardControlsFragmentTag.
    private fun navigateToCardControls(effect: NavigateToCardControls) {
        navigateToFragment {
            fragmentClass = walletCardNavigator.cardControlsFragmentClass
            withInput(effect.input)
            animationType = Present
        }
    }

    // Card landing clears the back stack like the other root screens, but it uses no Present
    // animation.
    private fun navigateToCardLandingFragment(effect: NavigateToCardLandingFragment) {
        navigateToFragment {
            fragmentClass = walletCardNavigator.cardLandingFragmentClass
            clearBackStack = true
            addToBackStack = false
            withInput(effect.input)
        }
    }

    private fun navigateToBillPay(effect: NavigateToBillPay) {
        navigateToFragment {
            fragmentClass = walletManageFundsNavigator.billPayGuideFragmentClass
            withInput(effect.input)
            animationType = Present
        }
    }

    private fun navigateToOtcWithdrawal(effect: NavigateToOtcWithdrawal) {
        navigateToFragment {
            fragmentClass = walletManageFundsNavigator.otcWithdrawalFragmentClass
            withInput(effect.input)
            animationType = Present
        }
    }

    private fun navigateToSavings(effect: NavigateToSavings) {
        savingsNavigator.start(requireActivity(), effect.cardAccount, effect.forAutoContributionDeepLink)
    }

    // The activation type is passed on, and the flow's output returns through
    // cardActivationCoordinatorResult as HandleCardActivationCoordinatorOutput.
    private fun navigateToCardActivation(effect: NavigateToCardActivation) {
        cardActivationNavigator.start(
            requireActivity(),
            effect.activationType,
            cardActivationCoordinatorResult
        )
    }

    private fun navigateToValsaVex(effect: NavigateToValsaVex) {
        valsaVexNavigator.start(requireActivity(), effect.input)
    }

    private fun navigateToWithdraw(effect: NavigateToWithdraw) {
        walletWithdrawNavigator.start(requireActivity(), effect.input)
    }

    private fun navigateToContactSupport() {
        // The screen is identified to the support flow by the fixed string
        // "WalletCoordinatorFragment", not by the class name at run time.
        contactSupportNavigator.start(requireContext(), "WalletCoordinatorFragment")
    }

    // The card account and the auto-email flag come from the effect, and the fourth argument is
    // always false here. The output returns through directDepositCoordinatorResult.
    private fun navigateToDirectDeposit(effect: NavigateToDirectDeposit) {
        directDepositNavigator.start(
            requireActivity(),
            effect.cardAccount,
            effect.orgHasAutoEmail,
            false,
            directDepositCoordinatorResult
        )
    }

    private fun navigateToMoveFundsBottomSheet(effect: NavigateToMoveFundsBottomSheet) {
        navigateToDialog {
            dialogFragment = walletManageFundsNavigator.moveFundsBottomSheet()
            input = effect.input
        }
    }

    // Like the other terminal screens, account closed replaces the back stack. Its output returns
    // under "account_closed_key".
    private fun navigateToAccountClosed(effect: NavigateToAccountClosed) {
        navigateToFragment {
            fragmentClass = AccountClosedFragment::class.java
            clearBackStack = true
            addToBackStack = false
            animationType = Present
            input = AccountClosedInput(effect.dateString)
        }
    }

    // Whether the package named in a string resource is installed is checked before navigating.
    // That Boolean is fixed into the list's input, so it is not checked again while the list is
    // open.
    private fun navigateToUberDepositTransactionsFragment(effect: NavigateToUberDepositTransactionsAction) {
        val uberDriverPackageName = getString(2131887919)
        val isUberDriverInstalled = with(ContextUtils) { requireContext().isPackageInstalled(uberDriverPackageName) }
        navigateToFragment {
            fragmentClass = transactionDetailsNavigator.groupedDepositTransactionsListFragmentClass
            addToBackStack = true
            // The cast is unchecked. The list's type is not verified at run time, so an element of
            // another type would only fail later when the list is read as Transaction.
            @Suppress("UNCHECKED_CAST")
            input = GroupedDepositTransactionsListInput(effect.transactions as List<Transaction>, isUberDriverInstalled)
            animationType = Present
        }
    }

    private fun navigateToErrorFragment(dialogContent: DialogContent) {
        navigateToFragment {
            fragmentClass = genericNavigator.genericErrorFragmentClass
            clearBackStack = true
            addToBackStack = false
            input = GenericErrorInput(dialogContent)
        }
        // The wallet's launcher shortcuts are removed (null account, wallet not usable). This runs after the error screen
        // replaces the stack.
        shortcutsHandler.removeShortcut(null, false)
    }

    // Shows the generic simple screen as the new root, without a back button. Title and subtitle
    // are the status message's header and body, and the button text is set only when buttonTextRes
    // is non-null. removeShortcut(null, false) is also launched in the view's lifecycle scope.
    private fun navigateToAccountLocked(effect: NavigateToAccountLocked) {
        viewLifecycleOwner.lifecycleScope.launch {
            shortcutsHandler.removeShortcut(null, false)
        }
        navigateToFragment {
            fragmentClass = genericNavigator.genericSimpleFragmentClass
            clearBackStack = true
            addToBackStack = false
            input = GenericSimpleInput(
                title = StringValue(effect.statusMessage.header),
                badgeCount = 2131231190,
                subtitle = StringValue(effect.statusMessage.body),
                text = null,
                message = effect.buttonTextRes?.let { ResValue(it) },
                showBackButton = false
            )
        }
        shortcutsHandler.removeShortcut(null, false)
    }

    // All four texts come from string resources. Only the positive button acts: it emits
    // ActivateStandardCard with fromDialog=true and the effect's barcode. The negative button only
    // closes the dialog.
    private fun showCardActivationWarningDialog(effect: ShowCardActivationWarningDialog) {
        SimpleDialog.show(
            title = getString(2131886262),
            message = getString(2131886669),
            message2 = null,
            positiveButtonText = getString(2131886670),
            negativeButtonText = getString(2131887372),
            onPositiveButtonClick = { viewModel.emitAction(ActivateStandardCard(fromDialog = true, barcode = effect.barcode)) },
            onNegativeButtonClick = null,
            tag = "WalletCoordinatorFragment",
            fragmentManager = childFragmentManager
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        val error = effect.dialogContent
        // Tagged with this screen's class name so the dialog can be found in the child fragment
        // manager.
        val dialogTag = this::class.java.simpleName
        SimpleDialog.show(error, childFragmentManager, dialogTag)
    }

    private fun navigateToSupportIntent(effect: NavigateToSupportIntent) {
        val email = effect.supportEmail
        val phone = effect.supportPhone
        // The email wins over the phone when both are set. If both are null, nothing is launched.
        val intent = when {
            email != null -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            phone != null -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            else -> return
        }
        // startActivity is not wrapped, so if no app on the device handles the mailto or tel uri,
        // the ActivityNotFoundException propagates to the caller.
        startActivity(intent)
    }

    // Opens the sheet with no input. The companion's forwardNotificationPermissionNavigation sets
    // the same dialogFragment.
    private fun navigateToNotificationPermissionSheet() {
        navigateToDialog {
            dialogFragment = velviNexNavigator.notificationPermissionBottomSheet()
        }
    }

    // Registration must happen in onCreate, after super, because passcodeVerificationArguments is
    // injected during attach and the launcher must exist before the fragment is started. The
    // resulting launcher is kept in the delegated passcodeBiometricsLauncher.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passcodeBiometricsLauncher = registerForPasscodeVerification(
            passcodeVerificationArguments, viewModel
        )
    }

    // Only walletRequirementsResult is unregistered here. This runs after super.onDestroy.
    override fun onDestroy() {
        super.onDestroy()
        walletRequirementsResult.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The array is built again on every read from the injected navigators, so this must run
        // after injection. While any fragment of the six listed classes is shown, the bottom
        // navigation bar is hidden.
        addShowHideBottomNavigationBarHandling(*hideBottomNavFragments)

        // Every listener below is registered again on each onViewCreated. Each forwards one child
        // screen's output, keyed by the constant or navigator key that the child uses, to the
        // state holder as the matching action.
        registerForOutput<WalletMainOutput>("wallet_main_key") {
            viewModel.emitAction(HandleWalletMainOutput(it))
        }

        registerForOutput<AccountClosedOutput>("account_closed_key") {
            viewModel.emitAction(HandleAccountClosedOutput(it))
        }

        registerForOutput<KycStatusOutput>(walletOnboardingNavigator.kycStatusFragmentKey) {
            viewModel.emitAction(KycStatusAction(it))
        }

        registerForOutput<CardLandingOutput>(walletCardNavigator.cardOrderLandingFragmentKey) {
            viewModel.emitAction(HandleCardLandingOutput(it))
        }

        registerForOutput<GenericErrorOutput>(genericNavigator.genericErrorKey) {
            viewModel.emitAction(GenericErrorOutputAction(it))
        }

        registerForOutput<GenericSimpleOutput>(genericNavigator.genericSimpleKey) {
            viewModel.emitAction(GenericSimpleOutputAction(it))
        }

        registerForOutput<AccountNumbersOutput>(walletManageFundsNavigator.accountNumbersFragmentKey) {
            viewModel.emitAction(HandleAccountNumbersOutput(it))
        }

        // The list's outputs are parcelable case by case (the sealed base is not).
        registerForOutput<Parcelable>(
            transactionDetailsNavigator.groupedDepositTransactionsFragmentKey
        ) { output ->
            viewModel.emitAction(HandleGroupedDepositTransactionsOutput(output as GroupedDepositTransactionsListOutput))
        }

        registerForOutput<SetPinOutput>(walletCardNavigator.setPinFragmentKey) {
            viewModel.emitAction(HandleSetPinOutput(it))
        }

        registerForOutput<MoveFundsBottomSheetOutput>(walletManageFundsNavigator.moveFundsBottomSheetFragmentKey) {
            viewModel.emitAction(HandleMoveFundsOutput(it))
        }
        // The key's value is read as a nullable Parcelable. A null result is dropped, and a
        // non-null one is cast to AddFundsBottomSheetOutput, which throws if it is of another
        // type.
        registerForOutput<Parcelable>(walletManageFundsNavigator.addFundsBottomSheetFragmentKey) {
            if (it != null) {
                viewModel.emitAction(HandleAddFundsOutput(it as AddFundsBottomSheetOutput))
            }
        }

        registerForOutput<BillPayGuideOutput>(walletManageFundsNavigator.billPayGuideFragmentKey) {
            viewModel.emitAction(HandleBillPayOutput(it))
        }

        registerForOutput<OtcWithdrawalOutput>(walletManageFundsNavigator.otcWithdrawalFragmentKey) {
            viewModel.emitAction(HandleOtcWithdrawalOutput(it))
        }

        registerForOutput<CardControlsOutput>(walletCardNavigator.cardControlsFragmentKey) { result ->
            viewModel.emitAction(HandleCardControlsOutput(result))
        }

        // Runs last, after all listeners are registered, so events collected from the sticky
        // stream can already rely on them.
        collectEvents()
    }

    // WALLET_COORDINATOR_KEY is passed to the base constructor above. The static forwarders below
    // repeat, outside the lambdas, the same result handling that the fields and listeners do.
    companion object {
        const val WALLET_COORDINATOR_KEY = "wallet_coordinator_key"

        // The coordinator result handlers above in the form WalletCoordinatorCaseBiInvoker calls them
        // (the output and the result code, which none of them reads): each wraps the
        // output in the same action as its handler.
        @JvmStatic
        fun forwardTorteZoResult(fragment: WalletCoordinatorFragment, output: TorteZoCoordinatorOutput?, resultCode: Int?): Any =
            fragment.viewModel.emitAction(TorteZoResultAction(output))

        @JvmStatic
        fun forwardCardActivationResult(fragment: WalletCoordinatorFragment, output: CardActivationCoordinatorOutput?, resultCode: Int?): Any =
            fragment.viewModel.emitAction(HandleCardActivationCoordinatorOutput(output))

        @JvmStatic
        fun forwardDirectDepositResult(fragment: WalletCoordinatorFragment, output: com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput?, resultCode: Int?): Any =
            fragment.viewModel.emitAction(DirectDepositResultAction(output))

        @JvmStatic
        fun forwardJustRefreshResult(fragment: WalletCoordinatorFragment, output: app.coordinator.ViewStateParcelable?, resultCode: Int?): Any =
            fragment.viewModel.emitAction(Refresh(0))

        @JvmStatic
        fun forwardWalletRequirementsResult(fragment: WalletCoordinatorFragment, output: WalletRequirementsCoordinatorOutput?, resultCode: Int?): Any =
            fragment.viewModel.emitAction(HandleWalletRequirementsCoordinatorOutput(output))

        @JvmStatic
        fun forwardWalletOnboardingResult(fragment: WalletCoordinatorFragment, output: NoOutput?, resultCode: Int?): Any =
            fragment.viewModel.emitAction(WalletOnboardingResult)

        // The output listeners of onViewCreated in the form WalletCoordinatorCaseInvoker calls them
        // (case 10 is navigateToNotificationPermissionSheet's configuration): each does what its
        // listener does.
        @JvmStatic
        fun forwardWalletAlertEvent(fragment: WalletCoordinatorFragment, output: CardControlsOutput?): Any =
            fragment.viewModel.emitAction(HandleCardControlsOutput(output))

        @JvmStatic
        fun forwardAccountClosedEvent(fragment: WalletCoordinatorFragment, output: com.alleria.wallet.core.impl.accountclosed.AccountClosedEvent?): Any =
            fragment.viewModel.emitAction(HandleAccountClosedOutput(output))

        @JvmStatic
        fun forwardStatusEvent(fragment: WalletCoordinatorFragment, output: KycStatusOutput?): Any =
            fragment.viewModel.emitAction(KycStatusAction(output))

        @JvmStatic
        fun forwardKycEvent(fragment: WalletCoordinatorFragment, output: CardLandingOutput?): Any =
            fragment.viewModel.emitAction(HandleCardLandingOutput(output))

        /**
         * The parameter type differs from the action's input, so the cast to GenericErrorOutput
         * throws ClassCastException for any non-null value that is not a GenericErrorOutput. A
         * null value passes through as null.
         */
        @JvmStatic
        fun forwardWalletCardEvent(fragment: WalletCoordinatorFragment, output: app.events3.EventMarker?): Any =
            fragment.viewModel.emitAction(GenericErrorOutputAction(output as GenericErrorOutput?))

        @JvmStatic
        fun forwardGenericEvent(fragment: WalletCoordinatorFragment, output: GenericSimpleOutput?): Any =
            fragment.viewModel.emitAction(GenericSimpleOutputAction(output))

        @JvmStatic
        fun forwardGooglePayEvent(fragment: WalletCoordinatorFragment, output: AccountNumbersOutput?): Any =
            fragment.viewModel.emitAction(HandleAccountNumbersOutput(output))

        /**
         * As in forwardWalletCardEvent, the nullable cast passes null through and throws for a
         * non-null value of another type. The result is the same action as the grouped-deposit
         * listener.
         */
        @JvmStatic
        fun forwardSettingsMarkerEvent(fragment: WalletCoordinatorFragment, output: app.settings.SettingsMarker?): Any =
            fragment.viewModel.emitAction(HandleGroupedDepositTransactionsOutput(output as GroupedDepositTransactionsListOutput?))

        /**
         * The incoming value must be a SetPinOutput or null, otherwise the cast throws. The result
         * is the same HandleSetPinOutput action as the setPinFragmentKey listener.
         */
        @JvmStatic
        fun forwardRewardsEvent(fragment: WalletCoordinatorFragment, output: app.wallet.cards.CardProvider?): Any =
            fragment.viewModel.emitAction(HandleSetPinOutput(output as SetPinOutput?))

        @JvmStatic
        fun forwardSettingsEvent(fragment: WalletCoordinatorFragment, output: MoveFundsBottomSheetOutput?): Any =
            fragment.viewModel.emitAction(HandleMoveFundsOutput(output))

        /**
         * Only sets the holder's dialogFragment, which is the same step as
         * navigateToNotificationPermissionSheet's configuration block. It returns Unit so that it
         * fits the Any result used by the other forwarders.
         */
        @JvmStatic
        fun forwardNotificationPermissionNavigation(fragment: WalletCoordinatorFragment, holder: app.navigation.fragments.DialogConfig): Any {
            holder.dialogFragment = fragment.velviNexNavigator.notificationPermissionBottomSheet()
            return Unit
        }

        @JvmStatic
        fun forwardWalletMainEvent(fragment: WalletCoordinatorFragment, output: com.alleria.wallet.core.impl.main.WalletMainIntent?): Any =
            fragment.viewModel.emitAction(HandleWalletMainOutput(output))

        @JvmStatic
        fun forwardPendingEvent(fragment: WalletCoordinatorFragment, output: app.wallet.addfunds.AddFundsListener?): Any {
            // As its listener: a null output is dropped.
            if (output != null) fragment.viewModel.emitAction(HandleAddFundsOutput(output as AddFundsBottomSheetOutput))
            return Unit
        }

        @JvmStatic
        fun forwardActivityCardEvent(fragment: WalletCoordinatorFragment, output: BillPayGuideOutput?): Any =
            fragment.viewModel.emitAction(HandleBillPayOutput(output))

        /**
         * Matches the otcWithdrawalFragmentKey listener. The nullable output is forwarded
         * unchanged as HandleOtcWithdrawalOutput.
         */
        @JvmStatic
        fun forwardDepositEvent(fragment: WalletCoordinatorFragment, output: OtcWithdrawalOutput?): Any =
            fragment.viewModel.emitAction(HandleOtcWithdrawalOutput(output))
    }
}

/*
 * Hosts the earned-wage-access flow as a coordinator that swaps child screens inside its own child
 * fragment manager. In onViewCreated it registers the child fragment classes and attaches one
 * output listener per child screen key. Each listener wraps the child's result in an action for
 * the view model. The view model answers with effects, which handleEffect turns into navigation,
 * and with view states, which renderViewState maps onto content and overlay visibility. The
 * companion's static handlers repeat the same forwarding from outside the fragment instance, so
 * the two paths must stay in step when an output type changes.
 */
package com.alleria.ewa.core.impl.coordinator

import customtabs.CustomTabsLauncher as IntentLauncher
import com.alleria.androidextensions.api.util.DialogContent
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.events.EventEmitter as EventHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ewa.main.HandleOutput as CoordinatorAction
import app.ewa.main.CoordinatorDefaults
import app.ewa.main.CoordinatorEvent
import app.ewa.main.EwaMainViewModel as DetailsState
import app.ewa.main.EwaMainNavigated
import app.ewa.main.HandleAddDirectDepositOutput
import app.ewa.main.HandleErrorOutput
import app.ewa.main.HandleEwaMainOutput
import app.ewa.main.HandleOrderCardOutput
import app.ewa.main.HandleQualificationsOutput
import app.ewa.main.HandleTransactionDetailsOutput
import app.ewa.main.HandleTransactionsOutput
import app.ewa.main.WalletTabChangeCoroutine
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.core.impl.main.EwaMainFragment
import com.alleria.ewa.core.impl.main.EwaMainInput
import com.alleria.ewa.core.impl.main.EwaMainOutput
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositInput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardInput
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import dagger.hilt.android.AndroidEntryPoint
import onboarding.EwaOnboardingNavigator
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import javax.inject.Inject
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput as OrderCardOutput
import kotlinx.coroutines.launch
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import app.ui2.addChildFragments
import generic.GenericNavigator
import com.alleria.generic.api.error.GenericErrorOutput
import transactiondetails.TransactionDetailsNavigator
import app.ewa.main.*
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput as TransactionDetailsOutput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput as TransactionsOutput
import app.events3.EventMarker
import app.navigation.fragments.DestinationState

/**
 * Hilt entry point; the navigators and launcher below are injected before the view exists, so
 * onViewCreated can read their fragment classes and keys.
 */
@AndroidEntryPoint
internal class EwaCoordinatorFragment :
    Hilt_EwaCoordinatorFragment<NoInput, NoOutput, EwaCoordinatorStateHolder, CoordinatorViewState, CoordinatorAction, CoordinatorEvent, DetailsState>(
        EWA_COORDINATOR_KEY
    ) {

    companion object {
        /**
         * Passed to the base constructor as this coordinator's own key.
         */
        const val EWA_COORDINATOR_KEY = "ewa_coordinator_key"

        // The fragment's callbacks as the shared lambda class hands them on (app.ewa.main.CoordinatorDispatcher):
        // kind 0 is navigateToTransactions' destination, kinds 1-7 the outputs registered in onViewCreated, in order.

        /** Kind 0: the transactions list's destination, which navigateToTransactions opens. */
        @JvmStatic
        fun handleDestinationState(fragment: EwaCoordinatorFragment, state: DestinationState): Any = with(state) {
            // The list screen goes on the back stack so back returns to the screen that opened it,
            // and it enters with the Present animation.
            fragmentClass = fragment.transactionDetailsNavigator.listFragmentClass
            addToBackStack = true
            config = AnimationType.Present
            args = EwaTransactionsInput(false)
        }

        /**
         * Each handler below wraps its output in the matching Handle action and hands it to the
         * view model; a null output is passed through inside the action unchanged.
         */
        @JvmStatic
        fun handleMainViewState(fragment: EwaCoordinatorFragment, output: EwaMainOutput?): Any =
            fragment.viewModel.launchAction(HandleEwaMainOutput(output))

        @JvmStatic
        fun handleAgreement(fragment: EwaCoordinatorFragment, output: OrderCardOutput?): Any =
            fragment.viewModel.launchAction(HandleOrderCardOutput(output))

        @JvmStatic
        fun handleAddDirectDepositOutput(fragment: EwaCoordinatorFragment, output: EwaAddDirectDepositOutput?): Any =
            fragment.viewModel.launchAction(HandleAddDirectDepositOutput(output))

        @JvmStatic
        fun handleScreenStep(fragment: EwaCoordinatorFragment, output: TransactionsOutput?): Any =
            fragment.viewModel.launchAction(HandleTransactionsOutput(output))

        @JvmStatic
        fun handleTransactionDetailsOutput(fragment: EwaCoordinatorFragment, output: TransactionDetailsOutput?): Any =
            fragment.viewModel.launchAction(HandleTransactionDetailsOutput(output))

        /** Kind 6: the error screen's output (GenericErrorOutput is an EventMarker). */
        @JvmStatic
        fun handleEventMarker(fragment: EwaCoordinatorFragment, output: EventMarker?): Any =
            fragment.viewModel.launchAction(HandleErrorOutput(output as GenericErrorOutput?))

        @JvmStatic
        fun handleQualificationsOutput(fragment: EwaCoordinatorFragment, output: QualificationsOutput?): Any =
            fragment.viewModel.launchAction(HandleQualificationsOutput(output))
    }

    @Inject
    lateinit var eventHandler: EventHandler

    /**
     * Used only by navigateToHelpUrl to open the help page.
     */
    @Inject
    lateinit var intentLauncher: IntentLauncher

    @Inject
    lateinit var genericNavigator: GenericNavigator

    /**
     * Supplies the transaction list and details fragment classes and the input keys their outputs
     * arrive on.
     */
    @Inject
    lateinit var transactionDetailsNavigator: TransactionDetailsNavigator

    /**
     * Supplies the order-card, add-direct-deposit and qualifications classes and keys.
     */
    @Inject
    lateinit var ewaOnboardingNavigator: EwaOnboardingNavigator

    /**
     * Scoped to this fragment, so child screens swapped below it share one coordinator view model
     * for as long as the fragment lives.
     */
    override val viewModel: DetailsState by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class is set up first, before child fragments and output listeners are attached
        // to it.
        super.onViewCreated(view, savedInstanceState)

        // Both navigators' class arrays are joined into one array and spread into the vararg call.
        addChildFragments(
            *(transactionDetailsNavigator.fragmentClasses + ewaOnboardingNavigator.fragmentClasses)
        )

        // The main screen's key is a literal here, unlike the other screens, whose keys come from
        // their navigators.
        registerForOutput(
            "ewa_main_key"
        ) { output: EwaMainOutput? ->
            viewModel.launchAction(HandleEwaMainOutput(output))
        }

        // The order-card output is keyed by the same value the order-card screen is opened with.
        registerForOutput(
            ewaOnboardingNavigator.orderCardFragmentInputKey
        ) { output: OrderCardOutput? ->
            viewModel.launchAction(HandleOrderCardOutput(output))
        }

        registerForOutput(
            ewaOnboardingNavigator.addDirectDepositFragmentInputKey
        ) { output: EwaAddDirectDepositOutput? ->
            viewModel.launchAction(HandleAddDirectDepositOutput(output))
        }

        registerForOutput(
            transactionDetailsNavigator.listFragmentInputKey
        ) { output: TransactionsOutput? ->
            viewModel.launchAction(HandleTransactionsOutput(output))
        }

        registerForOutput(
            transactionDetailsNavigator.transactionDetailsFragmentInputKey
        ) { output: TransactionDetailsOutput? ->
            viewModel.launchAction(HandleTransactionDetailsOutput(output))
        }

        // Error screen results return as HandleErrorOutput, so the view model decides whether to
        // retry, pop or leave.
        registerForOutput(
            genericNavigator.errorFragmentInputKey
        ) { output: GenericErrorOutput? ->
            viewModel.launchAction(HandleErrorOutput(output))
        }

        registerForOutput(
            ewaOnboardingNavigator.qualificationsFragmentInputKey
        ) { output: QualificationsOutput? ->
            viewModel.launchAction(HandleQualificationsOutput(output))
        }

        // The overlay starts with the default spec; renderViewState only toggles its visibility
        // later.
        setOverlayContent(
            CoordinatorDefaults.defaultSpec
        )
    }

    /**
     * A statement `when` with no else branch, so an effect type not listed here is ignored without
     * error.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is NavigateToWalletTab -> navigateToWalletTab()
            is NavigateToWalletTabAddDirectDeposit ->
                navigateToWalletTabAddDirectDeposit()

            is NavigateToOrUpdateEwaMain -> navigateToOrUpdateEwaMain(effect)
            is NavigateToTransactions -> navigateToTransactions()
            is NavigateToTransactionDetails -> navigateToTransactionDetails(effect)
            is NavigateToAddDirectDeposit -> navigateToAddDirectDeposit(effect)
            is NavigateToEmployerVerificationRequired ->
                navigateToEmployerVerificationRequired(effect)

            is NavigateToOrderCard -> navigateToOrderCard(effect)
            is NavigateToQualifications -> navigateToQualifications(effect)
            is NavigateToError -> navigateToError(effect.dialogContent)
            is NavigateToHelpUrl -> navigateToHelpUrl()
            is PopBackStack -> popBackStack()
            is PopToMain -> popToMain()
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The view state must be a CoordinatorViewState; the cast is what lets the next two lines
        // read its visibility flags.
        viewState as CoordinatorViewState
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    private fun navigateToWalletTab() {
        // Launched in lifecycleScope, so the tab change is cancelled if the fragment's lifecycle
        // ends first. The two wallet methods differ only in the integer they pass.
        lifecycleScope.launch { WalletTabChangeCoroutine(this@EwaCoordinatorFragment, 0)() }
    }

    private fun navigateToWalletTabAddDirectDeposit() {
        lifecycleScope.launch { WalletTabChangeCoroutine(this@EwaCoordinatorFragment, 1)() }
    }

    private fun navigateToOrUpdateEwaMain(
        event: NavigateToOrUpdateEwaMain
    ) {
        // Null when no fragment has this tag or the tagged one is not an EwaMainFragment, which
        // sends control to the navigation branch.
        val mainFragment = childFragmentManager.findFragmentByTag("EwaMainFragment")
            as? EwaMainFragment

        // An already shown main screen is updated in place instead of being navigated to again.
        if (
            mainFragment?.arguments?.getParcelable<EwaMainInput>("input_key") != null
        ) {
            // The stored arguments are overwritten so they match the qualifications now shown,
            // rather than the ones the screen was first opened with.
            mainFragment.arguments?.putParcelable(
                "input_key",
                EwaMainInput(event.qualifications)
            )

            mainFragment.updateViewState(event.qualifications)
        } else {
            // Replacing without a back stack entry makes the main screen the root of the flow.
            navigateToFragment {
                fragmentClass = EwaMainFragment::class.java
                replace = true
                addToBackStack = false
                args = EwaMainInput(event.qualifications)
            }

            // Sent only after a fresh navigation, never after an in-place update.
            viewModel.launchAction(EwaMainNavigated)
        }
    }

    private fun navigateToTransactions() {
        // The destination is filled in by the companion's kind 0 handler, with this builder as the
        // state.
        navigateToFragment { handleDestinationState(this@EwaCoordinatorFragment, this) }
    }

    private fun navigateToTransactionDetails(
        event: NavigateToTransactionDetails
    ) {
        navigateToFragment {
            fragmentClass = transactionDetailsNavigator.detailsFragmentClass
            addToBackStack = true
            // The event's animation drives both the transition and the input flag, which is true
            // only for Push. For example, Present gives false.
            config = event.animationType
            args = EwaTransactionDetailsInput(
                event.transaction,
                event.animationType == AnimationType.Push
            )
        }
    }

    private fun navigateToAddDirectDeposit(
        event: NavigateToAddDirectDeposit
    ) {
        // Onboarding screens replace the current one without a back stack entry, so back does not
        // return to the screen they replaced.
        navigateToFragment {
            fragmentClass = ewaOnboardingNavigator.addDirectDepositFragmentClass
            replace = true
            addToBackStack = false
            args = EwaAddDirectDepositInput(
                event.imageRes,
                event.title,
                event.message
            )
        }
    }

    private fun navigateToEmployerVerificationRequired(
        event: NavigateToEmployerVerificationRequired
    ) {
        // The feature name is resolved to a string here because the title resource takes it as a
        // format argument, as the subtitle does with the location name.
        val featureTitle = getString(event.featureTitleRes)

        navigateToFragment {
            fragmentClass = genericNavigator.simpleFragmentClass
            replace = true
            addToBackStack = false
            args = GenericSimpleInput(
                title = StringOrResValue.ResValue(R.string.employer_verification_required_title, featureTitle),
                badgeCount = R.drawable.illustration_verification,
                message = StringOrResValue.ResValue(R.string.employer_verification_button),
                subtitle = StringOrResValue.ResValue(R.string.employer_verification_location_name, event.locationName)
            )
        }
    }

    private fun navigateToError(
        dialogContent: DialogContent
    ) {
        // The error screen replaces the current one, and its result comes back through the
        // listener registered for errorFragmentInputKey.
        navigateToFragment {
            fragmentClass = genericNavigator.errorFragmentClass
            replace = true
            addToBackStack = false
            args = GenericErrorInput(dialogContent)
        }
    }

    private fun navigateToOrderCard(
        event: NavigateToOrderCard
    ) {
        navigateToFragment {
            fragmentClass = ewaOnboardingNavigator.orderCardFragmentClass
            replace = true
            addToBackStack = false
            args = EwaOrderCardInput(
                event.title,
                event.message,
                event.enableButton
            )
        }
    }

    private fun navigateToQualifications(
        event: NavigateToQualifications
    ) {
        navigateToFragment {
            fragmentClass = ewaOnboardingNavigator.qualificationsFragmentClass
            // replace and addToBackStack are always opposite. When addToBackstack is true, the
            // screen is pushed with the Present animation; when it is false, it replaces the
            // current screen with a null animation config.
            replace = !event.addToBackstack
            addToBackStack = event.addToBackstack
            // The input is supplied through input(...) rather than args, unlike the other
            // destinations.
            input(event.qualificationsInput)
            config = if (event.addToBackstack) AnimationType.Present else null
        }
    }

    private fun navigateToHelpUrl() {
        // The URL is read from a string resource on each call, and requireActivity fails if the
        // fragment is not attached.
        intentLauncher.launchUrl(
            requireActivity(),
            getString(
                R.string.url_ewa_help
            ),
            false
        )
    }

    // Pops back to the main screen by removing the first back stack entry and everything above it.
    private fun popToMain() {
        // The guard avoids reading entry 0 of an empty back stack, so with no entries nothing is
        // popped.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.apply {
                val entry = getBackStackEntryAt(0)

                // An entry without a name cannot be popped by name, so in that case the stack is
                // left as it is.
                entry.name?.let { popUpTo(it, inclusive = true) }
            }
        }
    }
}

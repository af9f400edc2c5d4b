/*
 * Coordinates the account section: it hosts the account screens as child fragments, turns each
 * child's result into a typed input for AccountMainViewModel, and turns the view model's effects
 * back into navigation, dialogs or launches of other flows. Result listeners are wired in
 * onCreate. Child fragments are added and app events collected only once the view exists.
 * renderViewState only toggles content and overlay visibility. Passcode verification comes from
 * PasscodeVerificationDelegateImpl by delegation and is registered against the same view model.
 */
package com.alleria.account.core.impl.coordinator

import app.account.main.AccountMainEvent
import app.account.main.AccountMainViewModel
import app.account.main.ErrorAction
import app.account.main.CoordinatorEffect
import app.account.main.HandleAccountMainOutput
import app.account.main.HandleAppearanceOutput
import app.account.main.HandleDisputeOutput
import app.account.main.HandleEditProfileOutput
import app.account.main.HandlePasscodeOutput
import app.account.main.HandleScreenEvent
import app.account.main.HandleWorkplacesOutput
import app.account.main.NavigationEvent
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationDelegate
import app.passcode.flow.PasscodeVerificationDelegateImpl
import app.events.AppEvent
import app.events.EventEmitter
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsOutput
import com.alleria.account.core.impl.profile.EditProfileOutput
import app.screens.ScreenEvent
import com.alleria.account.core.impl.appearance.AppearanceOutput
import app.ui2.addChildFragments
import support.ContactSupportNavigator
import app.navigation.DisputeOutput
import dispute.DisputeNavigator
import velvinex.VelviNexNavigator
import statements.StatementsNavigator
import com.alleria.account.core.impl.appearance.AppearanceFragment
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsFragment
import com.alleria.account.core.impl.main.AccountMainFragment
import com.alleria.account.core.impl.main.AccountMainOutput
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsFragment
import com.alleria.account.core.impl.profile.EditProfileFragment
import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorActivity
import com.alleria.account.core.impl.workplaces.WorkplacesFragment
import com.alleria.account.core.impl.workplaces.WorkplacesOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.alleria.disputes.api.disputecenter.DisputeCenterInput.Cases

/**
 * The type arguments fix the input and output as NoInput and NoOutput, the saved state as
 * AccountCoordinatorStateHolder and the view model as AccountMainViewModel.
 * ACCOUNT_COORDINATOR_KEY is handed to the base constructor.
 */
@AndroidEntryPoint
class AccountCoordinatorFragment :
    Hilt_AccountCoordinatorFragment<NoInput, NoOutput, AccountCoordinatorStateHolder, CoordinatorViewState, ErrorAction, CoordinatorEffect, AccountMainViewModel>(
        ACCOUNT_COORDINATOR_KEY,
    ),
    PasscodeVerificationDelegate by PasscodeVerificationDelegateImpl() {
    /**
     * This overrides the delegate interface's property. onCreate reads it, so injection must
     * finish before then, which Hilt does for an AndroidEntryPoint fragment in onAttach.
     */
    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    /**
     * Both collectors in collectEvents read from this one emitter, one through events and one
     * through observeEvents.
     */
    @Inject
    lateinit var eventHandler: EventEmitter

    @Inject
    lateinit var statementsNavigator: StatementsNavigator

    @Inject
    lateinit var velviNexNavigator: VelviNexNavigator

    /**
     * Supplies both the result key for dispute output and the dispute center fragment class, so
     * registration, child setup and navigation all stay in step with it.
     */
    @Inject
    lateinit var disputeNavigator: DisputeNavigator

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    /**
     * Scoped to this fragment and created lazily, so its first access is the passcode registration
     * in onCreate.
     */
    override val viewModel: AccountMainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts. The returned launcher is kept in
        // passcodeBiometricsLauncher, and the view model is handed in with the injected arguments.
        passcodeBiometricsLauncher = registerForPasscodeVerification(passcodeVerificationArguments, viewModel)
        // Each registration pairs a result key with an output type and wraps the output in the
        // matching view model input. For example, an AccountMainOutput under "account_main_key"
        // becomes HandleAccountMainOutput(output). The keys must match the ones the children
        // publish under.
        registerForOutput<AccountMainOutput>("account_main_key") { output ->
            viewModel.sendInput(HandleAccountMainOutput(output))
        }
        registerForOutput<WorkplacesOutput>("workplaces_key") { output ->
            viewModel.sendInput(HandleWorkplacesOutput(output))
        }
        registerForOutput<EditProfileOutput>("edit_profile_key") { output ->
            viewModel.sendInput(HandleEditProfileOutput(output))
        }
        registerForOutput<PasscodeSettingsOutput>("passcode_settings_key") { output ->
            viewModel.sendInput(HandlePasscodeOutput(output))
        }
        // Legal documents reports a plain ScreenEvent rather than an output type of its own.
        registerForOutput<ScreenEvent>("legal_documents_key") { output ->
            viewModel.sendInput(HandleScreenEvent(output))
        }
        // The key comes from disputeNavigator rather than a literal, the same source as the
        // dispute fragment class.
        registerForOutput<DisputeOutput>(disputeNavigator.disputeCenterKey) { output ->
            viewModel.sendInput(HandleDisputeOutput(output))
        }
        // This is the only listener that null-checks. A null appearance output is dropped, while
        // the other listeners forward whatever arrives.
        registerForOutput<AppearanceOutput>("appearance_key") { output ->
            output?.let { viewModel.sendInput(HandleAppearanceOutput(it)) }
        }
    }

    /**
     * Both coroutines run in the view lifecycle scope, so collection stops when the view is
     * destroyed and starts again with each new view. Reading viewLifecycleOwner before the view
     * exists throws, which is why onViewCreated calls this.
     */
    private fun collectEvents() {
        // Tab changes to the account tab with a sub-action (deep links, the wallet's upgrade offer): StickyEventCollector
        // kind 8, which nothing started.
        viewLifecycleOwner.lifecycleScope.launch { eventHandler.events.collect(app.event.collector.StickyEventCollector(this@AccountCoordinatorFragment, 8)) }
        // This runs in its own coroutine because collect suspends until its flow completes, which
        // would otherwise hold up the other collector.
        viewLifecycleOwner.lifecycleScope.launch {
            eventHandler.observeEvents().collect {
                when (it.event) {
                    AppEvent.APP_ENTERED_FOREGROUND -> {}
                    AppEvent.APP_ENTERED_BACKGROUND -> {}
                    AppEvent.LOGIN_COMPLETED -> {}
                    AppEvent.LOGOUT_COMPLETED -> {}
                    AppEvent.PASSCODE_SKIPPED -> {}
                    AppEvent.LOGIN_PASSCODE_SUCCESSFUL -> {}
                    AppEvent.BIOMETRICS_SKIPPED -> {}
                    is AppEvent.LOGIN_FAILURE -> {}
                    is AppEvent.INSTALLATION_FAILED -> {}
                    AppEvent.LOGIN_INSTALLATION_SUCCESSFUL -> {}
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // super runs first so the base class finishes its view setup before children are added and
        // events collected.
        super.onViewCreated(view, savedInstanceState)
        // Lists the screen classes that handleEffect later navigates to. The dispute class is
        // taken from disputeNavigator, the same value navigateToDisputeCenter uses.
        addChildFragments(
            WorkplacesFragment::class.java,
            PasscodeSettingsFragment::class.java,
            EditProfileFragment::class.java,
            LegalDocumentsFragment::class.java,
            AppearanceFragment::class.java,
            disputeNavigator.disputeCenterFragment,
        )

        collectEvents()
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if any other ViewState arrives. After it, viewState is smart-cast for
        // the two reads below.
        viewState as CoordinatorViewState
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
        setOverlayContent {}
    }

    /**
     * Object effects are matched by equality and data-carrying ones with is, which passes their
     * fields on. Each effect maps to exactly one navigation, dialog or external launch.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            AccountMainEvent.Main -> navigateToAccountMain()
            is AccountMainEvent.Workplaces -> navigateToWorkplaces(effect)
            AccountMainEvent.AccountTypeUpgrade -> navigateToAccountTypeUpgrade()
            is AccountMainEvent.ShowError -> showErrorDialog(effect)
            is AccountMainEvent.EditProfile -> navigateToEditProfile(effect)
            is AccountMainEvent.Appearance -> navigateToAppearance(effect)
            AccountMainEvent.Disputes -> navigateToDisputeCenter()
            AccountMainEvent.LegalPage -> navigateToLegalDocuments()
            is AccountMainEvent.Support -> showContactSupportBottomSheet(effect.openGoalPostChat)
            AccountMainEvent.VelviNex -> navigateToVelviNex()
            AccountMainEvent.Passcode -> navigateToPasscodeSettings()
            is AccountMainEvent.Statements -> navigateToStatements(effect)
            NavigationEvent.Back -> popBackStack()
            // This effect is handed to the live AccountMainFragment instead of navigating from
            // here.
            AccountMainEvent.ValsaVexWorkplaces -> navigateToMileRoForDeepLink()
        }
    }

    /**
     * Finds the main screen by the tag "AccountMainFragment". If no fragment has that tag, or it
     * is another type, the deep link is silently dropped.
     */
    private fun navigateToMileRoForDeepLink() {
        val fragment = childFragmentManager.findFragmentByTag("AccountMainFragment")
        if (fragment is AccountMainFragment) {
            fragment.navigateToMileRoForDeepLink()
        }
    }

    /**
     * The default of false never applies here, because the only call passes the flag explicitly.
     * The caller string identifies this screen to the support flow.
     */
    private fun showContactSupportBottomSheet(showChatOnOpen: Boolean = false) {
        contactSupportNavigator.openContactSupport(
            context = requireContext(),
            caller = "AccountCoordinatorFragment",
            showChatOnOpen = showChatOnOpen,
        )
    }

    /**
     * Field names differ from parameter names: createStatement feeds isCreateStatementDeepLink,
     * deepLinkToCreate feeds isStatementsListDeepLink, and isBusinessCardActive feeds isBusiness.
     * The host activity is the launch context.
     */
    private fun navigateToStatements(effect: AccountMainEvent.Statements) {
        statementsNavigator.launchStatements(
            launchContext = requireActivity(),
            statementDate = effect.date,
            isCreateStatementDeepLink = effect.createStatement,
            isBusiness = effect.isBusinessCardActive,
            isStatementsListDeepLink = effect.deepLinkToCreate,
        )
    }

    /**
     * The dialog goes through childFragmentManager under this fragment's tag, so it belongs to
     * this fragment rather than the activity.
     */
    private fun showErrorDialog(effect: AccountMainEvent.ShowError) {
        SimpleDialog.show(effect.content, childFragmentManager, "AccountCoordinatorFragment")
    }

    /**
     * Workplaces, edit profile and appearance forward the input carried by their effect. Passcode,
     * legal documents and disputes use a fixed input.
     */
    private fun navigateToWorkplaces(effect: AccountMainEvent.Workplaces) =
        navigateToFragment {
            clazz = WorkplacesFragment::class.java
            input = effect.input
            config = AnimationType.Present
        }

    /**
     * The main screen sets no animation config but does set cancellable true and enabled false,
     * the same values as startDestination.
     */
    private fun navigateToAccountMain() =
        navigateToFragment {
            clazz = AccountMainFragment::class.java
            cancellable = true
            enabled = false
            input = NoInput
        }

    private fun navigateToPasscodeSettings() =
        navigateToFragment {
            clazz = PasscodeSettingsFragment::class.java
            input = NoInput
            config = AnimationType.Present
        }

    /**
     * This starts a separate coordinator activity rather than a child fragment, so it sets
     * animationType instead of config. navigationOptions sets the same fields.
     */
    private fun navigateToAccountTypeUpgrade() =
        navigateToCoordinator {
            clazz = AccountTypeUpgradeCoordinatorActivity::class.java
            animationType = AnimationType.Present
            input = NoInput
        }

    private fun navigateToLegalDocuments() =
        navigateToFragment {
            clazz = LegalDocumentsFragment::class.java
            input = NoInput
            config = AnimationType.Present
        }

    private fun navigateToAppearance(effect: AccountMainEvent.Appearance) =
        navigateToFragment {
            clazz = AppearanceFragment::class.java
            input = effect.input
            config = AnimationType.Present
        }

    /**
     * The input is always DisputeCenterInput.Cases, so the dispute center opens on its cases view.
     */
    private fun navigateToDisputeCenter() =
        navigateToFragment {
            clazz = disputeNavigator.disputeCenterFragment
            input = Cases
            config = AnimationType.Present
        }

    private fun navigateToEditProfile(effect: AccountMainEvent.EditProfile) =
        navigateToFragment {
            clazz = EditProfileFragment::class.java
            input = effect.input
            config = AnimationType.Present
        }

    /**
     * Leaves this coordinator entirely and launches from the host activity. No result comes back
     * through a registered listener.
     */
    private fun navigateToVelviNex() =
        velviNexNavigator.launchVelviNex(
            launchContext = requireActivity(),
        )

    companion object {
        // The key handed to the base constructor.
        const val ACCOUNT_COORDINATOR_KEY = "account_coordinator_key"

        // The coordinator's destinations that take no effect input, as the shared lambda class
        // app.rewards.earned.MappingLambda fills them (kinds 19-22).
        fun startDestination(builder: app.navigation.fragments.DestinationState) {
            builder.clazz = AccountMainFragment::class.java
            builder.cancellable = true
            builder.enabled = false
            builder.input = NoInput
        }

        // Sets the same fields as navigateToPasscodeSettings, but directly on a DestinationState.
        fun nextDestination(builder: app.navigation.fragments.DestinationState) {
            builder.clazz = PasscodeSettingsFragment::class.java
            builder.input = NoInput
            builder.config = AnimationType.Present
        }

        // Mirrors navigateToLegalDocuments field for field.
        fun finalDestination(builder: app.navigation.fragments.DestinationState) {
            builder.clazz = LegalDocumentsFragment::class.java
            builder.input = NoInput
            builder.config = AnimationType.Present
        }

        // Mirrors navigateToAccountTypeUpgrade on an IntentBuilder.
        fun navigationOptions(builder: app.navigation.IntentBuilder) {
            builder.clazz = AccountTypeUpgradeCoordinatorActivity::class.java
            builder.animationType = AnimationType.Present
            builder.input = NoInput
        }
    }
}

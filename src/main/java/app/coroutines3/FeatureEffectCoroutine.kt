/*
 * Runs one of many stored suspend jobs, picking the body by an integer id: screen-event handlers
 * that turn a UI event into view-model calls, view-state emissions or one-off effects, plus jobs
 * for session settings, constraint tracking, map camera moves, on-screen view position and
 * campaign-id storage. A FeatureEffectCoroutine is built with an id and two captured objects,
 * value and owner, whose types change from branch to branch. invokeSuspend casts them and passes
 * control to the matching private method, and hands its own input argument only to the branches
 * that need a producer scope, a coroutine scope or a fetched JSON object. Most event handlers
 * share one path: cast value to the event type and owner to the view model, then call a view-model
 * method, emit a rebuilt state through _viewState, or send an effect with sendEffect. Every branch
 * returns Unit except ids 4, 8 and 17, which return the value they fetched or encoded.
 */
package app.coroutines3

import android.Manifest
import android.util.Log
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import account.model.AtmLimitState
import app.atmcoordinator.AtmCoordinatorEvent
import app.atmcoordinator.AtmCoordinatorViewModel
import app.atmcoordinator.AtmLimitFinished
import app.atmcoordinator.AtmLimitsOutputEvent
import app.atmcoordinator.OpenAtmLimits
import app.atmcoordinator.ShowAtmLimits
import app.bankconnections.AddBankConnectionClicked
import app.bankconnections.BankConnectionSelected
import app.bankconnections.BankConnectionsBack
import app.bankconnections.BankConnectionsClose
import app.bankconnections.BankConnectionsEvent
import app.bankconnections.BankConnectionsFinish
import app.bankconnections.BankConnectionsRetry
import app.bank.connections.BankConnectionsViewModel
import app.bankconnections.LoadBankConnections
import app.galvemex.landing.CoordinatorEvent
import app.galvemex.landing.CoordinatorViewModel
import app.galvemex.landing.FinishEffect
import app.galvemex.landing.HowItWorksOutputReceived
import app.galvemex.landing.LandingOutputReceived
import app.galvemex.landing.MarketplaceDeepLink
import app.galvemex.landing.MarketplaceStarted
import app.galvemex.landing.OfferDetailOutputReceived
import app.galvemex.landing.PopBackEffect
import app.galvemex.landing.ShowHelpEffect
import app.galvemex.landing.ShowHowItWorksEffect
import app.galvemex.landing.ShowOfferDetailEffect
import app.callbacks.PercentSelectionCallback
import app.citysearch.CityBackClicked
import app.citysearch.CityCloseClicked
import app.citysearch.CitySearchEvent
import app.citysearch.CitySearchFieldClicked
import app.citysearch.CitySearchFinish
import app.citysearch.CitySearchViewModel
import app.citysearch.HandleCityRowClick
import app.citysearch.HandleSearchValueChange
import app.constraints.ConstraintController
import app.constraints.ConstraintStateListener
import app.deeplink.DeepLinkLaunchActivity
import app.directdeposit.coordinator.DirectDepositBack
import app.directdeposit.coordinator.DirectDepositCoordinatorEvent
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import app.directdeposit.coordinator.DirectDepositHelpOutputEvent
import app.directdeposit.coordinator.EmailEntryOutputEvent
import app.directdeposit.coordinator.EmployerSelectionOutputEvent
import app.directdeposit.coordinator.FinishDirectDeposit
import app.directdeposit.coordinator.GenericOutputEvent
import app.directdeposit.coordinator.InstantOutputEvent
import app.directdeposit.coordinator.NavigateToEmployerSelection
import app.directdeposit.coordinator.PercentSelectionOutputEvent
import app.directdeposit.coordinator.PrimerOutputEvent
import app.directdeposit.coordinator.ShareOutputEvent
import app.directdeposit.coordinator.ShowAccountDetails
import app.directdeposit.coordinator.ShowDirectDepositOptions
import app.directdeposit.coordinator.StartDirectDeposit
import app.directdeposit.coordinator.SwitchOutputEvent
import app.directdepositshare.CopyAccountNumber
import app.directdepositshare.CopyAllDetails
import app.directdepositshare.CopyRoutingNumber
import app.directdepositshare.DirectDepositShareEvent
import app.directdepositshare.DirectDepositShareFinish
import app.branch.ui.DirectDepositShareViewModel
import app.branch.ui.DirectDepositShareViewState
import app.directdepositshare.DismissShareDialog
import app.directdepositshare.DownloadSharePdf
import app.directdepositshare.OpenShareHelp
import app.directdepositshare.PrintFormClicked
import app.directdepositshare.SendShareEmail
import app.directdepositshare.ShareBackClicked
import app.directdepositshare.ShareCloseClicked
import app.directdepositshare.ShareFormClicked
import app.directdepositshare.ShareOptionSelected
import app.directdepositshare.ShareViewShown
import app.directdepositshare.ShowShareHelp
import app.employersearch.EmployerSearchViewModel
import app.branch.flow.LambdaDispatcher
import app.identity.IdentifierHolder
import app.instanttransfer.InstantTransferUpsellEvent
import app.instanttransfer.InstantTransferUpsellFinish
import wallet.instanttransfer.InstantTransferUpsellViewModel
import app.instanttransfer.ShowUpsellResult
import app.instanttransfer.UpsellCancelClicked
import app.instanttransfer.UpsellResultReceived
import app.instanttransfer.UpsellShown
import app.instanttransfer.UseInstantClicked
import app.instanttransfer.WaitClicked
import app.lambdas.LifecycleCollectBlock
import app.lambdas.TrackerCloseCallback
import app.launch.LaunchViewModel
import app.launchrequest.LaunchRequest
import app.lifecycle.BackgroundStateListener
import app.locationsearch.CurrentLocationClicked
import app.locationsearch.LocationBackClicked
import app.locationsearch.LocationPermissionResult
import app.locationsearch.LocationSearchEvent
import app.locationsearch.LocationSearchFinish
import app.locationsearch.LocationSearchRetry
import app.jalrotor.LocationSearchViewModel
import app.locationsearch.LocationSelected
import app.locationsearch.LocationServicesResult
import app.marketplace.MarketplaceCategory
import app.coordinator.ViewEffect
import app.onboarding.navigation.AccountStatusOutputEvent
import app.onboarding.navigation.AddressOutputEvent
import app.onboarding.navigation.DismissOnboarding
import app.onboarding.navigation.HandleLandingOutput
import app.onboarding.navigation.IdentityOutputEvent
import app.onboarding.navigation.NavigateBackEvent
import app.onboarding.navigation.NavigateToLanding
import app.onboarding.navigation.NavigateToPasscodeEntry
import app.onboarding.navigation.NavigateToPhoneNumberEntry
import app.onboarding.navigation.NavigateToUberRedirect
import app.onboarding.navigation.OnboardingDismissEvent
import app.onboarding.navigation.OnboardingEvent
import app.onboarding.navigation.OnboardingStepEvent
import app.onboarding.navigation.OnboardingViewModel
import app.onboarding.navigation.PasscodeOutputEvent
import app.onboarding.navigation.RefreshAccountStatus
import app.onboarding.navigation.ShowDialog
import app.onboarding.navigation.SignUpOutputEvent
import app.onboarding.navigation.StartOnboarding
import app.onboarding.navigation.UpdatePhoneOutputEvent
import app.popup.ViewLocationTracker
import app.proactive.CampaignIdStorage
import app.proactive.CampaignManager
import app.proactive.SendOnceCampaignIds
import app.reducers.EmployerListReducer
import app.rewardsblocker.OpenAppSettings
import app.rewardsblocker.RewardsBlockerEvent
import app.rewardsblocker.RewardsBlockerFinishClicked
import app.rewardsblocker.RewardsBlockerOutputHolder
import app.rewardsblocker.RewardsBlockerPermissionResult
import app.rewardsblocker.RewardsBlockerSettingsClicked
import app.rewardsblocker.RewardsBlockerShown
import app.rewardsblocker.RewardsBlockerTryAgainClicked
import blocker.RewardsBlockerViewModel
import app.rewardsblocker.ShowRewardsError
import app.sessionpublish.PublishSessionTask
import app.sessions.DataSource
import app.sessions.SessionData
import app.sessions.SessionDataUpdate
import app.sessions.SessionManager
import app.sessions.SessionsStarter
import app.sessionsettings.RemoteSettings
import app.sessionsettings.SessionSettings
import app.sessionsubscribers.SessionSubscribers
import app.storagetasks.ReadCampaignIdsTask
import app.trackers.ConstraintTrackers
import app.ui.compose2.PercentCloseClicked
import app.ui.compose2.PercentContinueClicked
import app.ui.compose2.PercentEnterAmountClicked
import app.ui.compose2.PercentSelected
import app.ui.compose2.PercentSelectionEvent
import app.ui.compose2.PercentSelectionFinish
import app.ui.compose2.PercentSelectionViewModel
import app.ui.compose2.PercentSelectionViewState
import app.wallet.atmlimits.AtmCardToggled
import app.wallet.atmlimits.AtmLimitUsageChecked
import app.wallet.atmlimits.AtmLimitsCloseClicked
import app.wallet.atmlimits.AtmLimitsDialogDismissed
import app.wallet.atmlimits.AtmLimitsEvent
import app.wallet.atmlimits.AtmLimitsFinish
import app.wallet.atmlimits.AtmLimitsLoaded
import app.wallet.atmlimits.AtmLimitsRetry
import app.wallet.atmlimits.AtmLimitsState
import app.wallet.atmlimits.AtmLimitsViewModel
import app.wallet.atmlimits.DailyLimitEntered
import app.wallet.atmlimits.MonthlyLimitEntered
import app.wallet.atmlimits.ShowLimitReached
import app.withdraw.WithdrawConfirmClicked
import app.withdraw.WithdrawConfirmationBack
import app.withdraw.WithdrawConfirmationClose
import app.withdraw.WithdrawConfirmationEvent
import app.withdraw.WithdrawConfirmationFinish
import app.withdraw.WithdrawConfirmationViewModel
import app.withdraw.WithdrawConfirmationViewState
import app.withdraw.WithdrawDetailsClicked
import app.withdraw.WithdrawDismissInfo
import app.withdraw2.AddCardOutputEvent
import app.withdraw2.BankConnectionsOutputEvent
import app.withdraw2.CloseWithdrawClicked
import app.withdraw2.CloseWithdrawFlow
import app.withdraw2.ConfettiOutputEvent
import app.withdraw2.ConfirmationOutputEvent
import app.withdraw2.ContinueWithdraw
import app.withdraw2.LoadFundingSources
import app.withdraw2.MoveSpeedOutputEvent
import app.withdraw2.NavigateToNewConnection
import app.withdraw2.PlaidOutputEvent
import app.withdraw2.StartWithdraw
import app.withdraw2.UpsellOutputEvent
import app.withdraw2.WithdrawCoordinatorEvent
import app.withdraw2.WithdrawCoordinatorViewModel
import app.withdraw2.WithdrawHelpOutputEvent
import app.worklog.WorkLogger
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.rewards.impl.blocker.RewardsBlocker
import com.alleria.rewards.impl.blocker.RewardsBlockerFragment
import com.alleria.rewards.impl.blocker.RewardsBlockerInput
import com.alleria.rewards.impl.blocker.RewardsBlockerOutput
import com.alleria.wallet.atm.impl.limits.AtmLimitsOutput
import com.alleria.wallet.card.api.addupdatecard.coordinator.AddUpdateCardCoordinatorOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionOutput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the branch id and the two objects that branch reads. Each branch casts value and owner
 * with unchecked `as`, so an id paired with the wrong objects fails with ClassCastException at its
 * first cast rather than at construction. The roles of value and owner are not fixed: for example,
 * id 0 reads the view model from value, while the city search branch reads it from owner.
 */
class FeatureEffectCoroutine(
    private val dispatchId: Int,
    private var value: Any?,
    private var owner: Any?,
) {

    /**
     * Entry point for the job. input is only read by ids 1, 20 and 22, which need a ProducerScope,
     * a CoroutineScope and a JSONObject respectively. For every other id input is ignored and may
     * be anything, including null. The result is whatever the chosen branch returns.
     */
    suspend fun invokeSuspend(input: Any?): Any? {
        // Ids 0 to 28 each have their own case; any other value, negative numbers included, falls
        // through to removeCampaignId, so that branch has no fixed id.
        when (dispatchId) {
            0 -> {
                (value as LaunchViewModel).launchHandler.get().handle(owner as LaunchRequest)
                return Unit
            }
            // Used as the body of a producer: it registers a listener, then suspends until the
            // producer's channel closes, so this call does not return while the flow is being
            // collected.
            1 -> return trackConstraint(input as ProducerScope<Any?>)
            2 -> return runLaunchFlow()
            3 -> return handleCityCandidate()
            // Unlike most branches, this returns the fetcher's result directly, so the caller
            // receives the user details instead of Unit. owner supplies the String argument.
            4 -> return (value as OnboardingViewModel).userDetailsFetcher.fetchUserDetails(owner as String)
            5 -> return handleAuthOutput()
            6 -> {
                (value as OnboardingViewModel).sendEffect(ShowDialog(owner as ViewEffect))
                return Unit
            }
            7 -> return handleDirectDepositEvent()
            8 -> return loadSessionSettingsLoggedIn()
            9 -> return handleLocationSearchEffect()
            10 -> return moveCameraToLocation()
            11 -> return handleBottomSheetEffect()
            12 -> return handleWithdrawConfirmationEffect()
            13 -> return observeLifecycleEvents()
            14 -> return sendSessionUpdate()
            15 -> return refreshEmployerQuery()
            16 -> return handleBankConnectionsAction()
            // Same shape as id 4: the fetched preferences for the String in owner are returned to
            // the caller rather than Unit.
            17 -> return (value as DirectDepositShareViewModel).shareRepository.fetchPreferences(owner as String)
            18 -> return handleLandingEvent()
            19 -> return handleWithdrawFlowEvent()
            // The caller's scope controls the loop inside trackViewLocation; it runs until that
            // scope stops being active.
            20 -> return trackViewLocation(input as CoroutineScope)
            21 -> return handleInstantTransferEvent()
            // input is the JSONObject of fetched settings; it is parsed and cached, and the branch
            // returns Unit.
            22 -> return parseSessionSettings(input)
            23 -> return requestLocationPermission()
            24 -> return handleRewardsBlockerEvent()
            25 -> return handleAtmLimitsEvent()
            26 -> return handleMarketplaceOutput()
            27 -> return handleAtmLimitsResult()
            28 -> return refreshCampaignList()
            else -> return removeCampaignId()
        }
    }

    /**
     * Joins a constraint tracker as one more listener and keeps the registration until the flow
     * collector goes away. owner is the ConstraintController and scope is the producer the
     * listener reports into. The work is done in two phases: registration under the tracker's
     * lock, then a suspension in awaitClose that lasts as long as the collector.
     */
    private suspend fun trackConstraint(scope: ProducerScope<Any?>): Any? {
        val controller = owner as ConstraintController
        val listener = ConstraintStateListener(controller, scope)
        val tracker = controller.tracker
        // Holding tracker.lock makes the add, the size check and the first state read happen as
        // one step for any code that takes the same lock. Without it, two first collectors could
        // both see size 1 or both skip the start.
        synchronized(tracker.lock) {
            // Nothing below runs unless add reports that the listener was newly added. If add
            // returns false, no initial state is pushed to this listener here.
            if (tracker.listeners.add(listener)) {
                // The first listener reads the initial state and starts tracking.
                if (tracker.listeners.size == 1) {
                    // Worked case: the first collector moves listeners from 0 to 1, so the system
                    // state is read, logged and tracking is started. A second collector sees size
                    // 2, skips this block and only receives the cached currentState.
                    tracker.currentState = tracker.readSystemState()
                    WorkLogger.get().debug(
                        ConstraintTrackers.TAG,
                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                    )
                    tracker.startTracking()
                }
                // Pushes the current state right away, so a new collector has a value without
                // waiting for the next change.
                listener.onConstraintChanged(tracker.currentState)
            }
        }
        // awaitClose suspends until the channel is closed or the collecting coroutine is
        // cancelled. Only then does it run the callback built from this controller and this
        // listener, so that callback is where this registration's teardown happens.
        scope.awaitClose(TrackerCloseCallback(11, controller, listener))
        return Unit
    }

    /**
     * Runs the launch block each time the activity's lifecycle reaches CREATED. repeatOnLifecycle
     * only returns once the lifecycle is destroyed, so this job stays suspended for the whole life
     * of the activity.
     */
    private suspend fun runLaunchFlow(): Any? {
        // Created once, outside the repeated block, so the flag it holds survives each restart of
        // the block instead of being reset.
        val started = kotlin.jvm.internal.Ref.BooleanRef()
        val activity = value as DeepLinkLaunchActivity
        activity.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            LifecycleCollectBlock(started, activity, owner as LambdaDispatcher, null, 10)
        )
        return Unit
    }

    /**
     * Maps a city search event onto the view model in owner. The two exits differ on purpose: back
     * sends the BackClicked output, close sends CloseClicked. Row clicks and text changes go to
     * view-model methods that do the actual search and selection work.
     */
    private suspend fun handleCityCandidate(): Any? {
        val viewModel = owner as CitySearchViewModel
        when (val event = value as CitySearchEvent) {
            is CityBackClicked -> {
                // Only the back tap is tracked before finishing; the close tap sends its finish
                // effect without an analytics call.
                viewModel.analytics.track("onboardingV2:employer|citySearch:back.tap")
                viewModel.sendEffect(CitySearchFinish(CitySearchOutput.BackClicked))
            }
            is CityCloseClicked -> viewModel.sendEffect(CitySearchFinish(CitySearchOutput.CloseClicked))
            is HandleCityRowClick -> viewModel.onCityClicked(event.city)
            is CitySearchFieldClicked -> viewModel.analytics.track("onboardingV2:employer|citySearch:search.tap")
            is HandleSearchValueChange -> viewModel.onSearchValueChanged(event.value)
        }
        return Unit
    }

    /**
     * Central handler for onboarding events and for the outputs of each onboarding screen. Each
     * sub-flow's output is turned into either a navigation effect, a restart through
     * onEvent(StartOnboarding), or a call to onUnexpectedOutput when the output is not one this
     * step expects. Several outputs are delegated whole to view-model handlers.
     */
    private suspend fun handleAuthOutput(): Any? {
        val viewModel = owner as OnboardingViewModel
        when (val event = value as OnboardingEvent) {
            is StartOnboarding -> viewModel.startOnboarding()
            is OnboardingStepEvent -> viewModel.navigateTo(event)
            is SignUpOutputEvent -> viewModel.handleSignUpOutput(event.output)
            is DismissOnboarding -> viewModel.sendEffect(OnboardingDismissEvent)
            is HandleLandingOutput -> viewModel.handleLandingOutput(event.output)
            is IdentityOutputEvent -> viewModel.handleIdentityOutput(event.output)
            is AccountStatusOutputEvent -> {
                // Continue is routed by the view state it carries. Close returns to the previous
                // step. Any other output is reported as unexpected.
                val output = event.output
                if (output is AccountStatusOutput.Continue) {
                    // Only AlreadyActive and UberRedirect lead anywhere; a Continue carrying any
                    // other view state sends no effect and reports nothing.
                    when (output.viewState) {
                        is AccountStatusViewState.AlreadyActive -> viewModel.sendEffect(NavigateToLanding(true))
                        is AccountStatusViewState.UberRedirect -> viewModel.sendEffect(NavigateToUberRedirect)
                    }
                } else if (output == AccountStatusOutput.Close) {
                    viewModel.sendEffect(NavigateBackEvent)
                } else {
                    viewModel.onUnexpectedOutput()
                }
            }
            is RefreshAccountStatus -> viewModel.refreshAccountStatus()
            is PasscodeOutputEvent -> {
                val output = event.output
                // Routes the passcode screen's output. Back pops a step; Continue either asks for
                // confirmation, restarts onboarding, or goes to phone entry; anything else is
                // reported as unexpected.
                if (output is PasscodeEntryOutput.BackClicked) {
                    viewModel.sendEffect(NavigateBackEvent)
                } else if (output is PasscodeEntryOutput.Continue) {
                    val passcode = output.passcode
                    // Confirmation needs both the flag and an actual passcode. Worked case:
                    // shouldConfirm true with a passcode "1234" opens a second entry screen in the
                    // Confirm flow carrying "1234". shouldConfirm true with a null passcode skips
                    // this and falls through to the phone-verification check below.
                    if (output.shouldConfirm && passcode != null) {
                        viewModel.sendEffect(
                            NavigateToPasscodeEntry(
                                PasscodeEntryInput(PasscodeEntryFlow.Confirm(passcode, false, false), true, false)
                            )
                        )
                    } else if (!output.requiresPhoneVerification) {
                        // With no phone verification needed, onboarding is restarted through
                        // onEvent instead of being navigated to directly. This lets the start
                        // logic choose the next step.
                        viewModel.onEvent(StartOnboarding)
                    } else {
                        // Phone verification is still required, so the user is sent to phone
                        // number entry with false as its argument.
                        viewModel.sendEffect(NavigateToPhoneNumberEntry(false))
                    }
                } else {
                    viewModel.onUnexpectedOutput()
                }
            }
            is AddressOutputEvent -> viewModel.handleAddressOutput(event.output)
            is UpdatePhoneOutputEvent -> {
                // Only a successful phone update restarts onboarding. Every other update-phone
                // output is ignored here and, unlike the outputs above, is not reported as
                // unexpected.
                if (event.output is UpdatePhoneCoordinatorOutput.Success) {
                    viewModel.onEvent(StartOnboarding)
                }
            }
        }
        return Unit
    }

    /**
     * Handles the direct deposit coordinator: outputs from its child screens (email entry,
     * employer selection, primer, share, percent, help, instant, generic) and the flow's own start
     * and options events. Child outputs end the flow, step back, move forward, or go to
     * onUnexpectedOutput.
     */
    private suspend fun handleDirectDepositEvent(): Any? {
        val viewModel = owner as DirectDepositCoordinatorViewModel
        when (val event = value as DirectDepositCoordinatorEvent) {
            is SwitchOutputEvent -> viewModel.handleSwitchOutput(event.output)
            is EmailEntryOutputEvent -> {
                // FileSubmitted passes the entered email to submitFile. Back pops one screen,
                // close ends the whole flow, and any other output is reported as unexpected.
                when (val output = event.output) {
                    is DirectDepositEmailEntryOutput.BackClicked -> viewModel.sendEffect(DirectDepositBack)
                    is DirectDepositEmailEntryOutput.CloseClicked -> viewModel.sendEffect(FinishDirectDeposit())
                    is DirectDepositEmailEntryOutput.FileSubmitted -> viewModel.submitFile(output.email)
                    else -> viewModel.onUnexpectedOutput()
                }
            }
            is EmployerSelectionOutputEvent -> {
                when (val output = event.output) {
                    is DirectDepositEmployerSelectionOutput.CloseClicked ->
                        viewModel.sendEffect(FinishDirectDeposit())
                    is DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection ->
                        viewModel.onEvent(ShowDirectDepositOptions(output.employerSelected))
                    else -> viewModel.onUnexpectedOutput()
                }
            }
            is PrimerOutputEvent -> {
                when (event.output) {
                    is DirectDepositPrimerOutput.BackClicked -> viewModel.sendEffect(DirectDepositBack)
                    is DirectDepositPrimerOutput.CloseClicked -> viewModel.sendEffect(FinishDirectDeposit())
                    is DirectDepositPrimerOutput.ContinueClicked -> viewModel.sendEffect(NavigateToEmployerSelection)
                    else -> viewModel.onUnexpectedOutput()
                }
            }
            is ShareOutputEvent -> viewModel.handleShareOutput(event.output)
            is PercentSelectionOutputEvent -> viewModel.handlePercentSelectionOutput(event.output)
            is DirectDepositHelpOutputEvent -> viewModel.handleHelpOutput(event.output)
            is InstantOutputEvent -> viewModel.handleInstantOutput(event.output)
            is GenericOutputEvent -> {
                // The generic screen's primary button also submits the file, but with a null
                // email, unlike the email entry path.
                if (event.output is GenericSimpleOutput.PrimaryButtonClicked) {
                    viewModel.submitFile(null)
                } else {
                    viewModel.onUnexpectedOutput()
                }
            }
            is StartDirectDeposit -> {
                // Computed before any check, so currentUser() is called even when an earlier
                // branch decides the route.
                val isEmployerUnspecified = viewModel.userRepository.currentUser().employerId == "unspecified"
                val coordinatorInput = viewModel.getInput() as DirectDepositCoordinatorInput
                // The checks run in a fixed order, and the first match wins: startWithOptions,
                // then hasSeenPrimer, then an unspecified employer, and otherwise the account
                // details. Worked case: startWithOptions false, hasSeenPrimer false and employerId
                // "unspecified" lead to ShowDirectDepositOptions(false, false).
                if (coordinatorInput.startWithOptions) {
                    // Sent through onEvent as a ShowDirectDepositOptions event rather than by
                    // calling showOptions directly; this call passes a third flag as true.
                    viewModel.onEvent(ShowDirectDepositOptions(false, false, true))
                } else if (coordinatorInput.hasSeenPrimer) {
                    viewModel.sendEffect(NavigateToEmployerSelection)
                } else if (isEmployerUnspecified) {
                    viewModel.onEvent(ShowDirectDepositOptions(false, false))
                } else {
                    val cardAccount = coordinatorInput.cardAccount
                    // Last fallback: the account and routing numbers of the input's card account
                    // are shown directly.
                    viewModel.sendEffect(ShowAccountDetails(cardAccount.accountNumber, cardAccount.routingNumber))
                }
            }
            is ShowDirectDepositOptions -> viewModel.showOptions(
                event.showEmployerSwitch,
                event.showAccountDetails,
                event.showPercentSplit
            )
        }
        return Unit
    }

    /**
     * Reads a raw value from the holder's source, encodes it, caches the result on the holder and
     * returns it, so the caller and later readers of encodedValue see the same string. A null
     * encoding is stored and returned as "", so this branch never yields null.
     */
    private suspend fun loadSessionSettingsLoggedIn(): Any? {
        val holder = owner as IdentifierHolder
        val encoder = holder.encoder
        val rawValue = holder.valueSource.read()
        val encoded = encoder.encode(rawValue) ?: ""
        holder.encodedValue = encoded
        return encoded
    }

    /**
     * Maps location search events onto the view model in owner. Permission and location-services
     * results pass only their boolean on. A selected location is forwarded as the whole event.
     * Back ends the screen with the BackClicked output.
     */
    private suspend fun handleLocationSearchEffect(): Any? {
        val viewModel = owner as LocationSearchViewModel
        when (val event = value as LocationSearchEvent) {
            is LocationPermissionResult -> viewModel.onPermissionResult(event.granted)
            is LocationBackClicked -> {
                // Analytics for the back tap is sent before the finish effect, so it is tracked
                // even though the screen closes right after.
                viewModel.analytics.track("onboardingV2:employer|locationSelect:back.tap")
                viewModel.sendEffect(LocationSearchFinish(LocationSearchOutput.BackClicked))
            }
            is CurrentLocationClicked -> viewModel.onCurrentLocationClicked()
            is LocationSelected -> viewModel.onLocationSelected(event)
            is LocationServicesResult -> viewModel.onLocationServicesResult(event.enabled)
            is LocationSearchRetry -> viewModel.retry()
        }
        return Unit
    }

    /**
     * Moves the map to the LatLng held in owner; value supplies the view model that owns the
     * camera state.
     */
    private suspend fun moveCameraToLocation(): Any? {
        val cameraPositionState = (value as LocationSearchViewModel).cameraPositionState
        // CameraPosition takes target, zoom, tilt and bearing in that order. Zoom is fixed at 17,
        // and tilt and bearing of 0 give a flat, north-up view whatever the camera showed before.
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(owner as LatLng, 17.0f, 0.0f, 0.0f)
        )
        // animate suspends until the move ends or is cancelled. In the maps Compose library, a
        // duration of Int.MAX_VALUE means the map's default animation duration is used.
        cameraPositionState.animate(update, Int.MAX_VALUE)
        return Unit
    }

    /**
     * Handles the percent selection sheet: value is the event and owner the view model. Continue,
     * close and enter-amount each finish the sheet with their own output. A selection updates the
     * shown state instead of finishing.
     */
    private suspend fun handleBottomSheetEffect(): Any? {
        val event = value as PercentSelectionEvent
        val viewModel = owner as PercentSelectionViewModel
        when (event) {
            is PercentContinueClicked -> {
                val selectedPercent = viewModel.currentState().selectedPercent
                // Continue is ignored while no percent is selected, so the sheet stays open until
                // the user picks one.
                if (selectedPercent != null) {
                    viewModel.sendEffect(
                        PercentSelectionFinish(PercentSelectionOutput.Finish(selectedPercent.toInt()))
                    )
                }
            }
            is PercentCloseClicked ->
                viewModel.sendEffect(PercentSelectionFinish(PercentSelectionOutput.CloseClicked))
            is PercentEnterAmountClicked ->
                viewModel.sendEffect(PercentSelectionFinish(PercentSelectionOutput.EnterSpecificAmountClicked))
            is PercentSelected -> {
                // The callback runs first, and the state is read afterwards, so the percentages
                // list comes from whatever state is current after perform has run.
                viewModel.perform(PercentSelectionCallback(event, 22))
                val viewState = viewModel.getViewState().value as PercentSelectionViewState
                // Builds a new state with the chosen percent and the current percentages list,
                // which replaces the selection without changing the available choices.
                viewModel._viewState.emit(PercentSelectionViewState(event.percent, viewState.percentages))
            }
        }
        return Unit
    }

    /**
     * Handles the withdrawal confirmation screen. Confirm and details go to view-model methods.
     * Dismissing the info builds a new state from the current one with the info hidden. Back and
     * close finish the screen with matching outputs.
     */
    private suspend fun handleWithdrawConfirmationEffect(): Any? {
        val viewModel = owner as WithdrawConfirmationViewModel
        when (value as WithdrawConfirmationEvent) {
            is WithdrawConfirmClicked -> viewModel.confirmWithdrawal()
            is WithdrawDetailsClicked -> viewModel.showFeeDetails()
            is WithdrawDismissInfo -> viewModel._viewState.emit(
                WithdrawConfirmationViewState.withInfoVisible(
                    viewModel.getViewState().value as WithdrawConfirmationViewState,
                    false
                )
            )
            is WithdrawConfirmationBack ->
                viewModel.sendEffect(WithdrawConfirmationFinish(WithdrawConfirmationOutput.BackClicked))
            is WithdrawConfirmationClose ->
                viewModel.sendEffect(WithdrawConfirmationFinish(WithdrawConfirmationOutput.CloseClicked))
        }
        return Unit
    }

    /**
     * Decides whether session tracking should start listening to app lifecycle changes. It returns
     * early, and without touching settings, when no registered subscriber has data collection on.
     * Otherwise it refreshes settings and adds a background-state listener only when sessions are
     * enabled.
     */
    private suspend fun observeLifecycleEvents(): Any? {
        val starter = value as SessionsStarter
        val settings = starter.settings
        val subscribers = SessionSubscribers.getRegisteredSubscribers().values
        // none is true for an empty collection too, so having no registered subscribers at all
        // also ends the job here.
        if (subscribers.none { it.subscriber.isDataCollectionEnabled() }) {
            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            return Unit
        }
        // Settings are refreshed before the enabled check, so the decision below uses the latest
        // local and remote values.
        settings.updateSettings()
        // A local override wins over the remote value; sessions stay enabled when neither is set.
        val enabled = settings.localOverrideSettings.sessionEnabled()
            ?: settings.remoteSettings.sessionEnabled()
            ?: true
        // Worked case: local override null and remote false give false, so nothing is registered;
        // local true wins over remote false; both null give true.
        if (!enabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            val app = starter.app
            // checkNotDeleted runs before the listener is added, so a deleted app is rejected
            // before any listener is attached to it.
            app.checkNotDeleted()
            app.lifecycleListeners.add(BackgroundStateListener(19))
        }
        return Unit
    }

    /**
     * Tries to persist a session update when the app comes to the foreground. Only when that write
     * throws does it fall back to in-memory handling. If the stored session in owner has expired,
     * it starts a new session, publishes it and tells subscribers.
     */
    private suspend fun sendSessionUpdate(): Any? {
        val manager = value as SessionManager
        val sessionData = owner as SessionData
        try {
            // A successful write ends the job here; nothing below runs.
            manager.dataStore.updateData(SessionDataUpdate(manager, null, 1))
        } catch (e: Exception) {
            Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
            // If the write failed but the session has not expired, the failure is only logged and
            // the current session is kept.
            if (manager.isSessionExpired(sessionData)) {
                // The new session is derived from the old one, and is stored as localSessionData
                // before it is published or announced, so readers of the manager see it right
                // away.
                val details = manager.sessionGenerator.generateNewSession(sessionData.session)
                manager.localSessionData = sessionData.copy(details, null)
                val publisher = manager.publisher
                // Launched in a new scope on the publisher's background context and not awaited,
                // so subscribers are notified below without waiting for the publish to finish, and
                // the publish is not cancelled with this job.
                CoroutineScope(publisher.backgroundContext).launch(
                    block = PublishSessionTask(publisher, details, null)
                )
                // Subscribers get the new session id tagged as FALLBACK, which marks that it came
                // from this failure path and not from a stored update.
                manager.notifySubscribers(details.sessionId, DataSource.FALLBACK)
            }
        }
        return Unit
    }

    /**
     * Runs one employer search for the query in owner after a 300 ms wait. If the job is cancelled
     * during the delay, no analytics, state change or search happen. A caller that cancels the
     * previous job on each keystroke therefore only searches once the typing pauses.
     */
    private suspend fun refreshEmployerQuery(): Any? {
        val query = owner as String
        val viewModel = value as EmployerSearchViewModel
        delay(300L)
        viewModel.analytics.track(
            "onboardingV2:employer|employerList:search.type",
            mapOf("query" to query)
        )
        // The state is updated through the reducer before the search starts, so the UI can reflect
        // the pending search before results arrive.
        viewModel.updateState(EmployerListReducer(29))
        viewModel.search(query)
        return Unit
    }

    /**
     * Maps bank connection list events onto the view model in owner: loading, selection, adding
     * and retry go to view-model methods, while back and close finish the screen with the matching
     * BankConnectionsOutput.
     */
    private suspend fun handleBankConnectionsAction(): Any? {
        val viewModel = owner as BankConnectionsViewModel
        when (val event = value as BankConnectionsEvent) {
            is LoadBankConnections -> viewModel.loadConnections()
            is BankConnectionSelected -> viewModel.onConnectionSelected(event)
            is AddBankConnectionClicked -> viewModel.onAddConnectionClicked()
            is BankConnectionsBack ->
                viewModel.sendEffect(BankConnectionsFinish(BankConnectionsOutput.BackClicked))
            is BankConnectionsClose ->
                viewModel.sendEffect(BankConnectionsFinish(BankConnectionsOutput.CloseClicked))
            is BankConnectionsRetry -> viewModel.retry()
        }
        return Unit
    }

    /**
     * Handles the direct deposit share screen: copy, email, PDF, share and print actions go to
     * view-model methods. Help opens a help effect. Back and close finish with their outputs.
     * Dismissing the dialog hides the bottom sheet.
     */
    private suspend fun handleLandingEvent(): Any? {
        val viewModel = owner as DirectDepositShareViewModel
        when (val event = value as DirectDepositShareEvent) {
            is ShareOptionSelected -> viewModel.onShareOptionSelected(event)
            is CopyAccountNumber -> viewModel.copyAccountNumber()
            is CopyRoutingNumber -> viewModel.copyRoutingNumber()
            is CopyAllDetails -> viewModel.copyAllDetails()
            is SendShareEmail -> viewModel.sendEmail(event)
            is OpenShareHelp -> viewModel.sendEffect(ShowShareHelp)
            is DownloadSharePdf -> viewModel.downloadPdf()
            is ShareViewShown -> viewModel.trackPageView()
            is ShareBackClicked ->
                viewModel.sendEffect(DirectDepositShareFinish(DirectDepositShareOutput.BackClicked))
            is ShareCloseClicked ->
                viewModel.sendEffect(DirectDepositShareFinish(DirectDepositShareOutput.CloseClicked))
            is DismissShareDialog -> viewModel._viewState.emit(
                (viewModel.getViewState().value as DirectDepositShareViewState).copy(showBottomSheet = false)
            )
            is ShareFormClicked -> {
                viewModel.shareForm()
                viewModel._viewState.emit((viewModel.getViewState().value as DirectDepositShareViewState).copy())
            }
            is PrintFormClicked -> {
                viewModel.printForm()
                viewModel._viewState.emit((viewModel.getViewState().value as DirectDepositShareViewState).copy())
            }
        }
        return Unit
    }

    /**
     * Handles the withdrawal coordinator: start, load and continue events, plus outputs from its
     * child screens. Each output either closes the flow with CloseWithdrawFlow, moves forward,
     * starts an instant transfer, or is reported through onUnexpectedOutput.
     */
    private suspend fun handleWithdrawFlowEvent(): Any? {
        val viewModel = owner as WithdrawCoordinatorViewModel
        when (val event = value as WithdrawCoordinatorEvent) {
            is StartWithdraw -> viewModel.start()
            is LoadFundingSources -> viewModel.loadFundingSources(event.refresh)
            is CloseWithdrawClicked -> viewModel.sendEffect(CloseWithdrawFlow)
            is ConfettiOutputEvent -> {
                // Only the continue output closes the flow; any other confetti output is reported
                // as unexpected.
                if (event.output is ConfettiSuccessOutput.ContinueClicked) {
                    viewModel.sendEffect(CloseWithdrawFlow)
                } else {
                    viewModel.onUnexpectedOutput()
                }
            }
            is UpsellOutputEvent -> {
                val output = event.output
                // Cancel is matched by type and Wait by equality; both close the flow, since the
                // user declined the instant option.
                if (output is InstantTransferUpsellOutput.Cancel || output == InstantTransferUpsellOutput.Wait) {
                    viewModel.sendEffect(CloseWithdrawFlow)
                } else if (output is InstantTransferUpsellOutput.UseInstant) {
                    viewModel.startInstantTransfer()
                } else {
                    viewModel.onUnexpectedOutput()
                }
            }
            is WithdrawHelpOutputEvent -> viewModel.handleHelpOutput(event.output)
            is ConfirmationOutputEvent -> viewModel.handleConfirmationOutput(event.output)
            is MoveSpeedOutputEvent -> {
                // Try-instant starts an instant transfer, continue re-enters the flow through
                // onEvent(ContinueWithdraw), close ends it, and anything else is reported.
                when (event.output) {
                    is MoveSpeedOutput.TryInstantClicked -> viewModel.startInstantTransfer()
                    is MoveSpeedOutput.ContinueClicked -> viewModel.onEvent(ContinueWithdraw)
                    is MoveSpeedOutput.CloseClicked -> viewModel.sendEffect(CloseWithdrawFlow)
                    else -> viewModel.onUnexpectedOutput()
                }
            }
            is BankConnectionsOutputEvent -> viewModel.handleBankConnectionsOutput(event.output)
            is PlaidOutputEvent -> {
                val output = event.output
                // Any Plaid output other than NewConnection closes the flow, and it is not
                // reported as unexpected.
                if (output is PlaidCoordinatorOutput.NewConnection) {
                    val connection = output.connection
                    // A connection with an account id is opened directly. One without an account
                    // id continues the withdrawal through onEvent instead.
                    if (connection.accountId != null) {
                        viewModel.sendEffect(NavigateToNewConnection(connection))
                    } else {
                        viewModel.onEvent(ContinueWithdraw)
                    }
                } else {
                    viewModel.sendEffect(CloseWithdrawFlow)
                }
            }
            is AddCardOutputEvent -> {
                // A card added successfully reloads funding sources with refresh set to true, so
                // the new card can show up. Cancel closes the flow, and any other output is
                // reported.
                when (event.output) {
                    is AddUpdateCardCoordinatorOutput.Succeeded -> viewModel.onEvent(LoadFundingSources(true))
                    is AddUpdateCardCoordinatorOutput.Canceled -> viewModel.sendEffect(CloseWithdrawFlow)
                    else -> viewModel.onUnexpectedOutput()
                }
            }
            is ContinueWithdraw -> viewModel.continueWithdraw()
        }
        return Unit
    }

    /**
     * Checks once per frame whether the tracked view has moved on screen, and calls
     * onLocationChanged when it has. withFrameNanos needs a frame clock in the coroutine context
     * to resume. The loop ends only when the given scope is no longer active.
     */
    private suspend fun trackViewLocation(scope: CoroutineScope): Any? {
        val tracker = owner as ViewLocationTracker
        while (scope.isActive) {
            // A custom frame policy in the context is not supported here.
            if (coroutineContext[InfiniteAnimationPolicy] != null) {
                throw ClassCastException()
            }
            // Suspends until the next frame, so the position is read once per frame instead of in
            // a busy loop.
            withFrameNanos { }
            val location = tracker.locationOnScreen
            // The old coordinates are copied out first because getLocationOnScreen overwrites the
            // same array. That array then holds the new position for the next frame's comparison.
            val oldX = location[0]
            val oldY = location[1]
            tracker.view.getLocationOnScreen(location)
            // Worked case: an old position of (10, 200) and a new one of (10, 180) differ in Y, so
            // onLocationChanged runs once for this frame.
            if (oldX != location[0] || oldY != location[1]) {
                tracker.onLocationChanged()
            }
        }
        return Unit
    }

    /**
     * Maps instant transfer upsell events onto the view model in owner: use-instant and wait call
     * view-model methods, cancel finishes with the Cancel output, shown tracks a page view, and a
     * received result is shown through ShowUpsellResult.
     */
    private suspend fun handleInstantTransferEvent(): Any? {
        val viewModel = owner as InstantTransferUpsellViewModel
        when (val event = value as InstantTransferUpsellEvent) {
            is UseInstantClicked -> viewModel.useInstant()
            is WaitClicked -> viewModel.waitForStandard()
            is UpsellCancelClicked ->
                viewModel.sendEffect(InstantTransferUpsellFinish(InstantTransferUpsellOutput.Cancel))
            is UpsellShown -> viewModel.trackPageView()
            is UpsellResultReceived -> viewModel.sendEffect(ShowUpsellResult(event.result))
        }
        return Unit
    }

    /**
     * Turns the fetched JSON into a SessionSettings and stores it in the settings cache. Each key
     * is optional and becomes null when absent. The cache duration alone gets a default. The whole
     * app_quality object is optional too: without it, every value stays null.
     */
    private suspend fun parseSessionSettings(input: Any?): Any? {
        val remoteSettings = owner as RemoteSettings
        val json = input as JSONObject
        Log.d("FirebaseSessions", "Fetched settings: $json")

        var appQualityValue: Boolean? = null
        var samplingRateValue: Double? = null
        var sessionTimeoutValue: Int? = null
        var cacheDurationValue: Int? = null

        if (json.has("app_quality")) {
            val appQualityJson = json.get("app_quality") as JSONObject
            // Values are assigned one at a time, so if a JSONException is thrown partway through,
            // the values already read are kept and the rest stay null. The error is only logged.
            try {
                appQualityValue = if (appQualityJson.has("sessions_enabled")) {
                    appQualityJson.get("sessions_enabled") as Boolean
                } else {
                    null
                }
                samplingRateValue = if (appQualityJson.has("sampling_rate")) {
                    appQualityJson.get("sampling_rate") as Double
                } else {
                    null
                }
                sessionTimeoutValue = if (appQualityJson.has("session_timeout_seconds")) {
                    appQualityJson.get("session_timeout_seconds") as Int
                } else {
                    null
                }
                if (appQualityJson.has("cache_duration")) {
                    cacheDurationValue = appQualityJson.get("cache_duration") as Int
                }
            } catch (e: JSONException) {
                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
            }
        }

        // Worked case: {"app_quality":{"sessions_enabled":false}} yields enabled false, null
        // sampling rate, null timeout, DEFAULT_CACHE_SECONDS and the current time.
        val resolvedCacheDuration = cacheDurationValue ?: RemoteSettings.DEFAULT_CACHE_SECONDS
        // The settings are stamped with the clock's time at parse, not with any time taken from
        // the JSON.
        val now = remoteSettings.clock.now().timestamp
        val settings = SessionSettings(
            appQualityValue,
            samplingRateValue,
            sessionTimeoutValue,
            resolvedCacheDuration,
            now
        )
        remoteSettings.settingsCache.updateConfigs(settings)
        return Unit
    }

    /**
     * Asks for fine and coarse location in one request and suspends until the result arrives. The
     * status is sent back to the fragment's view model as RewardsBlockerPermissionResult, the
     * event that handleRewardsBlockerEvent hands to handlePermission.
     */
    private suspend fun requestLocationPermission(): Any? {
        val rewardsBlockerFragment = owner as RewardsBlockerFragment
        val viewModel = rewardsBlockerFragment.viewModel
        val status = rewardsBlockerFragment.permissionHandler.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
        viewModel.sendAction(RewardsBlockerPermissionResult(status))
        return Unit
    }

    /**
     * Handles the rewards blocker screen. On show, the blocker kind from the screen's input picks
     * the reaction. Finish and try-again close the screen with the matching output. Settings opens
     * the app settings. A permission result is passed to handlePermission.
     */
    private suspend fun handleRewardsBlockerEvent(): Any? {
        val viewModel = owner as RewardsBlockerViewModel
        when (val event = value as RewardsBlockerEvent) {
            is RewardsBlockerShown -> {
                // LocationAccess only tracks a page view and Error shows its dialog content; any
                // other blocker kind does nothing when shown.
                when (val blocker = (viewModel.getInput() as RewardsBlockerInput).blocker) {
                    is RewardsBlocker.LocationAccess -> viewModel.analytics.track(
                        "rewards:locationAccess|root:pageview"
                    )
                    is RewardsBlocker.Error -> viewModel.sendEffect(
                        ShowRewardsError(blocker.dialogContent)
                    )
                    else -> Unit
                }
            }
            is RewardsBlockerFinishClicked -> viewModel.sendEffect(
                RewardsBlockerOutputHolder(RewardsBlockerOutput.Finish)
            )
            is RewardsBlockerSettingsClicked -> viewModel.sendEffect(OpenAppSettings)
            is RewardsBlockerTryAgainClicked -> viewModel.sendEffect(
                RewardsBlockerOutputHolder(RewardsBlockerOutput.ErrorTryAgain)
            )
            is RewardsBlockerPermissionResult -> viewModel.handlePermission(event.status)
        }
        return Unit
    }

    /**
     * Handles the ATM limits screen: loading, the card toggle, the daily and monthly limit text
     * and the info dialog are forwarded or applied to state. On close, the current state is
     * reduced to a single AtmLimitState that is returned to the caller.
     */
    private suspend fun handleAtmLimitsEvent(): Any? {
        val viewModel = owner as AtmLimitsViewModel
        when (val event = value as AtmLimitsEvent) {
            is AtmLimitsLoaded -> viewModel.onLimitsLoaded(event)
            is AtmCardToggled -> viewModel.onCardToggled(event.enabled)
            is AtmLimitUsageChecked -> {
                // Worked case: a usage value of 100 or more shows the limit-reached effect; 99
                // re-enters through onEvent(AtmLimitsRetry), which reloads the limits.
                if (event.value >= 100) viewModel.sendEffect(ShowLimitReached)
                else viewModel.onEvent(AtmLimitsRetry)
            }
            is AtmLimitsCloseClicked -> {
                val viewState = viewModel.getViewState().value as AtmLimitsState
                val enabled = viewState.enabled
                val dailyLimit = viewState.currentMax
                val monthlyLimit = viewState.increasedMax
                // A missing limit counts as 0 percent, so it can never produce a LIMIT_HIT status.
                val dailyLimitPercent = dailyLimit?.getUsagePercent() ?: 0
                val monthlyLimitPercent = monthlyLimit?.getUsagePercent() ?: 0
                // The order of checks sets the priority: off beats any limit, and monthly beats
                // daily. Worked case: enabled, currentMax at 100 percent and increasedMax at 40
                // percent gives DAILY_LIMIT_HIT; with both at 100 it gives MONTHLY_LIMIT_HIT.
                val status = when {
                    !enabled -> AtmLimitState.OFF
                    monthlyLimitPercent >= 100 -> AtmLimitState.MONTHLY_LIMIT_HIT
                    dailyLimitPercent >= 100 -> AtmLimitState.DAILY_LIMIT_HIT
                    else -> AtmLimitState.ON
                }
                // The computed status is the only data in the finish output, so the caller learns
                // the card's limit state and nothing else.
                viewModel.sendEffect(
                    AtmLimitsFinish(
                        AtmLimitsOutput.Finish(
                            atmLimitState = status,
                        )
                    )
                )
            }
            is AtmLimitsRetry -> viewModel.loadLimits()
            is AtmLimitsDialogDismissed -> viewModel._viewState.emit(
                (viewModel.getViewState().value as AtmLimitsState).copy(showInfoDialog = false)
            )
            is DailyLimitEntered -> viewModel.onDailyLimitEntered(event.text)
            is MonthlyLimitEntered -> viewModel.onMonthlyLimitEntered(event.text)
        }
        return Unit
    }

    /**
     * Handles the marketplace coordinator: start loads offers, deep links go to the view model,
     * and outputs from the landing, how-it-works and offer detail screens become navigation
     * effects. Outputs a screen should not send are reported through onUnexpectedOutput.
     */
    private suspend fun handleMarketplaceOutput(): Any? {
        val viewModel = owner as CoordinatorViewModel
        when (val event = value as CoordinatorEvent) {
            is MarketplaceStarted -> viewModel.loadOffers()
            is MarketplaceDeepLink -> viewModel.handleDeepLink(event)
            is LandingOutputReceived -> {
                when (val output = event.output) {
                    is GalveMexLandingOutput.HelpClicked -> viewModel.sendEffect(ShowHelpEffect(true))
                    is GalveMexLandingOutput.BackClicked -> viewModel.sendEffect(FinishEffect)
                    is GalveMexLandingOutput.HowItWorksClicked -> viewModel.sendEffect(ShowHowItWorksEffect)
                    is GalveMexLandingOutput.OfferClicked -> {
                        val offer = output.offer
                        // Only the personal loans and savings accounts categories have a detail
                        // input. For any other category, input is null.
                        val input = when (offer.galveMexOfferType) {
                            MarketplaceCategory.PERSONAL_LOANS ->
                                GalveMexOfferDetailInput.PersonalLoans(offer)
                            MarketplaceCategory.SAVINGS_ACCOUNTS ->
                                GalveMexOfferDetailInput.SavingsAccounts(offer)
                            else -> null
                        }
                        // When input is null no effect is sent, so clicking an offer of any other
                        // category does nothing, and it is not reported as unexpected.
                        input?.let { viewModel.sendEffect(ShowOfferDetailEffect(it)) }
                    }
                    else -> viewModel.onUnexpectedOutput()
                }
            }
            is HowItWorksOutputReceived -> {
                // Close on how-it-works and back on offer detail both pop one screen; any other
                // output from those screens is reported.
                if (event.output is GalveMexHowItWorksOutput.CloseClicked) {
                    viewModel.sendEffect(PopBackEffect)
                } else {
                    viewModel.onUnexpectedOutput()
                }
            }
            is OfferDetailOutputReceived -> {
                if (event.output is GalveMexOfferDetailOutput.BackClicked) {
                    viewModel.sendEffect(PopBackEffect)
                } else {
                    viewModel.onUnexpectedOutput()
                }
            }
        }
        return Unit
    }

    /**
     * Relays the ATM limits result to the coordinator's caller: OpenAtmLimits shows the limits
     * screen, and the screen's output becomes an AtmLimitFinished effect.
     */
    private suspend fun handleAtmLimitsResult(): Any? {
        val coordinator = owner as AtmCoordinatorViewModel
        when (val event = value as AtmCoordinatorEvent) {
            is OpenAtmLimits -> coordinator.sendEffect(ShowAtmLimits)
            is AtmLimitsOutputEvent -> {
                val output = event.output
                // A Finish output passes its state through. Any other output is logged through
                // logger2 and still ends with AtmLimitFinished(null), so the caller always
                // receives a finish effect.
                if (output is AtmLimitsOutput.Finish) {
                    coordinator.sendEffect(AtmLimitFinished(output.atmLimitState))
                } else {
                    coordinator.logger2.logDefault(
                        t = IllegalStateException("Unexpected output")
                    )
                    coordinator.sendEffect(AtmLimitFinished(null))
                }
            }
        }
        return Unit
    }

    /**
     * Reloads the campaign list and then evaluates it. The assignment comes first so the
     * evaluation sees the freshly loaded campaigns instead of the old list.
     */
    private suspend fun refreshCampaignList(): Any? {
        val manager = owner as CampaignManager
        manager.campaigns = manager.loadCampaigns()
        manager.evaluateCampaigns()
        return Unit
    }

    /**
     * Removes one campaign id from the stored send-once list. The ids are read on the storage's
     * dispatcher, the id in owner is filtered out, and the rest is written back under the same
     * key.
     */
    private suspend fun removeCampaignId(): Any? {
        val storage = value as CampaignIdStorage
        // withContext suspends until the read task has finished on storage.dispatcher, so the
        // filter below always works on the complete list.
        val campaignIds = withContext(storage.dispatcher, ReadCampaignIdsTask(storage, null, 10))
        val campaignId = owner as String
        // filter drops every copy of the id. Worked case: [a, b, a] minus a gives [b]. An id that
        // is not stored writes the same list back, and an empty list is written back as empty.
        val remaining = campaignIds.filter { it != campaignId }
        storage.store.put(
            "ProactiveMessagingStorage.KEY_SEND_ONCE_CAMPAIGN_IDS",
            SendOnceCampaignIds(remaining),
            SendOnceCampaignIds::class.java
        )
        return Unit
    }
}

/*
 * Routes UI events and screen outputs from many features to the right coordinator or view-model
 * call, usually by emitting a navigation effect or calling a handler method. Each handler is a
 * suspend function that takes the event and the object that owns the screen. The class keeps no
 * state of its own apart from the home coordinator it uses for route events and Zendesk
 * authentication. Inside the nested output switches, an output with no branch of its own goes to
 * handleUnexpectedOutput or handleUnknownOutput. Permission results and card results come back in
 * as new events through onEvent. The analytics methods read the stored event list on the storage
 * dispatcher, then write the whole list back under one key.
 */
package app.navigation

import accountstatus.AccountStatus
import actor.MessageActor
import analytics.AnalyticsStorage
import analyticsevents.AnalyticsEvent
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withCreated
import cashmap.CashDepositMapEvent
import cashmap.CashDepositMapResult
import app.map.CashDepositMapViewModel
import app.map.LaunchDirectionsApp
import app.event2.ChatEvent
import chatsdk.ChatClient
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.models.api.mastercard.Merchant
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsOutput
import com.alleria.wallet.card.api.addupdatecard.coordinator.AddUpdateCardCoordinatorOutput
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositOutput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialOutput
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput
import conversation.ConversationResult
import core.Collector
import core.InitScope
import core.Message
import core.MessageHandler
import core.ValueHolder
import transactions.ui.CashDepositContract
import deposit.CloseDeposit
import app.wallet.deposit.DepositCoordinatorViewModel
import deposit.FinishCheckDeposit
import app.wallet.deposit.NavigateToCashDepositLearnMore
import app.ui.compose.GroupedDepositOutput
import app.ui.compose.GroupedDepositTransactionsListEvent
import app.ui.compose.GroupedDepositTransactionsListViewModel
import ewalist.EwaListOutput
import ewalist.EwaTransactionsListEvent
import app.core.repository.EwaTransactionsListViewModel
import focus.FocusHandle
import app.home.coordinator.HomeCoordinator
import app.home.coordinator.HomeCoordinatorEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import maintenance.ActiveMaintenanceViewModel
import maintenance.FinishWithSuccess
import app.model.UnknownError
import monetaryinput.MonetaryInputCoordinator
import monetaryinput.MonetaryInputEvent
import monetaryinput.MonetaryInputResult
import monetaryinput.OpenMonetaryInputInfo
import monetaryinput.ShowMessageRes
import organization.OrganizationUseCaseHandler
import results.ResultConverter
import review.ReviewLocationActionHandler
import savings.CloseSavings
import savings.OpenSavingsSetup
import savings.coordinator.SavingsCoordinatorViewModel
import savings.SavingsEvent
import sheet.SheetController
import storagesupport.MigrationRunner
import updatephone.CloseUpdatePhone
import updatephone.NavigateBackFromSupport
import updatephone.OpenSupport
import app.coroutine.UpdatePhoneAction
import app.coroutine.UpdatePhoneViewModel
import walletdata.WalletRepository
import walletsignup.CompleteWalletSignup
import walletsignup.ExitWalletSignup
import walletsignup.NavigateBackFromPasscode
import walletsignup.OpenPasscodeEntry
import walletsignup.WalletSignupCoordinator
import walletsignup.WalletSignupEvent
import zendesk.android.events.exception.ZendeskJwtExpiredException
import zendesk.conversationkit.android.internal.exception.JwtIsExpiredException
import java.time.YearMonth

/**
 * Only handleRouteEvent and executeRequest use homeCoordinator; every other method works on the
 * coordinator, view model or activity passed in with the event.
 */
class SideEffectCoroutine(
    private val homeCoordinator: HomeCoordinator,
) {
    /**
     * Maps each transaction-details sub-screen's output to a navigation effect on the coordinator.
     * The same Back and Close outputs give GoBack and ExitTransactionDetails on every sub-screen.
     */
    suspend fun handleTransactionDetailsEvent(
        event: TransactionDetailsEvent,
        coordinator: TransactionDetailsCoordinator,
    ) {
        // The outer switch picks the sub-screen and the inner switch reads its output; pairs with
        // no branch go to handleUnexpectedOutput.
        when (event) {
            is TransactionDetailsEvent.WalletDetails -> when (val output = event.output) {
                is WalletTransactionDetailsOutput.CloseClicked ->
                    coordinator.emitEffect(ExitTransactionDetails)
                is WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet ->
                    coordinator.emitEffect(OpenAdvanceDetails)
                is WalletTransactionDetailsOutput.NavigateToEarnedRewards ->
                    coordinator.emitEffect(OpenEarnedRewards)
                is WalletTransactionDetailsOutput.NavigateToDispute ->
                    coordinator.emitEffect(OpenDispute(output.dispute))
                else -> coordinator.handleUnexpectedOutput()
            }
            is TransactionDetailsEvent.EarnedRewards -> when (val output = event.output) {
                is EarnedRewardsOutput.BackClicked -> coordinator.emitEffect(GoBack)
                is EarnedRewardsOutput.CloseClicked -> coordinator.emitEffect(ExitTransactionDetails)
                is EarnedRewardsOutput.YearRowClicked -> {
                    // A year row opens the history from January of that year
                    val month = YearMonth.of(output.year.toInt(), 1)
                    // For example, year 2023 becomes YearMonth 2023-01 and opens the history in
                    // Year view. A month row passes its item straight into Month view.
                    coordinator.emitEffect(OpenRewardsHistory(HistoryViewType.Year(month)))
                }
                is EarnedRewardsOutput.MonthRowClicked ->
                    coordinator.emitEffect(OpenRewardsHistory(HistoryViewType.Month(output.item)))
                else -> coordinator.handleUnexpectedOutput()
            }
            is TransactionDetailsEvent.RewardsHistory -> when (val output = event.output) {
                is RewardsHistoryOutput.BackClicked -> coordinator.emitEffect(GoBack)
                is RewardsHistoryOutput.CloseClicked -> coordinator.emitEffect(ExitTransactionDetails)
                is RewardsHistoryOutput.MonthRowClicked ->
                    coordinator.emitEffect(OpenRewardsHistory(HistoryViewType.Month(output.item)))
                // This output can be null, and the null case has its own branch here rather than
                // an else.
                null -> coordinator.handleUnexpectedOutput()
            }
            is TransactionDetailsEvent.EwaTransactions -> when (val output = event.output) {
                is EwaTransactionsOutput.NavigateToTransactionDetails ->
                    coordinator.emitEffect(OpenEwaTransactionDetails(output.transaction))
                is EwaTransactionsOutput.BackClicked -> coordinator.emitEffect(GoBack)
                is EwaTransactionsOutput.CloseClicked -> coordinator.emitEffect(ExitTransactionDetails)
                else -> coordinator.handleUnexpectedOutput()
            }
            is TransactionDetailsEvent.EwaTransactionDetails -> when (event.output) {
                is EwaTransactionDetailsOutput.BackClicked -> coordinator.emitEffect(GoBack)
                is EwaTransactionDetailsOutput.CloseClicked -> coordinator.emitEffect(ExitTransactionDetails)
                else -> coordinator.handleUnexpectedOutput()
            }
            is TransactionDetailsEvent.DisputeCenter ->
                if (event.output is DisputeCenterOutput.Finished) {
                    // Only a Finished dispute center closes the screen, by going back one step.
                    coordinator.emitEffect(GoBack)
                } else {
                    coordinator.handleUnexpectedOutput()
                }
        }
    }

    /**
     * Forwards phone and code submissions to the view model, maps contact-support and
     * security-check outputs to effects, and hands the other sub-flows to dedicated view-model
     * handlers.
     */
    suspend fun handleUpdatePhoneAction(action: UpdatePhoneAction, viewModel: UpdatePhoneViewModel) {
        // Both a Close from contact support and a Cancel from the security check emit
        // CloseUpdatePhone(false), so they leave the flow the same way.
        when (action) {
            is UpdatePhoneAction.PhoneSubmitted -> viewModel.submitPhone(action.phoneNumber)
            is UpdatePhoneAction.CodeSubmitted -> viewModel.submitCode(action.code)
            is UpdatePhoneAction.ContactSupport -> when (action.output) {
                is ContactSupportRequiredOutput.ContactSupportClicked -> viewModel.emitEffect(OpenSupport)
                is ContactSupportRequiredOutput.BackClicked -> viewModel.emitEffect(NavigateBackFromSupport)
                is ContactSupportRequiredOutput.CloseClicked -> viewModel.emitEffect(CloseUpdatePhone(false))
                else -> viewModel.handleUnexpectedOutput()
            }
            is UpdatePhoneAction.Verification -> viewModel.handleVerification(action)
            is UpdatePhoneAction.PhoneEntry -> viewModel.handlePhoneEntryOutput(action.output)
            is UpdatePhoneAction.SecurityCheck -> when (action.output) {
                is SecurityCheckOutput.Cancel -> viewModel.emitEffect(CloseUpdatePhone(false))
                is SecurityCheckOutput.ResendLinkClicked -> viewModel.resendLink()
                else -> viewModel.handleUnexpectedOutput()
            }
            is UpdatePhoneAction.Otp -> viewModel.handleOtpOutput(action.output)
            is UpdatePhoneAction.Passcode -> viewModel.handlePasscodeOutput(action.output)
        }
    }

    /**
     * Turns input-pad events into coordinator calls, or into MonetaryInputResult effects that
     * carry a MonetaryInputPadOutput back to whoever opened the pad.
     */
    suspend fun handleMonetaryInputEvent(event: MonetaryInputEvent, coordinator: MonetaryInputCoordinator) {
        // Back and Close wrap the matching MonetaryInputPadOutput value. Amount changes, submits
        // and refreshes are handled by the coordinator itself.
        when (event) {
            is MonetaryInputEvent.AmountChanged -> coordinator.handleAmountChanged(event)
            is MonetaryInputEvent.BackClicked ->
                coordinator.emitEffect(MonetaryInputResult(MonetaryInputPadOutput.BackClicked))
            is MonetaryInputEvent.CloseClicked ->
                coordinator.emitEffect(MonetaryInputResult(MonetaryInputPadOutput.CloseClicked))
            is MonetaryInputEvent.Submit -> coordinator.handleSubmit(event)
            is MonetaryInputEvent.InfoClicked -> coordinator.emitEffect(OpenMonetaryInputInfo)
            is MonetaryInputEvent.ShowMessage -> {
                // String resource shown for each message type
                val messageRes = when (event.type.ordinal) {
                    // The type is chosen by its enum ordinal, so the first declared type maps
                    // here. Reordering the enum's constants changes which message each type shows.
                    0 -> 2131887875
                    1 -> 2131887876
                    else -> null
                }
                // A type with ordinal 2 or higher maps to null, so it emits nothing.
                if (messageRes != null) {
                    coordinator.emitEffect(ShowMessageRes(messageRes))
                }
            }
            is MonetaryInputEvent.Refresh -> coordinator.refresh()
            is MonetaryInputEvent.CardResult ->
                if (event.output is AddUpdateCardCoordinatorOutput.Succeeded) {
                    // A successful card add or update re-sends a Refresh event through the
                    // coordinator instead of calling refresh directly. Any other card output is
                    // ignored.
                    coordinator.onEvent(MonetaryInputEvent.Refresh)
                }
        }
    }

    /**
     * Loads the EWA transaction list, or wraps clicks in EwaListOutput. These are the same
     * EwaTransactionsOutput cases that handleTransactionDetailsEvent routes in its EwaTransactions
     * branch.
     */
    suspend fun handleEwaTransactionsListEvent(
        event: EwaTransactionsListEvent,
        viewModel: EwaTransactionsListViewModel,
    ) {
        // A transaction click carries the clicked transaction, so the details screen can open it.
        when (event) {
            is EwaTransactionsListEvent.Load -> viewModel.load()
            is EwaTransactionsListEvent.TransactionClicked -> viewModel.emitEffect(
                EwaListOutput(EwaTransactionsOutput.NavigateToTransactionDetails(event.transaction))
            )
            is EwaTransactionsListEvent.BackClicked ->
                viewModel.emitEffect(EwaListOutput(EwaTransactionsOutput.BackClicked))
            is EwaTransactionsListEvent.CloseClicked ->
                viewModel.emitEffect(EwaListOutput(EwaTransactionsOutput.CloseClicked))
        }
    }

    /**
     * Hands the whole migration list and the init scope to MigrationRunner in one call.
     */
    suspend fun runMigrations(scope: InitScope, migrations: List<*>) {
        MigrationRunner.run(migrations, scope)
    }

    /**
     * Calls the block with the holder's current value and returns the block's result unchanged.
     */
    suspend fun invokeWithValue(block: suspend (Any?) -> Any?, holder: ValueHolder): Any? =
        block(holder.value)

    /**
     * Passes the message to the handler and adds nothing of its own.
     */
    suspend fun handleMessage(message: Message, handler: MessageHandler) {
        handler.process(message)
    }

    // Consumes queued messages until the pending counter drops to zero
    suspend fun drainMessages(actor: MessageActor) {
        // Precondition: at least one message must be pending. Otherwise check throws
        // IllegalStateException before anything is received.
        check(actor.pending.value.get() > 0)
        // The loop runs until the decremented counter reaches zero. For example, a pending count
        // of 3 receives and consumes three messages. If other code raises the count while the loop
        // runs, the loop keeps going until it hits zero.
        do {
            // Checking before each receive stops draining once the actor's scope is cancelled,
            // even if messages are still counted.
            actor.scope.ensureActive()
            // receive suspends until a message is queued. Each message is consumed before the
            // counter is lowered.
            actor.consumer(actor.messages.receive())
        } while (actor.pending.value.decrementAndGet() != 0)
    }

    /**
     * Runs the collector only while the activity is at least resumed. A new collection starts on
     * each resume.
     */
    suspend fun collectWhileResumed(activity: HomeActivity, collector: Collector) {
        // repeatOnLifecycle cancels collect when the activity drops below RESUMED, and returns
        // only when the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collector.collect()
        }
    }

    /**
     * Posts a tab change as a sticky event on the activity's event handler.
     */
    suspend fun postChangeTab(activity: HomeActivity, event: StickyEvent.ChangeTab) {
        activity.eventHandler.post(event)
    }

    /**
     * Updates the Account tab's badge when the unread chat count changes, and re-authenticates
     * with Zendesk after a chat failure. Any other chat event is ignored.
     */
    suspend fun handleChatEvent(event: ChatEvent, activity: HomeActivity) {
        if (event is ChatEvent.UnreadCountChanged) {
            // The badge is touched only when chat is enabled and authenticated; otherwise the
            // count change does nothing.
            if (activity.isChatEnabledAndAuthenticated()) {
                val preferences = activity.userRepository.getUserPreferences()
                // The indicator shows if there are unread messages or the account screen has not
                // been viewed. For example, 0 unread with hasViewedAccount true hides it, and 0
                // unread with hasViewedAccount false shows it. The flag sits on the shared tab
                // object, so every reader of that tab sees it.
                BottomNavigationTab.Account.showIndicator =
                    event.unreadCount > 0 || !preferences.hasViewedAccount
                // The bottom navigation is redrawn on the UI thread, because this coroutine may
                // not be on it.
                activity.runOnUiThread { activity.refreshBottomNavigation() }
            }
            // This return keeps an unread-count event from falling through to the failure handling
            // below.
            return
        }
        if (event is ChatEvent.Failure) {
            // Stored Zendesk data is cleared before authenticating again, so the new login starts
            // from an empty state.
            activity.clearZendeskData()
            activity.authenticateWithZendesk()
        }
    }

    /**
     * Asks for fine and coarse location together. The result goes back into the map view model as
     * an event.
     */
    suspend fun requestLocationPermissions(fragment: CashDepositMapFragment) {
        val viewModel = fragment.viewModel
        val result = fragment.permissionHandler.requestPermissions(
            arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
            )
        )
        // The result comes back through onEvent, which handleCashDepositMapEvent routes to
        // onPermissionResult.
        viewModel.onEvent(CashDepositMapEvent.HandlePermissionResult(result))
    }

    /**
     * Requests focus 200 ms after a merchant is set. A null merchant returns at once and never
     * touches focus.
     */
    suspend fun focusAfterDelay(merchant: Merchant?, focus: FocusHandle) {
        if (merchant == null) return
        // If the coroutine is cancelled during this delay, the focus request below never runs.
        delay(200L)
        focus.request()
    }

    /**
     * Maps cash-deposit map events to view-model calls or effects. Close and Learn More leave as
     * CashDepositMapResult outputs, which handleDepositEvent turns into deposit-flow events.
     */
    suspend fun handleCashDepositMapEvent(event: CashDepositMapEvent, viewModel: CashDepositMapViewModel) {
        // Directions build a navigation URI from the event's coordinates. For example, latitude
        // 40.5 and longitude -73.9 give "google.navigation:q=40.5, -73.9", with a comma and space
        // between the two.
        when (event) {
            is CashDepositMapEvent.MapReady -> viewModel.onMapReady(event)
            is CashDepositMapEvent.HandleClusterItemClick -> viewModel.onClusterItemClicked(event)
            is CashDepositMapEvent.FetchCashDepositLocations -> viewModel.fetchLocations()
            is CashDepositMapEvent.CloseClicked ->
                viewModel.emitEffect(CashDepositMapResult(CashDepositMapOutput.CloseClicked))
            is CashDepositMapEvent.DirectionsClicked ->
                viewModel.emitEffect(
                    LaunchDirectionsApp("google.navigation:q=" + event.latitude + ", " + event.longitude)
                )
            is CashDepositMapEvent.LearnMoreClicked ->
                viewModel.emitEffect(CashDepositMapResult(CashDepositMapOutput.LearnMoreClicked))
            is CashDepositMapEvent.RetryClicked -> viewModel.retry()
            is CashDepositMapEvent.LocationServicesChanged -> viewModel.onLocationServicesChanged(event.enabled)
            is CashDepositMapEvent.CameraMoved -> viewModel.onCameraMoved(event)
            is CashDepositMapEvent.CancelSearch -> viewModel.searchJob?.cancel()
            is CashDepositMapEvent.RequestPermission -> viewModel.requestLocationPermission()
            is CashDepositMapEvent.HandlePermissionResult -> viewModel.onPermissionResult(event)
            is CashDepositMapEvent.PermissionRationaleResult ->
                viewModel.onPermissionRationaleResult(event.granted)
        }
    }

    /**
     * Runs wallet signup: the requirements screen leads to passcode entry, passcode entry leads to
     * confirmation or completion, and Finished leaves the flow.
     */
    suspend fun handleWalletSignupEvent(event: WalletSignupEvent, coordinator: WalletSignupCoordinator) {
        // Only ContinueFromInitialScreen moves forward from requirements; any other requirements
        // output is unexpected.
        when (event) {
            is WalletSignupEvent.Requirements ->
                if (event.output == WalletRequirementsInitialOutput.ContinueFromInitialScreen) {
                    // Opens passcode entry in Add mode. Its two boolean flags are true then false.
                    coordinator.emitEffect(
                        OpenPasscodeEntry(PasscodeEntryInput(PasscodeEntryFlow.Add(), true, false))
                    )
                } else {
                    coordinator.handleUnexpectedOutput()
                }
            is WalletSignupEvent.Passcode -> when (val output = event.output) {
                is PasscodeEntryOutput.BackClicked -> coordinator.emitEffect(NavigateBackFromPasscode)
                is PasscodeEntryOutput.Continue -> {
                    val passcode = output.passcode
                    // A second passcode screen opens only when a passcode was entered and the
                    // output asks for confirmation.
                    if (passcode != null && output.requiresConfirmation) {
                        // The confirm flow carries the entered passcode, so the next screen can
                        // compare against it.
                        val confirm = PasscodeEntryFlow.Confirm(passcode, false, false)
                        coordinator.emitEffect(OpenPasscodeEntry(PasscodeEntryInput(confirm, true, false)))
                    } else {
                        // A Continue with no passcode, or one that needs no confirmation,
                        // completes signup.
                        coordinator.emitEffect(CompleteWalletSignup(true))
                    }
                }
                else -> coordinator.handleUnexpectedOutput()
            }
            is WalletSignupEvent.Finished -> coordinator.emitEffect(ExitWalletSignup)
        }
    }

    /**
     * Removes the given events from the stored analytics list and writes what is left back as
     * JSON.
     */
    suspend fun removeEvents(storage: AnalyticsStorage, events: ArrayList<AnalyticsEvent>) {
        // Only the read runs on the storage dispatcher. Encoding and writing happen on the
        // caller's context.
        val stored = withContext(storage.dispatcher) { storage.readEvents() }
        // Minus with a set drops every stored element equal to any given event. Duplicates of a
        // removed event all go, and events not in storage are ignored.
        val remaining = stored - events.toSet()
        val json = storage.json.encodeToString(ListSerializer(AnalyticsEvent.serializer()), remaining)
        // The key must match the one in saveEvent, since both methods read and replace the same
        // serialized list.
        storage.store.put("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", json, String::class.java)
    }

    /**
     * Appends one event to the stored analytics list by reading the whole list, adding the event
     * at the end and rewriting it.
     */
    suspend fun saveEvent(storage: AnalyticsStorage, event: AnalyticsEvent) {
        val stored = withContext(storage.dispatcher) { storage.readEvents() }
        // An event equal to one already stored is still added, so duplicates can build up until
        // removeEvents drops them all.
        val updated = stored + event
        val json = storage.json.encodeToString(ListSerializer(AnalyticsEvent.serializer()), updated)
        storage.store.put("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", json, String::class.java)
    }

    /**
     * Runs onHidden only after hide returns.
     */
    suspend fun hideThen(sheet: SheetController, onHidden: () -> Unit) {
        sheet.hide()
        // If hide throws, or the coroutine is cancelled inside it, onHidden is not called.
        onHidden()
    }

    /**
     * Routes home coordinator events to the matching methods on the coordinator held by this
     * class.
     */
    suspend fun handleRouteEvent(event: HomeCoordinatorEvent) {
        when (event) {
            is HomeCoordinatorEvent.FetchUserLocations -> homeCoordinator.syncUserLocations()
            is HomeCoordinatorEvent.NoLocationsDismissedEvent ->
                homeCoordinator.handleNoLocationsDismissed()
            is HomeCoordinatorEvent.RefreshLocations -> homeCoordinator.refreshLocations()
            is HomeCoordinatorEvent.HandleChangeLocation ->
                homeCoordinator.registerPushToken(event.locationId)
            is HomeCoordinatorEvent.HandleMileRoResult -> {
                // Only an OK result code counts as dismissing the no-locations state, and it is
                // re-sent as an event through onEvent. Any other code is ignored.
                if (event.resultCode == Activity.RESULT_OK) {
                    homeCoordinator.onEvent(HomeCoordinatorEvent.NoLocationsDismissedEvent)
                }
            }
            is HomeCoordinatorEvent.HandleLocationData ->
                homeCoordinator.selectLocation(event)
            is HomeCoordinatorEvent.HandleSelectedLocation ->
                homeCoordinator.handleLocationSelected(event)
            is HomeCoordinatorEvent.HandleNavigationSettingsResponse ->
                homeCoordinator.buildNavigationTabs(event)
            is HomeCoordinatorEvent.FetchLocationInitializationData ->
                homeCoordinator.updateLocationTabs(event)
        }
    }

    /**
     * Authenticates with Zendesk and returns the result in the form ResultConverter produces from
     * an Either.
     */
    suspend fun executeRequest(): Any? {
        // A successful authentication becomes a success of Unit.
        val either = try {
            homeCoordinator.authenticateWithZendesk()
            Either.success(Unit)
        } catch (e: Exception) {
            // Any Exception becomes an UnknownError that keeps the exception. The same error code
            // goes both to the error and to its dialog content.
            Either.error(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
        }
        return ResultConverter.convert(either)
    }

    /**
     * Loads grouped deposit transactions, or wraps clicks in GroupedDepositOutput for the screen's
     * caller.
     */
    suspend fun handleGroupedDepositEvent(
        event: GroupedDepositTransactionsListEvent,
        viewModel: GroupedDepositTransactionsListViewModel,
    ) {
        when (event) {
            is GroupedDepositTransactionsListEvent.Load -> viewModel.load()
            is GroupedDepositTransactionsListEvent.TransactionClicked -> viewModel.emitEffect(
                GroupedDepositOutput(GroupedDepositTransactionsListOutput.TransactionClicked(event.transaction))
            )
            is GroupedDepositTransactionsListEvent.CloseClicked ->
                viewModel.emitEffect(GroupedDepositOutput(GroupedDepositTransactionsListOutput.CloseClicked))
        }
    }

    /**
     * Waits until the dialog's lifecycle is at least CREATED, then runs the action and dismisses
     * the dialog.
     */
    suspend fun dismissWhenCreated(
        dialog: SimpleDialog,
        action: () -> Unit,
    ) {
        // withCreated suspends until the state is reached. Its block is not a suspend block, so
        // the action must not suspend.
        dialog.lifecycle.withCreated {
            // The action runs before dismiss, so it still sees the dialog open.
            action()
            dialog.dismiss()
        }
    }

    /**
     * Routes deposit-flow events. Map and check-deposit outputs become view-model events through
     * emitEvent, not emitEffect.
     */
    suspend fun handleDepositEvent(event: CashDepositContract, viewModel: DepositCoordinatorViewModel) {
        when (event) {
            is CashDepositContract.Entry -> viewModel.handleEntry(event.input)
            is CashDepositContract.CashDepositMap -> when (event.output) {
                // A Close from either the map or check deposit emits the same CloseDeposit event.
                CashDepositMapOutput.CloseClicked -> viewModel.emitEvent(CloseDeposit)
                // Learn More opens its screen with the Present animation.
                CashDepositMapOutput.LearnMoreClicked ->
                    viewModel.emitEvent(NavigateToCashDepositLearnMore(AnimationType.Present))
                else -> viewModel.handleUnexpectedOutput()
            }
            is CashDepositContract.CheckDeposit -> when (event.output) {
                CheckDepositOutput.CloseClicked -> viewModel.emitEvent(CloseDeposit)
                // Continue finishes check deposit with its flag set to true.
                CheckDepositOutput.ContinueClicked -> viewModel.emitEvent(FinishCheckDeposit(true))
                else -> viewModel.handleUnexpectedOutput()
            }
            is CashDepositContract.Close -> viewModel.routeByDepositType()
        }
    }

    /**
     * Routes savings events. Intro outputs and the confetti screen are decided here; every other
     * sub-screen's output goes to its own view-model handler.
     */
    suspend fun handleSavingsEvent(event: SavingsEvent, viewModel: SavingsCoordinatorViewModel) {
        // Get Started opens savings setup with the Push animation. An intro output with no branch
        // goes to handleUnknownOutput.
        when (event) {
            is SavingsEvent.Intro -> viewModel.openSavingsLanding()
            is SavingsEvent.IntroOutput -> when (event.output) {
                is SavingsIntroOutput.CloseClicked -> viewModel.emitEffect(CloseSavings)
                is SavingsIntroOutput.GetStartedClicked ->
                    viewModel.emitEffect(OpenSavingsSetup(true, null, true, AnimationType.Push))
                else -> viewModel.handleUnknownOutput()
            }
            is SavingsEvent.Landing -> viewModel.onLandingOutput(event.output)
            is SavingsEvent.Edit -> viewModel.onEditOutput(event.output)
            is SavingsEvent.GoalDetails -> viewModel.onGoalDetailsOutput(event.output)
            is SavingsEvent.AutoContributions -> viewModel.onAutoContributionsOutput(event.output)
            is SavingsEvent.Adjust -> viewModel.onAdjustOutput(event.output)
            is SavingsEvent.AdjustSummary -> viewModel.onAdjustSummaryOutput(event.output)
            is SavingsEvent.Confetti ->
                if (event.output is ConfettiSuccessOutput.ContinueClicked) {
                    // Only the confetti screen's Continue moves on; any other confetti output is
                    // unknown.
                    viewModel.onConfettiContinue()
                } else {
                    viewModel.handleUnknownOutput()
                }
        }
    }

    suspend fun handleMaintenanceFinish(event: FinishWithSuccess, viewModel: ActiveMaintenanceViewModel) {
        // Passes the success output to the view model, which decides whether to finish.
        viewModel.finishIfNeeded(event.output)
    }

    suspend fun updateWalletCards(cards: List<String>, repository: WalletRepository) {
        // Hands the card list to the repository's local storage as given.
        repository.localStorage.setLocalStorageCards(cards)
    }

    suspend fun sendMessage(message: String, handler: ReviewLocationActionHandler) {
        // Updates the settings through a transform that adds the message to the current value.
        handler.settings.update { it.withMessage(message) }
    }

    /**
     * Fetches the organization by id through the handler's repository service and returns whatever
     * the service returns.
     */
    suspend fun fetchWithRepository(id: String, handler: OrganizationUseCaseHandler) =
        handler.repository.service.fetchOrganization(id)

    /**
     * Chooses the lookup by status kind. This when has no else branch, so it compiles only while
     * these two cases cover every AccountStatus.
     */
    suspend fun handleStatusEvent(status: AccountStatus, handler: OrganizationUseCaseHandler): Any? =
        when (status) {
            is AccountStatus.WithId -> handler.idRepository.service.fetchById(status.id.toString())
            is AccountStatus.WithKey -> handler.keyLookup.lookup(status.key)
        }

    suspend fun reportConversationFailure(result: ConversationResult, client: ChatClient) {
        // Precondition: the result must be a Failure. Any other ConversationResult makes this cast
        // throw ClassCastException.
        val failure = result as ConversationResult.Failure
        // An expired-JWT cause is replaced with ZendeskJwtExpiredException before dispatch; any
        // other cause is passed through unchanged.
        if (failure.cause is JwtIsExpiredException) {
            // The dispatched ChatEvent.Failure is the event type that handleChatEvent answers by
            // clearing Zendesk data and authenticating again.
            client.eventDispatcher.get().dispatch(ChatEvent.Failure(ZendeskJwtExpiredException()))
        } else {
            client.eventDispatcher.get().dispatch(ChatEvent.Failure(failure.cause))
        }
    }
}

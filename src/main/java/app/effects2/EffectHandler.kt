/*
 * Packs many unrelated suspend effects into one callable object. Each EffectHandler holds up to
 * three untyped values and a case number, and invoke uses the number to pick a private method that
 * casts those values to the types that case expects. Several cases route screen events from the
 * statement, WeltaFen, TorreDor, update-email and onboarding flows into calls on the coordinator
 * or view model held in scope, often by sending an effect or by dispatching a follow-up event that
 * later returns through the same case. Other cases bridge callback APIs into flows: they send a
 * first value, register a listener and keep the producer open with awaitClose until an unregister
 * step runs. Nothing is checked ahead of time, so the stored values and the argument given to
 * invoke must match the case, or the casts throw ClassCastException, or NullPointerException for a
 * null cast to a non-null type.
 */
package app.effects2

import availability.AvailabilityListener
import availability.AvailabilityRepository
import availabilitycleanup.AvailabilityUnregister
import weltafen.AlreadyActiveFinished
import weltafen.WeltaFenCoordinator
import weltafen.WeltaFenEvent
import weltafen.WeltaFenHelpClicked
import weltafen.WeltaFenRetry
import weltafen.WeltaFenStarted
import weltafen.WeltaFenSubmitted
import weltafen.WeltaFenWelcomeRequested
import weltafen.ClaimAddressFinished
import weltafen.ClaimEmailFinished
import weltafen.ClaimIdentityFinished
import weltafen.ClaimPhoneUpdateFinished
import weltafen.ClaimWelcomeFinished
import weltafen.CloseWeltaFen
import weltafen.DetailsFinished
import weltafen.DuplicateEmailFinished
import weltafen.OpenClaimWelcome
import weltafen.OpenFindAccount
import weltafen.OpenHelpCenter
import weltafen.OpenLogin
import weltafen.OpenSupport
import weltafen.OpenUpdateEmail
import weltafen.PersonalInfoFinished
import weltafen.SsnFinished
import weltafen.StartClaim
import collectors.TargetCollector
import com.alleria.account.statements.impl.view.StatementWebViewOutput.Finish
import com.alleria.account.statements.impl.view.StatementWebViewOutput.PopBackStack
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput.Success
import com.alleria.generic.api.GenericSimpleOutput.CloseButtonClicked
import com.alleria.generic.api.GenericSimpleOutput.PrimaryButtonClicked
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput.Update
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput.BackClicked
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput.Continue
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput.ContactSupportClicked
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput.FindAccountClicked
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput.UpdateEmailClicked
import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput.CloseClicked as AlreadyActiveCloseClicked
import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput.ContinueClicked as AlreadyActiveContinueClicked
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput.CloseClicked as WelcomeCloseClicked
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput.ContinueClicked as WelcomeContinueClicked
import com.alleria.securitycheck.api.SecurityCheckOutput.Cancel
import com.alleria.securitycheck.api.SecurityCheckOutput.ResendLinkClicked
import com.alleria.support.impl.torredor.TorreDorOutput.CloseClicked
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput.Finish as DirectDepositFinish
import com.google.android.gms.internal.measurement.J1_2
import contentcards.ContentCardsRepository
import contentcardscleanup.ContentCardsUnsubscriber
import emitters.SourceEmitter
import itemloading.LoadItems
import items.ItemRepository
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import onboarding.AddressFinished
import onboarding.CloseOnboarding
import onboarding.DirectDepositDone
import onboarding.DirectDepositFinished
import onboarding.GoBack
import onboarding.IdentityFinished
import onboarding.OnboardingCloseClicked
import onboarding.OnboardingCoordinator
import onboarding.OnboardingEvent
import onboarding.OnboardingInfoClicked
import onboarding.OnboardingRefresh
import onboarding.OnboardingRetry
import onboarding.OnboardingStarted
import onboarding.OnboardingSubmitted
import onboarding.OpenInfo
import onboarding.OpenWelcome
import onboarding.PasscodeFinished
import onboarding.PhoneConfirmed
import onboarding.PhoneUpdateFinished
import torredor.DialPhoneNumber
import torredor.TorreDorCallClicked
import torredor.TorreDorCloseClicked
import torredor.TorreDorEvent
import app.torredor.TorreDorViewModel
import torredor.SendTorreDorOutput
import statement.SendStatementOutput
import statement.ShareStatementFile
import statement.ShowStatementPrompt
import statement.StatementBackClicked
import statement.StatementCloseRequested
import statement.StatementDownload
import statement.StatementDownloadDismissed
import statement.StatementDownloadPdfClicked
import statement.StatementDownloadRequested
import statement.StatementLoadPage
import statement.StatementLoadingChanged
import statement.StatementPageError
import statement.StatementPageStarted
import statement.StatementReset
import statement.StatementUrlChanged
import statement.StatementWebViewCoordinator
import statement.StatementWebViewEvent
import updateemail.CloseGenericScreen
import updateemail.CloseSecurityCheck
import updateemail.EmailEntryFinished
import updateemail.GenericScreenFinished
import updateemail.LoadingFinished
import updateemail.OpenEmailEntry
import updateemail.SecurityCheckFinished
import updateemail.SendEmailLink
import updateemail.SendPhoneCode
import updateemail.UpdateEmailCoordinator
import account.updateemail.viewmodel.UpdateEmailEvent
import updateemail.UpdateEmailRetried
import updateemail.UpdateEmailStarted
import verification.VerificationChannel
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Runs one of several suspend blocks, picked by [caseIndex], against the values it was created with.
 */
class EffectHandler(
    private val scope: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {
    /**
     * Only the four-argument constructor sets this. Cases 0 and 1 cast it to a non-null type, so
     * building either case through another constructor makes invoke throw on the null cast.
     */
    private var savedValue: Any? = null
    /**
     * The primary constructor leaves this null. Cases 3, 8, 11, 12 and the default reload read
     * only scope and the argument, so they can be built without it; every other case casts input
     * and needs it set.
     */
    private var input: Any? = null

    /**
     * Passes scope and caseIndex through the primary constructor, then stores input, leaving
     * savedValue null.
     */
    constructor(input: Any?, scope: Any?, caseIndex: Int) : this(scope, caseIndex) {
        this.input = input
    }

    /**
     * Chains through the three-argument constructor, so all four values end up set. The parameter
     * order here is savedValue, input, scope, which differs from the primary constructor's
     * scope-first order.
     */
    constructor(savedValue: Any?, input: Any?, scope: Any?, caseIndex: Int) : this(input, scope, caseIndex) {
        this.savedValue = savedValue
    }

    /**
     * The case is chosen on every call, so one instance can be invoked again and will recast the
     * same stored values. Only cases 7 and 10 to 15 use argument, and any caseIndex above 17 or
     * below 0 falls through to reloadItems.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> collectSource()
        1 -> bringIntoView()
        2 -> handleStatementEvent()
        3 -> sendApplyNotifications()
        4 -> handleWeltaFenEvent()
        5 -> updateStateValue()
        6 -> handleTorreDorEvent()
        // Here argument must be the caller's CoroutineScope; it is passed only into the collector
        // built in collectSnapshots.
        7 -> collectSnapshots(argument as CoroutineScope)
        8 -> showSelectionToolbar()
        9 -> sendBlocking()
        10 -> collectInteractions(argument as CoroutineScope)
        11 -> observeAvailability(argument as ProducerScope<Boolean>)
        12 -> subscribeContentCards(argument as ProducerScope<BrazeCards>)
        13 -> collectSessionState(argument as CoroutineScope)
        14 -> runEffect(argument)
        15 -> runPairEffect(argument)
        16 -> handleViewEvent()
        17 -> handleCoordinatorEvent()
        else -> reloadItems()
    }

    /**
     * Builds a cold flow from SourceEmitter over source and collects it with collectLatest. If a
     * new value arrives while TargetCollector is still suspended on the previous one, that earlier
     * block is cancelled. The call suspends until the flow completes or the caller is cancelled.
     */
    private suspend fun collectSource() {
        val owner = savedValue as EffectOwner
        val target = input as EffectTarget
        val source = scope as EffectSource
        flow(SourceEmitter(source, null, 14)).collectLatest(TargetCollector(target, owner, source, null, 11))
    }

    // Queues a bring-into-view request; older requests whose bounds don't overlap the new ones are cancelled.
    private suspend fun bringIntoView() {
        val node = savedValue as l0.e_2
        val responder = node.o
        // The provider is invoked once before suspending and again inside the suspend block. If
        // the bounds become null in between, the caller resumes at once without touching the
        // queue.
        val boundsProvider = l0.d_2(node, input as l1.e0_2, scope as ge.l)
        val bounds = boundsProvider.invoke() as S0.b_2?
        if (bounds != null && !responder.M0(bounds, responder.w)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = c0.u_2(boundsProvider, continuation)
                val queue = responder.s
                val requests = queue.a as C0.e_2
                val currentBounds = boundsProvider.invoke() as S0.b_2?
                if (currentBounds == null) {
                    continuation.resume(Unit)
                } else {
                    // The cancellation handler is registered before the request enters the queue,
                    // so cancelling the caller at any later point passes the queue and this
                    // request to A0.f_2.
                    continuation.invokeOnCancellation(A0.f_2(27, queue, request))
                    run enqueue@{
                        // The loop walks existing entries from the highest index down to 0.
                        // Entries whose provider now returns null are skipped with continue.
                        for (index in (0 until requests.c).reversed()) {
                            val otherBounds = (requests.a[index] as c0.u_2).a.invoke() as S0.b_2? ?: continue
                            val intersection = currentBounds.d(otherBounds)
                            // If currentBounds.d(otherBounds) gives back currentBounds unchanged,
                            // requests.a is called with index + 1 and the new request, and the
                            // block returns early. That skips the call at position 0 below.
                            if (intersection == currentBounds) {
                                requests.a(index + 1, request)
                                return@enqueue
                            }
                            // If the result differs from otherBounds, every entry from the last
                            // position down to index, inclusive, gets k with the cancellation
                            // cause. The walk then carries on to lower indices.
                            if (intersection != otherBounds) {
                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                for (position in requests.c - 1 downTo index) {
                                    (requests.a[position] as c0.u_2).b.k(cause)
                                }
                            }
                        }
                        // This is reached only when no entry matched in the loop; requests.a is
                        // then called with position 0 and the new request.
                        requests.a(0, request)
                    }
                    // N0 is called only while responder.x is false, so a request added while x is
                    // true does not call it a second time.
                    if (!responder.x) {
                        responder.N0()
                    }
                }
            }
        }
    }

    /**
     * Several branches dispatch a new event rather than acting inline. That event comes back
     * through this case in a later invocation; StatementLoadPage, for example, reaches
     * coordinator.loadPage that way.
     */
    private suspend fun handleStatementEvent() {
        val coordinator = scope as StatementWebViewCoordinator
        when (val event = input as StatementWebViewEvent) {
            is StatementBackClicked -> coordinator.sendEffect(SendStatementOutput(PopBackStack))
            is StatementUrlChanged -> coordinator.updateViewState { copy(url = event.url) }
            is StatementLoadingChanged -> coordinator.onLoadingChanged(event.isLoading)
            is StatementCloseRequested -> {
                // An unconfirmed close request does nothing. A confirmed one sends Finish when the
                // input's finishOnClose is true, and PopBackStack otherwise.
                if (event.confirmed) {
                    if (coordinator.input.finishOnClose) {
                        coordinator.sendEffect(SendStatementOutput(Finish))
                    } else {
                        coordinator.sendEffect(SendStatementOutput(PopBackStack))
                    }
                }
            }
            is StatementPageStarted -> {
                // The reset is dispatched before the prompt or the page load, so with
                // finishOnClose set, StatementReset is issued first.
                if (coordinator.input.finishOnClose) {
                    coordinator.dispatch(StatementReset)
                }
                // When showsPrompt is true, the page is not loaded here; only the prompt effect is
                // sent.
                if (coordinator.input.showsPrompt) {
                    coordinator.sendEffect(ShowStatementPrompt)
                } else {
                    coordinator.dispatch(StatementLoadPage)
                }
            }
            is StatementLoadPage -> coordinator.loadPage()
            is StatementPageError -> coordinator.onPageError(event)
            is StatementReset -> coordinator.reset()
            is StatementDownload -> coordinator.download(event.url, event.fileName)
            is StatementDownloadDismissed -> coordinator.updateViewState { copy(isDownloadSheetVisible = false) }
            is StatementDownloadPdfClicked -> {
                // The tap is tracked and the sheet hidden before the file check, so a null file
                // still closes the sheet but shares nothing.
                coordinator.analytics.track("statements:viewStatement|downloadBottomSheet:pdf.tap")
                coordinator.updateViewState { copy(isDownloadSheetVisible = false) }
                val file = coordinator.currentState().file ?: return
                coordinator.sendEffect(ShareStatementFile(file))
            }
            is StatementDownloadRequested -> {
                // The download uses the URL in the view state at the time of the request, not a
                // URL carried by the event.
                val url = coordinator.currentState().url
                coordinator.dispatch(StatementDownload(url, event.fileName))
            }
        }
    }

    // Sends snapshot apply notifications each time the channel signals.
    @Suppress("UNCHECKED_CAST")
    private suspend fun sendApplyNotifications() {
        (scope as ReceiveChannel<Unit>).consumeEach {
            // consumeEach keeps this case running until the channel closes, and it cancels the
            // channel if the loop throws. The flag is cleared for each signal before the check
            // runs.
            m1.t0.b.set(false)
            // The read happens under the lock on K0.o_2.b, and a null K0.o_2.i.h counts as no
            // changes. K0.o_2.a runs outside the lock, and only when the read returned true.
            val hasChanges = synchronized(K0.o_2.b) {
                K0.o_2.i.h?.h() == true
            }
            if (hasChanges) {
                K0.o_2.a()
            }
        }
    }

    private suspend fun handleWeltaFenEvent() {
        val coordinator = scope as WeltaFenCoordinator
        // Outputs that are not recognised from the already-active, welcome and duplicate-email
        // screens all fall through to coordinator.close. Recognised buttons send navigation
        // effects instead.
        when (val event = input as WeltaFenEvent) {
            is WeltaFenStarted -> coordinator.start()
            is AlreadyActiveFinished -> when (event.output) {
                is AlreadyActiveCloseClicked -> coordinator.sendEffect(CloseWeltaFen)
                is AlreadyActiveContinueClicked -> coordinator.sendEffect(OpenLogin)
                else -> coordinator.close()
            }
            is ClaimWelcomeFinished -> when (event.output) {
                is WelcomeCloseClicked -> coordinator.sendEffect(CloseWeltaFen)
                is WelcomeContinueClicked -> coordinator.sendEffect(StartClaim)
                else -> coordinator.close()
            }
            is PersonalInfoFinished -> coordinator.onPersonalInfoFinished(event.output)
            is SsnFinished -> coordinator.onSsnFinished(event.output)
            is DetailsFinished -> coordinator.onDetailsFinished(event.output)
            is ClaimEmailFinished -> coordinator.onEmailFinished(event.output)
            is WeltaFenSubmitted -> coordinator.submit(event)
            is ClaimIdentityFinished -> coordinator.onIdentityFinished(event.output)
            is DuplicateEmailFinished -> when (event.output) {
                is FindAccountClicked -> coordinator.sendEffect(OpenFindAccount)
                is ContactSupportClicked -> coordinator.sendEffect(OpenSupport)
                is UpdateEmailClicked -> coordinator.sendEffect(OpenUpdateEmail)
                else -> coordinator.close()
            }
            is WeltaFenHelpClicked -> coordinator.sendEffect(OpenHelpCenter)
            is ClaimAddressFinished -> coordinator.onAddressFinished(event.output)
            is ClaimPhoneUpdateFinished -> coordinator.onPhoneUpdateFinished(event.output)
            is WeltaFenWelcomeRequested -> {
                // The welcome input is built by the coordinator when the request arrives, then
                // carried inside the OpenClaimWelcome effect.
                val welcomeInput = coordinator.createWelcomeInput()
                coordinator.sendEffect(OpenClaimWelcome(welcomeInput))
            }
            is WeltaFenRetry -> coordinator.retry()
        }
    }

    private suspend fun updateStateValue() {
        val state = input as A0.h0_2
        // Replaces whatever state.value held with the result of o0.U_2.v on scope; scope must be
        // an s0.H_2.
        state.value = o0.U_2.v(scope as s0.H_2)
    }

    private suspend fun handleTorreDorEvent() {
        val viewModel = scope as TorreDorViewModel
        when (input as TorreDorEvent) {
            is TorreDorCloseClicked -> viewModel.sendEffect(SendTorreDorOutput(CloseClicked))
            is TorreDorCallClicked -> {
                // The number is read from the current state at tap time, so the dial effect uses
                // whatever number the state holds at that moment.
                val phoneNumber = viewModel.currentState().phoneNumber
                viewModel.sendEffect(DialPhoneNumber(phoneNumber))
            }
        }
    }

    private suspend fun collectSnapshots(coroutineScope: CoroutineScope) {
        // argument must be a CoroutineScope; it reaches only the H3.h_2 collector built here,
        // together with scope.
        A0.c_2.z(s0.w_2(input as A0.i1_2, 1)).b(H3.h_2(9, scope as Z.c_2, coroutineScope))
    }

    private suspend fun showSelectionToolbar() {
        val manager = scope as s0.H_2
        // Returns early unless manager.i() is true and, when a state d exists, its q.value is
        // true. A null d does not stop the toolbar.
        if (!manager.i()) {
            return
        }
        val state = manager.d
        if (state != null && !state.q.value) {
            return
        }
        // When manager.f is a B1.u_2, copy and cut are both withheld regardless of the selection.
        val isPassword = manager.f is B1.u_2
        // Copy needs w1.L_2.b of the selection to be false, and cut also needs manager.h() to be
        // true. Each action is an s0.F_2 built with manager and a distinct number from 0 to 4;
        // null means no object is built for that slot.
        val copyAction = if (!w1.L_2.b(manager.k().b) && !isPassword) s0.F_2(manager, 1) else null
        val cutAction = if (!w1.L_2.b(manager.k().b) && manager.h() && !isPassword) s0.F_2(manager, 2) else null
        val pasteAction = if (!manager.h()) {
            null
        } else {
            val clipboard = manager.h
            val hasText = if (clipboard == null) {
                false
            } else {
                val primaryClip = (clipboard as m1.h_2).a.a.primaryClip
                val clipEntry = if (primaryClip != null) m1.j0_2(primaryClip) else null
                clipEntry != null && clipEntry.a.description.hasMimeType("text/*")
            }
            if (hasText) s0.F_2(manager, 3) else null
        }
        // Select-all is built only while w1.L_2.c of the selection differs from the text length.
        val selectAllAction = if (w1.L_2.c(manager.k().b) != manager.k().a.b.length) s0.F_2(manager, 4) else null
        // The action built with 0 needs manager.h() and w1.L_2.b of the selection to be true, the
        // reverse of copy's selection condition.
        val autofillAction = if (manager.h() && w1.L_2.b(manager.k().b)) s0.F_2(manager, 0) else null
        val toolbar = manager.j
        if (toolbar != null) {
            val currentState = manager.d
            val bounds = if (currentState != null) {
                val layoutState = if (!currentState.p) currentState else null
                if (layoutState != null) {
                    // The selection is packed into one Long: the high 32 bits hold one offset and
                    // the low 32 bits the other, and each is passed through manager.b.n.
                    val startOffset = manager.b.n((manager.k().b shr 32).toInt())
                    val endOffset = manager.b.n((manager.k().b and 0xffffffffL).toInt())
                    val startHandle = manager.d?.c()?.P(manager.j(true)) ?: 0L
                    val endHandle = manager.d?.c()?.P(manager.j(false)) ?: 0L
                    // Vertical positions of the line tops, mapped into root coordinates.
                    val startTop = manager.d?.c()?.let { coordinates ->
                        val lineTop = layoutState.d()?.let { it.a.c(startOffset).b } ?: 0.0f
                        // Packs x = 0 into the high 32 bits and the line top's raw float bits into
                        // the low 32, passes that to P, and keeps only the low 32 bits of the
                        // result as y. For example, lineTop 12.0f goes in as bits(12.0f); if P
                        // returns bits(40.0f) in its low half, the top is 40.0f.
                        Float.fromBits((coordinates.P((0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                    } ?: 0.0f
                    val endTop = manager.d?.c()?.let { coordinates ->
                        val lineTop = layoutState.d()?.let { it.a.c(endOffset).b } ?: 0.0f
                        Float.fromBits((coordinates.P((0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                    } ?: 0.0f
                    // Handle positions use the same packing, with x in the high 32 bits and y in
                    // the low 32. A missing d or c() gives 0L, which decodes to 0.0f for both x
                    // and y.
                    val startX = Float.fromBits((startHandle shr 32).toInt())
                    val endX = Float.fromBits((endHandle shr 32).toInt())
                    // min and max keep the rectangle ordered whichever handle comes first. For
                    // example, handle x values of 120 and 30 give left 30 and right 120.
                    val left = min(startX, endX)
                    val right = max(startX, endX)
                    val top = min(startTop, endTop)
                    val handleBottom = max(
                        Float.fromBits((startHandle and 0xffffffffL).toInt()),
                        Float.fromBits((endHandle and 0xffffffffL).toInt()),
                    )
                    // The bottom sits below the lower handle's y by 25 times layoutState.a.g.b().
                    val bottom = layoutState.a.g.b() * 25 + handleBottom
                    S0.b_2(left, top, right, bottom)
                } else {
                    // When currentState.p is true, or when no state exists, S0.b_2.e is used
                    // instead of computed bounds.
                    S0.b_2.e
                }
            } else {
                S0.b_2.e
            }
            val androidToolbar = toolbar as graphics.U_2
            val callback = androidToolbar.c
            // The bounds and all five actions are written on every run, so an action that has
            // become null replaces the earlier one.
            callback.c = bounds
            callback.d = copyAction
            callback.f = cutAction
            callback.e = pasteAction
            callback.g = selectAllAction
            callback.h = autofillAction
            val actionMode = androidToolbar.b
            // A new mode is started only when none is held; otherwise the existing one is
            // invalidated, so repeated calls keep a single mode.
            if (actionMode == null) {
                androidToolbar.d = graphics.V0_2.Shown
                androidToolbar.b = androidToolbar.a.startActionMode(o1.a_2(callback), 1)
            } else {
                actionMode.invalidate()
            }
        }
    }

    // Sends the captured element and reports any failure as a closed result.
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private suspend fun sendBlocking(): ChannelResult<Unit> {
        val channel = input as SendChannel<Any?>
        // runCatching catches every Throwable that send throws, CancellationException included, so
        // cancellation comes back as a closed result instead of being rethrown. send suspends
        // while the channel has no room.
        val result = runCatching { channel.send(scope) }
        return if (result.isSuccess) {
            ChannelResult.success(Unit)
        } else {
            ChannelResult.closed(result.exceptionOrNull())
        }
    }

    private suspend fun collectInteractions(coroutineScope: CoroutineScope) {
        val interactions = (input as e0.i_2).a
        // Suspends for as long as the collection of input's a runs; the collector gets scope and
        // the caller's coroutine scope.
        interactions.collect(H3.h_2(10, scope as v0.a_2, coroutineScope))
    }

    // Emits false first, then keeps a listener registered with the Google API client until the flow closes.
    private suspend fun observeAvailability(producer: ProducerScope<Boolean>) {
        val repository = scope as AvailabilityRepository
        val listener = AvailabilityListener(producer)
        // false is sent before any registration, so collectors get a value at once even if the
        // listener never reports. The send can suspend if the channel has no room.
        producer.send(false)
        val api = repository.client as xh.b_2
        val looper = api.g
        ah.y_2.i(listener, "Listener must not be null")
        ah.y_2.i(looper, "Looper must not be null")
        val holder = ListenerHolder<Any?>(looper, listener)
        val registration = Zg.h_2(0)
        registration.b = true
        registration.e = holder
        registration.c = p6.q_2(holder, 20)
        registration.d = xh.r_2.b
        registration.a = 2155
        // Both checks rely on the assignments to d and e just above, so they must stay after them.
        ah.y_2.b(registration.d as xh.r_2? != null, "Must set unregister function")
        ah.y_2.b(registration.e as ListenerHolder<Any?>? != null, "Must set holder")
        val key = (registration.e as ListenerHolder<Any?>).b as Zg.g_2
        ah.y_2.i(key, "Key must not be null")
        val registeredHolder = registration.e as ListenerHolder<Any?>
        val methodKey = registration.a
        val registerMethod = J1_2(registration, registeredHolder, registration.b, methodKey)
        val unregisterMethod = Mh.n_2(registration, key)
        ah.y_2.i(registeredHolder.b as Zg.g_2, "Listener has already been released.")
        val manager = api.j
        val taskSource = TaskCompletionSource<Any?>()
        // The same task source is handed to manager.b here and then wrapped into the task and
        // message below.
        manager.b(taskSource, methodKey, api)
        val task = Zg.w_2(Zg.u_2(registerMethod, unregisterMethod), taskSource)
        val message = Zg.t_2(task, manager.i.get(), api)
        val handler = manager.m
        // Registration is posted to the handler as a message, not run here, so this case goes
        // straight on to awaitClose without waiting for it.
        handler.sendMessage(handler.obtainMessage(8, message))
        // awaitClose suspends until the channel closes or the collector is cancelled, then runs
        // AvailabilityUnregister with the repository and this same listener.
        producer.awaitClose(AvailabilityUnregister(27, repository, listener))
    }

    private suspend fun subscribeContentCards(producer: ProducerScope<BrazeCards>) {
        val repository = scope as ContentCardsRepository
        val braze = repository.braze
        val subscriber = com.braze.ui.c_2(1, repository, producer)
        // An empty card list is sent first so collectors get a value before Braze answers. The
        // subscriber is registered before the refresh request so the refreshed cards can reach it.
        producer.send(BrazeCards(emptyList()))
        braze.subscribeToContentCardsUpdates(subscriber)
        braze.requestContentCardsRefresh()
        // On close or cancellation, ContentCardsUnsubscriber gets the same subscriber instance
        // that was registered above.
        producer.awaitClose(ContentCardsUnsubscriber(1, repository, subscriber))
    }

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private suspend fun collectSessionState(coroutineScope: CoroutineScope) {
        val collector = input as FlowCollector<Any?>
        // produceImpl starts the channel flow's producer in the caller's scope, and emitAll
        // forwards every element to the collector, returning once that channel closes.
        collector.emitAll((scope as ChannelFlow<Any?>).produceImpl(coroutineScope))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runEffect(argument: Any?) {
        val block = input as suspend (x0.k_2, x0.u_2) -> Unit
        // input must be a two-argument suspend block. Its first value comes from the n field of
        // scope, and its second is argument cast to x0.u_2.
        block((scope as L3.r_2).n as x0.k_2, argument as x0.u_2)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runPairEffect(argument: Any?) {
        // argument must be a Pair. Its first element becomes the block's second value, and its
        // second element is passed on without a cast.
        val pair = argument as Pair<*, *>
        val block = input as suspend (x0.k_2, x0.u_2, Any?) -> Unit
        block((scope as L3.r_2).n as x0.k_2, pair.first as x0.u_2, pair.second)
    }

    private suspend fun handleViewEvent() {
        val coordinator = scope as UpdateEmailCoordinator
        // SendEmailLink and SendPhoneCode dispatched from branches here come back through this
        // case and reach coordinator.sendEmailLink or sendPhoneCode.
        when (val event = input as UpdateEmailEvent) {
            is LoadingFinished -> {
                // Loading is cleared before the entry screen opens, and the email is read from the
                // state after that update.
                coordinator.updateViewState { copy(isLoading = false) }
                val email = coordinator.currentState().email
                coordinator.sendEffect(OpenEmailEntry(Update(email)))
            }
            is SendEmailLink -> coordinator.sendEmailLink(event)
            is SendPhoneCode -> coordinator.sendPhoneCode(event)
            is EmailEntryFinished -> coordinator.onEmailEntryFinished(event.output)
            is SecurityCheckFinished -> when (val output = event.output) {
                is ResendLinkClicked -> {
                    // Only the EMAIL channel resends a link; any other channel value resends a
                    // phone code, in both cases with true.
                    if (output.channel == VerificationChannel.EMAIL) {
                        coordinator.dispatch(SendEmailLink(true))
                    } else {
                        coordinator.dispatch(SendPhoneCode(true))
                    }
                }
                is Cancel -> coordinator.sendEffect(CloseSecurityCheck())
                else -> coordinator.close()
            }
            is GenericScreenFinished -> when (event.output) {
                is PrimaryButtonClicked -> coordinator.dispatch(SendPhoneCode(false))
                is CloseButtonClicked -> coordinator.sendEffect(CloseGenericScreen)
                else -> coordinator.close()
            }
            is UpdateEmailStarted -> coordinator.onStarted(event)
            is UpdateEmailRetried -> coordinator.onRetried(event)
        }
    }

    private suspend fun handleCoordinatorEvent() {
        val coordinator = scope as OnboardingCoordinator
        // Some events turn into a dispatch that returns here. A successful phone update becomes
        // PhoneConfirmed and then continueOnboarding, and OnboardingRetry becomes
        // OnboardingRefresh and then refresh.
        when (val event = input as OnboardingEvent) {
            is OnboardingCloseClicked -> coordinator.sendEffect(CloseOnboarding())
            is PhoneConfirmed -> coordinator.continueOnboarding()
            is OnboardingStarted -> coordinator.start()
            is OnboardingSubmitted -> coordinator.submit(event)
            is IdentityFinished -> coordinator.onIdentityFinished(event.output)
            is AddressFinished -> coordinator.onAddressFinished(event.output)
            is OnboardingInfoClicked -> coordinator.sendEffect(OpenInfo)
            is DirectDepositDone -> {
                val welcomeInput = coordinator.createWelcomeInput()
                coordinator.sendEffect(OpenWelcome(welcomeInput))
            }
            is PasscodeFinished -> when (event.output) {
                is BackClicked -> coordinator.sendEffect(GoBack)
                is Continue -> coordinator.continueOnboarding()
                else -> coordinator.close()
            }
            is PhoneUpdateFinished -> {
                // Any output other than Success is ignored, leaving the coordinator as it was.
                if (event.output is Success) {
                    coordinator.dispatch(PhoneConfirmed)
                }
            }
            is OnboardingRefresh -> coordinator.refresh()
            is DirectDepositFinished -> {
                // The output is compared by equality with DirectDepositFinish; any other output
                // closes the coordinator.
                if (event.output == DirectDepositFinish) {
                    coordinator.dispatch(DirectDepositDone)
                } else {
                    coordinator.close()
                }
            }
            is OnboardingRetry -> coordinator.dispatch(OnboardingRefresh)
        }
    }

    private suspend fun reloadItems() {
        val repository = scope as ItemRepository
        // The mutex makes concurrent reloads run one at a time. The save stays inside the lock, so
        // a slower load cannot overwrite items saved by a later reload.
        repository.mutex.withLock {
            val dataSource = repository.dataSource
            // LoadItems runs on the data source's dispatcher, and this coroutine returns to its
            // own context before the save.
            val items = withContext(dataSource.dispatcher, LoadItems(dataSource, null, 0))
            repository.saveItems(items, true)
        }
    }
}

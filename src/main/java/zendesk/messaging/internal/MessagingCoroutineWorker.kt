/*
 * Runs one of three suspend bodies chosen by an integer kind. Kind 0 sends a screen-action
 * analytics event through a MessagingViewModel. Kind 5 feeds an upstream flow into a
 * MutableStateFlow according to a SharingStarted strategy, and kind 4 applies one SharingCommand
 * to that feeding. Kind 5 builds a kind-4 worker and calls it for each distinct command, so both
 * share the same upstream flow, target state flow and reset value, and the worker keeps no state
 * beyond its constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package zendesk.messaging.internal

import analytics.ScreenActionEvent
import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * Suspend block shared by several call sites; [kind] selects which body runs.
 * The `completion` constructor parameters are unused: the coroutine is created when this is invoked.
 */
class MessagingCoroutineWorker private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val subject: Any?,
    private val target: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds a worker with no owner, which is how kind 5 creates its kind-4 command handler.
     */
    constructor(subject: Any?, target: Any?, extra: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, null, subject, target, extra)

    constructor(owner: Any?, subject: Any?, target: Any?, extra: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, owner, subject, target, extra)

    /**
     * The argument is read only by kind 4, where it must be a SharingCommand; kind 0 ignores it,
     * and any kind other than 0, 4 or 5 throws NoWhenBranchMatchedException.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                (owner as MessagingViewModel).analyticsProcessor.process(
                    ScreenActionEvent(subject as String, target as String, extra as String)
                )
                Unit
            }
            4 -> {
                val shared = target as MutableStateFlow<Any?>
                when (argument as SharingCommand) {
                    // MutableStateFlow is a FlowCollector, so each upstream value becomes the new
                    // state; this suspends until the upstream completes or the collection is
                    // cancelled.
                    SharingCommand.START -> (subject as Flow<Any?>).collect(shared)
                    // Stopping needs no work here, because the caller's collectLatest cancels the
                    // running START collection as soon as this command arrives.
                    SharingCommand.STOP -> Unit
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                        if (extra === NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        } else {
                            shared.tryEmit(extra)
                        }
                }
                Unit
            }
            5 -> {
                val started = owner as SharingStarted
                val upstream = subject as Flow<Any?>
                val shared = target as MutableStateFlow<Any?>
                when {
                    started === SharingStarted.Eagerly -> upstream.collect(shared)
                    started === SharingStarted.Lazily -> {
                        // Suspends until the first subscriber appears and then collects for good;
                        // subscribers leaving later never stop it.
                        shared.subscriptionCount.first { it > 0 }
                        upstream.collect(shared)
                    }
                    else -> {
                        val onCommand = MessagingCoroutineWorker(upstream, shared, extra, null, 4)
                        // For any other strategy, such as WhileSubscribed, a subscriber count
                        // going from 0 to 1 yields START and from 1 to 0 yields STOP; repeated
                        // commands are dropped, and collectLatest cancels the previous command's
                        // work before handling the next.
                        started.command(shared.subscriptionCount)
                            .distinctUntilChanged()
                            .collectLatest { command -> onCommand(command) }
                    }
                }
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * One SuspendLambda class stands in for fourteen different two-parameter coroutine bodies, and
 * caseId picks which body runs. create builds a fresh instance for each run. Cases built with only
 * arg take the coroutine's first parameter as receiver, while the others keep the receiver
 * captured at construction. invoke chains create and then invokeSuspend with a success result. The
 * bodies do several jobs: store records in a key-value store, write statement HTML to a private
 * file, launch child jobs, trim a phone-number field, run a blocking block that can be cancelled,
 * and pass preference objects to handler objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package measurement

import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.ui.text.input.TextFieldValue as A_2
import account.actions.FunctionDispatcher
import android.content.Context
import codeinput.removeLeadingCountryDigit
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.alleria.models.api.notifications.NotificationsPreferences
import com.alleria.models.api.pay.PayPreferences
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.models.api.rewards.RewardsPreferences
import confirmation.ConfirmationRepository
import conversation.ComposerScope
import app.dispatch2.SuspendBlock
import app.dispatch2.SuspendBlock as JobBlock
import com.alleria.navigation.api.base.BaseNavigationActivity
import notifications.NotificationsPreferencesHandler
import session.NoneState
import kotlinx.coroutines.ThreadState as u0
import steps.NavigationStep
import storage.KeyValueStore
import swipe.ConfirmationState
import app.swipe.StorageErrorInfo
import ui.DefaultUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import java.util.concurrent.CancellationException

internal class CoroutineTask : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Selects the branch in create, invoke and invokeSuspend. The value 13 and any other value not
     * listed fall to the else branches.
     */
    val caseId: Int
    /**
     * Captured input for the chosen case. Its runtime type must match the cast in create and
     * invokeSuspend, or a ClassCastException is thrown.
     */
    val arg: Any?
    var receiver: Any? = null

    /**
     * Captures only arg. receiver stays null until create copies the coroutine's first parameter
     * into it.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arg = arg
    }

    /**
     * Captures both receiver and arg up front. For these cases create ignores the coroutine
     * parameter.
     */
    constructor(receiver: Any?, arg: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.arg = arg
    }

    /** Case 3 as StatementsCoordinatorActivity builds it: writes fileData to the activity's statement file. */
    constructor(context: StatementsCoordinatorActivity, fileData: String) : this(context, fileData, null, 3)

    /**
     * Returns a new instance for every start, so the original template keeps no per-run state. The
     * casts here make a type mismatch fail at creation rather than inside the body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            // Cases 0, 2, 7, 8, 9, 10, 11 and 13 bind receiver to value, the parameter passed to
            // the coroutine.
            0 -> CoroutineTask(arg as MeasurementBase, continuation, 0).also { it.receiver = value }
            // Cases 1, 3, 4, 5, 6 and 12 pass their stored receiver on, and value is ignored.
            1 -> CoroutineTask(receiver as ComposerScope, arg as StorageErrorInfo, continuation, 1)
            2 -> CoroutineTask(arg as MessagingActivity, continuation, 2).also { it.receiver = value }
            3 -> CoroutineTask(receiver as StatementsCoordinatorActivity, arg as String, continuation, 3)
            4 -> CoroutineTask(receiver as ConfirmationRepository, arg as ConfirmationState, continuation, 4)
            5 -> CoroutineTask(receiver as CountryCode, arg as h0_2<*>, continuation, 5)
            6 -> CoroutineTask(receiver as Function0<*>, arg as h0_2<*>, continuation, 6)
            7 -> CoroutineTask(arg as NoneState, continuation, 7).also { it.receiver = value }
            8 -> CoroutineTask(arg as FunctionDispatcher, continuation, 8).also { it.receiver = value }
            9 -> CoroutineTask(arg as Function0<*>, continuation, 9).also { it.receiver = value }
            10 -> CoroutineTask(arg as NotificationsPreferencesHandler, continuation, 10).also { it.receiver = value }
            11 -> CoroutineTask(arg as ConnectedAccountsLambda2, continuation, 11).also { it.receiver = value }
            12 -> CoroutineTask(receiver as BaseNavigationActivity, arg as Function0<*>, continuation, 12)
            else -> CoroutineTask(arg as DefaultUiState, continuation, 13).also { it.receiver = value }
        }
    }

    /**
     * p1 is a CoroutineScope for most cases. Cases 8, 10 and 11 and the else branch take
     * preference objects instead. Cases 1, 2, 4, 5, 6 and 12 throw away the body's result and
     * return Unit. Cases 7 to 11 and the else branch return it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            1 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            2 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            // Returns true only after the write succeeded, because any IO exception from
            // invokeSuspend propagates first.
            3 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                true
            }
            4 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            5 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            6 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            7 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            // The GalveMexPreferences becomes the new instance's receiver and is then handed to
            // the dispatcher in invokeSuspend.
            8 -> (create(p1 as GalveMexPreferences, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            9 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            10 -> (create(p1 as NotificationsPreferences, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            11 -> (create(p1 as PayPreferences, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            12 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(p1 as RewardsPreferences, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure result before any case body runs.
        result.getOrThrow()
        return when (caseId) {
            0 -> {
                // This block never completes normally.
                receiver as CoroutineScope
                throw NullPointerException()
            }
            1 -> {
                // Keys the record by its id converted to a string, so a later put with the same id
                // goes under the same key.
                val store = (receiver as ComposerScope).store as KeyValueStore
                val value = arg as StorageErrorInfo
                store.put(value.id.toString(), value, StorageErrorInfo::class.java)
                Unit
            }
            2 -> {
                // Starts SuspendBlock case 1 as a child of the receiver scope and returns without
                // waiting for it.
                val activity = arg as MessagingActivity
                (receiver as CoroutineScope).launch(
                    block = SuspendBlock(activity, null, 1) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            3 -> {
                // MODE_PRIVATE replaces any earlier statementHtml.txt rather than appending to it.
                val stream = (receiver as StatementsCoordinatorActivity)
                    .openFileOutput("statementHtml.txt", Context.MODE_PRIVATE)
                val html = arg as String
                // use closes the stream even if the write throws. toByteArray encodes the text as
                // UTF-8.
                stream.use { it.write(html.toByteArray()) }
                true
            }
            4 -> {
                val store = (receiver as ConfirmationRepository).store as KeyValueStore
                val value = arg as ConfirmationState
                store.put(value.id, value, ConfirmationState::class.java)
                Unit
            }
            5 -> {
                val mutableState = arg as h0_2<A_2>
                // Acts only when both tests pass. For example, dial code "+1" with text "15551234"
                // is replaced by the result of removeLeadingCountryDigit. Dial code "+44", or text
                // "5551234", leaves the state unchanged.
                if ((receiver as CountryCode).dialCode == "+1" && mutableState.value.text.startsWith("1", false)) {
                    mutableState.value = removeLeadingCountryDigit(mutableState.value)
                }
                Unit
            }
            // Sets the flag before running the callback, so the callback already sees true.
            6 -> {
                (arg as h0_2<Boolean>).value = true
                (receiver as Function0<*>).invoke()
                Unit
            }
            7 -> {
                val scope = receiver as CoroutineScope
                val noneState = arg as NoneState
                // getAndSet hands the previous job to exactly one caller and leaves the slot empty
                // for the new job.
                val previousJobFromResponse = noneState.currentJob.getAndSet(null)
                val job = scope.launch(
                    block = JobBlock(previousJobFromResponse, noneState, null, 6) as suspend CoroutineScope.() -> Unit
                )
                // Stores the new job only if no other caller filled the slot in the meantime. The
                // Boolean result becomes the case's return value, and a job that loses the race
                // still runs without being recorded.
                noneState.currentJob.compareAndSet(null, job)
            }
            // Cases 8, 10, 11 and 13 all pass the preference object received as the coroutine
            // parameter to a handler and return what the handler returns.
            8 -> (arg as FunctionDispatcher).invoke(receiver as GalveMexPreferences)
            9 -> {
                // Runs the block on the current thread, interrupting it if the surrounding job is cancelled.
                val coroutineContext = (receiver as CoroutineScope).coroutineContext
                val block = arg as Function0<*>
                try {
                    val threadState = u0()
                    // setup registers the cancellation handler on the job and checks the state:
                    // states 0, 2 and 3 go on to run the block, any other is invalid (the served
                    // kotlinx ThreadState keeps its state updater private).
                    threadState.setup(coroutineContext.job)
                    try {
                        // The block's result is returned straight out of invokeSuspend.
                        return block.invoke()
                    } finally {
                        // Runs whether the block returns or throws, so the handler registered by
                        // setup is cleared on every exit path.
                        threadState.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // On the JVM, coroutines treat this exception type as cancellation. The
                    // interrupt therefore surfaces as a normal cancellation, with the original
                    // exception kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            10 -> (arg as NotificationsPreferencesHandler).invoke(receiver as NotificationsPreferences)
            11 -> (arg as ConnectedAccountsLambda2).invoke(receiver as PayPreferences)
            12 -> {
                // The callback runs only when the activity's navigation step equals Finish. Any
                // other step makes this case a no-op.
                if ((receiver as BaseNavigationActivity).step.value == NavigationStep.Finish) {
                    (arg as Function0<*>).invoke()
                }
                Unit
            }
            else -> (arg as DefaultUiState).invoke(receiver as RewardsPreferences)
        }
    }
}

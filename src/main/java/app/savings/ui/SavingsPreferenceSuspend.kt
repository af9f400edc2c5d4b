/*
 * Runs one suspend step that calls B_2.g on a PagerState with a fixed page argument: 1 for kind 0,
 * 0 for kind 1 and 2 for any other kind. invoke builds a fresh instance through create and starts
 * it with a success result, so each call has its own label and the receiver's state is never
 * touched. invokeSuspend is a two-state machine. At label 0 it sets label to 1 before calling
 * B_2.g, and returns COROUTINE_SUSPENDED if that call suspends. On resumption, label 1 rethrows
 * any failure and otherwise finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SuspendLambda is internal to the standard library.

package app.savings.ui

import app.savings.ui.PagerPageScroll as B_2
import androidx.compose.foundation.pager.PagerState as e_2
import kotlinx.coroutines.CoroutineScope as v_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda that calls [B_2.g] on [store] with page 1, 0 or 2, depending on [kind]. */
internal class SavingsPreferenceSuspend(
    val store: e_2,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Holds the resume point: 0 before B_2.g is called and 1 once it has been. Any other value
     * makes invokeSuspend throw.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> SavingsPreferenceSuspend(store, completion as Continuation<Any?>, 0)
        1 -> SavingsPreferenceSuspend(store, completion as Continuation<Any?>, 1)
        else -> SavingsPreferenceSuspend(store, completion as Continuation<Any?>, 2)
    } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val scope = p1 as v_2
        val completion = p2 as Continuation<*>
        return when (kind) {
            // Each branch builds the copy through create and starts it with Result.success(Unit),
            // which passes the getOrThrow check at label 0.
            0 -> (create(scope, completion) as SavingsPreferenceSuspend).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, completion) as SavingsPreferenceSuspend).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as SavingsPreferenceSuspend).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // label is set before the call so that a resumption after suspension lands
                        // in the label-1 branch instead of calling B_2.g a second time.
                        if (B_2.g(store, 1, this) === suspended) {
                            return suspended
                        }
                    }
                    // Runs when the coroutine resumes after B_2.g suspended. getOrThrow rethrows
                    // whatever failure B_2.g ended with; otherwise the lambda completes with Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (B_2.g(store, 0, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (B_2.g(store, 2, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}

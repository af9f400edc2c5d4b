package app.savings.ui

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The pager scroll that hand-written coroutine code (SavingsPreferenceSuspend) calls as R8 named it
 * (PagerState.g(state, page, continuation)): animates [state] to [page]; returns COROUTINE_SUSPENDED
 * while the animation runs, resuming [continuation] when it ends.
 */
internal object PagerPageScroll {
    @JvmStatic
    fun g(state: PagerState, page: Int, continuation: Continuation<Any?>): Any? =
        suspend { state.animateScrollToPage(page) }.startCoroutineUninterceptedOrReturn(continuation)
}

package com.alleria.navigation.api.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.fragments.ViewRenderer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that app.coroutine.ActionSuspendLambda (case 21, and through ViewModelCollector case 22) launches for a
 * coordinator fragment:
 * kind 0 renders each view state of its view model, kind 1 handles each effect. Each suspends until
 * the flow completes, so later code in the same coroutine does not run before that. completion is
 * unused.
 */
class CoordinatorObserverLambda(
    private val fragment: ViewRenderer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.viewState.collect { fragment.renderViewState(it) }
            else -> fragment.viewModel.eventFlow.collect { fragment.handleEffect(it) }
        }
    }
}

/**
 * The action restarts each time the lifecycle reaches STARTED and is cancelled when it drops
 * below; the call returns only on destroy.
 */
suspend inline fun CoordinatorFragment<*, *, *, *, *, *, *>.collectStarted(
    noinline action: suspend CoroutineScope.() -> Unit
) = repeatOnLifecycle(Lifecycle.State.STARTED, action)

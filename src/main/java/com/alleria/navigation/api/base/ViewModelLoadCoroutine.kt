package com.alleria.navigation.api.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.ActionSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Collects the view model's view state (0) and events (1), or runs a block while the activity is started.
// It is the block that app.coroutine.ActionSuspendLambda (case 20) launches; completion is unused.
class ViewModelLoadCoroutine(
    private val activity: BaseNavigationActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Both collect calls never complete on their own, so run suspends until its coroutine is
     * cancelled. The activity must have a view model for cases 0 and 1.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> activity.viewModel!!.viewState.collect(ViewStateCollector(activity, 0))
            1 -> activity.viewModel!!.eventFlow.collect(ViewStateCollector(activity, 1))

            else -> {
                // The block starts each time the activity reaches STARTED and is cancelled when it
                // drops below STARTED.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ActionSuspendLambda<Unit>(activity, null, 20))
            }
        }
    }
}

package com.alleria.navigation.api.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.ActionSuspendLambda

// Collects the view model's view state (0) and events (1), or runs a block while the activity is started.
class ViewModelLoadCoroutine(private val activity: BaseNavigationActivity, private val caseIndex: Int) {
    /**
     * Both collect calls never complete on their own, so run suspends until its coroutine is
     * cancelled.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> activity.viewModel.viewState.collect(ViewStateCollector(activity, 0))
            1 -> activity.viewModel.eventFlow.collect(ViewStateCollector(activity, 1))

            else -> {
                // The block starts each time the activity reaches STARTED and is cancelled when it
                // drops below STARTED.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ActionSuspendLambda(activity, null, 20))
            }
        }
    }
}

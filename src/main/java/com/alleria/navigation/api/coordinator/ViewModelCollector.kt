package com.alleria.navigation.api.coordinator

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The blocks that app.coroutine.ActionSuspendLambda (case 22) launches for a coordinator fragment:
 * kind 0 renders each view state of its view model, kind 1 handles each effect (as
 * BaseCoordinatorFragment.onCreate does). Each suspends until its flow completes. completion is unused.
 */
class ViewModelCollector(
    private val fragment: BaseCoordinatorFragment<*, *, *, *, *, *, *>,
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

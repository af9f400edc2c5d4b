package com.alleria.navigation.api.coordinator

import com.alleria.navigation.api.base.CoordinatorObserverLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The blocks that app.coroutine.ActionSuspendLambda (case 22) launches for a coordinator fragment:
 * kind 0 renders each view state of its view model, kind 1 handles each effect (as
 * BaseCoordinatorFragment.onCreate does), the same collectors as case 21's CoordinatorObserverLambda.
 * completion is unused.
 */
class ViewModelCollector(
    private val fragment: BaseCoordinatorFragment<*, *, *, *, *, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = CoordinatorObserverLambda(fragment, null, kind).invoke(scope)
}

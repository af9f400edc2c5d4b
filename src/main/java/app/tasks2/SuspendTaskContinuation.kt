package app.tasks2

import app.navigation.fragments.ViewEffectHandler
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.CoordinatorFragment
import com.alleria.navigation.api.coordinator.BaseCoordinatorFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The third block that app.coroutine.ActionSuspendLambda launches beside a screen's view-state and
 * effect collectors (kinds 1: a ViewEffectHandler fragment, case 2; 18: a BaseNavigationActivity, case
 * 20; 19: a CoordinatorFragment, case 21; 20: a BaseCoordinatorFragment, case 22): it tells the
 * owner's view model that its screen is ready, as the base screens do after starting the same two
 * collectors. An activity without a view model has nothing to tell. completion is unused.
 */
class SuspendTaskContinuation(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (owner as ViewEffectHandler).viewModel.onScreenReady()
            18 -> (owner as BaseNavigationActivity).viewModel?.onScreenReady()
            19 -> (owner as CoordinatorFragment<*, *, *, *, *, *, *>).viewModel.onScreenReady()
            20 -> (owner as BaseCoordinatorFragment<*, *, *, *, *, *, *>).viewModel.onScreenReady()
            else -> throw IllegalArgumentException("SuspendTaskContinuation kind $kind")
        }
    }
}

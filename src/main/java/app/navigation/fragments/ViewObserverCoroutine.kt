package app.navigation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.ActionSuspendLambda
import app.event.collector.StickyEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that app.coroutine.ActionSuspendLambda (case 2) launches for a screen fragment: kind 0
 * observes the view model's effects, any other kind restarts the fragment's observers while its view
 * is started. completion is unused.
 */
class ViewObserverCoroutine(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>? = null,
    private val kind: Int = 0,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) observeCheckBalance() else observeLifecycle()
    }

    suspend fun observeCheckBalance() {
        // Throws ClassCastException unless the fragment implements ViewEffectHandler; the smart
        // cast lets viewModel resolve.
        fragment as ViewEffectHandler
        fragment.viewModel.eventFlow.collect(StickyEventCollector(fragment, 2))
    }

    suspend fun observeLifecycle() {
        // Tied to the view lifecycle: the block runs while STARTED and is cancelled below it.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ActionSuspendLambda<Unit>(fragment, null, 2)
        )
    }
}

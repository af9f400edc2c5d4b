package app.rewards

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.event.collector.StickyEventCollector
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of the RewardsCoordinatorFragment's event handler.
 * Kind 0 collects directly, any other kind collects while the fragment is at least CREATED.
 */
internal class RewardsCoordinatorCollector(
    private val kind: Int,
    private val fragment: RewardsCoordinatorFragment
) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 collects until the flow completes or the calling scope is cancelled. Any other kind
     * wraps that same collection in the fragment lifecycle.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.eventHandler.events.collect(StickyEventCollector(fragment, 5))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Collection is cancelled when the fragment drops below CREATED and restarts when
                // it reaches CREATED again.
                RewardsCoordinatorCollector(0, fragment).invoke(this)
            }
        }
    }
}

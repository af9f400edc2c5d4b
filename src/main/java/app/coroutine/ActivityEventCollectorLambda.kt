/*
 * Runs one of two long-lived suspend tasks for the activity, picked by kind: kind 0 sends every
 * event from its event flow to handleAuthentication, while any other kind runs ActionSuspendLambda
 * while the activity is started.
 */
package app.coroutine

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class ActivityEventCollectorLambda(

    private val activity: UpdatePhoneCoordinatorActivity,

    private val kind: Int,

    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind but 0 takes the lifecycle branch, which cancels the block when the activity
        // drops below STARTED and restarts it on the next start.
        when (kind) {
            0 -> activity.eventHandler.events.collect(
                EventCollectorAdapter(
                    target = activity,
                    kind = 0,
                )
            )
            else -> activity.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                ActionSuspendLambda(activity, null, 0)
            )
        }
    }

}

package session

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

/**
 * A text cursor's blink state: [currentJob] is the blink in flight, which a new request takes over
 * (measurement.CoroutineTask kind 7); the blink itself (app.dispatch2.SuspendBlock kind 6) shows the
 * cursor through [cursorAlpha] and only toggles it while [animate] is set.
 */
interface NoneState {
    val currentJob: AtomicReference<Job?>
    val animate: Boolean
    val cursorAlpha: MutableFloatState
}

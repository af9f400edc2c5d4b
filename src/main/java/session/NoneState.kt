package session

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

/** Holds the job of the request in flight; a new request takes it over (measurement.CoroutineTask kind 7). */
interface NoneState {
    val currentJob: AtomicReference<Job?>
}

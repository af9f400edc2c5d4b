package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object TaskRunners {
    /** The main-thread executor of Play services tasks. */
    @JvmField
    val mainThread: Executor = TaskExecutors.MAIN_THREAD
}

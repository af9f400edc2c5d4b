package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

/** Play services tasks, under the names WalletSyncHelper uses. */
typealias ResultTask = com.google.android.gms.tasks.Task<Any?>

typealias ResultTaskImpl = com.google.android.gms.tasks.Task<Any?>

typealias ResultTaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

typealias TaskCompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>

object TaskRunners {
    /** The main-thread executor of Play services tasks. */
    @JvmField
    val mainThread: Executor = TaskExecutors.MAIN_THREAD
}

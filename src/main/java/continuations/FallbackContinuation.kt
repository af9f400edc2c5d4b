package continuations

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The continuation WalletSyncHelper.getAppSetIdInfo runs on a successful AppSet ID task (kind 24,
 * the only one built): the result is handed on unchanged.
 */
class FallbackContinuation(@JvmField val owner: Any?, @JvmField val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(result)
}

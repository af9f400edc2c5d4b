package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskResults {
    /** A task already failed with [exception]. */
    @JvmStatic
    fun forFailure(exception: Exception): Task<Any?> = Tasks.forException(exception)
}

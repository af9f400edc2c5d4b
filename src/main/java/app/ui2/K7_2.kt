package app.ui2

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Play services' Tasks factories (R8 name): [f] a failed task, [g] a completed one. */
object K7_2 {
    @JvmStatic
    fun f(exception: Exception): Task<Any?> = Tasks.forException(exception)

    @JvmStatic
    fun g(result: Any?): Task<Any?> = Tasks.forResult(result)
}

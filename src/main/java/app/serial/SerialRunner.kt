package app.serial

import app.runtime.TaskDispatcher
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs the submitted tasks one after another on [executor]: each task is wrapped so that the next
 * one is scheduled when it ends, even when it throws (app.runtime.TaskDispatcher kind 17).
 */
class SerialRunner(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(TaskDispatcher(17, this, command))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}

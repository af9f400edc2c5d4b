package app.graphics

import app.size.FixedSizeDimension
import app.size.Size
import app.size.SizeAcquirer
import app.size.SizeDimension
import app.util.DimensionChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.Measurable
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import unit.Constraints

/**
 * Resolves a [Size] from the constraints of the latest measurement.
 * [acquire] suspends while the current constraints are bounded and is
 * resumed once a measurement delivers constraints that are not.
 */
class TimeoutSemaphore : SizeAcquirer, MeasurePolicy {
    private var deadlineNanos: Constraints = Constraints(0L)
    private var waiters = ArrayList<Continuation<Unit>>()

    override suspend fun acquire(): Size {
        // Only bounded constraints make the caller wait. Unbounded ones are read at once.
        if (deadlineNanos.isBounded) {
            var waiter: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    waiter = continuation
                    waiters.add(continuation)
                }
            } finally {
                // This also runs on cancellation, so a cancelled continuation is not left in the
                // list to be resumed later.
                waiter?.let { waiters.remove(it) }
            }
        }

        // These are read after resuming, so the size reflects the constraints that ended the wait.
        val maxWidth = deadlineNanos.maxWidth()
        val width =
            if (maxWidth != Int.MAX_VALUE) {
                DimensionChecks.checkPixels(maxWidth)
                FixedSizeDimension(maxWidth)
            } else {
                SizeDimension.Unspecified
            }
        var height: SizeDimension = SizeDimension.Unspecified
        val maxHeight = deadlineNanos.maxHeight()
        if (maxHeight != Int.MAX_VALUE) {
            DimensionChecks.checkPixels(maxHeight)
            height = FixedSizeDimension(maxHeight)
        }

        return Size(width, height)
    }

    /**
     * The constraints are stored even when bounded, but waiters are resumed only by unbounded
     * ones.
     */
    fun onTimeUpdated(timeNanos: Constraints) {
        deadlineNanos = timeNanos
        if (timeNanos.isBounded) {
            return
        }
        // The list is swapped out before resuming, so anything added during a resume waits for the
        // next update.
        val currentWaiters = waiters
        if (currentWaiters.isNotEmpty()) {
            waiters = ArrayList()
            currentWaiters.forEach { cont -> cont.resume(Unit) }
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The stored constraints are updated before the child is measured, and the child gets them
        // unchanged.
        onTimeUpdated(constraints)
        var placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics

import app.imagesize.PxDimension as FixedSizeDimension
import app.size.Size
import app.size.SizeAcquirer
import app.size.Dimension as SizeDimension
import app.util.DimensionChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.LayoutModifier as MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Resolves a [Size] from the constraints of the latest measurement.
 * [acquire] suspends while the current constraints are zero (nothing measured yet) and is
 * resumed once a measurement delivers constraints that are not.
 */
class TimeoutSemaphore : SizeAcquirer, MeasurePolicy {
    private var deadlineNanos: Constraints = Constraints(0L)
    private var waiters = ArrayList<Continuation<Unit>>()

    override suspend fun acquire(): Size {
        // Only zero constraints make the caller wait. Any others are read at once.
        if (deadlineNanos.isZero) {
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
        val maxWidth = deadlineNanos.maxWidth
        val width =
            if (maxWidth != Int.MAX_VALUE) {
                DimensionChecks.checkPixels(maxWidth)
                FixedSizeDimension(maxWidth)
            } else {
                SizeDimension.DEFAULT
            }
        var height: SizeDimension = SizeDimension.DEFAULT
        val maxHeight = deadlineNanos.maxHeight
        if (maxHeight != Int.MAX_VALUE) {
            DimensionChecks.checkPixels(maxHeight)
            height = FixedSizeDimension(maxHeight)
        }

        return Size(width, height)
    }

    /**
     * The constraints are stored even when zero, but waiters are resumed only by non-zero
     * ones.
     */
    fun onTimeUpdated(timeNanos: Constraints) {
        deadlineNanos = timeNanos
        if (timeNanos.isZero) {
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

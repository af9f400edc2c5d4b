/*
 * Moves a motion's progress from a channel of drag events until the scope is cancelled. Each pass
 * either steps the release animation through animateStep or handles one event: a drag adds a delta
 * to progress, clamped to 0..1, and a release passes its velocity to handler.release. Stepping
 * happens only after a release, while the stop engine runs and onTouchUp is not 3. Each pass ends
 * by polling the channel without suspending, holding any event in pending.
 */
package app.account

import app.motion.DragEvent
import app.motion.MotionDragHandler
import app.motion.SwipeSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.math.abs

suspend fun runAnimationLoop(scope: CoroutineScope, handler: MotionDragHandler, events: Channel<DragEvent>) {
    // True after a release event until the next drag event arrives
    var released = false
    var pending: DragEvent? = null
    while (scope.coroutineContext.isActive) {
        var stepped = false
        // After a release the loop keeps stepping the animation instead of waiting on the channel,
        // so frames continue with no new events.
        if (released) {
            val transition = handler.measurer.transition
            handler.progress.floatValue
            val swipe = transition.swipeSettings
            if (swipe != null && swipe.onTouchUp != 3) {
                val engine = swipe.stopEngine
                if (engine != null && !engine.isStopped()) {
                    handler.animateStep()
                    stepped = true
                }
            }
        }
        if (!stepped) {
            // A polled event is used first; otherwise the loop suspends here, and ensureActive
            // then ends it if the scope was cancelled meanwhile.
            val event = pending ?: events.receive()
            scope.coroutineContext.ensureActive()
            released = !event.isDragging
            if (event.isDragging) {
                val dragAmount = event.dragAmount
                val measurer = handler.measurer
                val transition = measurer.transition
                val root = measurer.root
                val progress = handler.progress
                val currentProgress = progress.floatValue
                val width = root.width
                val height = root.height
                val dx = dragAmount.x
                val dy = dragAmount.y
                val states = transition.widgetStates
                val firstState = states.values.firstOrNull()
                val swipe = transition.swipeSettings
                val delta: Float
                if (swipe != null && firstState != null) {
                    val anchorId = swipe.anchorId
                    val directions = SwipeSettings.DIRECTION_VECTORS
                    if (anchorId == null) {
                        val direction = directions[swipe.dragDirection]
                        val travel = firstState.travelDistance
                        val xComponent = direction[0]
                        // With no anchor the drag along the direction's axis is divided by the
                        // first widget's travel distance: direction (1, 0), dx 50, travel 200,
                        // dragScale 1 gives 0.25.
                        delta = (if (xComponent != 0.0f) abs(xComponent) * dx else abs(direction[1]) * dy) /
                            travel * transition.swipeSettings.dragScale
                    } else {
                        val anchorState = states[anchorId]
                        val settings = transition.swipeSettings
                        val direction = directions[settings.dragDirection]
                        val side = SwipeSettings.SIDE_POINTS[settings.anchorSide]
                        val anchorVelocity = FloatArray(2)
                        // With an anchor the drag is divided by the anchor's speed at its side
                        // point for the current progress, so dy 30 at speed 120 gives 0.25 times
                        // dragScale.
                        anchorState.interpolate(width, height, currentProgress, transition)
                        anchorState.motion.getPositionDerivative(currentProgress, side[0], side[1], anchorVelocity)
                        val xComponent = direction[0]
                        val distance: Float
                        val anchorSpeed: Float
                        if (xComponent != 0.0f) {
                            distance = abs(xComponent) * dx
                            anchorSpeed = anchorVelocity[0]
                        } else {
                            distance = abs(direction[1]) * dy
                            anchorSpeed = anchorVelocity[1]
                        }
                        delta = distance / anchorSpeed * transition.swipeSettings.dragScale
                    }
                } else {
                    // Without swipe settings an upward drag (negative dy) raises progress, and
                    // with no widget state any drag jumps to 1.
                    delta = if (firstState != null) -dy / firstState.travelDistance else 1.0f
                }
                progress.floatValue = (progress.floatValue + delta).coerceIn(0.0f, 1.0f)
            } else {
                handler.release(event.velocity)
            }
            pending = null
        }
        val result = events.tryReceive()
        if (result.isSuccess) {
            val next = result.getOrThrow()
            pending = next
            // A new drag ends the release state, so the next pass handles it instead of stepping
            // the animation.
            if (next.isDragging) {
                released = false
            }
        }
    }
}

/*
 * Runs a frame loop that keeps building a CoreButtonUpdater for the owner until the frame call
 * returns false. Each pass picks a split value from the mode and the input. Int.MAX_VALUE sends
 * that pass through InfiniteAnimation; any other value goes through the frame clock of the current
 * coroutine context.
 */
package app.statements.ui

import kotlin.coroutines.coroutineContext
import app.altano.IdleButtonState
import app.branch.flow.ComposeUtils
import app.animation.InfiniteAnimation

class CreateStatementContinuation(private val state: DateRangeMode, private val input: IdleButtonState, private val startIndex: Int, private val step: Int, private val owner: RateViewModel) {
    suspend fun run() {
        // Keep handling frames for as long as the owner asks for more
        do {
            // Only FinishCurrent looks at the input: an inactive input there yields step, and
            // every other case yields startIndex.
            val split = when (state) {
                DateRangeMode.FinishCurrent -> {
                    if (input.isActive()) startIndex else step
                }

                else -> startIndex
            }
            // A split of Int.MAX_VALUE takes the infinite-frame path with 0 as the last updater
            // argument; any other split passes 1.
            val keepRunning: Boolean = if (split == Int.MAX_VALUE) {
                InfiniteAnimation.withInfiniteFrame(
                    CoreButtonUpdater(this@CreateStatementContinuation.owner, split, 0)
                )
            } else {
                ComposeUtils.frameClock(coroutineContext).withFrame(CoreButtonUpdater(this@CreateStatementContinuation.owner, split, 1))
            }
        } while (keepRunning)
    }

}

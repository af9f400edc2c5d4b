/*
 * Applies a reset flag to a RateViewModel. When reset is true and flowState is still false,
 * progress first snaps to 1f or 0f. The flag is then stored in flowState, and if it is true,
 * nextIndex starts from the current step. Both view-model changes run inside viewModel.mutex at
 * default priority.
 */
package app.statements.ui

import app.flow.ObservableValue
import app.mutex.TaskPriority
import ui.animation.AnimationComposition

class RateUpdateContinuation(private val reset: Boolean, private val viewModel: RateViewModel, private val rateInfo: AnimationComposition?, private val duration: Int, private val currencyRate: Float, private val transactionDirection: DateRangeMode, private val flowState: ObservableValue<Boolean>) {

    suspend operator fun invoke() {
        // Snap back to the starting progress when switched on again
        if (reset && !flowState.value) {
            val composition = viewModel.compositionState.value
            // A non-null error aborts with ClassCastException before any mutation or flowState
            // update.
            if (viewModel.errorState.value != null) {
                throw ClassCastException()
            }
            val speed = viewModel.progressState.value
            // Both sides reduce to speed < 0f, so a speed of -1f targets 1f, while 0f or any
            // positive speed targets 0f.
            val progressTarget = if ((speed < 0f && composition == null) || (composition != null && speed < 0f)) 1f else 0f
            val currentComposition = viewModel.compositionState.value
            val animateChange = progressTarget != viewModel.targetState.value
            viewModel.mutex.mutate(TaskPriority.Default) {
                viewModel.snapTo(currentComposition, progressTarget, animateChange)
            }
        }
        // Setting this after the snap check means later calls skip the snap while flowState stays
        // true.
        this@RateUpdateContinuation.flowState.value = reset
        if (reset) {
            val progressTarget = this@RateUpdateContinuation.viewModel.targetState.value
            val step = viewModel.currentStep()
            viewModel.mutex.mutate(TaskPriority.Default) {
                viewModel.nextIndex(step, this@RateUpdateContinuation.duration, currencyRate, rateInfo, progressTarget, transactionDirection)
            }
        }
    }
}

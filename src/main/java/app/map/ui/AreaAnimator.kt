/*
 * Advances confetti by one animation frame, or handles a passcode continue action, depending on
 * which constructor built the instance. The first secondary constructor stores the drawing area,
 * spawn flag, confetti state and two frame clocks in fixed slots. The frame branch reads them back
 * by slot position, so the slot order in each delegation must match the casts in invoke. Each
 * frame rebuilds every particle from its previous values and writes the visible ones back into the
 * shared confetti state, which the drawing callback in StateSetter reads.
 */
package app.map.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import app.codeinput.ValidPasscode
import app.particle.Particle
import app.passcode.HandleContinueClick
import app.ui2.ContextUtils
import androidx.compose.ui.geometry.Offset
import com.braze.enums.CardKey
import com.braze.storage.ICardStorageProvider
import kotlin.jvm.internal.Ref
import org.json.JSONArray

// One class for several callbacks; `which` selects the one this instance performs.
internal class AreaAnimator(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val which: Int
) : (Any?) -> Any? {

    /**
     * Kind 0 builds the per-frame callback. lastFrameTime is expected to start negative so the
     * first frame only records its timestamp, and elapsedTime starts at 0.
     */
    constructor(
        drawArea: MutableState<Rect>,
        lastFrameTime: MutableLongState,
        elapsedTime: MutableLongState,
        spawned: MutableState<Boolean>,
        confettiState: MutableState<ConfettiState>
    ) : this(drawArea, spawned, confettiState, lastFrameTime, elapsedTime, 0)

    /**
     * Kind 1 builds the continue action. focusManager and selected trade places so that selected
     * lands in the first slot, as the kind-1 branch casts it.
     */
    constructor(
        focusManager: FocusManager,
        selected: MutableState<*>,
        context: Context,
        view: View,
        onSubmit: Function1<*, *>
    ) : this(selected, focusManager, context, view, onSubmit, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (which) {
            0 -> {
                val drawArea = first as State<Rect>
                val spawned = second as MutableState<Boolean>
                val confettiState = third as MutableState<ConfettiState>
                val lastFrameTime = fourth as MutableLongState
                val elapsedTime = fifth as MutableLongState
                // The argument is the frame time in milliseconds handed over by withFrameMillis.
                val frameTime = it as Long
                val delta = frameTime - lastFrameTime.longValue
                // A negative stored time means no frame has been seen yet, so that frame only
                // records its time. For example, frames at 1000 and then 1016 add 16 to
                // elapsedTime.
                val isFirstFrame = lastFrameTime.longValue < 0L
                lastFrameTime.longValue = frameTime
                if (!isFirstFrame) {
                    elapsedTime.longValue = elapsedTime.longValue + delta
                    // Adds one more batch of confetti once the elapsed time passes 3000.
                    if (!spawned.value && elapsedTime.longValue > 3000L) {
                        // The new batch is placed before the existing particles. The spawned flag
                        // limits this to a single extra batch for the life of the state.
                        val value = confettiState.value
                        val confetti = confettiState.value.confetti
                        confettiState.value = ConfettiState.withConfetti(
                            value,
                            confettiState.value.createConfetti(drawArea.value) + confetti
                        )
                        spawned.value = true
                    }
                    val value = confettiState.value
                    val area = drawArea.value
                    val particles = value.confetti.map { particle ->
                        val size = particle.size
                        // Velocity closes 1/damping of the gap to targetVelocity on each frame,
                        // whatever the frame length. With damping 4, it covers a quarter of the
                        // gap.
                        val velocity = interpolate(
                            particle.velocity,
                            particle.targetVelocity - particle.velocity,
                            1.0f / particle.damping
                        )
                        val frameSeconds = delta / 1000.0f
                        val scaledVelocity = (velocity + particle.gravity) * particle.velocityScale
                        // Displacement is scaled by frame seconds times 60. A 16.7 ms frame
                        // therefore moves about one velocity unit times speed, and longer frames
                        // move proportionally farther.
                        val position = interpolate(
                            particle.position,
                            scaledVelocity,
                            frameSeconds * 60.0f * particle.speed
                        )
                        val rotation = particle.rotationSpeed * frameSeconds * 60.0f + particle.rotation
                        // flipProgress counts down from size and restarts at size once it drops
                        // below 0.
                        var flipProgress = particle.flipProgress - Math.abs(particle.flipSpeed) * frameSeconds * 60.0f
                        if (flipProgress < 0.0f) {
                            flipProgress = size
                        }
                        // scaleX is 1 when flipProgress is size or 0, and 0 at half of size. The
                        // width therefore shrinks and regrows like a card turning over.
                        val scaleX = Math.abs(flipProgress / size - 0.5f) * 2
                        // Rotation at or above 360 is reset to 0 rather than reduced by 360.
                        val normalizedRotation = if (rotation >= 360.0f) 0.0f else rotation
                        // Particles below the bottom of the draw area are dropped.
                        val isVisible = position.y < area.bottom - area.top
                        Particle(
                            position,
                            particle.color,
                            particle.size,
                            flipProgress,
                            particle.damping,
                            particle.shape,
                            particle.velocityScale,
                            particle.speed,
                            velocity,
                            particle.gravity,
                            scaleX,
                            normalizedRotation,
                            particle.flipSpeed,
                            particle.rotationSpeed,
                            isVisible
                        )
                    }
                    // Only particles still inside the area are kept, so the list shrinks as
                    // confetti falls out.
                    confettiState.value = ConfettiState.withConfetti(value, particles.filter { particle -> particle.isVisible })
                }
                Unit
            }
            1 -> {
                val selected = first as State<*>
                val focusManager = second as FocusManager
                val context = third as Context
                val view = fourth as View
                val onSubmit = fifth as (Any?) -> Any?
                focusManager.clearFocus()
                // Focus is cleared on every call. The keyboard is hidden and the continue action
                // sent only when the selected value is a ValidPasscode.
                val passcode = selected.value as? ValidPasscode
                if (passcode != null) {
                    with(ContextUtils) { context.hideKeyboard(view) }
                    onSubmit(HandleContinueClick(passcode.passcode))
                }
                Unit
            }
            // Kinds 2 (Navigation back-stack restore) and 3 (Braze card storage) were library lambdas merged in here; no app file builds them.
            else -> Unit
        }
    }
}

/** One step of the particle physics: [start] moved by [delta] scaled by [factor]. */
private fun interpolate(start: Offset, delta: Offset, factor: Float): Offset = start + delta * factor

/*
 * Writes one Compose state from a callback argument, with the kind chosen at construction. Kind 1
 * instead draws the confetti held in the state. The other kinds store a focus flag, a constant
 * true, digit strings that pass a length check, or the raw argument.
 */
package app.map.ui

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import app.particle.Particle as ParticleDrawable
import app.ui2.drawBounds

// One class for several callbacks; `which` selects the one this instance performs.
internal class StateSetter(state: MutableState<*>, private val which: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(it: Any?) {
        when (which) {
            0 -> state.value = (it as FocusState).isFocused
            1 -> {
                val drawScope = it as DrawScope
                // Each particle becomes a square box with side size at its position, keeping its
                // color, rotation, horizontal scale and shape.
                val drawables = (state.value as ConfettiState).confetti.map { particle ->
                    ParticleDrawable(
                        particle.position.x,
                        particle.position.y,
                        particle.size,
                        particle.size,
                        particle.color,
                        particle.rotation,
                        particle.scaleX,
                        particle.shape
                    )
                }
                // Drawing follows list order, so later particles paint over earlier ones. A
                // spawned batch is placed first and so lies beneath the particles already present.
                for (drawable in drawables) {
                    // Rotates around the particle's center and flips horizontally around its top edge.
                    drawScope.withTransform({
                        val centerX = drawable.width / 2 + drawable.x
                        rotate(drawable.rotation, Offset(centerX, drawable.height / 2 + drawable.y))
                        // The scale pivot sits at the horizontal center, so scaleX narrows the box
                        // evenly from both sides.
                        scale(drawable.scaleX, 1.0f, Offset(centerX, drawable.y))
                    }) {
                        drawable.shape.drawBounds(drawScope, drawable)
                    }
                }
            }
            9 -> state.value = true
            11 -> {
                val text = it as String
                // Accepts at most 5 digits. Longer or non-digit input leaves the state unchanged.
                if (TextUtils.isDigitsOnly(text) && text.length < 6) {
                    state.value = text
                }
            }
            13 -> {
                val text = it as String
                // Accepts at most 4 digits. Otherwise the previous text stays.
                if (TextUtils.isDigitsOnly(text) && text.length <= 4) {
                    state.value = text
                }
            }
            else -> state.value = it
        }
    }
}

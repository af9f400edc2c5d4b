/*
 * Drives a shared Animatable to a fixed target chosen by an integer case: cases 0, 5 and 6 go to 0
 * in 150 ms, case 1 goes to 1 in 150 ms, and cases 2 and 3 go to 1 in 250 ms. Cases 4 and 7 go to
 * colors, 8 and 9 go to 0 with animateTo's default spec, and any other index goes to 0 with the
 * imported offsetMap spec. The call suspends until that animation finishes.
 */
package app.tour2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import app.card.shakeAnimationSpec as offsetMap
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several fixed animations on [animationState], chosen by [caseIndex].
 */
class AnimationCoroutine(
    private val caseIndex: Int,
    private val animationState: Animatable<*, *>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Generic types are erased, so both casts always succeed. The caller must supply a Float
        // state for every case except 4 and 7, or the mismatch only shows up inside animateTo.
        val floatState = animationState as Animatable<Float, *>
        val colorState = animationState as Animatable<Color, *>
        when (caseIndex) {
            0 ->
                floatState.animateTo(0.0f, tween(durationMillis = 150))
            1 ->
                floatState.animateTo(
                    1.0f,
                    tween(durationMillis = 150),
                )
            2 ->
                floatState.animateTo(
                    1.0f,
                    tween(durationMillis = 250),
                )
            3 ->
                floatState.animateTo(
                    1.0f,
                    tween(durationMillis = 250),
                )
            4 -> {
                // Cases 4 and 7 animate colors, so they need a state holding Color values.
                val colorIntArgb1 = Color.Black.copy(alpha = 0.2f)
                colorState.animateTo(colorIntArgb1, tween(durationMillis = 250))
            }
            5 ->
                floatState.animateTo(
                    0.0f,
                    tween(durationMillis = 150),
                )
            6 ->
                floatState.animateTo(
                    0.0f,
                    tween(durationMillis = 150),
                )
            7 ->
                colorState.animateTo(
                    Color.Transparent,
                    tween(durationMillis = 150),
                )
            8 -> floatState.animateTo(0.0f)
            9 -> floatState.animateTo(0.0f)
            else -> floatState.animateTo(0.0f, offsetMap)
        }
    }
}

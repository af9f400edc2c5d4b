package app.tour2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.ui3.BitmapPlacement

/**
 * Measures the first child within the incoming max width and [heightDp], and the optional
 * second child at exactly the size of the bitmap held in [bitmapState].
 */
class BitmapLayoutModifier(
    val heightDp: Float,
    val bitmapState: MutableState<ImageBitmap?>,
    val clip: Boolean,
    val animationState: Animatable<*, *>,
    val contentAlignment: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // heightDp is converted to pixels at the current density and truncated. Minimums
        // are zero. The first child must exist, or an empty list throws.
        val boxPlaceable =
            measurables[0].measure(
                constraints =
                    Constraints(
                        maxWidth = constraints.maxWidth,
                        maxHeight = (heightDp * density).toInt(),
                    ),
            )

        // Null when the bitmap state is empty or there is no second child, and placement then
        // receives no image.
        val imagePlaceable =
            bitmapState.value?.let { holder ->
                measurables.getOrNull(1)?.let { measurable ->
                    val bitmap = holder.asAndroidBitmap()
                    val width = bitmap.width
                    val height = bitmap.height
                    // Checked here so a negative size fails with this message instead of inside
                    // Constraints.
                    require(width >= 0 && height >= 0) { "width and height must be >= 0" }

                    // The image is measured at exactly the bitmap's pixel size, for example 120 by
                    // 80, whatever the incoming constraints are.
                    measurable.measure(
                        constraints =
                            Constraints(
                                width,
                                width,
                                height,
                                height,
                            ),
                    )
                }
            }

        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        // Reports the incoming maximum size, whatever size the children measured to.
        return layout(
            maxWidth,
            maxHeight,
            emptyMap(),
            BitmapPlacement(
                clip = clip,
                animationState = animationState,
                boxPlaceable = boxPlaceable,
                imagePlaceable = imagePlaceable,
                contentAlignment = contentAlignment,
            ),
        )
    }
}

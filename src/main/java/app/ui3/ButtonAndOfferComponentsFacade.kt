@file:JvmName("ButtonAndOfferComponents")

package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [ActionButton] and [ButtonContent] of ButtonAndOfferComponents.kt in the compiled form their Java
 * restart lambdas call (app/ui/compose3 ComposableHostAction, ComposableLayoutAction): the colour
 * as its packed Long, the Dp values as Floats, the border as the brush of a 0dp stroke (the
 * composables' own default width), the content as a ComposableLambda.
 */
@Composable
@JvmName("ActionButton")
fun compiledActionButton(
    iconRes: Int,
    textRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    containerColor: Long,
    elevation: Float,
    contentPadding: PaddingValues,
    minWidth: Float,
    minHeight: Float,
    border: Brush? = null,
) = app.ui3.ActionButton(
    iconRes,
    textRes,
    modifier,
    onClick,
    Color(containerColor.toULong()),
    Dp(elevation),
    contentPadding,
    Dp(minWidth),
    Dp(minHeight),
    border?.let { BorderStroke(0.dp, it) } ?: BorderStroke(0.dp, Color.Transparent),
)

@Composable
@JvmName("ButtonContent")
fun compiledButtonContent(
    modifier: Modifier,
    containerColor: Long,
    onClick: () -> Unit,
    elevation: Float,
    contentPadding: PaddingValues,
    minWidth: Float,
    minHeight: Float,
    border: Brush? = null,
    content: ComposableLambda,
) = app.ui3.ButtonContent(
    modifier,
    Color(containerColor.toULong()),
    onClick,
    Dp(elevation),
    contentPadding,
    Dp(minWidth),
    Dp(minHeight),
    border?.let { BorderStroke(0.dp, it) } ?: BorderStroke(0.dp, Color.Transparent),
) { content.invoke(currentComposer, 0) }

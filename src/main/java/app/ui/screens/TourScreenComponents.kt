package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tour2.TourState

// Screen-level pieces of the guided tour and of loading states, as the earned rewards screen
// (app/rewards/earned/RewardsComposables) uses them.

/**
 * [content] drawn over a placeholder background of the card colour, for rows still loading.
 */
@Composable
fun LoadingPlaceholder(content: @Composable () -> Unit) {
    Box(Modifier.clip(RoundedCornerShape(8.dp)).background(AppColors.cardBackground)) {
        content()
    }
}

/**
 * The tour overlay of a screen: while [visible], a scrim over the whole screen (a tap on it calls
 * [onDismiss]), the highlighted target's picture [painter] drawn at [targetBounds] and the tour's
 * [content] (its explanation) over it. Nothing is drawn while not visible.
 */
@Composable
fun ScreenActionRouter(
    targetBounds: Rect?,
    content: @Composable () -> Unit,
    visible: Boolean,
    onDismiss: () -> Unit,
    painter: Painter?
) {
    if (!visible) return
    Box(
        Modifier
            .fillMaxSize()
            .background(AppColors.current.scrim.copy(alpha = 0.6f))
            .clickable(onClick = onDismiss)
    ) {
        if (painter != null && targetBounds != null) {
            val density = LocalDensity.current
            with(density) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .offset { IntOffset(targetBounds.left.toInt(), targetBounds.top.toInt()) }
                        .size(targetBounds.width.toDp(), targetBounds.height.toDp())
                )
            }
        }
        content()
    }
}

/**
 * Marks [content] as the target of a tour stop: its bounds in the root are kept in [tourState]
 * so the tour can point at it.
 */
@Composable
fun TourTarget(tourState: TourState, content: @Composable () -> Unit) {
    Box(Modifier.onGloballyPositioned { tourState.bounds = it.boundsInRoot() }) {
        content()
    }
}

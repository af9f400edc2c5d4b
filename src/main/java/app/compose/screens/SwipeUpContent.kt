/*
 * Stacks the header, top and bottom slots in a full-width column and watches that column for
 * vertical drags, calling the action when a drag ends having moved upward overall.
 */
package app.compose.screens

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Header, then the top and bottom slots, in a column; each upward swipe on it calls [onAction] once
 * (app.ui2.SwipeUpContainer).
 */
@Composable
fun BranchComposables(
    onAction: () -> Unit,
    headerContent: @Composable () -> Unit,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    // pointerInput is keyed on Unit and never restarts, so the gesture handler reads the latest
    // onAction through this state.
    val currentOnAction = rememberUpdatedState(onAction)
    Column(
        Modifier.fillMaxWidth().pointerInput(Unit) {
            // Upward movement is negative: drags of -40 then +10 total -30 and fire; +20 then -10
            // total +10 and do not.
            var dragTotal = 0f
            detectVerticalDragGestures(
                onDragStart = { dragTotal = 0f },
                onDragEnd = { if (dragTotal < 0f) currentOnAction.value() },
            ) { _, dragAmount -> dragTotal += dragAmount }
        }
    ) {
        headerContent()
        topContent()
        bottomContent()
    }
}

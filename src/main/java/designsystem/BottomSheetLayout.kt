package designsystem

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A bottom sheet's frame (callers: app/ui3/TransactionDetailsContent, WorkplaceSheet): [topBar]
 * above the [content], which scrolls with [scrollState], and [bottomBar] below it, on a surface
 * of [shape] and [tonalElevation] (dp), padded by [windowInsets].
 */
@Composable
fun BottomSheetLayout(
    content: @Composable () -> Unit,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    shape: Shape = RectangleShape,
    tonalElevation: Float = 0f,
    scrollState: ScrollState = rememberScrollState(),
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
) {
    Surface(shape = shape, tonalElevation = tonalElevation.dp) {
        Column(modifier = Modifier.fillMaxWidth().windowInsetsPadding(windowInsets)) {
            topBar()
            Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(scrollState)) {
                content()
            }
            bottomBar()
        }
    }
}

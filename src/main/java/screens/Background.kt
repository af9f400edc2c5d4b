/*
 * Frames a screen in a full-size Surface with three stacked parts: a header row, a scrolling
 * middle and a footer. Only the middle scrolls, so the header and the footer stay on screen.
 */
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen's frame: [header] with [headerAction] at its end, then the scrolling [content], then
 * [footer] at the bottom.
 */
@Composable
fun Background(
    header: @Composable () -> Unit,
    headerAction: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The header gets the row width left over after headerAction, which keeps the
                // action at the row's end.
                Box(modifier = Modifier.weight(1f)) { header() }
                headerAction()
            }
            // weight(1f) limits the middle to the height left between header and footer,
            // verticalScroll scrolls inside that height, and the footer ends up at the bottom.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) { content() }
            footer()
        }
    }
}

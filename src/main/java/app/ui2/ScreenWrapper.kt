package app.ui2

import analytics.AnalyticsReporter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The frame of a coordinator screen: its [content] on a full-size surface. The screen's
 * [eventTracker], [viewState] and [onOutput] are the ones its content was built from.
 */
@Composable
fun <S, O> ScreenWrapper(
    eventTracker: AnalyticsReporter,
    viewState: S,
    onOutput: (O) -> Unit,
    content: @Composable () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        content()
    }
}

package app.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen of three slots, as its callers (app.ui2 screens) fill them: [headerContent] on top,
 * [mainContent] scrolling in the space left, [footerContent] at the bottom; [windowInsets] pads
 * the whole screen (none unless given).
 */
@Composable
fun ScrollableContent(
    mainContent: @Composable ColumnScope.() -> Unit,
    headerContent: @Composable () -> Unit = {},
    footerContent: @Composable () -> Unit = {},
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
) {
    Column(modifier = Modifier.fillMaxSize().windowInsetsPadding(windowInsets)) {
        headerContent()
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            content = mainContent,
        )
        footerContent()
    }
}

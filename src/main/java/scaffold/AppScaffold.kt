/*
 * Lays the screen out in a full-size Box: a Material 3 Scaffold holds the top bar, the bottom bar
 * and the content, and the overlay is composed after the Scaffold, so it is drawn on top of all of
 * them, bars included.
 */
package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's screen frame: an optional top bar, the content, a bottom bar, and an overlay drawn
 * over everything (loaders, sheets).
 */
@Composable
fun AppScaffold(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    overlay: @Composable () -> Unit = {},
    showTopBar: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
) {
    // The outer Box stacks its children in the order they are composed, which puts the overlay
    // above the whole Scaffold.
    Box(modifier = modifier.fillMaxSize()) {
        // When showTopBar is false the top bar slot stays empty, so the Scaffold's top inner
        // padding comes only from the insets.
        Scaffold(
            topBar = { if (showTopBar) topBar() },
            bottomBar = bottomBar,
            containerColor = containerColor,
            contentWindowInsets = contentWindowInsets,
        ) { padding ->
            Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                // The content Box takes the Scaffold's inner padding, so the content sits between
                // the bars and inside contentWindowInsets.
                content()
            }
        }
        overlay()
    }
}

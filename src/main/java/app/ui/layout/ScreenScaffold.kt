package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import scaffold.AppScaffold

/**
 * A screen: the [topBar] (or, without one, a row with the [navigation] button), then the
 * [header] and the [content] (scrolling when [scrollable]), and the [bottomBar] pinned below
 * while [isBottomBarVisible]. While [isLoading] a progress indicator covers the screen; [overlay]
 * is drawn over the content.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: @Composable () -> Unit = {},
    header: (@Composable () -> Unit)? = null,
    navigation: (@Composable () -> Unit)? = null,
    scrollable: Boolean = true,
    isBottomBarVisible: Boolean = true,
    isLoading: Boolean = false,
    overlay: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    AppScaffold(
        modifier = modifier,
        topBar = {
            when {
                topBar != null -> topBar()
                navigation != null -> Row(modifier = Modifier.fillMaxWidth()) { navigation() }
            }
        },
        bottomBar = { if (isBottomBarVisible) bottomBar() },
        overlay = {
            overlay?.invoke()
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        },
        content = {
            val scroll = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            Column(modifier = Modifier.fillMaxSize().then(scroll)) {
                header?.invoke()
                content()
            }
        },
    )
}

package scaffold

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [AppScaffold] with the content as the last parameter, so that it can be given as a trailing
 * lambda; [loadingOverlay] is drawn over everything.
 */
@Composable
fun BranchScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    loadingOverlay: @Composable () -> Unit = {},
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable () -> Unit,
) {
    AppScaffold(
        content = content,
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        overlay = loadingOverlay,
        contentWindowInsets = contentWindowInsets,
    )
}

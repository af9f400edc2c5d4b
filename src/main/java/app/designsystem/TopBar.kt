package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A top bar without a title: the back button and, when [onCloseClick] is set, the close button. */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
) {
    components.TopBar(title = "", modifier = modifier, onBackClick = onBackClick, onCloseClick = onCloseClick)
}

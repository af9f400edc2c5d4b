package app.ui.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/**
 * A screen laid out as a dialog: a container in [style] centred on the screen, holding [icon]
 * above the scrollable [content], with [footer] (the buttons) at its bottom.
 */
@Composable
fun DialogScaffold(
    style: AppTheme.DialogStyle,
    content: @Composable () -> Unit,
    icon: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
) {
    Box(Modifier.fillMaxSize().systemBarsPadding().padding(style.padding), contentAlignment = Alignment.Center) {
        Surface(shape = style.shape, color = style.containerColor, modifier = Modifier.fillMaxWidth()) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Column(
                    modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(style.padding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(style.padding / 2),
                ) {
                    icon()
                    content()
                }
                footer()
            }
        }
    }
}

package app.ui.container

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** [content] on a [color] surface that fades in and out as [visible] changes. */
@Composable
fun AnimatedContainer(visible: Boolean, color: Color, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible) {
        Surface(modifier = Modifier.fillMaxSize(), color = color) { content() }
    }
}

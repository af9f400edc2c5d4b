package designsystem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A text button: outlined when [isSecondary], else filled in the primary colour; full width unless
 * [fillMaxWidth] is false. While [isLoading] a progress indicator replaces the text and clicks are
 * ignored.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSecondary: Boolean = false,
    fillMaxWidth: Boolean = true,
    isLoading: Boolean = false,
) {
    val buttonModifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier
    val click: () -> Unit = { if (!isLoading) onClick() }
    val content: @Composable () -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text)
        }
    }
    if (isSecondary) {
        OutlinedButton(onClick = click, modifier = buttonModifier) { content() }
    } else {
        Button(onClick = click, modifier = buttonModifier) { content() }
    }
}

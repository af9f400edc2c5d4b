package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The screens' main call-to-action: a filled, full-width button, 48dp high, in the theme's primary
 * colour ([containerColor] when given). [icon] is drawn before the text; while [isLoading] a
 * progress indicator replaces the content and clicks are ignored. Like the other app buttons, a
 * click within 500 ms of the last accepted one is dropped, so a double tap acts once.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    containerColor: Color = Color.Unspecified,
) {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val throttledOnClick: () -> Unit = {
        val now = System.currentTimeMillis()
        if (!isLoading && now - lastClickTime.longValue >= CLICK_INTERVAL_MILLIS) {
            lastClickTime.longValue = now
            onClick()
        }
    }
    val colors =
        if (containerColor == Color.Unspecified) ButtonDefaults.buttonColors()
        else ButtonDefaults.buttonColors(containerColor = containerColor)
    Button(
        onClick = throttledOnClick,
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = colors,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(8.dp))
                }
                Text(text = text, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

private const val CLICK_INTERVAL_MILLIS = 500L

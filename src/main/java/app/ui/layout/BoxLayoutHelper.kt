package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTypography

/**
 * The top bar of a sheet: the optional [title] at the start and a close button at the end that
 * calls [onClick].
 */
@Composable
fun BoxLayoutHelper(
    modifier: Modifier = Modifier,
    title: String? = null,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        if (title != null) {
            Text(text = title, style = AppTypography.title, modifier = Modifier.align(Alignment.CenterStart))
        }
        IconButton(onClick = onClick, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

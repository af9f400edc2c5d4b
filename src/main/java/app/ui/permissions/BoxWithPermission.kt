package app.ui.permissions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width box, at least a touch target tall, whose tap hands on to [onClick] (the caller asks
 * for the permission there).
 */
@Composable
fun BoxWithPermission(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable(onClick = onClick))
}

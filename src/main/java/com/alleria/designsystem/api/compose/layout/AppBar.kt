package com.alleria.designsystem.api.compose.layout

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The screens' top bar: a close button at the start and an optional [endElement] (e.g. a help
 * button) at the end. [closeContentDescriptionRes] is read out for the close button; 0 leaves it
 * without a description.
 */
@Composable
fun AppBar(
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes closeContentDescriptionRes: Int = 0,
    endElement: @Composable () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onCloseClicked) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription =
                    if (closeContentDescriptionRes != 0) stringResource(closeContentDescriptionRes) else null,
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        Box(modifier = Modifier.weight(1f))
        endElement()
    }
}

/** [AppBar] with only the close button. */
@Composable
fun CloseTopBar(onCloseClicked: () -> Unit, modifier: Modifier = Modifier) {
    AppBar(onCloseClicked = onCloseClicked, modifier = modifier)
}

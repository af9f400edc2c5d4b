/*
 * Draws the controls screen from a VelviNexUiModel and sends user input upward through onAction. A
 * header sits on top, and its close button sends HandleCloseClick. Below it, the settings rows
 * appear only once the state is NotificationSettingsContent; otherwise a centered spinner fills
 * the space.
 */
package com.alleria.account.velvinex.impl.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

@Composable
fun ScreenContentLambda(
    state: VelviNexUiModel,
    onAction: (VelviNexAction) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            VelviNexComponents.Header { onAction(HandleCloseClick) }
            when (state) {
                is NotificationSettingsContent -> {
                    VelviNexComponents.ActionRow(
                        state = state,
                        onAction = onAction
                    )
                }

                else -> {
                    CircularProgressIndicator(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center))
                }
            }
        }
    }
    // The overlay is emitted outside the padded Box, so its 30% black scrim ignores system bar
    // insets. It shows only while the content is loaded and showLoadingOverlay is set.
    if (state is NotificationSettingsContent && state.showLoadingOverlay) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

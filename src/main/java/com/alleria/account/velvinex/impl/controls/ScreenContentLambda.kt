package com.alleria.account.velvinex.impl.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import loading.LoadingIndicator
import loading.LoadingOverlay

@Composable
fun ScreenContentLambda(
    state: VelviNexUiModel,
    onAction: (VelviNexAction) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            VelviNexComponents.Header { onAction(HandleCloseClick) }
            // Any state other than loaded content shows a spinner below the header, so close stays
            // reachable.
            when (state) {
                is NotificationSettingsContent -> {
                    VelviNexComponents.ActionRow(
                        state = state,
                        onAction = onAction
                    )
                }

                else -> {
                    LoadingIndicator()
                }
            }
        }
    }
    // Drawn after the `Box`, so it covers everything, but only while loaded content is refreshing.
    LoadingOverlay(isVisible = state is NotificationSettingsContent && state.isLoading)
}

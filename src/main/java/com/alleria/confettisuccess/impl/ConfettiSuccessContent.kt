package com.alleria.confettisuccess.impl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.Button
import layouts.AlignedBox

@Composable
fun ConfettiSuccessScreen(
    viewState: ConfettiSuccessViewState,
    onContinue: () -> Unit
) {
    Surface {
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first in the Box, so the Column below paints over the confetti.
            ConfettiEffect()
            // Keeps the message and button clear of the status and navigation bars while the
            // confetti still fills the screen.
            Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
                // Takes all the height left above the button
                AlignedBox(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
                    ConfettiSuccessMessage(viewState)
                }
                Button(
                    text = viewState.buttonText,
                    onClick = onContinue,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

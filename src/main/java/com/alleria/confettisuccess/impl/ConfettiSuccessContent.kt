/*
 * Draws a full-screen success screen: a confetti effect behind a column that holds the message
 * area and a button at the bottom. ConfettiSuccessScreen takes a ready view state and a continue
 * callback. ConfettiSuccessMessage turns that state into an image and texts, and adds the bold
 * second message only when there is one.
 */
package com.alleria.confettisuccess.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.buttons.containedButton
import app.ui.layout.AlignedBox
import app.ui2.ConfettiEffect

@Composable
fun ConfettiSuccessScreen(
    viewState: ConfettiSuccessViewState,
    onContinue: () -> Unit
) {
    Surface {
        Box(modifier = Modifier.fillMaxSize()) {
            // ConfettiEffect is the first child of the Box, so the Column declared after it is
            // drawn on top of the confetti.
            ConfettiEffect()
            // Inset padding keeps the message and the button clear of the status bar and the
            // navigation bar.
            Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
                // Takes all the height left above the button
                AlignedBox(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
                    ConfettiSuccessMessage(viewState)
                }
                // The button follows the weighted box, so it stays at the bottom of the column,
                // and a tap calls onContinue directly.
                containedButton(
                    text = viewState.buttonText,
                    onClick = onContinue,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

/**
 * The image, then the title, the message and the optional second message, stacked top down.
 */
@Composable
fun ConfettiSuccessMessage(viewState: ConfettiSuccessViewState) {
    Spacer(Modifier.height(48.dp))
    // A null contentDescription means accessibility services do not describe the image.
    Image(painter = painterResource(viewState.imageRes), contentDescription = null)
    Spacer(Modifier.height(24.dp))
    Text(text = viewState.title, style = MaterialTheme.typography.headlineSmall)
    Spacer(Modifier.height(12.dp))
    Text(text = viewState.message, style = MaterialTheme.typography.bodyLarge)
    // When message2 is null, neither its spacer nor its text is emitted, so no extra 12 dp gap is
    // left below message.
    viewState.message2?.let {
        Spacer(Modifier.height(12.dp))
        Text(text = it, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
    }
}

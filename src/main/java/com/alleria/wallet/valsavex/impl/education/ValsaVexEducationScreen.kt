/*
 * Draws the education screen in an ElevatedSurface, with a close button in the header, body text,
 * and a Continue button in the footer. It keeps no state and reports both taps only through its
 * two callbacks.
 */
package com.alleria.wallet.valsavex.impl.education

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import designsystem.CloseIconButton
import app.ui.layout.ElevatedSurface

@Composable
fun ValsaVexEducationScreen(
  onCloseClicked: () -> Unit,
  onContinueClicked: () -> Unit,
) {
  // The caller's lambdas go straight to onClick, so each tap calls them unchanged.
  ElevatedSurface(
    content = {
      Text("hi")
    },
    header = {
      CloseIconButton(
        onClick = onCloseClicked
      )
    },
    footer = {
      Button(onClick = onContinueClicked) {
        Text("Continue")
      }
    }
  )
}

package com.alleria.wallet.managefunds.impl.plaid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The Plaid coordinator's overlay while a link token is fetched or a public token exchanged: a
 * dimmed full-screen scrim with a spinner. The activity shows it while its view state asks for the
 * overlay.
 */
@Composable
fun PlaidLoadingOverlay() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x99000000)),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

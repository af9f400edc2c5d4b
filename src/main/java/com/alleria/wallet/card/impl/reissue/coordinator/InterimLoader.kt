package com.alleria.wallet.card.impl.reissue.coordinator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The reissue flow's overlay: a centred spinner while [showInterimLoader] is set, nothing otherwise. */
@Composable
internal fun InterimLoader(showInterimLoader: Boolean) {
    if (showInterimLoader) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

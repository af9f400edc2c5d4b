package com.alleria.wallet.googlepay.impl.success

import androidx.compose.runtime.Composable
import designsystem.TintedSurface

@Composable
internal fun GooglePaySuccessScreen(continuePressed: () -> Unit) {
    // The success content is drawn on the design system's tinted surface.
    TintedSurface {
        GooglePaySuccessContent(continuePressed)
    }
}

package com.alleria.signature.impl

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.signature.SignatureView
import signaturepad.SignaturePadState

/** The drawing area: a SignatureView, handed to [state] so the screen can read what was signed. */
@Composable
internal fun SignaturePad(state: SignaturePadState, viewState: SignatureViewState) {
    AndroidView(
        factory = { context -> SignatureView(context).also { state.view = it } },
        modifier = Modifier.fillMaxSize(),
    )
}

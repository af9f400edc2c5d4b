package com.alleria.signature.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import app.coordinator.ViewState
import signaturepad.SignaturePadState

/**
 * The signature screen: the disclaimer (a link to the terms of service once their address is
 * known), the pad and the Cancel and Accept buttons. Each change of the pad between empty and
 * signed is reported to the view model (HandlePadChange).
 */
@Composable
internal fun SignatureContent(
    viewState: ViewState,
    onAction: (SignatureAction) -> Unit,
) {
    viewState as SignatureViewState
    val context = LocalContext.current
    val padState = remember { SignaturePadState() }
    val isEmpty = padState.isEmpty
    LaunchedEffect(isEmpty) { onAction(HandlePadChange(isEmpty)) }
    val text = viewState.disclaimer.resolve(context)
    val disclaimer = buildAnnotatedString {
        if (viewState.url != null) {
            withLink(LinkAnnotation.Clickable("terms_of_service") { onAction(SignatureAction.DisclaimerClicked) }) {
                append(text)
            }
        } else {
            append(text)
        }
    }
    SignatureLayout(disclaimer, padState, viewState, onAction)
}

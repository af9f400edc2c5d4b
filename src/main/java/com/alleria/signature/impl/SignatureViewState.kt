package com.alleria.signature.impl

import app.coordinator.ViewState
import app.messaging.TextSource

/**
 * Data class SignatureViewState.
 *
 * @property showClear shows if clear button available.
 * @property disclaimer disclaimer message.
 * @property url TermsOfService URL.
 * @property isAcceptEnabled whether Accept can be tapped (something is signed).
 */
internal data class SignatureViewState(
    val showClear: Boolean,
    val disclaimer: TextSource,
    val url: String?,
    val isAcceptEnabled: Boolean = false,
) : ViewState

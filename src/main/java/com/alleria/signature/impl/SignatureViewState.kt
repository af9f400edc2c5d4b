package com.alleria.signature.impl

import app.coordinator.ViewState
import app.messaging.TextSource

/**
 * Data class SignatureViewState.
 *
 * @property showClear shows if clear button available.
 * @property disclaimer disclaimer message.
 * @property url TermsOfService URL.
 */
internal data class SignatureViewState(
    val showClear: Boolean,
    val disclaimer: TextSource,
    val url: String?
) : ViewState

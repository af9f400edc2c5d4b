/*
 * Immutable screen state that the fragment collects and hands to the Compose content; the token
 * and card ID may be null, and every change arrives as a new instance.
 */
package com.alleria.wallet.card.impl.cardcontrols

import account.model.MarqetaComponentTheme
import app.coordinator.ViewState
import com.alleria.models.api.wallet.AppInfo

data class CardControlsViewState(
    val marqetaComponentTheme: MarqetaComponentTheme,
    val appInfo: AppInfo,
    val programShortCode: String,
    val showLoadingOverlay: Boolean,
    val authToken: String?,
    val showGpayRow: Boolean,
    val showGpayButton: Boolean,
    val showWebViewLoader: Boolean,
    val isCardLocked: Boolean,
    val pinSet: Boolean,
    val cardId: String?,
    val refreshWebView: Boolean,
) : ViewState

/*
 * The single result the web-view screen emits, CloseClicked, sent on close button or system back.
 */
package com.alleria.onboarding.signup.impl.sso.webview

import kotlinx.parcelize.Parcelize
import app.coordinator.ViewStateParcelable

sealed interface SsoWebViewOutput : ViewStateParcelable {

    @Parcelize
    data object CloseClicked : SsoWebViewOutput
}

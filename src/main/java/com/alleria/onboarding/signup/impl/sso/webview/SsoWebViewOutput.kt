package com.alleria.onboarding.signup.impl.sso.webview

import kotlinx.parcelize.Parcelize
import webview.DetailType

/**
 * CloseClicked is the only output. The fragment sends it on both close tap and system back.
 */
sealed interface SsoWebViewOutput : DetailType {

    @Parcelize
    data object CloseClicked : SsoWebViewOutput
}
